/*
 * Binds a cart item card to a CartProductItem and drives an included quantity-control binding.
 * setCartItem sets bit 0x2, and invalidateAll sets 0x4 and also invalidates the included binding.
 * executeBindings reads the item only when either bit is set, then always executes the included
 * binding. Changes reported by the included binding come back through onFieldChange as local field
 * 0 and set bit 0x1. hasPendingBindings also consults the included binding, so a pass runs
 * whenever either side has work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.BR;
import com.tortevio.core.NavDestinations;

import app.cart2.CartProductItem;
import app.ui.item.AddRemoveLayoutResources;
import app.ui.extensions.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CartItemBindingImpl extends BarrierLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in all. Slot 1, the inner ConstraintLayout, contains one include whose binding
    // is stored in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[]{"layout_add_remove_product_cart"}, new int[]{6}, new int[]{AddRemoveLayoutResources.layoutAddRemoveProductCart});
    sViewsWithIds = new SparseIntArray();
    // The barrier has an id but no binding expression, so it goes to slot 7.
    sViewsWithIds.put(NavDestinations.barrier, 7);
  }

  // views
  @NonNull
  private final CardView cardView;
  @NonNull
  private final ConstraintLayout rootLayout;
  // state
  private long mDirtyFlags = -1L;


  public CartItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 8 covers slots 0 to 7 used by sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, because the included binding is tracked as local field 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (app.ui.databinding.ButtonBarBinding) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
    );
    // Registers quantityControl as contained, tying it to this binding's lifecycle and lifecycle
    // owner.
    this.setContainedBinding(this.quantityControl);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    this.totalText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only local field 0, the included binding, is observed. Any other id yields false and marks
   * nothing.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuantityControl((app.ui.databinding.ButtonBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) sets bit 0x1 and returns true. Other field ids are
   * ignored.
   */
  private boolean onChangeQuantityControl(app.ui.databinding.ButtonBarBinding QuantityControl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only BR.cartItem is accepted; every other id returns false. A value of another type throws
   * ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId != BR.cartItem) return false;
    setCartItem((CartProductItem) variable);
    return true;
  }

  /**
   * Sets bit 0x2, which mask 0x6 tests in executeBindings.
   */
  @Override
  public void setCartItem(@Nullable CartProductItem cartItem) {
    this.cartItem = cartItem;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cartItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxCartItemGetIsDiscountFound = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxCartItemGetFutureDiscountText = null;
    CartProductItem cartItem = this.cartItem;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxCartItemGetDiscountText = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxCartItemGetTotalPrice = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxCartItemGetIsFutureDiscountFound = false;
    com.tortevio.scan2go.cart.CartProductItem cartItemGetBinding = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxCartItemGetLabel = null;

    // Mask 0x6 covers a new cart item (0x2) and invalidateAll (0x4). Bit 0x1 from the included
    // binding is not part of it.
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null cartItem, both discount views are hidden, every text is null, and
        // quantityControl receives a null model.
        if (cartItem != null) {
            // read cartItem.getIsDiscountFound
            androidxDatabindingViewDataBindingSafeUnboxCartItemGetIsDiscountFound = cartItem.getDiscountFound();
            // read cartItem.getBinding
            cartItemGetBinding = cartItem.getBinding();
            // read cartItem.getFutureDiscountText
            androidxDatabindingViewDataBindingSafeUnboxCartItemGetFutureDiscountText = cartItem.getFutureDiscountText(this.getRoot().getContext());
            // read cartItem.getLabel
            androidxDatabindingViewDataBindingSafeUnboxCartItemGetLabel = cartItem.getLabel();
            // read cartItem.getDiscountText
            androidxDatabindingViewDataBindingSafeUnboxCartItemGetDiscountText = cartItem.getDiscountText(this.getRoot().getContext());
            // read cartItem.getTotalPrice
            androidxDatabindingViewDataBindingSafeUnboxCartItemGetTotalPrice = cartItem.getTotalPrice();
            // read cartItem.getIsFutureDiscountFound
            androidxDatabindingViewDataBindingSafeUnboxCartItemGetIsFutureDiscountFound = cartItem.getFutureDiscountFound();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.quantityControl.setModel(cartItemGetBinding);
      // nameText shows the discount text and is visible only when a discount is found.
      ViewExtKt.setVisible(this.nameText, androidxDatabindingViewDataBindingSafeUnboxCartItemGetIsDiscountFound);
      TextViewBindingAdapter.setText(this.nameText, androidxDatabindingViewDataBindingSafeUnboxCartItemGetDiscountText);
      // priceText shows the future discount text and is visible only when a future discount is
      // found.
      ViewExtKt.setVisible(this.priceText, androidxDatabindingViewDataBindingSafeUnboxCartItemGetIsFutureDiscountFound);
      TextViewBindingAdapter.setText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxCartItemGetFutureDiscountText);
      TextViewBindingAdapter.setText(this.totalText, androidxDatabindingViewDataBindingSafeUnboxCartItemGetLabel);
      TextViewBindingAdapter.setText(this.statusText, androidxDatabindingViewDataBindingSafeUnboxCartItemGetTotalPrice);
    }
      // Runs every pass, even when only bit 0x1 was set, so the included binding's changes are
      // always executed.
      ViewDataBinding.executeBindingsOn( quantityControl);
  }
  // dirty flag
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0)return true;
    }
    // A pending change in the included binding alone is enough to keep this binding pending.
    if(quantityControl.hasPendingBindings())return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets 0x4, which mask 0x6 covers, and also invalidates the included binding so both
        // rebind fully.
        mDirtyFlags = 0x4L;
    }
    quantityControl.invalidateAll();
    requestRebind();
  }
}
