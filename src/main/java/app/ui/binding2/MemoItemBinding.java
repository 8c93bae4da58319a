/*
 * Abstract data-binding class for one memo row: a single CheckBox view plus two variables, the
 * MemoBinding being shown and a callback that receives it on click. inflate takes a parent and an
 * attach flag, so rows can be created inside a list container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import memo.MemoBinding;

import kotlin.Unit;

import memoadd.MemoAddBindingIds;

public abstract class MemoItemBinding extends ViewDataBinding {
    /**
     * May be null; the implementation then clears the text and unchecks the box.
     */
    protected MemoBinding memo;
    /**
     * Set through setOnItemClick. It receives the currently bound memo, which may be null, when
     * the box is clicked.
     */
    protected kotlin.jvm.functions.Function1<MemoBinding, Unit> onMemoClick;
    public final CheckBox selectedCheckBox;

    protected MemoItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox selectedCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.selectedCheckBox = selectedCheckBox;
    }

    public static MemoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (MemoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, MemoAddBindingIds.layoutMemoItem, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setMemo(MemoBinding memoBinding);

    public abstract void setOnItemClick(kotlin.jvm.functions.Function1<MemoBinding, Unit> function1);
}
