/*
 * Holds typed references to the home fragment's views: recycler lists, layout sections, buttons,
 * icons, a banner, a shimmer placeholder and two included layouts, each included layout wrapped in
 * its own binding. The two inflate methods inflate the home layout detached, add it to the parent
 * when asked, and pass the view to bind. bind searches the root's descendants for each required id
 * in a fixed order, building nested bindings for the two included layouts as it goes. It either
 * returns a binding whose root is the view cast to SwipeRefreshLayout or throws, naming the first
 * id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortevio.design.view.ShortBannerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The layout's top view, which bind casts to SwipeRefreshLayout, so a layout with a different
     * root type fails with a ClassCastException rather than the missing-view exception.
     */
    private final SwipeRefreshLayout root;

    @NonNull
    public final ShortBannerView bannerView;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    /**
     * A nested binding over the included header's root view, created in bind by
     * IconActionBinding.bind, not the raw view itself.
     */
    @NonNull
    public final IconActionBinding includedHeader;

    /**
     * Nested binding for the included footer, built by DetailPanelBinding.bind from the view found
     * under the footer id.
     */
    @NonNull
    public final DetailPanelBinding includedFooter;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final RecyclerView gridList;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order; several
     * parameters share a type, such as the six ConstraintLayouts, so swapping two in the call
     * still compiles but binds the wrong views.
     */
    private FragmentHomeBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList, @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird, @NonNull RecyclerView recentList,
            @NonNull RelativeLayout bannerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout emptyLayout, @NonNull FrameLayout overlayLayout,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShortBannerView bannerView,
            @NonNull MaterialButton actionButton, @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton, @NonNull ConstraintLayout toolbarLayout,
            @NonNull TextView titleText, @NonNull IconActionBinding includedHeader,
            @NonNull DetailPanelBinding includedFooter, @NonNull ConstraintLayout statusLayout,
            @NonNull RecyclerView gridList, @NonNull ConstraintLayout sectionLayout,
            @NonNull TextView messageText) {
        this.root = root;
        this.bannerView = bannerView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.actionButton = actionButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.recentList = recentList;
        this.gridList = gridList;
        this.bannerLayout = bannerLayout;
        this.headerLayout = headerLayout;
        this.statusLayout = statusLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.sectionLayout = sectionLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the SwipeRefreshLayout itself, which is the view that was inflated or passed to
        // bind.
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout
        // parameters while leaving bind to run on the inflated root; parent must be non-null
        // whenever attachToParent is true.
        View view = inflater.inflate(LayoutIds.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind, not the inflater, decides whether the layout has every required child.
        return bind(view);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Stops at the first required child that is missing and reports its resource name.
        int id;
        // Every break jumps past the return with id still set to the lookup that failed, which the
        // two lines after the block turn into an exception.
        missingId: {
            // findChildViewById searches below the root, not the root itself, so none of these ids
            // can match the swipe-refresh root.
            id = ViewResourceIds.home_primary_list;
            RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (primaryList == null) {
                break missingId;
            }

            id = ViewResourceIds.home_secondary_list;
            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = ViewResourceIds.home_header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Icon lookups run in first, second, third order, so a missing first icon hides
            // whether the later two exist.
            id = ViewResourceIds.home_icon_first;
            ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = ViewResourceIds.home_icon_second;
            ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = ViewResourceIds.home_icon_third;
            ImageView iconThird = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconThird == null) {
                break missingId;
            }

            id = ViewResourceIds.home_recent_list;
            RecyclerView recentList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recentList == null) {
                break missingId;
            }

            id = ViewResourceIds.home_banner_layout;
            RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewResourceIds.home_empty_layout;
            ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_overlay_layout;
            FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_shimmer_layout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_banner_view;
            ShortBannerView bannerView = (ShortBannerView) ViewBindings.findChildViewById(view, id);
            if (bannerView == null) {
                break missingId;
            }

            // The three buttons are looked up one after another; each is typed MaterialButton by
            // cast, so a plain Button under one of these ids fails with a ClassCastException.
            id = ViewResourceIds.home_action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewResourceIds.home_second_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewResourceIds.home_third_button;
            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missingId;
            }

            // Toolbar and title text are checked before the includes, so a missing toolbar is
            // reported even when the includes are also missing.
            id = ViewResourceIds.home_toolbar_layout;
            ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResourceIds.home_included_header;
            // Kept as a plain View because the included layout's root type is handled by its own
            // binding; a missing include is reported here under the include's id.
            View includedHeaderView = ViewBindings.findChildViewById(view, id);
            if (includedHeaderView == null) {
                break missingId;
            }
            // Built before the footer and the later lookups, so any failure inside this nested
            // bind happens before those children are checked.
            IconActionBinding includedHeader = IconActionBinding.bind(includedHeaderView);

            id = ViewResourceIds.home_included_footer;
            View includedFooterView = ViewBindings.findChildViewById(view, id);
            if (includedFooterView == null) {
                break missingId;
            }
            // Same pattern as the header: the include's root view is found first, then wrapped by
            // its own binding class.
            DetailPanelBinding includedFooter = DetailPanelBinding.bind(includedFooterView);

            id = ViewResourceIds.home_status_layout;
            ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.home_grid_list;
            RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (gridList == null) {
                break missingId;
            }

            id = ViewResourceIds.home_section_layout;
            ConstraintLayout sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (sectionLayout == null) {
                break missingId;
            }

            // messageText is the final required child; if it is missing, id keeps this value and
            // the exception names it.
            id = ViewResourceIds.home_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only after all 26 lookups succeed; the cast to SwipeRefreshLayout is the
            // only check on the root's type.
            return new FragmentHomeBinding((SwipeRefreshLayout) view, primaryList, secondaryList,
                    headerLayout, iconFirst, iconSecond, iconThird, recentList, bannerLayout,
                    contentLayout, footerLayout, scrollView, emptyLayout, overlayLayout,
                    shimmerLayout, bannerView, actionButton, secondButton, thirdButton,
                    toolbarLayout, titleText, includedHeader, includedFooter, statusLayout,
                    gridList, sectionLayout, messageText);
        }
        // For example, if the grid list and message text are both absent, id still holds the grid
        // list's id, because that lookup breaks first, and only its resource name appears in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
