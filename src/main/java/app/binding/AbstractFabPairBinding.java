/*
 * Base type for a data-bound list row that shows one MemoBinding with a title, a subtitle and two
 * FloatingActionButtons. Besides the item it holds a count and three Kotlin callbacks, each set
 * through an abstract setter that the subclass implements with dirty tracking. setVariable
 * dispatches the five binding variable ids to those setters, and the static inflate methods build
 * the row layout through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import memo.MemoBinding;

public abstract class AbstractFabPairBinding extends ViewDataBinding {

    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final TextView subtitleText;
    public final TextView titleText;
    
    /**
     * All of these start null until the matching setter runs; a subclass may read them at bind
     * time or at click time.
     */
    protected Integer count;
    protected Function2<MemoBinding, Integer, Unit> onItemChanged;
    protected Function1<MemoBinding, Unit> onPrimaryClick;
    protected Function1<MemoBinding, Unit> onSecondaryClick;
    protected MemoBinding item;

    /**
     * The FAB views come first and the text views last, which is not the field declaration order,
     * so subclasses must match this argument sequence.
     */
    protected AbstractFabPairBinding(Object component, View root, int fieldCount
        , FloatingActionButton primaryFab
        , FloatingActionButton secondaryFab
        , TextView titleText
        , TextView subtitleText
    ) {
        super(component, root, fieldCount);
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setCount(Integer Count);
    
    public abstract void setOnItemChanged(Function2<MemoBinding, Integer, Unit> OnItemChanged);
    
    public abstract void setOnPrimaryClick(Function1<MemoBinding, Unit> OnPrimaryClick);
    
    public abstract void setOnSecondaryClick(Function1<MemoBinding, Unit> OnSecondaryClick);
    
    public abstract void setItem(MemoBinding Item);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The Integer cast is checked at once, but the Function casts only check the interface
        // type, so wrong generic arguments surface later when the callback is invoked. Unknown ids
        // return false and set nothing.
        if (app.BR.count == variableId) {
            setCount((Integer) variable);
        } else if (app.BR.onItemChanged == variableId) {
            setOnItemChanged((Function2<MemoBinding, Integer, Unit>) variable);
        } else if (app.BR.onPrimaryClick == variableId) {
            setOnPrimaryClick((Function1<MemoBinding, Unit>) variable);
        } else if (app.BR.onSecondaryClick == variableId) {
            setOnSecondaryClick((Function1<MemoBinding, Unit>) variable);
        } else if (app.BR.item == variableId) {
            setItem((MemoBinding) variable);
        } else {
            return false;
        }
        return true;
    }
    
    public static AbstractFabPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractFabPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractFabPairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_store_mode_wishlist, root, attachToRoot, component);
    }
}
