/*
 * Data binding for the wishlist header row. It shows the header item's title in the first text
 * view and its product count, as plural text, in the second. Setting the item through setItem or
 * setVariable sets a dirty bit and requests a rebind. executeBindings then copies and clears the
 * flags under the lock and writes both text views. Bit 0x1 stands for the item and bit 0x2 for
 * invalidateAll, so both the first pass after construction and any later item change update the
 * texts.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.DataBindingIds;
import app.ui.extensions.TextViewExtKt;
import app.wishlist.detail.WishlistUi;

import com.tortevio.core.CoreResourceIds;

import theme.AppColors;

public class WishlistHeaderBinding extends WishlistHeaderBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    // With no VIEWS map, mapBindings fills its three slots from binding tags only: slot 0 is the
    // LinearLayout root, and slots 1 and 2 are the text views.
    VIEWS = null;
  }

  public WishlistHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
  }

  private WishlistHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with only bit 0x2, so the first executeBindings writes the texts
    // even if setItem is never called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable WishlistUi.Header Item) {
    this.item = Item;
    synchronized(this) {
      // ORs in the item bit instead of assigning, so a pending invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset together under the lock; a setItem during the rest of this
      // pass sets a fresh bit and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WishlistUi.Header item = this.item;
    int androidxAppcompatColorError = 0;
    int textPlural = 0;
    java.lang.String itemHeaderTitle = null;
    int itemProductCount = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // read AppColors.error
        androidxAppcompatColorError = AppColors.error;
        // read CoreResourceIds.productCountPlural
        textPlural = CoreResourceIds.productCountPlural;
        // With a null item, the title stays null and the count stays 0, and both views are still
        // written with those values.
        if (item != null) {
            // read item.headerTitle
            itemHeaderTitle = item.getTitle();
            // read item.productCount
            itemProductCount = item.getNumberOfProduct();
        }
    }
    // Mask 0x3 matches either the item bit 0x1 or the invalidate bit 0x2; for example, after
    // setItem alone the flags are 0x1, and 0x1 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, itemHeaderTitle);
        TextViewExtKt.setTextPlural(this.mboundView2, itemProductCount, textPlural, CoreResourceIds.emptyQuantity);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable ID leaves the binding unchanged and returns false.
    if (DataBindingIds.item == variableId) {
      setItem((WishlistUi.Header) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
