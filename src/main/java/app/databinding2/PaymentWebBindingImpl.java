/*
 * Concrete binding for the payment web screen. It maps seven views, binds a loading-animation
 * layout when its slot is present, and applies a progress flag and two click listeners. The
 * setters record dirty bits (0x1 retry, 0x2 progress, 0x4 cancel) and request a rebind, and 0x8 is
 * the full-refresh bit set by invalidateAll. setVariable lets generic code reach the same setters
 * by BR id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.BR;
import com.google.android.material.button.MaterialButton;

import ui.binding.animation.LoadingAnimationBinding;
import app.ui.extensions.ViewExtKt;

public class PaymentWebBindingImpl extends PaymentWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views fill slots 5 and 6; slots 0 to 4 are tagged, and slot 4 holds the view
        // passed to LoadingAnimationBinding.bind.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(com.tortevio.core.NavDestinations.buttonRow, 5);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.webView, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout progressOverlay;
    /**
     * Stays null when slot 4 was not found in the inflated tree.
     */
    @Nullable
    private final LoadingAnimationBinding loadingAnimation;

    public PaymentWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (LinearLayout) bindings[5]
            , (WebView) bindings[6]
    );
        // Clears the lookup tags on the tagged views now that they are held in fields.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressOverlay = (FrameLayout) bindings[1];
        this.progressOverlay.setTag(null);
        Object vm_LoadingAnimationV = bindings[4];
        // Binds the loading animation only if its view was mapped; otherwise the field stays null.
        this.loadingAnimation = (vm_LoadingAnimationV != null) ? LoadingAnimationBinding.bind((View) vm_LoadingAnimationV) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings, so assigning it schedules a
                // full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }
    @Override
    public void setShowProgress(@Nullable Boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }
    @Override
    public void setOnCancelClick(@Nullable View.OnClickListener OnCancelClick) {
        this.cancelListener = OnCancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cancelClick);
        super.requestRebind();
    }
    @Override
    public void setOnRetryClick(@Nullable View.OnClickListener OnRetryClick) {
        this.retryListener = OnRetryClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the same lock the setters use, so changes made during
        // the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener retryListener = this.retryListener;
        Boolean showProgress = this.showProgress;
        View.OnClickListener cancelListener = this.cancelListener;
        boolean showProgress2 = false;

        // 0xa is the progress bit 0x2 or the refresh bit 0x8. safeUnbox turns a null Boolean into
        // false, so an unset flag hides progressOverlay.
        if ((dirtyFlags & 0xaL) != 0) {
                showProgress2 = ViewDataBinding.safeUnbox(showProgress);
        }
        // 0xc: primaryButton receives the cancel listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.primaryButton.setOnClickListener(cancelListener);
        }
        // 0x9: secondaryButton receives the retry listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.secondaryButton.setOnClickListener(retryListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setVisible(this.progressOverlay, showProgress2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a BR id to its typed setter and returns false for any id not listed. A value
        // of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.showProgress == variableId) {
            setShowProgress((Boolean) variable);
        } else if (BR.cancelClick == variableId) {
            setOnCancelClick((View.OnClickListener) variable);
        } else if (BR.retryClick == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
