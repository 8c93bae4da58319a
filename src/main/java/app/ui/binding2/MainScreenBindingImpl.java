/*
 * Concrete binding for the main screen. The constructor takes sixteen mapped views, including a
 * nested error-template binding, builds five click listeners each tagged with an id, and marks
 * everything dirty. Each setter records a value, sets one dirty bit and requests a rebind.
 * executeBindings reads and clears the bits, updates only the views tied to them, and then always
 * runs the nested binding. Clicks come back through onItemClick, which picks a callback by
 * listener id and calls it if it is non-null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import app.error4.ErrorMessage;
import app.ui.binding5.ButtonsBindingBase;
import app.ui.click.PositionClickListener;
import app.ui.extensions.ViewExtKt;

import loadstate.LoadStateLayouts;

import memoadd.PropertyIds;
import app.order.common.ViewIds;

public class MainScreenBindingImpl extends MainScreenBinding implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit values: 1 onEditClick, 2 adapter, 4 enabled, 8 onAddClick, 16 onDeleteClick, 32 full
     * invalidation. Only bits 2, 4 and 32 change any view.
     */
    private long dirtyFlags;
    /**
     * Nested binding for the included error template. Its pending work counts toward
     * hasPendingBindings, and it is invalidated and executed together with this binding.
     */
    private final ButtonsBindingBase errorTemplate;
    private final View.OnClickListener fabClickListener;
    private final LinearLayout headerLayout;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener quaternaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener tertiaryClickListener;

    static {
        // Sixteen slots in total, matching the count given to mapBindings. Slot 8, the header
        // LinearLayout, includes the error-template layout, whose binding lands in slot 9.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(8, new String[]{"layout_error_template"}, new int[]{9}, new int[]{LoadStateLayouts.layoutErrorTemplate});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id go to slots 10 to 15. mapBindings fills the remaining slots from the
        // layout itself.
        sparseIntArray.put(ViewIds.bottomBar, 10);
        sparseIntArray.put(ViewIds.contentFrame, 11);
        sparseIntArray.put(ViewIds.titleView, 12);
        sparseIntArray.put(ViewIds.divider, 13);
        sparseIntArray.put(ViewIds.barrier, 14);
        sparseIntArray.put(ViewIds.rootLayout, 15);
    }

    public MainScreenBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * PropertyIds.onClick is routed to setOnDeleteClick. An unknown id returns false and changes
     * nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i10, Object obj) {
        if (PropertyIds.enabled == i10) {
            setEnabled((Boolean) obj);
        } else if (PropertyIds.onAddClick == i10) {
            setOnAddClick((kotlin.jvm.functions.Function0<Unit>) obj);
        } else if (PropertyIds.onEditClick == i10) {
            setOnEditClick((kotlin.jvm.functions.Function0<Unit>) obj);
        } else if (PropertyIds.onClick == i10) {
            setOnDeleteClick((kotlin.jvm.functions.Function0<Unit>) obj);
        } else if (PropertyIds.adapter == i10) {
            setAdapter((ErrorMessage) obj);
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
     * Bit 4 falls within mask 36 in executeBindings, so only the visibility of the animation and
     * the list is refreshed.
     */
    @Override // app.ui.binding2.MainScreenBinding
    public void setEnabled(Boolean bl) {
        this.enabled = bl;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(PropertyIds.enabled);
        super.requestRebind();
    }

    /**
     * Bit 8 is tested by no mask in executeBindings. The new callback is picked up at click time
     * through onItemClick.
     */
    @Override // app.ui.binding2.MainScreenBinding
    public void setOnAddClick(kotlin.jvm.functions.Function0<Unit> function0) {
        this.onAddClick = function0;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(PropertyIds.onAddClick);
        super.requestRebind();
    }

    @Override // app.ui.binding2.MainScreenBinding
    public void setOnEditClick(kotlin.jvm.functions.Function0<Unit> function0) {
        this.onEditClick = function0;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(PropertyIds.onEditClick);
        super.requestRebind();
    }

    /**
     * Announces the change under PropertyIds.onClick, the same id that setVariable maps to this
     * setter.
     */
    @Override // app.ui.binding2.MainScreenBinding
    public void setOnDeleteClick(kotlin.jvm.functions.Function0<Unit> function0) {
        this.onDeleteClick = function0;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(PropertyIds.onClick);
        super.requestRebind();
    }

    /**
     * Bit 2 falls within mask 34, which refreshes the header visibility and the error template's
     * view model.
     */
    @Override // app.ui.binding2.MainScreenBinding
    public void setAdapter(ErrorMessage errorMessage) {
        this.adapter = errorMessage;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(PropertyIds.adapter);
        super.requestRebind();
    }

    /**
     * Ids 1, 2 and 4 call onAddClick, id 3 calls onEditClick and id 5 calls onDeleteClick. Any
     * other id does nothing, and a null callback is skipped.
     */
    @Override // app.ui.click.PositionClickListener.ItemClickHandler
    public final void onItemClick(int i10, View view) {
        if (i10 == 1) {
            kotlin.jvm.functions.Function0<Unit> function0 = this.onAddClick;
            if (function0 != null) {
                Unit invoke = function0.invoke();
            }
        } else if (i10 == 2) {
            kotlin.jvm.functions.Function0<Unit> function02 = this.onAddClick;
            if (function02 != null) {
                Unit invoke2 = function02.invoke();
            }
        } else if (i10 == 3) {
            kotlin.jvm.functions.Function0<Unit> function03 = this.onEditClick;
            if (function03 != null) {
                Unit invoke3 = function03.invoke();
            }
        } else if (i10 == 4) {
            kotlin.jvm.functions.Function0<Unit> function04 = this.onAddClick;
            if (function04 != null) {
                Unit invoke4 = function04.invoke();
            }
        } else if (i10 != 5) {
        } else {
            kotlin.jvm.functions.Function0<Unit> function05 = this.onDeleteClick;
            if (function05 != null) {
                Unit invoke5 = function05.invoke();
            }
        }
    }

    /**
     * Flags are taken and cleared under the lock, and adapter and enabled are each read once, so
     * one pass works from a single set of values.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j10;
        boolean z10;
        boolean z11;
        boolean z12;
        boolean z13;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorMessage errorMessage = this.adapter;
        Boolean bl = this.enabled;
        // Mask 34 is the adapter bit 2 plus the full bit 32. Example: setAdapter(msg) leaves flags
        // at 2, so j12 is 2 and z10 is true when msg is non-null.
        long j12 = 34 & j10;
        if (j12 == 0 || errorMessage == null) {
            z10 = false;
        } else {
            z10 = true;
        }
        // Mask 36 is the enabled bit 4 plus the full bit 32. Example: enabled true shows the
        // animation and hides the list. Null or false does the reverse, because safeUnbox turns
        // null into false.
        long j13 = j10 & 36;
        if (j13 != 0) {
            z11 = ViewDataBinding.safeUnbox(bl);
            z12 = ViewDataBinding.safeUnbox(!z11);
        } else {
            z11 = false;
            z12 = false;
        }
        if (j13 != 0) {
            ViewExtKt.setVisible(this.lottieView, z11);
            ViewExtKt.setVisible(this.recyclerView, z12);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers. By
        // listener id: the primary button goes to add (4), secondary to edit (3), tertiary to
        // delete (5), and both floating buttons to add (1 and 2).
        if ((j10 & 32) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.quaternaryClickListener);
            this.tertiaryButton.setOnClickListener(this.tertiaryClickListener);
            this.fabPrimary.setOnClickListener(this.fabClickListener);
            this.fabSecondary.setOnClickListener(this.secondaryClickListener);
        }
        if (j12 != 0) {
            z13 = z10;
        } else {
            z13 = false;
        }
        // With a null adapter the header is hidden and the template still receives null as its
        // view model.
        if (j12 != 0) {
            ViewExtKt.setVisible(this.headerLayout, z13);
            this.errorTemplate.setViewModel(errorMessage);
        }
        // Runs outside every mask, so the nested binding executes its own pending changes on every
        // pass.
        ViewDataBinding.executeBindingsOn(this.errorTemplate);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags first, then asks the nested binding, so a change made
            // only inside the template still counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.errorTemplate.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full bit. The nested binding is invalidated separately before the
            // rebind request.
            this.dirtyFlags = 32L;
        }
        this.errorTemplate.invalidateAll();
        requestRebind();
    }

    private MainScreenBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // objArr[0], the root of the mapped tree, is stored as footerLayout. Other slots follow
        // the indexes used here, for example 3 for the animation view, 4 for the list and 5 to 7
        // for the buttons.
        super(component, view, 0, (LottieAnimationView) objArr[3], (FrameLayout) objArr[11], (MaterialButton) objArr[6], (MaterialButton) objArr[5], (MaterialButton) objArr[7], (ConstraintLayout) objArr[15], (LinearLayout) objArr[10], (ConstraintLayout) objArr[0], (Barrier) objArr[14], (FloatingActionButton) objArr[1], (FloatingActionButton) objArr[2], (RecyclerView) objArr[4], (TextView) objArr[12], (View) objArr[13]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.lottieView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerLayout.setTag(null);
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[8];
        this.headerLayout = linearLayout;
        linearLayout.setTag(null);
        ButtonsBindingBase buttonsBindingBase = (ButtonsBindingBase) objArr[9];
        this.errorTemplate = buttonsBindingBase;
        // Registers the included binding as a child of this one.
        setContainedBinding(buttonsBindingBase);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Each listener's id selects its branch in onItemClick. All listeners must exist before
        // invalidateAll triggers the first attach.
        this.primaryClickListener = new PositionClickListener(this, 4);
        this.secondaryClickListener = new PositionClickListener(this, 2);
        this.tertiaryClickListener = new PositionClickListener(this, 5);
        this.quaternaryClickListener = new PositionClickListener(this, 3);
        this.fabClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
