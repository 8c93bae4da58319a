/*
 * Concrete binding for the button-and-input layout. The constructor takes the views mapped from
 * the inflated tree, creates one click listener and marks everything dirty. executeBindings then
 * attaches that listener to the button. A click reaches onItemClick, which calls whatever handler
 * is stored at that moment, so replacing the handler never requires the listener to be rebound.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import app.ui.click.PositionClickListener;

import memoadd.PropertyIds;
import app.order.common.ViewIds;

public class ButtonInputBindingImpl extends ButtonInputBinding implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the input view's id to slot 2 of the array that mapBindings fills. The constructor
     * reads slot 0 as the root and slot 1 as the button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a changed click handler and bit 2 means full invalidation. Access is guarded by
     * this object's monitor.
     */
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds.input, 2);
    }

    public ButtonInputBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i10, Object obj) {
        // Only the onClick variable is accepted. Any other id returns false, so the caller knows
        // the value was not applied.
        if (PropertyIds.onClick != i10) {
            return false;
        }
        setClickHandler((kotlin.jvm.functions.Function0<Unit>) obj);
        return true;
    }
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings acts only on bit 2, so no view
     * changes. The new handler is read when the next click arrives.
     */
    @Override // app.ui.binding2.ButtonInputBinding
    public void setClickHandler(kotlin.jvm.functions.Function0<Unit> function0) {
        this.clickHandler = function0;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(PropertyIds.onClick);
        super.requestRebind();
    }

    /**
     * The id argument is ignored because this binding has a single listener.
     */
    @Override // app.ui.click.PositionClickListener.ItemClickHandler
    public final void onItemClick(int i10, View view) {
        kotlin.jvm.functions.Function0<Unit> function0 = this.clickHandler;
        if (function0 != null) {
            Unit invoke = function0.invoke();
        }
    }

    /**
     * Flags are read and cleared in one locked step, so a setter that runs during this pass leaves
     * its bit for the next pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j10 & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ButtonInputBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (MaterialButton) objArr[1], (AppCompatEditText) objArr[2]);
        // Replaced at once by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the listener already exists when the first pass attaches
        // it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
