/*
 * Binds the product action screen's views to a ProductItemModel and four click listeners. Each
 * setter stores its value in a field of ActionButtonsLayoutBinding, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the flags, clears them,
 * and updates only the views whose bit, or the invalidate-all bit, is set. The bits are 0x1
 * increment, 0x2 fab, 0x4 quantity, 0x8 item state, 0x10 remove and 0x20 everything. The
 * constructor maps and untags the views before it calls invalidateAll, so the first pass sees
 * fully wired views and binds all of them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.BR;
import com.tortevio.core.NavDestinations;

import app.product.ProductItemModel;
import theme.PriceColorRes;
import app.ui.extensions.TextViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonsBindingImpl extends ActionButtonsLayoutBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views that carry no binding expression to slots 7 to 16 of the bindings array.
   * Slots 0 to 6 hold the root and the views this class binds.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(NavDestinations.appBar, 7);
    sViewsWithIds.put(NavDestinations.toolbar, 8);
    sViewsWithIds.put(NavDestinations.frameLayout, 9);
    sViewsWithIds.put(NavDestinations.badgeView, 10);
    sViewsWithIds.put(NavDestinations.detailsLayout, 11);
    sViewsWithIds.put(NavDestinations.productCard, 12);
    sViewsWithIds.put(NavDestinations.thumbView, 13);
    sViewsWithIds.put(NavDestinations.divider, 14);
    sViewsWithIds.put(NavDestinations.productImage, 15);
    sViewsWithIds.put(NavDestinations.flow, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * These two text views have no field in the base class, so this subclass keeps them privately
   * for executeBindings.
   */
  @NonNull
  private final TextView nameText;
  @NonNull
  private final TextView stockText;
  // state
  private long mDirtyFlags = -1L;


  /**
   * Builds a 17-slot bindings array from the root view. The count must exceed the highest slot
   * used, which is 16 in sViewsWithIds.
   */
  public ActionButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  /**
   * Each slot is cast to the type the base constructor expects. A view of another type in that
   * slot throws ClassCastException here.
   */
  private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[2]
    );
    // Clears the tags on the bound views once they sit in the bindings array.
    this.fab.setTag(null);
    this.incrementButton.setTag(null);
    this.removeButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[3];
    this.nameText.setTag(null);
    this.stockText = (android.widget.TextView) bindings[4];
    this.stockText.setTag(null);
    this.priceText.setTag(null);
    // Attaches this binding to the root view so it can later be found from that view.
    setRootTag(root);
    // Replaces the initial all-bits value with 0x20 and requests the first full binding pass.
    invalidateAll();
  }

  /**
   * The layout has no observable fields (the local field count passed up is 0), so no change is
   * ever reported here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x2, which executeBindings tests with mask 0x22 before reapplying the fab listener.
   */
  @Override
  public void setFabClickListener(View.OnClickListener fabClickListener) {
    this.fabClickListener = fabClickListener;
    // The update is locked because executeBindings reads and clears mDirtyFlags under the same
    // lock. A bit set just after its snapshot is kept for the next pass instead of being lost.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fabClickListener);
    super.requestRebind();
  }

  /**
   * Stores into incrementListener and sets bit 0x1, which mask 0x21 tests.
   */
  @Override
  public void setIncrementClickListener(View.OnClickListener incrementClickListener) {
    this.incrementListener = incrementClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.incrementClickListener);
    super.requestRebind();
  }

  /**
   * Sets bit 0x10, which mask 0x30 tests before the remove button's listener is replaced.
   */
  @Override
  public void setRemoveClickListener(View.OnClickListener removeClickListener) {
    this.removeClickListener = removeClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.removeClickListener);
    super.requestRebind();
  }

  /**
   * Sets bit 0x4. The quantity listener ends up on stockText under mask 0x24.
   */
  @Override
  public void setQuantityClickListener(View.OnClickListener quantityClickListener) {
    this.quantityClickListener = quantityClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.quantityClickListener);
    super.requestRebind();
  }

  /**
   * Sets bit 0x8. Together with 0x20 it drives every text and enabled state read from the model.
   */
  @Override
  public void setItemState(@Nullable ProductItemModel itemState) {
    this.itemState = itemState;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear happen in one locked step, so this pass works from a fixed set of bits.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxItemStateIsActive = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemStateGetPrice = null;
    android.view.View.OnClickListener fabClickListener = this.fabClickListener;
    android.view.View.OnClickListener incrementClickListener = this.incrementListener;
    android.view.View.OnClickListener quantityClickListener = this.quantityClickListener;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemStateGetTitle = null;
    android.view.View.OnClickListener removeClickListener = null;
    ProductItemModel itemState = this.itemState;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemStateGetSubtitle = null;
    int colorStateList = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemStateGetDesc = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemStateGetAvailable = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemStateGetSecondary = null;
    android.view.View.OnClickListener removeClickListener1 = this.removeClickListener;

    // For example, after only setItemState, dirtyFlags is 0x8. Then 0x8 & 0x28 is non-zero, so the
    // model is read, while 0x8 & 0x22 is zero, so the fab listener is left untouched.
    if ((dirtyFlags & 0x28L) != 0) {

        // With a null itemState every value keeps its default: all texts null, increment disabled
        // and, after the negation below, stockText enabled.
        if (itemState != null) {
            // read itemState.isActive
            androidxDatabindingViewDataBindingSafeUnboxItemStateIsActive = itemState.isActive();
            // read itemState.getPrice
            androidxDatabindingViewDataBindingSafeUnboxItemStateGetPrice = itemState.getPrice();
            // read itemState.getTitle
            androidxDatabindingViewDataBindingSafeUnboxItemStateGetTitle = itemState.getTitle();
            // read itemState.getSubtitle
            androidxDatabindingViewDataBindingSafeUnboxItemStateGetSubtitle = itemState.getSubtitle(this.getRoot().getContext());
            // read itemState.getDesc
            androidxDatabindingViewDataBindingSafeUnboxItemStateGetDesc = itemState.getDesc(this.getRoot().getContext());
            // read itemState.isAvailable
            androidxDatabindingViewDataBindingSafeUnboxItemStateGetAvailable = itemState.isAvailable();
            // read itemState.getSecondary
            androidxDatabindingViewDataBindingSafeUnboxItemStateGetSecondary = itemState.getSecondary(this.getRoot().getContext());
        }


        // read !itemState.isActive
        androidxDatabindingViewDataBindingSafeUnboxItemStateIsActive = !androidxDatabindingViewDataBindingSafeUnboxItemStateIsActive;
        // This colour is passed to the highlightText call on priceText; the stockText call passes
        // null instead.
        colorStateList = PriceColorRes.highlightColor;
    }
    // The local copy stays null unless bit 0x10 or 0x20 is set. It is only used under that same
    // mask.
    if ((dirtyFlags & 0x30L) != 0) {
          removeClickListener = removeClickListener1;
    }

    if ((dirtyFlags & 0x22L) != 0) {
      this.fab.setOnClickListener(fabClickListener);
    }
    // On each text view setText runs first and highlightText second, so highlightText gets the
    // view with its newly bound text.
    if ((dirtyFlags & 0x28L) != 0) {
      this.incrementButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemStateGetAvailable);
      TextViewBindingAdapter.setText(this.nameText, androidxDatabindingViewDataBindingSafeUnboxItemStateGetTitle);
      // Enabled when the model is not active, because of the negation above.
      this.stockText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemStateIsActive);
      TextViewBindingAdapter.setText(this.stockText, androidxDatabindingViewDataBindingSafeUnboxItemStateGetDesc);
      TextViewExtKt.highlightText(this.stockText, androidxDatabindingViewDataBindingSafeUnboxItemStateGetPrice, null, true);
      TextViewBindingAdapter.setText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxItemStateGetSecondary);
      TextViewExtKt.highlightText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxItemStateGetSubtitle, colorStateList, true);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.incrementButton.setOnClickListener(incrementClickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.removeButton.setOnClickListener(removeClickListener);
    }
    // The quantity listener is attached to stockText itself, not to a separate button.
    if ((dirtyFlags & 0x24L) != 0) {
      this.stockText.setOnClickListener(quantityClickListener);
    }
  }
  // dirty flag
  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including one from a setter not yet executed, counts as pending.
    synchronized (this) {
      if(mDirtyFlags != 0)return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. This is still complete because every mask in executeBindings
        // includes 0x20.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
