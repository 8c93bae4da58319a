/*
 * Abstract data-binding base for a screen root layout: it stores final references to two
 * FrameLayouts, two ConstraintLayouts, a floating action button and a TextView, plus a nullable
 * click listener that ScreenRootBindingImpl sets and binds.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ScreenRootBindingBase extends ViewDataBinding {

	public final FrameLayout leftContainer;

	public final FrameLayout rightContainer;

	public final ConstraintLayout topLayout;

	public final FloatingActionButton fab;

	public final ConstraintLayout bottomLayout;

	public final TextView label;

	/**
	 * Null means no listener; ScreenRootBindingImpl then clears fab's click handler on the next
	 * binding pass.
	 */
	@Nullable
	protected View.OnClickListener clickListener;

	/**
	 * Subclasses resolve the views before calling; the first three arguments pass straight to
	 * ViewDataBinding.
	 */
	protected ScreenRootBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
			 FrameLayout leftContainer,  FrameLayout rightContainer,  ConstraintLayout topLayout,  FloatingActionButton fab,
			 ConstraintLayout bottomLayout,  TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.topLayout = topLayout;
		this.fab = fab;
		this.bottomLayout = bottomLayout;
		this.label = label;
	}

}
