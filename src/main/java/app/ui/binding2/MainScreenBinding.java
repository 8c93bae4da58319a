/*
 * Abstract data-binding class for the main screen layout. It holds fourteen view references passed
 * in by a generated subclass, plus five bound variables: three no-argument click callbacks, a
 * nullable Boolean and an ErrorMessage value. The setters are abstract; in MainScreenBindingImpl
 * each one marks the binding dirty and requests a rebind. inflate builds the binding from
 * MemoAddBindingIds.layoutMainScreen with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import app.error4.ErrorMessage;

import memoadd.MemoAddBindingIds;

public abstract class MainScreenBinding extends ViewDataBinding {
    /**
     * Handed to the included error template as its view model. In the implementation, a non-null
     * value also shows the header layout.
     */
    protected ErrorMessage adapter;
    /**
     * Boxed so it can be null. The implementation unboxes null as false, which shows the list and
     * hides the animation.
     */
    protected Boolean enabled;
    /**
     * The callbacks are read when a click happens rather than copied into views, so replacing one
     * takes effect on the next click.
     */
    protected kotlin.jvm.functions.Function0<Unit> onAddClick;
    protected kotlin.jvm.functions.Function0<Unit> onDeleteClick;
    protected kotlin.jvm.functions.Function0<Unit> onEditClick;
    public final Barrier barrier;
    public final LinearLayout bottomBar;
    public final FrameLayout contentFrame;
    public final View divider;
    public final FloatingActionButton fabPrimary;
    public final FloatingActionButton fabSecondary;
    public final ConstraintLayout footerLayout;
    public final LottieAnimationView lottieView;
    public final MaterialButton primaryButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final TextView titleView;

    /**
     * Argument order differs from field order. The implementation passes each view from its slot
     * in the mapped array.
     */
    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView, FrameLayout contentFrame, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ConstraintLayout rootLayout, LinearLayout bottomBar, ConstraintLayout footerLayout, Barrier barrier, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary, RecyclerView recyclerView, TextView titleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.contentFrame = contentFrame;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.footerLayout = footerLayout;
        this.barrier = barrier;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.divider = divider;
    }

    public static MainScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainScreenBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (MainScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, MemoAddBindingIds.layoutMainScreen, null, false, bindingComponent);
    }

    public abstract void setAdapter(ErrorMessage errorMessage);

    public abstract void setEnabled(Boolean bool);

    public abstract void setOnAddClick(kotlin.jvm.functions.Function0<Unit> function0);

    public abstract void setOnDeleteClick(kotlin.jvm.functions.Function0<Unit> function0);

    public abstract void setOnEditClick(kotlin.jvm.functions.Function0<Unit> function0);
}
