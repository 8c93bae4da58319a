/*
 * Binds the emptyState flag of the list content layout to the shimmer placeholder and the
 * RecyclerView. setEmptyState stores the value, sets bit 0x1 and requests a rebind. When bit 0x1
 * or the invalidate-all bit 0x4 is set, executeBindings snapshots and clears the flags, passes the
 * flag to the RecyclerView and passes its negation to the shimmer. The four included rows are
 * bound only if the layout contains them.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.catalog.BR;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.error4.ErrorMessage;
import app.ui.extensions.ShimmerExtKt;
import app.ui.extensions.ViewExtKt;

public class ListBindingImpl extends ListBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all eight slots from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ShimmerFrameLayout shimmer;
    @NonNull
    private final LinearLayout filterBarLayout;
    @Nullable
    private final LinearLayoutBinding headerItem;
    @Nullable
    private final LinearLayoutBinding footerItem;
    @Nullable
    private final LinearLayoutBinding emptyItem;
    @Nullable
    private final LinearLayoutBinding loadingItem;

    /**
     * Begins fully set; invalidateAll in the constructor narrows it to 0x4, the bit that the
     * rebind check in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmer = (ShimmerFrameLayout) bindings[2];
        this.shimmer.setTag(null);
        this.filterBarLayout = (LinearLayout) bindings[3];
        this.filterBarLayout.setTag(null);
        // Slots 4 to 7 hold included layouts and may be null, in which case the matching
        // LinearLayoutBinding field stays null.
        this.headerItem = bindings[4] != null ? LinearLayoutBinding.bind((View) bindings[4]) : null;
        this.footerItem = bindings[5] != null ? LinearLayoutBinding.bind((View) bindings[5]) : null;
        this.emptyItem = bindings[6] != null ? LinearLayoutBinding.bind((View) bindings[6]) : null;
        this.loadingItem = bindings[7] != null ? LinearLayoutBinding.bind((View) bindings[7]) : null;
        this.recyclerView.setTag(null);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setEmptyState(@Nullable Boolean EmptyState) {
        this.emptyState = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ErrorMessage ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock lets a concurrent setEmptyState mark a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean emptyState = this.emptyState;
        boolean emptyStateUnboxed = false;
        boolean notEmptyState = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps null to false, so an unset emptyState gives the shimmer true.
                // With TRUE, the shimmer gets false and the RecyclerView helper gets true.
                emptyStateUnboxed = safeUnbox(emptyState);
                notEmptyState = !emptyStateUnboxed;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // ShimmerExtKt and ViewExtKt decide how each boolean becomes visibility; only the
            // values passed are fixed here.
            ShimmerExtKt.setShimmerVisible(this.shimmer, notEmptyState);
            ViewExtKt.setVisibilityFromFlag(this.recyclerView, emptyStateUnboxed);
        }
    }
}
