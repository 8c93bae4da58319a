/*
 * Base type for a row that shows one MemoItemBinding with a CheckBox, a title TextView and two
 * MaterialButtons. It holds the item and forwards setVariable to the abstract setItem, which
 * subclasses implement with dirty tracking. It inflates its row layout through the data binding
 * library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.R;
import memo.MemoItemBinding;

public abstract class AbstractDualButtonBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleText;
    
    protected MemoItemBinding item;

    /**
     * The argument order (primary, secondary, check box, title) differs from the field order, so a
     * subclass must pass the views in exactly this sequence.
     */
    protected AbstractDualButtonBinding(Object component, View root, int fieldCount
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , CheckBox checkBox
        , TextView titleText
    ) {
        super(component, root, fieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
    public abstract void setItem(MemoItemBinding Item);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.BR.item == variableId) {
            setItem((MemoItemBinding) variable);
            return true;
        }
        return false;
    }
    
    public static AbstractDualButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractDualButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal builds whatever binding class is registered for this layout, so the cast
        // holds only while that layout maps to a subclass of this type.
        return (AbstractDualButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_store_mode_wishlist_detail, root, attachToRoot, component);
    }
}
