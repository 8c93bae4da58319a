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

/**
 * Binding base for a memo row. The check box shows the memo's name and selection state.
 */
public abstract class MemoItemBinding extends ViewDataBinding {
    protected MemoBinding memo;
    /**
     * Receives the bound memo at click time, which may be null.
     */
    protected kotlin.jvm.functions.Function1<MemoBinding, Unit> onMemoClick;
    public final CheckBox selectedCheckBox;

    protected MemoItemBinding(Object obj, View view, int i10, CheckBox checkBox) {
        super(obj, view, i10);
        this.selectedCheckBox = checkBox;
    }

    public static MemoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        return inflate(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
        // The parent and attach flag are passed straight through to inflation.
        return (MemoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, MemoAddBindingIds.layoutMemoItem, viewGroup, z10, obj);
    }

    public abstract void setMemo(MemoBinding memoBinding);

    /**
     * Stores the handler in onMemoClick.
     */
    public abstract void setOnItemClick(kotlin.jvm.functions.Function1<MemoBinding, Unit> function1);
}
