/*
 * Shows either the order-again content or a shimmer placeholder, depending on one Boolean flag.
 * setEnabledFlag stores the flag, sets dirty bit 0x4 and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings acts when either bit is set and passes the flag or its negation to
 * setVisibilityFromFlag for the button, the shimmer and the list. The selection and view model
 * variables are only stored. Six included layouts are bound to ReviewSummaryBinding when they
 * appear in the mapped view tree.
 */
package app.order.databinding;

import android.view.View;

import app.order.common.ActionIds;

public class OrderAgainBindingImpl extends OrderAgainBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds  = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    private final com.facebook.shimmer.ShimmerFrameLayout mShimmerLayout;
    /**
     * Null when slot 5 of the mapped bindings is empty. The other five ReviewSummaryBinding fields
     * behave the same for slots 6 to 10.
     */
    private final app.review.ReviewSummaryBinding mButtonA;
    private final app.review.ReviewSummaryBinding mButtonB;
    private final app.review.ReviewSummaryBinding mButtonC;
    private final app.review.ReviewSummaryBinding mButtonD;
    private final app.review.ReviewSummaryBinding mButtonE;
    private final app.review.ReviewSummaryBinding mButtonF;
    private final android.widget.LinearLayout mLayoutItems;
    private long mDirtyFlags = -1L;

    public OrderAgainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // No id map and no included-layout table are passed, so all eleven slots are filled from
        // tagged views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes buttonAgain and slot 1 becomes listItems in the superclass.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.buttonAgain.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mShimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
        this.mShimmerLayout.setTag(null);
        mLayoutItems = (android.widget.LinearLayout) bindings[4];
        this.mLayoutItems.setTag(null);
        // Each included view is bound only when present, so these fields can hold null and must be
        // checked before use.
        this.mButtonA = bindings[5] != null ? app.review.ReviewSummaryBinding.bind((View) bindings[5]) : null;
        this.mButtonB = bindings[6] != null ? app.review.ReviewSummaryBinding.bind((View) bindings[6]) : null;
        this.mButtonC = bindings[7] != null ? app.review.ReviewSummaryBinding.bind((View) bindings[7]) : null;
        this.mButtonD = bindings[8] != null ? app.review.ReviewSummaryBinding.bind((View) bindings[8]) : null;
        this.mButtonE = bindings[9] != null ? app.review.ReviewSummaryBinding.bind((View) bindings[9]) : null;
        this.mButtonF = bindings[10] != null ? app.review.ReviewSummaryBinding.bind((View) bindings[10]) : null;
        this.listItems.setTag(null);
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
                // Sets only bit 0x8, which lies in the 0xc mask, so a full invalidation reapplies
                // the visibility of all three views.
                mDirtyFlags = 8L;
            }
            requestRebind();
        }

        @Override
        protected boolean onFieldChange(int index, Object object, int fieldId) {
            switch (index) {
                case 0 :
                    return false;
            }
            return false;
        }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any variable id other than these three.
        if (ActionIds.selection == variableId) {
            setSelection((app.error4.ErrorMessage) variable);
        } else if (ActionIds.viewModel == variableId) {
            setViewModel((com.tortevio.order.online.again.OrderAgainViewModel) variable);
        } else if (ActionIds.enabledFlag == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabledFlag(@androidx.annotation.Nullable java.lang.Boolean EnabledFlag) {

        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ActionIds.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void setSelection(@androidx.annotation.Nullable app.error4.ErrorMessage Selection) {

        // Only stores the value. No dirty bit is set and no rebind is requested, so this call
        // changes nothing on screen; setViewModel below behaves the same way.
        this.selection = Selection;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.tortevio.order.online.again.OrderAgainViewModel ViewModel) {

        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabledFlag = this.enabledFlag;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledFlag = false;
        boolean viewExtGoneUnlessEnabledFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotEnabledFlag = false;

        // Example: with enabledFlag null, safeUnbox yields false, so buttonAgain and listItems
        // receive true and the shimmer receives false. With TRUE the three values swap.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read enabledFlag
                androidxDatabindingViewDataBindingSafeUnboxEnabledFlag = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);


                    // read !enabledFlag
                    androidxDatabindingViewDataBindingSafeUnboxNotEnabledFlag = !androidxDatabindingViewDataBindingSafeUnboxEnabledFlag;
                    // listItems always receives the same value as buttonAgain.
                    viewExtGoneUnlessEnabledFlag = androidxDatabindingViewDataBindingSafeUnboxNotEnabledFlag;
        }
        // Uses the same mask as the block above, so the three calls run only when the values just
        // computed are current. Otherwise nothing is applied.
        if ((dirtyFlags & 0xcL) != 0) {

            app.ui.extensions.ViewExtKt.setVisibilityFromFlag(this.buttonAgain, androidxDatabindingViewDataBindingSafeUnboxNotEnabledFlag);
            app.ui.extensions.ViewExtKt.setVisibilityFromFlag(this.mShimmerLayout, androidxDatabindingViewDataBindingSafeUnboxEnabledFlag);
            app.ui.extensions.ViewExtKt.setVisibilityFromFlag(this.listItems, viewExtGoneUnlessEnabledFlag);
        }
    }
}
