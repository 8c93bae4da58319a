/*
 * Declares the typed view holder for the end-of-payment layout. It holds twelve public view
 * references, captured once at construction, and four protected variables that a concrete subclass
 * binds. Callers feed data in only through the abstract setters, and the subclass turns those
 * values into view updates. The static inflate helpers build the layout through
 * ViewDataBinding.inflateInternal and return the result cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.payment.EndPaymentS2GViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import status.StatusViewState;

public abstract class EndPaymentBinding extends ViewDataBinding {

    /**
     * Bindable variables written by the abstract setters; each starts as null until its setter
     * runs.
     */
    @Nullable
    protected EndPaymentS2GViewModel viewModel;
    @Nullable
    protected StatusViewState statusState;
    @Nullable
    protected View.OnClickListener primaryClickListener;
    @Nullable
    protected View.OnClickListener secondaryClickListener;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the
     * number of observable fields tracked. The remaining views are stored exactly in the order the
     * subclass passes them from its mapped bindings array.
     */
    protected EndPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , FloatingActionButton fab
        , FrameLayout frameLayout
        , MaterialButton actionButton
        , CardView cardView
        , ImageView headerIcon
        , ImageView backIcon
        , ImageView shareIcon
        , LinearLayout buttonRow
        , ProgressBar progressBar
        , Toolbar toolbar
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fab = fab;
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.headerIcon = headerIcon;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.buttonRow = buttonRow;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    /**
     * Implemented by the concrete binding; see there for which view each value finally reaches.
     */
    public abstract void setStatusState(@Nullable StatusViewState StatusState);

    public abstract void setOnPrimaryClick(@Nullable View.OnClickListener OnPrimaryClick);

    public abstract void setOnSecondaryClick(@Nullable View.OnClickListener OnSecondaryClick);

    public abstract void setViewModel(@Nullable EndPaymentS2GViewModel ViewModel);

    /**
     * Convenience overload that uses the process-wide default binding component.
     */
    @NonNull
    public static EndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToParent false, so the caller must add the returned
     * root view to a hierarchy itself.
     */
    @NonNull
    @Deprecated
    public static EndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EndPaymentBinding) ViewDataBinding.inflateInternal(inflater, com.tortevio.scan2go.AppLayouts.endPayment
            , null, false, component);
    }

}
