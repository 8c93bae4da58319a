/*
 * Binds a root layout whose only variable is a click listener for its floating action button.
 * Construction maps the view tree into six slots, fills the base fields and requests a first bind;
 * setVariable stores a new listener and invalidates again. executeBindings then takes and zeroes
 * the dirty flags under the lock and gives fab either a reused wrapper around the listener or
 * null.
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

public class ActivityRootBindingImpl extends ActivityRootBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding-array slots; slots 0 and 1 are absent here and become topLayout
        // and fab, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.footer, 3);
        sViewsWithIds.put(ViewIds.contentFrame, 4);
        sViewsWithIds.put(ViewIds.label, 5);
    }
    private ActivityClickListener clickListenerCache;

    // pending rebind flags; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;
    public ActivityRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot-to-field order is 2 leftContainer, 4 rightContainer, 0 topLayout, 1 fab, 3
     * bottomLayout, 5 label, so this list and the id table must change together.
     */
    private ActivityRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // Once the views are captured their binding tags are dropped, the root is tagged with this
        // binding, and a first bind is requested.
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
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so every invalidation
                // re-applies the listener.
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
        // Reading and resetting under the lock keeps flags raised while this pass runs set for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListenerCom = clickListener;
        ActivityClickListener clickListenerCache1 = null;
        long dirtyFlagsOrMask = dirtyFlags & 0x3L;
        if (dirtyFlagsOrMask != 0) {
            // One wrapper is created on first use and rewrapped each pass; with a null listener it
            // stays null, so fab's previous listener is removed.
            if (clickListenerCom != null) {
                clickListenerCache1 = clickListenerCache;
                if (clickListenerCache1 == null) {
                    clickListenerCache1 = new ActivityClickListener();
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
    public static class ActivityClickListener implements View.OnClickListener{
        private View.OnClickListener listener;

        /**
         * Returns null rather than this wrapper when given a null delegate.
         */
        public ActivityClickListener wrap(View.OnClickListener listener1) {
            this.listener = listener1;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
