/*
 * Declares the typed holder for the payment web screen. It holds four view references, a progress
 * flag and two click listeners, which are fed in by abstract setters that a concrete subclass
 * implements. The static inflate helpers build the layout with no parent and return it cast to
 * this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PaymentWebBinding extends ViewDataBinding {

    /**
     * Boxed so that it can stay null until setShowProgress runs.
     */
    @Nullable
    protected Boolean showProgress;
    @Nullable
    protected View.OnClickListener retryListener;
    @Nullable
    protected View.OnClickListener cancelListener;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final WebView webView;

    /**
     * Views are stored in the order the subclass supplies them; the first three arguments go
     * straight to ViewDataBinding.
     */
    protected PaymentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , LinearLayout buttonRow
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonRow = buttonRow;
        this.webView = webView;
    }
    public abstract void setShowProgress(@Nullable Boolean ShowProgress);

    public abstract void setOnCancelClick(@Nullable View.OnClickListener OnCancelClick);

    public abstract void setOnRetryClick(@Nullable View.OnClickListener OnRetryClick);

    /**
     * Uses the default binding component and delegates to the two-argument overload.
     */
    @NonNull
    public static PaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Not attached to any parent; the caller must add the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static PaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PaymentWebBinding) ViewDataBinding.inflateInternal(inflater, com.tortevio.scan2go.AppLayouts.paymentWeb
            , null, false, component);
    }

}
