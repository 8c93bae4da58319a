/*
 * Binds a MemoItemBinding to a row with a CheckBox and a TextView. The CheckBox shows the item's
 * selected state and name, and the TextView shows the current value of the item's quantity
 * LiveData. Setting the item, or a change in that LiveData, sets bits in dirtyFlags and requests a
 * rebind; executeBindings then takes and clears the bits under the lock and writes only the views
 * whose inputs changed. Clicking the CheckBox toggles the item's selection.
 */
package app.binding;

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

import app.BR;
import callback.ClickListener;
import memo.MemoItemBinding;

public class CheckLabelBinding extends AbstractCheckLabelBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener onClickHandler;

    /**
     * Dirty bits are 0x1 for a quantity LiveData change, 0x2 for a replaced item and 0x4 for a
     * full rebind. The constructor overwrites the initial -1 with 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CheckLabelBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIds));
    }

    private CheckLabelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the item's quantity LiveData.
        super(component, root, 1
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        onClickHandler = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings installs the click listener and
        // fills both views.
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
            // Bit 0x2 makes executeBindings reread selection, name and quantity. It does not
            // reinstall the click listener, which only 0x4 does.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Long> Count, int fieldId) {
        // Only a whole-value notification marks the quantity dirty. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // item?.toggleSelected();
        MemoItemBinding item = this.item;
        if(item != null) {
            item.toggleSelected();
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
        boolean itemIsSelected = false;
        androidx.lifecycle.LiveData<java.lang.Long> countData = null;
        java.lang.Long countGetValue = null;
        java.lang.String itemGetNameString = null;
        java.lang.String countGetValueString = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(item != null) {
                    // read item.selected
                    itemIsSelected = item.isSelected();
                    // read item.name
                    itemGetNameString = item.getName();
                }
            }
            // The quantity LiveData is fetched and re-registered on any dirty pass, so a new item
            // moves the observer to its own LiveData. A null item passes null to slot 0.
            if(item != null) {
                // read item.quantityData
                countData = item.getQuantityData();
            }
            updateLiveDataRegistration(0, countData);

            if(countData != null) {
                // read item.quantityData.getValue()
                countGetValue = countData.getValue();
            }
            // A null LiveData or null value leaves the text null; a value of 3 becomes "3".
            if(countGetValue != null) {
                countGetValueString = java.lang.String.valueOf(countGetValue);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            // The item's name is shown as the CheckBox's own text, not in titleText.
            TextViewBindingAdapter.setText(this.checkBox, itemGetNameString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkBox.setOnClickListener(onClickHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, countGetValueString);
        }
    }
}
