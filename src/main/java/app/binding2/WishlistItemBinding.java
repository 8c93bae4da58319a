/*
 * Data binding for one wishlist item row. It writes the item's name and product count into two
 * text views and routes clicks on the row and on its two buttons to callbacks supplied by the
 * caller. Each setter stores a value, ORs in a dirty bit and requests a rebind. executeBindings
 * updates the texts when the item or invalidate bit is set, and attaches the click listeners only
 * on an invalidate pass. _internalCallbackOnClick reads the current item and callback when a click
 * arrives, so changing a callback needs no rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.DataBindingIds;
import app.ui.extensions.TextViewExtKt;
import callback.ClickListener;

import com.tortevio.core.CoreResourceIds;
import com.tortevio.online.wishlist.list.adapter.WishlistUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import theme.AppColors;

public class WishlistItemBinding extends WishlistItemBindingBase implements ClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEWS = null;
  }

  public WishlistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // VIEWS is null, so all five slots are filled from binding tags: 0 is the root, 1 the name, 2
    // the quantity, 3 the move button and 4 the add button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
  }

  private WishlistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 4 becomes addButton and slot 3 becomes moveButton, matching the base constructor's
    // parameter order.
    super(bindingComponent, root, 0, (AppCompatImageButton) bindings[4],
        (AppCompatImageButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.addButton.setTag(null);
    this.moveButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.quantityText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    // Each listener carries the sourceId that _internalCallbackOnClick switches on.
    mCallback4 = new ClickListener(this, 1);
    // By sourceId: 1 is the root view's listener and calls onRemoveClick, 2 is the add button's,
    // and 3 is the move button's; executeBindings attaches each one to its view.
    mCallback3 = new ClickListener(this, 3);
    // Sets only bit 0x10, so the first pass both sets the texts and attaches the three listeners.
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
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setOnAddClick(@Nullable Function1<WishlistUi.Item, Unit> OnAddClick) {
    this.onAddClick = OnAddClick;
    synchronized(this) {
      // Bits used here: 0x1 onAddClick, 0x2 onMoveClick, 0x4 item, 0x8 onRemoveClick, 0x10
      // invalidateAll. The callback bits appear in none of the masks in executeBindings, because
      // callbacks are read at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.onAddClick);
    super.requestRebind();
  }

  @Override
  public void setOnMoveClick(@Nullable Function1<WishlistUi.Item, Unit> OnMoveClick) {
    this.onMoveClick = OnMoveClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.onMoveClick);
    super.requestRebind();
  }

  @Override
  public void setOnRemoveClick(@Nullable Function1<WishlistUi.Item, Unit> OnRemoveClick) {
    this.onRemoveClick = OnRemoveClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.onRemoveClick);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable WishlistUi.Item Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x4 is part of mask 0x14, so a new item rewrites the name and quantity on the next
      // pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WishlistUi.Item item = this.item;
    int androidxAppcompatColorError = 0;
    int textPlural = 0;
    java.lang.String itemName = null;
    int itemNumberProduct = 0;

    // 0x14 is 0x10 | 0x4. For example, after setItem alone the flags are 0x4, and 0x4 & 0x14 is
    // 0x4, so the texts update while the listeners are left as they are.
    if ((dirtyFlags & 0x14L) != 0) {
        // read CoreResourceIds.productCountPlural
        textPlural = CoreResourceIds.productCountPlural;
        // read AppColors.error
        androidxAppcompatColorError = AppColors.error;
        if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.numberProduct
            itemNumberProduct = item.getNumberProduct();
        }
    }
    // Listeners are set only on an invalidate pass; they can stay attached because they look up
    // the callbacks only when a click arrives.
    if ((dirtyFlags & 0x10L) != 0) {
        this.addButton.setOnClickListener(mCallback2);
        this.moveButton.setOnClickListener(mCallback3);
        this.mboundView0.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, itemName);
        TextViewExtKt.setTextPlural(this.quantityText, itemNumberProduct, textPlural, CoreResourceIds.emptyQuantity);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    Function1<WishlistUi.Item, Unit> listener2OnRemoveClick = null;
    WishlistUi.Item item1 = null;
    Function1<WishlistUi.Item, Unit> listener3OnAddClick = null;
    Function1<WishlistUi.Item, Unit> listener4OnMoveClick = null;
    WishlistUi.Item item = null;
    // Each case copies the callback and item into locals before the null check, so the values
    // checked are the values used. A null callback makes the click do nothing; a null item is
    // still passed to the callback.
    switch(sourceId) {
      // Reached from mCallback4, the listener on the row's root view.
      case 1: {
        // localize variables for thread safety
        // item
        item = this.item;
        // onRemoveClick
        listener2OnRemoveClick = onRemoveClick;
        if (listener2OnRemoveClick != null) {
          listener2OnRemoveClick.invoke(item);
        }
        break;
      }
      // Reached from mCallback2, the add button's listener.
      case 2: {
        // localize variables for thread safety
        // onAddClick
        listener3OnAddClick = onAddClick;
        // item
        item1 = this.item;
        if (listener3OnAddClick != null) {
          listener3OnAddClick.invoke(item1);
        }
        break;
      }
      // Reached from mCallback3, the move button's listener.
      case 3: {
        // localize variables for thread safety
        // onMoveClick
        listener4OnMoveClick = onMoveClick;
        // item
        item = this.item;
        if (listener4OnMoveClick != null) {
          listener4OnMoveClick.invoke(item);
        }
        break;
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The casts are unchecked: a non-Function1 value throws here, but a function expecting another
    // argument type fails only when it is invoked.
    if (DataBindingIds.onAddClick == variableId) {
      setOnAddClick((Function1<WishlistUi.Item, Unit>) variable);
    } else if (DataBindingIds.onMoveClick == variableId) {
      setOnMoveClick((Function1<WishlistUi.Item, Unit>) variable);
    } else if (DataBindingIds.onRemoveClick == variableId) {
      setOnRemoveClick((Function1<WishlistUi.Item, Unit>) variable);
    } else if (DataBindingIds.item == variableId) {
      setItem((WishlistUi.Item) variable);
    } else {
      // Unknown variable IDs change nothing and are reported by returning false.
      variableSet = false;
    }
    return variableSet;
  }
}
