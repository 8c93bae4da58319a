/*
 * Binds the standard screen layout, exposing its ConstraintLayout root and eight children found by
 * ScreenViewIds. inflate builds the tree from LayoutIds.screen and passes the root to bind. Unlike
 * the other bindings, bind casts the root first and uses it as containerLayout instead of looking
 * that field up. It then finds each child in order and throws a NullPointerException naming the
 * first missing resource.
 */
package app.ui.binding42;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** ViewBinding for the screen layout. */
public final class ScreenBinding implements ViewBinding {
    /**
     * containerLayout is the root itself, so it always refers to the same object as rootView.
     */
    public final ConstraintLayout containerLayout;
    public final FloatingActionButton floatingButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final NestedScrollView scrollView;
    /**
     * infoContainer is found under ScreenViewIds.content_container and must be a LinearLayout in
     * this layout. LargeScreenBinding expects a ConstraintLayout under that ID.
     */
    public final LinearLayout infoContainer;
    public final ConstraintLayout emptyStateLayout;
    /**
     * Found under ScreenViewIds.list_view, the ID LargeScreenBinding stores as listView.
     */
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * dividerView is a plain View, so any widget under ScreenViewIds.divider is accepted without a
     * cast.
     */
    public final View dividerView;
    private final ConstraintLayout rootView;

    /**
     * Four of the parameters are ConstraintLayouts, counting the root, so their order must match
     * the call at the end of bind.
     */
    private ScreenBinding(ConstraintLayout root, ConstraintLayout containerLayout,
            FloatingActionButton floatingButton, ShimmerFrameLayout shimmerLayout,
            NestedScrollView scrollView, LinearLayout infoContainer,
            ConstraintLayout emptyStateLayout, RecyclerView recyclerView,
            TextView titleView, View dividerView) {
        this.rootView = root;
        this.containerLayout = containerLayout;
        this.floatingButton = floatingButton;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        this.infoContainer = infoContainer;
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override public ConstraintLayout getRoot() { return rootView; }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View view = inflater.inflate(LayoutIds.screen, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ScreenBinding bind(View root) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
        // with ClassCastException before any child is searched.
        ConstraintLayout containerLayout = (ConstraintLayout) root;
        // id records the current lookup's ID for the failure message.
        int id;
        // The children are checked in this order: floating button, shimmer, scroll view, info
        // container, empty state, list, title, divider. The first missing one throws.
        FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id = ScreenViewIds.floating_button);
        if (floatingButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.shimmer_layout);
        if (shimmerLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id = ScreenViewIds.scroll_view);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.content_container);
        if (infoContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        ConstraintLayout emptyStateLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id = ScreenViewIds.empty_state_layout);
        if (emptyStateLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id = ScreenViewIds.list_view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView titleView = (TextView) ViewBindings.findChildViewById(root, id = ScreenViewIds.title_view);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        View dividerView = ViewBindings.findChildViewById(root, id = ScreenViewIds.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // The root is passed twice, once as root and once as containerLayout, so getRoot and
        // containerLayout return the same view.
        return new ScreenBinding(containerLayout, containerLayout, floatingButton, shimmerLayout, scrollView, infoContainer, emptyStateLayout, recyclerView, titleView, dividerView);
    }
}
