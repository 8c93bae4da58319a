/*
 * Binds two click listeners onto the two floating action buttons of the image viewer layout. Each
 * setter stores its listener, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the object lock and sets click listeners only on the buttons whose
 * bits were set. A non-null listener is wrapped in a reusable forwarding object, and a null
 * listener clears the button's click listener. Bit 0x1 belongs to the first listener, 0x2 to the
 * second and 0x4 to a full invalidation.
 */
package app.order.databinding;

import android.view.View;

import app.order.common.ActionIds;
import app.order.common.ViewIds;

public class ImageViewerBindingImpl extends ImageViewerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the imageView id to slot 3 of the bindings array, so mapBindings finds that view by id
     * rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 3);
    }

    /**
     * Created on the first rebind that has a non-null first listener and reused on every later
     * rebind, so fabFirst keeps the same wrapper object. mSecondListener works the same way for
     * fabSecond.
     */
    private app.order.databinding.ImageViewerBindingImpl.FirstClickListener mFirstListener;
    private app.order.databinding.ImageViewerBindingImpl.SecondClickListener mSecondListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * still makes the first executeBindings handle both buttons.
     */
    private long mDirtyFlags = -1L;

    public ImageViewerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout, slots 1 and 2
        // are the two buttons, and slot 3 is the image view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes fabFirst and slot 1 becomes fabSecond, so the order of these arguments
        // must follow that slot numbering.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ortiz.touchview.TouchImageView) bindings[3]
            );
        // Clears the tags on the three views taken from tagged slots. imageView is located through
        // sViewsWithIds and is left untouched.
        this.fabFirst.setTag(null);
        this.fabSecond.setTag(null);
        this.layoutRoot.setTag(null);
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
                // Bit 0x4 falls inside both the 0x5 and the 0x6 masks in executeBindings, so one
                // invalidation rebinds both buttons.
                mDirtyFlags = 4L;
            }
            requestRebind();
        }

        @Override
        protected boolean onFieldChange(int index, Object object, int fieldId) {
            // No observable fields are registered, so no field change ever leads to a rebind.
            switch (index) {
                case 0 :
                    return false;
            }
            return false;
        }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (ActionIds.listenerFirst == variableId) {
            setFirstListener((android.view.View.OnClickListener) variable);
        } else if (ActionIds.listenerSecond == variableId) {
            setSecondListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstListener(@androidx.annotation.Nullable android.view.View.OnClickListener FirstListener) {

        // The field is written before the dirty bit is set and before requestRebind, so the
        // executeBindings that this call schedules reads the new listener.
        this.listenerFirst = FirstListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ActionIds.listenerFirst);
        super.requestRebind();
    }
    @Override
    public void setSecondListener(@androidx.annotation.Nullable android.view.View.OnClickListener SecondListener) {

        this.listenerSecond = SecondListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ActionIds.listenerSecond);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A setter that runs during binding then sets
        // its bit again and schedules another pass, so its update is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerFirst = this.listenerFirst;
        app.order.databinding.ImageViewerBindingImpl.FirstClickListener listenerFirstAndroidViewViewOnClickListenerNullListenerFirstMListenerFirstSetListenerListenerFirst = null;
        android.view.View.OnClickListener listenerSecond1 = this.listenerSecond;
        app.order.databinding.ImageViewerBindingImpl.SecondClickListener listenerSecondAndroidViewViewOnClickListenerNullListenerSecondMListenerSecondSetListenerListenerSecond = null;

        // Example: after setFirstListener alone the flags are 0x1. Because 0x1 & 0x5 is nonzero
        // and 0x1 & 0x6 is zero, only fabFirst is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                // When the listener is null the local stays null, and the setOnClickListener call
                // below then clears fabFirst's click listener.
                if (listenerFirst != null) {
                    // read listenerFirst.setListener(listenerFirst)
                    listenerFirstAndroidViewViewOnClickListenerNullListenerFirstMListenerFirstSetListenerListenerFirst = ((mFirstListener == null) ? (mFirstListener = new app.order.databinding.ImageViewerBindingImpl.FirstClickListener()) : mFirstListener).setListener(listenerFirst);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (listenerSecond1 != null) {
                    // read listenerSecond.setListener(listenerSecond)
                    listenerSecondAndroidViewViewOnClickListenerNullListenerSecondMListenerSecondSetListenerListenerSecond = ((mSecondListener == null) ? (mSecondListener = new app.order.databinding.ImageViewerBindingImpl.SecondClickListener()) : mSecondListener).setListener(listenerSecond1);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.fabFirst.setOnClickListener(listenerFirstAndroidViewViewOnClickListenerNullListenerFirstMListenerFirstSetListenerListenerFirst);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.fabSecond.setOnClickListener(listenerSecondAndroidViewViewOnClickListenerNullListenerSecondMListenerSecondSetListenerListenerSecond);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public app.order.databinding.ImageViewerBindingImpl.FirstClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this object to a view only after setListener has received a
            // non-null listener.
            this.listener.onClick(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public app.order.databinding.ImageViewerBindingImpl.SecondClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
