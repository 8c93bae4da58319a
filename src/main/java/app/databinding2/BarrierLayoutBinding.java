/*
 * Declares the views of a cart item layout and one bindable CartProductItem. The layout includes a
 * nested quantityControl binding for an included layout. A subclass such as CartItemBindingImpl
 * maps the views, implements setCartItem and pushes the item's values into the text views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.AppLayouts;

import app.cart2.CartProductItem;
import app.ui.databinding.ButtonBarBinding;

public abstract class BarrierLayoutBinding extends ViewDataBinding {
	public final Barrier barrier;
	/**
	 * This is the binding of an included layout, not a plain view. The subclass registers it so
	 * that its changes and rebinds follow this binding.
	 */
	public final ButtonBarBinding quantityControl;
	public final TextView nameText;
	public final TextView priceText;
	public final TextView totalText;
	public final TextView statusText;
	/**
	 * Holds the last item given to setCartItem, or null before any call.
	 */
	protected CartProductItem cartItem;

	protected BarrierLayoutBinding(Object bindingComponent, View root, int localFieldCount,
			Barrier barrier, ButtonBarBinding quantityControl, TextView nameText,
			TextView priceText, TextView totalText, TextView statusText) {
		super(bindingComponent, root, localFieldCount);
		this.barrier = barrier;
		this.quantityControl = quantityControl;
		this.nameText = nameText;
		this.priceText = priceText;
		this.totalText = totalText;
		this.statusText = statusText;
	}

	public abstract void setCartItem(CartProductItem cartItem);

	/**
	 * Passes the parent to the inflater so the root gets layout params from it. attachToRoot
	 * decides whether the root is also added to that parent.
	 */
	public static BarrierLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BarrierLayoutBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, AppLayouts.barrierLayout, root, attachToRoot,
				bindingComponent);
	}
}
