/*
 * Concrete binding for a memo row. The constructor maps two views, the root and the CheckBox,
 * creates one click listener and marks everything dirty. executeBindings copies the memo's name
 * and selected state onto the CheckBox and attaches the listener on full invalidation. A click
 * calls the stored callback with whatever memo is bound at that moment.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import memo.MemoBinding;

import kotlin.Unit;

import app.ui.click.PositionClickListener;

import memoadd.PropertyIds;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MemoItemBindingImpl extends MemoItemBinding implements PositionClickListener.ItemClickHandler {
    /**
     * No included layouts and no id-mapped views, so mapBindings fills both slots from the layout
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit values: 1 memo, 2 click callback, 4 full invalidation.
     */
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;

    public MemoItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i10, Object obj) {
        // Unknown ids return false without changing anything.
        if (PropertyIds.onItemClick == i10) {
            setOnItemClick((kotlin.jvm.functions.Function1<MemoBinding, Unit>) obj);
        } else if (PropertyIds.memo == i10) {
            setMemo((MemoBinding) obj);
        } else {
            return false;
        }
        return true;
    }
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    /**
     * Bit 2 is tested by no mask in executeBindings. onItemClick reads the new callback on the
     * next click.
     */
    @Override // app.ui.binding2.MemoItemBinding
    public void setOnItemClick(kotlin.jvm.functions.Function1<MemoBinding, Unit> function1) {
        this.onMemoClick = function1;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(PropertyIds.onItemClick);
        super.requestRebind();
    }

    @Override // app.ui.binding2.MemoItemBinding
    public void setMemo(MemoBinding memoBinding) {
        this.memo = memoBinding;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(PropertyIds.memo);
        super.requestRebind();
    }

    /**
     * The listener id is ignored. The memo and callback are read at click time, so a row rebound
     * to another memo reports the new one.
     */
    @Override // app.ui.click.PositionClickListener.ItemClickHandler
    public final void onItemClick(int i10, View view) {
        MemoBinding memoBinding = this.memo;
        kotlin.jvm.functions.Function1<MemoBinding, Unit> function1 = this.onMemoClick;
        if (function1 != null) {
            Unit invoke = function1.invoke(memoBinding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j10;
        String str;
        boolean z10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemoBinding memoBinding = this.memo;
        // Mask 5 is the memo bit 1 plus the full bit 4. Example: setMemo(m) with a name such as
        // Milk and selected true sets flags to 1, so the box shows Milk checked. A null memo gives
        // null text and an unchecked box.
        long j11 = 5 & j10;
        if (j11 == 0 || memoBinding == null) {
            str = null;
            z10 = false;
        } else {
            str = memoBinding.getName();
            z10 = memoBinding.isSelected();
        }
        if (j11 != 0) {
            TextViewBindingAdapter.setText(this.selectedCheckBox, str);
            CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, z10);
        }
        // The listener is attached only on full invalidation, which the constructor requests.
        if ((j10 & 4) != 0) {
            this.selectedCheckBox.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private MemoItemBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (CheckBox) objArr[1]);
        // Replaced right away by the 4 that invalidateAll sets at the end of the constructor.
        this.dirtyFlags = -1L;
        this.selectedCheckBox.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the listener exists for the first pass.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
