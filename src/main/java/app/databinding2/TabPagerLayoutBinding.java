/*
 * Declares the views of a tab-pager screen and its two click listeners, and provides factories
 * that inflate the layout through the data binding library. A subclass such as TabPagerBindingImpl
 * maps the views into this constructor and implements the abstract setters, which schedule a
 * rebind that applies the listeners.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tortevio.scan2go.AppLayouts;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerLayoutBinding extends ViewDataBinding {
	/**
	 * Each view is assigned once from the subclass's mapped bindings array.
	 */
	public final AppBarLayout appBar;
	public final FloatingActionButton fab;
	public final FrameLayout frameLayout;
	public final MaterialButton actionButton;
	public final CardView cardView;
	public final ImageView iconView;
	public final TabLayout tabLayout;
	public final Toolbar toolbar;
	public final TextView titleView;
	public final TextView subtitleView;
	public final ViewPager2 viewPager;
	/**
	 * Protected so the subclass setters can store the listeners and executeBindings can read them.
	 * Both are null until set.
	 */
	protected View.OnClickListener fabClickListener;
	protected View.OnClickListener actionClickListener;

	/**
	 * localFieldCount is passed to ViewDataBinding unchanged. The subclass passes 0 because it
	 * observes no fields.
	 */
	protected TabPagerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
			AppBarLayout appBar, FloatingActionButton fab, FrameLayout frameLayout,
			MaterialButton actionButton, CardView cardView, ImageView iconView,  TabLayout tabLayout,
			Toolbar toolbar, TextView titleView, TextView subtitleView, ViewPager2 viewPager) {
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.fab = fab;
		this.frameLayout = frameLayout;
		this.actionButton = actionButton;
		this.cardView = cardView;
		this.iconView = iconView;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.viewPager = viewPager;
	}

	/**
	 * The listener is applied on the next binding pass, not at once.
	 */
	public abstract void setFabClickListener(View.OnClickListener v);

	public abstract void setActionClickListener(View.OnClickListener v);

	/**
	 * Uses the default binding component.
	 */
	public static TabPagerLayoutBinding inflate(LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TabPagerLayoutBinding inflateWithComponent(LayoutInflater inflater,
			Object bindingComponent) {
		// Inflates with no parent and no attachment. The caller must add the returned root to a
		// container.
		return ViewDataBinding.inflateInternal(inflater, AppLayouts.tabPagerLayout, null,
				false, bindingComponent);
	}
}
