/*
 * Base type for a header row that binds one MemoItemBinding to a single title TextView.
 * setVariable accepts only the item id and passes it to the abstract setItem. inflate builds the
 * header layout through the data binding library and returns the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import memo.MemoItemBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {

    public final TextView titleText;
    
    protected MemoItemBinding item;

    protected AbstractLabelBinding(Object component, View root, int fieldCount
        , TextView titleText
    ) {
        super(component, root, fieldCount);
        this.titleText = titleText;
    }
    /**
     * setItem is abstract, so whether the item actually reaches the view is decided by the
     * subclass.
     */
    public abstract void setItem(MemoItemBinding Item);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for other ids tells the data binding caller that the variable has no
        // slot in this layout.
        if (app.BR.item == variableId) {
            setItem((MemoItemBinding) variable);
            return true;
        }
        return false;
    }
    
    public static AbstractLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_store_mode_wishlist_detail_shopping_done_header, root, attachToRoot, component);
    }
}
