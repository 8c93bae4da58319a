/*
 * Collects the views of the fragment_plp layout, rooted in a CoordinatorLayout, into one object of
 * non-null, typed fields. Either inflate overload inflates the layout and passes the root to bind,
 * or a caller hands an existing root to bind directly. bind searches the root's descendants for
 * each required id in a fixed sequence and turns the layoutSelectedFilters include into a
 * PlpSelectedFiltersBinding. It builds the object only after every search has succeeded; the first
 * failed search ends the sequence with a NullPointerException naming that id.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.design.view.ShortBannerView;
import com.tortevio.online.R;

public final class FragmentPlpBinding implements ViewBinding {

    /**
     * Root of the hierarchy, returned by getRoot(). It is not looked up by id; bind casts the view
     * it was given.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FloatingActionButton buttonFloatingFilter;

    @NonNull
    public final RecyclerView rvNoProducts;

    @NonNull
    public final RecyclerView rvFilterHeader;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Binding object for the included selected-filters layout, not a View; the include's children
     * are reached through it.
     */
    @NonNull
    public final PlpSelectedFiltersBinding layoutSelectedFilters;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView tvMoreFilter;

    @NonNull
    public final LinearLayout layoutFilterList;

    @NonNull
    public final TextView tvKeywordTitle;

    @NonNull
    public final ImageView headerBanner;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final ShortBannerView shortBanner;

    @NonNull
    public final MaterialButton buttonSort;

    @NonNull
    public final LinearLayout filterFacet;

    @NonNull
    public final FrameLayout flShorcut;

    @NonNull
    public final Chip chipShortcut;

    @NonNull
    public final MaterialButton buttonFilter;

    /**
     * Private, so bind is the only source of instances and every argument has passed a null check.
     * Several parameters share a type (RecyclerView, TextView, LinearLayout, MaterialButton), so a
     * reordered argument list would still compile and would attach fields to the wrong views.
     */
    private FragmentPlpBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton buttonFloatingFilter, @NonNull RecyclerView rvNoProducts, @NonNull RecyclerView rvFilterHeader, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull PlpSelectedFiltersBinding layoutSelectedFilters, @NonNull AppBarLayout appBar, @NonNull TextView tvMoreFilter, @NonNull LinearLayout layoutFilterList, @NonNull TextView tvKeywordTitle, @NonNull ImageView headerBanner, @NonNull TextView tvTitle, @NonNull TextView tvProductCount, @NonNull ShortBannerView shortBanner, @NonNull MaterialButton buttonSort, @NonNull LinearLayout filterFacet, @NonNull FrameLayout flShorcut, @NonNull Chip chipShortcut, @NonNull MaterialButton buttonFilter) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.buttonFloatingFilter = buttonFloatingFilter;
        this.rvNoProducts = rvNoProducts;
        this.rvFilterHeader = rvFilterHeader;
        this.shimmerLayout = shimmerLayout;
        this.layoutSelectedFilters = layoutSelectedFilters;
        this.appBar = appBar;
        this.tvMoreFilter = tvMoreFilter;
        this.layoutFilterList = layoutFilterList;
        this.tvKeywordTitle = tvKeywordTitle;
        this.headerBanner = headerBanner;
        this.tvTitle = tvTitle;
        this.tvProductCount = tvProductCount;
        this.shortBanner = shortBanner;
        this.buttonSort = buttonSort;
        this.filterFacet = filterFacet;
        this.flShorcut = flShorcut;
        this.chipShortcut = chipShortcut;
        this.buttonFilter = buttonFilter;
    }

    /**
     * Implements ViewBinding with the narrowed CoordinatorLayout type, returning the view bind was
     * given.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the caller attaches the returned root, and the root's layout_
     * attributes get no parent LayoutParams.
     */
    @NonNull
    public static FragmentPlpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView below throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentPlpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root, with parent used only for
        // LayoutParams; attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_plp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so missing ids surface as soon as the layout is
        // inflated.
        return bind(root);
    }

    /**
     * rootView must be the CoordinatorLayout root itself. Only its descendants are searched, and
     * the final cast throws ClassCastException for any other root type.
     */
    @NonNull
    public static FragmentPlpBinding bind(@NonNull View rootView) {
        // Reassigned before every search so that, after an early exit, it names the view that was
        // not found.
        int id;
        // Labeled block acting as the single failure exit: a null result breaks past the return to
        // the throw. If chipShortcut is missing, for example, the exception names chipShortcut and
        // buttonFilter is never searched.
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById searches the descendants of rootView. The result is cast to the
            // declared type, so a view of another class under this id throws ClassCastException
            // rather than giving null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.buttonFloatingFilter;
            FloatingActionButton buttonFloatingFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonFloatingFilter == null) {
                break missingId;
            }
            id = R.id.rvNoProducts;
            RecyclerView rvNoProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvNoProducts == null) {
                break missingId;
            }
            id = R.id.rvFilterHeader;
            RecyclerView rvFilterHeader = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterHeader == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.layoutSelectedFilters;
            // The include is found as a plain View and wrapped only after the null check.
            View layoutSelectedFilters = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectedFilters == null) {
                break missingId;
            }
            // Reached only once the include exists, so PlpSelectedFiltersBinding.bind never
            // receives null here.
            PlpSelectedFiltersBinding binding_layoutSelectedFilters = PlpSelectedFiltersBinding.bind(layoutSelectedFilters);
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.tvMoreFilter;
            TextView tvMoreFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreFilter == null) {
                break missingId;
            }
            id = R.id.layoutFilterList;
            LinearLayout layoutFilterList = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterList == null) {
                break missingId;
            }
            id = R.id.tvKeywordTitle;
            TextView tvKeywordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvKeywordTitle == null) {
                break missingId;
            }
            id = R.id.headerBanner;
            ImageView headerBanner = ViewBindings.findChildViewById(rootView, id);
            if (headerBanner == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvProductCount;
            TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }
            id = R.id.shortBanner;
            ShortBannerView shortBanner = ViewBindings.findChildViewById(rootView, id);
            if (shortBanner == null) {
                break missingId;
            }
            id = R.id.buttonSort;
            MaterialButton buttonSort = ViewBindings.findChildViewById(rootView, id);
            if (buttonSort == null) {
                break missingId;
            }
            id = R.id.filterFacet;
            LinearLayout filterFacet = ViewBindings.findChildViewById(rootView, id);
            if (filterFacet == null) {
                break missingId;
            }
            id = R.id.flShorcut;
            FrameLayout flShorcut = ViewBindings.findChildViewById(rootView, id);
            if (flShorcut == null) {
                break missingId;
            }
            id = R.id.chipShortcut;
            Chip chipShortcut = ViewBindings.findChildViewById(rootView, id);
            if (chipShortcut == null) {
                break missingId;
            }
            id = R.id.buttonFilter;
            MaterialButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonFilter == null) {
                break missingId;
            }
            // Reached only when every search found its view. Arguments must follow the
            // constructor's parameter order exactly.
            return new FragmentPlpBinding((CoordinatorLayout) rootView, recyclerView, collapsingToolbar, buttonFloatingFilter, rvNoProducts, rvFilterHeader, shimmerLayout, binding_layoutSelectedFilters, appBar, tvMoreFilter, layoutFilterList, tvKeywordTitle, headerBanner, tvTitle, tvProductCount, shortBanner, buttonSort, filterFacet, flShorcut, chipShortcut, buttonFilter);
        }
        // Converts the failed id into its resource name of the form package:id/entry;
        // getResourceName throws Resources.NotFoundException for an id these Resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so no partly bound object escapes. The message is the fixed
        // prefix plus that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
