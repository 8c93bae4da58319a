/*
 * Binds a MemoItemBinding to a row with a CheckBox, a quantity TextView and two MaterialButtons.
 * The CheckBox shows selection and name and toggles selection on click. The primary button
 * decrements the item and the secondary increments it, and the primary button's icon follows the
 * item's icon LiveData. Item changes and both observed LiveData values set bits in dirtyFlags;
 * executeBindings clears them under the lock and refreshes only the views those bits cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.BR;
import callback.ClickListener;
import memo.MemoItemBinding;

public class DualButtonBinding extends AbstractDualButtonBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener onCheckClickHandler;
    private final View.OnClickListener onPrimaryClickHandler;
    private final View.OnClickListener onSecondaryClickHandler;

    /**
     * Dirty bits are 0x1 for the quantity LiveData, 0x2 for the icon LiveData, 0x4 for a replaced
     * item and 0x8 for a full rebind. executeBindings tests combined masks, so each view group
     * updates only when its own input changed.
     */
    private long dirtyFlags = -1L;

    public DualButtonBinding(DataBindingComponent component, View root) {
        // There are five view slots: root layout 0, CheckBox 1, primary button 2, title 3 and
        // secondary button 4. The constructor's casts depend on this order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIds));
    }

    private DualButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the quantity LiveData and slot 1 for the icon
        // LiveData.
        super(component, root, 2
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            , (CheckBox) bindings[1]
            , (TextView) bindings[3]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        onSecondaryClickHandler = new ClickListener(this, 3);
        onCheckClickHandler = new ClickListener(this, 1);
        onPrimaryClickHandler = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(MemoItemBinding Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 alone falls within masks 0xc, 0xd and 0xe, so replacing the item rereads
            // selection, name, quantity and icon together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData<Long>) object, fieldId);
            case 1 :
                return onIconChanged((LiveData<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Long> Count, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onCountChanged but sets bit 0x2, so only the icon path is redone.
     */
    private boolean onIconChanged(LiveData<Drawable> Icon, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
            {
                // item?.toggleSelected();
                MemoItemBinding item = this.item;
                if(item != null) {
                    item.toggleSelected();
                }
                break;
            }
            case 2:
            {
                // item?.decrement();
                MemoItemBinding item = this.item;
                if(item != null) {
                    item.decrement();
                }
                break;
            }
            case 3:
            {
                // item?.increment();
                MemoItemBinding item = this.item;
                if(item != null) {
                    item.increment();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemoItemBinding item = this.item;
        java.lang.Long countGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Long> countData = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> iconData = null;
        android.graphics.drawable.Drawable iconDataGetValue = null;
        java.lang.String itemGetNameString = null;
        java.lang.String countGetValueString = null;
        boolean itemIsSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xc (item replaced or full rebind) covers selection and name; a quantity or
            // icon change alone skips these reads.
            if ((dirtyFlags & 0xcL) != 0) {
                if(item != null) {
                    // read item.selected
                    itemIsSelected = item.isSelected();
                    // read item.name
                    itemGetNameString = item.getName();
                }
            }
            // Mask 0xd covers a quantity change, a replaced item or a full rebind. For example,
            // dirtyFlags 0x1 after a quantity update enters here but skips the icon block.
            if ((dirtyFlags & 0xdL) != 0) {
                if(item != null) {
                    // read item.quantityData
                    countData = item.getQuantityData();
                }
                // Re-registering moves the observer to the current item's LiveData; with a null
                // item, slot 0 gets null.
                updateLiveDataRegistration(0, countData);

                if(countData != null) {
                    // read item.quantityData.getValue()
                    countGetValue = countData.getValue();
                }
                if(countGetValue != null) {
                    // A quantity of 5 gives "5"; a missing value leaves the title text null.
                    countGetValueString = countGetValue.toString();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(item != null) {
                    // read item.iconData
                    iconData = item.getIconData();
                }
                // Slot 1 is observed separately, so an icon change sets only bit 0x2 and leaves
                // the quantity text alone.
                updateLiveDataRegistration(1, iconData);

                if(iconData != null) {
                    // read item.iconData.getValue()
                    iconDataGetValue = iconData.getValue();
                }
            }
        }
        // Listeners are installed only on a full rebind. They read this.item at click time, so
        // they need no rebinding when the item changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(onPrimaryClickHandler);
            this.secondaryButton.setOnClickListener(onSecondaryClickHandler);
            this.checkBox.setOnClickListener(onCheckClickHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no item or a null icon value, the button's icon is cleared.
            this.primaryButton.setIcon(iconDataGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            TextViewBindingAdapter.setText(this.checkBox, itemGetNameString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, countGetValueString);
        }
    }
}
