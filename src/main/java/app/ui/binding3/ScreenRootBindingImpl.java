/*
 * Data binding for a screen root layout that handles one variable, the click listener of its
 * floating action button. Constructing it maps the view tree into six slots, fills the base-class
 * fields and requests a first bind; setVariable updates the listener and invalidates again.
 * executeBindings takes and zeroes the dirty flags under the lock and gives fab either a shared
 * wrapper around the listener or null.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.common.ViewIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScreenRootBindingImpl extends ScreenRootBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for mapBindings; slots 0 and 1 are not in it and are filled by the
        // tagged topLayout and fab.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.footer, 3);
        sViewsWithIds.put(ViewIds.contentFrame, 4);
        sViewsWithIds.put(ViewIds.label, 5);
    }
    private ScreenClickListener clickListenerCache;

    // pending rebind flags; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;
    public ScreenRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 4, 0, 1, 3 and 5 feed leftContainer, rightContainer, topLayout, fab, bottomLayout
     * and label in that order, which must stay in step with the table above.
     */
    private ScreenRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // The two tagged views lose their binding tags once captured, the root is tagged with this
        // binding, and invalidateAll schedules the first pass.
        this.topLayout.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The fab's click listener is the only variable of this layout.
        if (app.BR.clickListener != variableId) {
            return false;
        }
        // Null is stored as is and, after the rebind, leaves fab without a click listener.
        clickListener = (View.OnClickListener) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int flag) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 hits the 0x3 mask in executeBindings, so the listener is always
                // re-applied after invalidation.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step so any invalidation during this pass
        // triggers another.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListenerCom = clickListener;
        ScreenClickListener clickListenerCache1 = null;
        long dirtyFlagsOrMask = dirtyFlags & 0x3L;
        if (dirtyFlagsOrMask != 0) {
            // The wrapper is created lazily once and reused with the latest listener, so fab gets
            // the same instance while a listener is set and null otherwise.
            if (clickListenerCom != null) {
                clickListenerCache1 = clickListenerCache;
                if (clickListenerCache1 == null) {
                    clickListenerCache1 = new ScreenClickListener();
                    clickListenerCache = clickListenerCache1;
                }
                clickListenerCache1 = clickListenerCache1.wrap(clickListenerCom);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fab.setOnClickListener(clickListenerCache1);
        }
    }
    // Listener Stub Implementations
    public static class ScreenClickListener implements View.OnClickListener{
        private View.OnClickListener listener;

        /**
         * Stores the delegate and returns this wrapper, or null when the delegate is null.
         */
        public ScreenClickListener wrap(View.OnClickListener listener1) {
            this.listener = listener1;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
