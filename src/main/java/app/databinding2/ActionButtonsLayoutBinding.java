/*
 * Declares the views and bindable variables of the action-buttons layout, together with the
 * factory methods that inflate it. A subclass such as ActionButtonsBindingImpl passes in the views
 * it has already mapped and implements the abstract setters, which mark views for rebinding.
 * inflate goes through inflateWithComponent with the default binding component. The data binding
 * library then creates the binding for that layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.AppLayouts;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.product.ProductItemModel;

public abstract class ActionButtonsLayoutBinding extends ViewDataBinding {
	/**
	 * Views are assigned once in the constructor. Subclasses read them in executeBindings.
	 */
	public final AppBarLayout appBar;
	public final FloatingActionButton fab;
	public final FrameLayout frameLayout;
	public final MaterialButton incrementButton;
	public final MaterialButton removeButton;
	public final CardView cardView;
	public final ConstraintLayout contentLayout;
	public final Flow flow;
	public final ImageView iconView;
	public final ImageView thumbView;
	public final ImageView badgeView;
	public final View divider;
	public final Toolbar toolbar;
	public final TextView priceText;
	/**
	 * Bindable values are protected so subclass setters can write them and executeBindings can
	 * read them. Each starts as null.
	 */
	protected View.OnClickListener fabClickListener;
	protected View.OnClickListener incrementListener;
	protected View.OnClickListener removeClickListener;
	protected View.OnClickListener quantityClickListener;
    protected ProductItemModel itemState;
	/**
	 * localFieldCount is the number of observable fields the subclass tracks. It goes straight
	 * through to ViewDataBinding with the mapped views.
	 */
	protected ActionButtonsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
			AppBarLayout appBar, FloatingActionButton fab, FrameLayout frameLayout,
			MaterialButton incrementButton, MaterialButton removeButton, CardView cardView,
			ConstraintLayout contentLayout, Flow flow, ImageView iconView, ImageView thumbView,
			ImageView badgeView, View divider, Toolbar toolbar, TextView priceText) {
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.fab = fab;
		this.frameLayout = frameLayout;
		this.incrementButton = incrementButton;
		this.removeButton = removeButton;
		this.cardView = cardView;
		this.contentLayout = contentLayout;
		this.flow = flow;
		this.iconView = iconView;
		this.thumbView = thumbView;
		this.badgeView = badgeView;
		this.divider = divider;
		this.toolbar = toolbar;
		this.priceText = priceText;
	}

	/**
	 * Each setter stores its value and schedules a rebind in the subclass. Views change only when
	 * the rebind executes.
	 */
	public abstract void setFabClickListener(View.OnClickListener v);

	public abstract void setIncrementClickListener(View.OnClickListener v);

	public abstract void setRemoveClickListener(View.OnClickListener v);

	public abstract void setQuantityClickListener(View.OnClickListener v);

	public abstract void setItemState(ProductItemModel state);

	/**
	 * Uses the process-wide default binding component, which may be null if none was set.
	 */
	public static ActionButtonsLayoutBinding inflate(LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with a null parent and attachToRoot false. The root therefore gets no parent layout
	 * params, and the caller must add it to a container.
	 */
	@Deprecated
	public static ActionButtonsLayoutBinding inflateWithComponent(LayoutInflater inflater,
			Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, AppLayouts.actionButtonsLayout, null,
				false, bindingComponent);
	}
}
