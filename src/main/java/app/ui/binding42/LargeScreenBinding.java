/*
 * Binds the large-screen layout, holding typed references to twenty-two child views found by
 * ScreenViewIds and a ConstraintLayout root. inflate builds the tree from LayoutIds.screen_large
 * and passes the root to bind. bind looks up each child in field order, casts it, and throws a
 * NullPointerException naming the first missing resource. It shares several IDs with
 * ScreenBinding, which binds a different layout, but under some of them it expects different
 * widget types or stores them in differently named fields.
 */
package app.ui.binding42;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.LayoutIds;
import ui.product.ScreenViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for the large screen layout. */
public final class LargeScreenBinding implements ViewBinding {
    public final ConstraintLayout containerLayout;
    public final FloatingActionButton floatingButton;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * icon1 through icon4 are found under ScreenViewIds.icon1 through icon4 in that order.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ConstraintLayout headerLayout;
    public final LinearLayout toolbarLayout;
    /**
     * bodyLayout is found under ScreenViewIds.content_container. ScreenBinding casts that same ID
     * to LinearLayout, so here the layout must place a ConstraintLayout under it.
     */
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    /**
     * topDivider, bottomDivider and separatorView are held as plain View, so bind does not cast
     * them, and any widget under those IDs passes.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView badgeView;
    public final TextView headlineView;
    /**
     * listView comes from ScreenViewIds.list_view, the same ID ScreenBinding stores as
     * recyclerView.
     */
    public final RecyclerView listView;
    public final NestedScrollView nestedScrollView;
    public final TextView labelView;
    public final TextView priceView;
    public final TextView discountView;
    /**
     * ratingView is found under ScreenViewIds.title_view, the ID ScreenBinding stores as
     * titleView. separatorView comes from ScreenViewIds.divider.
     */
    public final TextView ratingView;
    public final View separatorView;
    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional, and many share a type: five ImageViews, five TextViews, five
     * ConstraintLayouts counting the root, and three Views. Swapping two of the same type still
     * compiles but binds the wrong widget, so the parameter order and the call at the end of bind
     * must stay aligned.
     */
    private LargeScreenBinding(ConstraintLayout root, ConstraintLayout containerLayout,
            FloatingActionButton floatingButton, ShimmerFrameLayout shimmerLayout,
            ImageView icon1, ImageView icon2,
            ImageView icon3, ImageView icon4, ConstraintLayout headerLayout,
            LinearLayout toolbarLayout, ConstraintLayout bodyLayout,
            ConstraintLayout footerLayout, View topDivider, View bottomDivider,
            ImageView badgeView, TextView headlineView, RecyclerView listView,
            NestedScrollView nestedScrollView, TextView labelView,
            TextView priceView, TextView discountView, TextView ratingView,
            View separatorView) {
        this.rootView = root;
        this.containerLayout = containerLayout;
        this.floatingButton = floatingButton;
        this.shimmerLayout = shimmerLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.headerLayout = headerLayout;
        this.toolbarLayout = toolbarLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.badgeView = badgeView;
        this.headlineView = headlineView;
        this.listView = listView;
        this.nestedScrollView = nestedScrollView;
        this.labelView = labelView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.ratingView = ratingView;
        this.separatorView = separatorView;
    }

    @Override public ConstraintLayout getRoot() { return rootView; }

    public static LargeScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout params are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    public static LargeScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The view is added to parent only when
        // attachToParent is true, and parent must then be non-null.
        View view = inflater.inflate(LayoutIds.screen_large, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LargeScreenBinding bind(View root) {
        // id holds the ID being looked up so each failure message can name its resource.
        int id;
        // Lookups run in field order and stop at the first miss. For example, if icon3 is absent,
        // the message names icon3's resource and icon4 onward are never searched.
        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.container_layout);
        if (containerLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id = ScreenViewIds.floating_button);
        if (floatingButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.shimmer_layout);
        if (shimmerLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ImageView icon1 = (ImageView) ViewBindings.findChildViewById(root, id = ScreenViewIds.icon1);
        if (icon1 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ImageView icon2 = (ImageView) ViewBindings.findChildViewById(root, id = ScreenViewIds.icon2);
        if (icon2 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ImageView icon3 = (ImageView) ViewBindings.findChildViewById(root, id = ScreenViewIds.icon3);
        if (icon3 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ImageView icon4 = (ImageView) ViewBindings.findChildViewById(root, id = ScreenViewIds.icon4);
        if (icon4 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.header_layout);
        if (headerLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // toolbarLayout is the only LinearLayout bound here; a different widget under
        // toolbar_layout fails this cast.
        LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.toolbar_layout);
        if (toolbarLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.content_container);
        if (bodyLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.footer_layout);
        if (footerLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        View topDivider = ViewBindings.findChildViewById(root, id = ScreenViewIds.top_divider);
        if (topDivider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        View bottomDivider = ViewBindings.findChildViewById(root, id = ScreenViewIds.bottom_divider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ImageView badgeView = (ImageView) ViewBindings.findChildViewById(root, id = ScreenViewIds.badge_view);
        if (badgeView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView headlineView = (TextView) ViewBindings.findChildViewById(root, id = ScreenViewIds.headline_view);
        if (headlineView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, id = ScreenViewIds.list_view);
        if (listView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // This layout binds nested_scroll_view, while ScreenBinding binds scroll_view for its
        // NestedScrollView.
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id = ScreenViewIds.nested_scroll_view);
        if (nestedScrollView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView labelView = (TextView) ViewBindings.findChildViewById(root, id = ScreenViewIds.label_view);
        if (labelView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView priceView = (TextView) ViewBindings.findChildViewById(root, id = ScreenViewIds.price_view);
        if (priceView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView discountView = (TextView) ViewBindings.findChildViewById(root, id = ScreenViewIds.discount_view);
        if (discountView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView ratingView = (TextView) ViewBindings.findChildViewById(root, id = ScreenViewIds.title_view);
        if (ratingView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        View separatorView = ViewBindings.findChildViewById(root, id = ScreenViewIds.divider);
        if (separatorView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // The root cast to ConstraintLayout comes last, after all twenty-two children are found.
        return new LargeScreenBinding((ConstraintLayout) root, containerLayout, floatingButton, shimmerLayout, icon1, icon2, icon3, icon4, headerLayout, toolbarLayout, bodyLayout, footerLayout, topDivider, bottomDivider, badgeView, headlineView, listView, nestedScrollView, labelView, priceView, discountView, ratingView, separatorView);
    }
}
