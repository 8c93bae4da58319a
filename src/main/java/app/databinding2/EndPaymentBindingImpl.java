/*
 * Turns a status state and two click listeners into view updates for the end-of-payment layout.
 * The constructor maps 14 views into an array, hands them to the base class and calls
 * invalidateAll, so the first pass applies everything. Each bound setter stores its value, ORs a
 * bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears the bits and touches only the views whose bits are set. Bit 0x10 is the
 * full-refresh bit and is part of every mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.BR;
import com.tortevio.scan2go.payment.EndPaymentS2GViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import status.StatusViewState;
import ui.CoreBindingAdapters;
import app.ui.extensions.ViewExtKt;

public class EndPaymentBindingImpl extends EndPaymentBinding  {

    /**
     * No included layouts; views are located only by their layout tags and by the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views fill slots 7 through 13 of the bindings array; slots 0 through 6 are the
        // tagged views read in the constructor.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(com.tortevio.core.NavDestinations.appBar, 7);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.toolbar, 8);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.contentFrame, 9);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.shareIcon, 10);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.cardView, 11);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.actionRow, 12);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.progressBar, 13);
    }

    /**
     * Bits: 0x1 is the status state, 0x2 is setOnPrimaryClick, 0x4 is setOnSecondaryClick and 0x10
     * is a full refresh. Starting at -1 sets every bit, so hasPendingBindings reports true even
     * before the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView statusLabel;

    /**
     * 14 is the size of the array mapBindings fills: seven tagged views plus seven id-mapped ones.
     */
    public EndPaymentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EndPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[7]
            , (FloatingActionButton) bindings[1]
            , (FrameLayout) bindings[9]
            , (MaterialButton) bindings[6]
            , (CardView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[12]
            , (ProgressBar) bindings[13]
            , (Toolbar) bindings[8]
            , (TextView) bindings[4]
    );
        // Clears the tags on the tagged views now that each is held in a field.
        this.fab.setTag(null);
        this.actionButton.setTag(null);
        this.headerIcon.setTag(null);
        this.backIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLabel = (TextView) bindings[5];
        this.statusLabel.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view; invalidateAll then schedules the first full binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the read takes the same lock the
        // setters write under.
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
                // Assigns rather than ORs, because 0x10 alone matches every mask in
                // executeBindings and makes other bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is ever
        // handled here.
        switch (localFieldId) {
            default:
            return false;
        }
    }
    @Override
    public void setStatusState(@Nullable StatusViewState StatusState) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads the field after taking its snapshot of the bits.
        this.statusState = StatusState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusState);
        super.requestRebind();
    }
    @Override
    public void setOnPrimaryClick(@Nullable View.OnClickListener OnPrimaryClick) {
        // Stored in secondaryClickListener, which executeBindings attaches to fab under bit 0x2.
        this.secondaryClickListener = OnPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backClick);
        super.requestRebind();
    }
    @Override
    public void setOnSecondaryClick(@Nullable View.OnClickListener OnSecondaryClick) {
        // Stored in primaryClickListener, which executeBindings attaches to actionButton under bit
        // 0x4.
        this.primaryClickListener = OnSecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EndPaymentS2GViewModel ViewModel) {
            this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits atomically so that a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusViewState statusState = this.statusState;
        String statusStateTitle = null;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        int statusStateIconRes = 0;
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        boolean statusStateIsHeaderHidden = false;
        boolean statusStateTitle3 = false;

        // 0x11 means the status state changed or a full refresh is due. With a null state the
        // defaults stay: a null title, icon 0, title hidden, and header-hidden false, which the
        // inversion below turns into true so headerIcon is shown.
        if ((dirtyFlags & 0x11L) != 0) {
            if (statusState != null) {
                    // read statusState.Title
                    statusStateTitle = statusState.getTitle(getRoot().getContext());
                    // read statusState.IsHeaderHidden
                    statusStateIsHeaderHidden = statusState.isHeaderHidden();
                    // read statusState.IconRes
                    statusStateIconRes = statusState.getIconRes();
                    // read statusState.isTitleVisible()
                    statusStateTitle3 = statusState.isTitleVisible();
            }



            // read !statusState.IsHeaderHidden
            statusStateIsHeaderHidden = !statusStateIsHeaderHidden;
        }
        // 0x12: fab gets the listener set through setOnPrimaryClick; a null listener removes any
        // existing one.
        if ((dirtyFlags & 0x12L) != 0) {
            this.fab.setOnClickListener(secondaryClickListener);
        }
        // 0x14: actionButton gets the listener set through setOnSecondaryClick.
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // headerIcon visibility is the inverted isHeaderHidden, so a state reporting true
            // hides it. backIcon receives the icon resource with a null tint. statusLabel follows
            // isTitleVisible, while the title string itself goes to titleText.
            ViewExtKt.setVisible(this.headerIcon, statusStateIsHeaderHidden);
            CoreBindingAdapters.setImageResourceWithTint(this.backIcon, statusStateIconRes, null);
            ViewExtKt.setVisible(this.statusLabel, statusStateTitle3);
            TextViewBindingAdapter.setText(this.titleText, statusStateTitle);
        }
    }
}
