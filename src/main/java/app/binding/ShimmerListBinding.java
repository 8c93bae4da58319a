/*
 * Drives a list screen that switches between a shimmer placeholder and a RecyclerView. The Boolean
 * selected turns the shimmer on, and the list is shown only while selected is false and no
 * ErrorMessage is set. Two caller-supplied click listeners reach the MaterialButton and the
 * ImageView through reusable delegate wrappers. Each setter records a dirty bit and requests a
 * rebind, and executeBindings clears the bits under the lock and updates only the affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import app.R;
import app.error4.ErrorMessage;
import app.ui.extensions.ShimmerExtKt;
import app.ui.extensions.ViewExtKt;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public class ShimmerListBinding extends AbstractShimmerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewIds;
    static {
        // editText is located by its id and stored in slot 5 of the six-slot array. Slots 0 to 4
        // are the root, list, shimmer, image and button, as cast in the constructor.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.editText, 5);
    }
    // views
    private final ImageView imageView;
    private final ConstraintLayout rootLayout;
    private final ShimmerFrameLayout shimmerLayout;
    // variables
    private PrimaryClickDelegate primaryClickDelegate;
    private SecondaryClickDelegate secondaryClickDelegate;

    /**
     * Dirty bits are 0x2 click listener, 0x4 secondary listener, 0x8 error, 0x10 selected and 0x20
     * full rebind. Bits 0x40 and 0x80 are set only on the local copy in executeBindings, to record
     * whether selected was true or false.
     */
    private long dirtyFlags = -1L;

    public ShimmerListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, sViewIds));
    }

    private ShimmerListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (MaterialButton) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (RecyclerView) bindings[1]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[2];
        this.shimmerLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setErrorMessage(ErrorMessage ErrorMessage) {
        this.errorMessage = ErrorMessage;
        synchronized(this) {
            // An error change reaches only the list visibility (mask 0x38); the shimmer is driven
            // by selected alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.clickListener;
        View.OnClickListener SecondaryClickListener = this.secondaryClickListener;
        PrimaryClickDelegate clickListenerAndroidViewViewOnClickListener = null;
        boolean selectedBooleanGetValueViewGONEViewVISIBLE = false;
        SecondaryClickDelegate secondaryClickListenerAndroidViewViewOnClickListener = null;
        ErrorMessage errorMessage = this.errorMessage;
        Boolean selected = this.selected;
        boolean selectedBooleanGetValue = false;
        boolean errorMessageNull = false;
        boolean recyclerViewVisible = false;

        if ((dirtyFlags & 0x22L) != 0) {
            if(ClickListener != null) {
                // The wrapper is created on first use and reused afterwards. With a null listener
                // this branch is skipped and the button gets a null listener.
                clickListenerAndroidViewViewOnClickListener = primaryClickDelegate;
                if (clickListenerAndroidViewViewOnClickListener == null) {
                    clickListenerAndroidViewViewOnClickListener = new PrimaryClickDelegate();
                    primaryClickDelegate = clickListenerAndroidViewViewOnClickListener;
                }
                clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(ClickListener);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if(SecondaryClickListener != null) {
                secondaryClickListenerAndroidViewViewOnClickListener = secondaryClickDelegate;
                if (secondaryClickListenerAndroidViewViewOnClickListener == null) {
                    secondaryClickListenerAndroidViewViewOnClickListener = new SecondaryClickDelegate();
                    secondaryClickDelegate = secondaryClickListenerAndroidViewViewOnClickListener;
                }
                secondaryClickListenerAndroidViewViewOnClickListener = secondaryClickListenerAndroidViewViewOnClickListener.setDelegate(SecondaryClickListener);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // safeUnbox turns a null selected into false, so an unset value counts as not
            // selected.
            selectedBooleanGetValue = ViewDataBinding.safeUnbox(selected);
            selectedBooleanGetValueViewGONEViewVISIBLE = !selectedBooleanGetValue;
            if ((dirtyFlags & 0x38L) != 0) {
            // The branch bits record which side of the selected test applies. 0x80 means not
            // selected, so the error must be checked; 0x40 means selected, so the list is hidden
            // regardless.
            if (selectedBooleanGetValueViewGONEViewVISIBLE) {
                dirtyFlags |= 0x80L;
                } else {
                dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                    // errorMessageNull stays false on the 0x40 path, which keeps the list hidden.
                    errorMessageNull = errorMessage == null;
        }
        // Trace: selected false with no error gives visible; selected false with an error gives
        // hidden; selected true gives hidden.
        if ((dirtyFlags & 0x38L) != 0 && selectedBooleanGetValueViewGONEViewVISIBLE) {
            // the list is shown only while not loading and without an error
            recyclerViewVisible = errorMessageNull;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.button.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The shimmer receives selected directly; an error or listener change alone leaves it
            // untouched.
            ShimmerExtKt.setShimmerVisible(this.shimmerLayout, selectedBooleanGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.imageView.setOnClickListener(secondaryClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // recyclerViewVisible is false unless the 0x80 path ran with no error.
            ViewExtKt.setVisibilityFromFlag(this.recyclerView, recyclerViewVisible);
        }
    }

    /**
     * Forwards clicks to the current delegate. It is attached to a view only after setDelegate has
     * given it a non-null listener.
     */
    public static class PrimaryClickDelegate implements View.OnClickListener {
        private View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
        this.delegate.onClick(arg0); 
        }
        /**
         * Returns null for a null delegate, so the caller clears the view's listener instead of
         * attaching a wrapper with nothing to call.
         */
        public PrimaryClickDelegate setDelegate(View.OnClickListener delegate) {
        this.delegate = delegate
        ; return (delegate == null) ? null : this;
         }
    }

    /**
     * The same forwarding wrapper, used for the ImageView's secondary listener.
     */
    public static class SecondaryClickDelegate implements View.OnClickListener {
        private View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
        this.delegate.onClick(arg0); 
        }
        public SecondaryClickDelegate setDelegate(View.OnClickListener delegate) {
        this.delegate = delegate
        ; return (delegate == null) ? null : this;
         }
    }
}
