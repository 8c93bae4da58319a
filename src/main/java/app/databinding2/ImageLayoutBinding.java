/*
 * Declares the single image view of an image layout and its bindable ImageViewModel, and inflates
 * that layout through the data binding library. Binding of the model into the view is left to a
 * subclass that implements setImageViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.AppLayouts;

import app.onboarding.model.ImageViewModel;

public abstract class ImageLayoutBinding extends ViewDataBinding {
	/**
	 * The view is set once by the subclass constructor that maps the layout.
	 */
	public final ImageView imageView;
	/**
	 * Holds the model given to setImageViewModel, or null before any call.
	 */
	protected ImageViewModel imageViewModel;

	protected ImageLayoutBinding(Object bindingComponent, View root, int localFieldCount,
			ImageView imageView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}

	public abstract void setImageViewModel(ImageViewModel imageViewModel);

	/**
	 * Passes the parent for layout params. attachToRoot decides whether the root is added to it,
	 * and the default binding component is used.
	 */
	public static ImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ImageLayoutBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, AppLayouts.imageLayout, root, attachToRoot,
				bindingComponent);
	}
}
