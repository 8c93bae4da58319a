/*
 * Holds direct, typed references to the views of the fragment_home_page layout so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order and wraps the header and footer
 * includes in their own binding types. It builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The root must be a
 * SwipeRefreshLayout, and it is exposed both through getRoot() and as rootSwipe.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.design.view.ShortBannerView;
import com.tortevio.online.R;

public final class FragmentHomePageBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot(). The only constructor call, in bind, passes the same cast
     * object for this and for rootSwipe, so the two fields refer to one view.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Public alias of the root, typed as SwipeRefreshLayout so callers can reach the
     * pull-to-refresh container without casting getRoot().
     */
    @NonNull
    public final SwipeRefreshLayout rootSwipe;

    @NonNull
    public final LinearLayout orderPickupWrapper;

    @NonNull
    public final NestedScrollView mainContentScrollView;

    /**
     * Binding object for the included header, not a raw View; callers go through this object for
     * anything inside the header.
     */
    @NonNull
    public final HomePageHeaderBinding includedHeader;

    /**
     * Binding object for the included footer, built the same way as includedHeader.
     */
    @NonNull
    public final HomePageFooterBinding includedFooter;

    @NonNull
    public final LinearLayout topDealsWrapper;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final LinearLayout legalTermsWrapper;

    @NonNull
    public final RecyclerView legalTermsRecyclerView;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final ShortBannerView shortBanner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialButton shortcutFirst;

    @NonNull
    public final MaterialButton shortcutSecond;

    @NonNull
    public final MaterialButton shortcutThird;

    @NonNull
    public final LinearLayout exceptionalHourWrapper;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final ImageView ivArrowLegalTerms;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null. The constructor itself only stores references and does no checks of its own.
     */
    private FragmentHomePageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout rootSwipe, @NonNull LinearLayout orderPickupWrapper, @NonNull NestedScrollView mainContentScrollView, @NonNull HomePageHeaderBinding includedHeader, @NonNull HomePageFooterBinding includedFooter, @NonNull LinearLayout topDealsWrapper, @NonNull RecyclerView recentList, @NonNull LinearLayout legalTermsWrapper, @NonNull RecyclerView legalTermsRecyclerView, @NonNull RecyclerView primaryList, @NonNull ShortBannerView shortBanner, @NonNull TextView titleText, @NonNull LinearLayout footerLayout, @NonNull MaterialButton shortcutFirst, @NonNull MaterialButton shortcutSecond, @NonNull MaterialButton shortcutThird, @NonNull LinearLayout exceptionalHourWrapper, @NonNull RecyclerView secondaryList, @NonNull ShimmerFrameLayout shimmer, @NonNull LinearLayout bannerLayout, @NonNull ImageView ivArrowLegalTerms) {
        this.rootView = rootView;
        this.rootSwipe = rootSwipe;
        this.orderPickupWrapper = orderPickupWrapper;
        this.mainContentScrollView = mainContentScrollView;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.topDealsWrapper = topDealsWrapper;
        this.recentList = recentList;
        this.legalTermsWrapper = legalTermsWrapper;
        this.legalTermsRecyclerView = legalTermsRecyclerView;
        this.primaryList = primaryList;
        this.shortBanner = shortBanner;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.shortcutFirst = shortcutFirst;
        this.shortcutSecond = shortcutSecond;
        this.shortcutThird = shortcutThird;
        this.exceptionalHourWrapper = exceptionalHourWrapper;
        this.secondaryList = secondaryList;
        this.shimmer = shimmer;
        this.bannerLayout = bannerLayout;
        this.ivArrowLegalTerms = ivArrowLegalTerms;
    }

    /**
     * Implements ViewBinding with the narrowed SwipeRefreshLayout return type, so callers need no
     * cast; it returns the same instance as rootSwipe.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a hierarchy itself, and
     * the root's layout_ attributes get no parent LayoutParams.
     */
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so parent serves only to build the
        // root's LayoutParams and the returned View is the layout root rather than the parent.
        // Attaching is done separately on the next lines.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout that lacks a required id fails as soon as it
        // is inflated rather than when a field is first used.
        return bind(root);
    }

    /**
     * rootView must be the layout's SwipeRefreshLayout root: it is not itself searched, and the
     * casts at the end throw ClassCastException if it has another type.
     */
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it still holds the id that was not found and
        // can be named in the exception.
        int id;
        // Labeled block used as a single failure exit: any null lookup breaks past the return and
        // falls through to the throw. The lookups stop at the first miss, so a later missing id
        // goes unreported until the earlier one is present.
        missingId: {
            id = R.id.orderPickupWrapper;
            // findChildViewById searches the descendants of rootView. The result is cast to the
            // variable's type, so a view of another class under this id throws ClassCastException
            // instead of yielding null.
            LinearLayout orderPickupWrapper = ViewBindings.findChildViewById(rootView, id);
            if (orderPickupWrapper == null) {
                break missingId;
            }
            id = R.id.mainContentScrollView;
            NestedScrollView mainContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainContentScrollView == null) {
                break missingId;
            }
            id = R.id.includedHeader;
            // The include is found as a plain View and converted below, so the stored field is the
            // HomePageHeaderBinding, not this View.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // Reached only after the null check above, so HomePageHeaderBinding.bind never
            // receives null from this call.
            HomePageHeaderBinding binding_includedHeader = HomePageHeaderBinding.bind(includedHeader);
            id = R.id.includedFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            // Same pattern as the header: reached only after includedFooter was found.
            HomePageFooterBinding binding_includedFooter = HomePageFooterBinding.bind(includedFooter);
            id = R.id.topDealsWrapper;
            LinearLayout topDealsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (topDealsWrapper == null) {
                break missingId;
            }
            id = R.id.recentList;
            RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
            if (recentList == null) {
                break missingId;
            }
            id = R.id.legalTermsWrapper;
            LinearLayout legalTermsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (legalTermsWrapper == null) {
                break missingId;
            }
            id = R.id.legalTermsRecyclerView;
            RecyclerView legalTermsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (legalTermsRecyclerView == null) {
                break missingId;
            }
            id = R.id.primaryList;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }
            id = R.id.shortBanner;
            ShortBannerView shortBanner = ViewBindings.findChildViewById(rootView, id);
            if (shortBanner == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.shortcutFirst;
            MaterialButton shortcutFirst = ViewBindings.findChildViewById(rootView, id);
            if (shortcutFirst == null) {
                break missingId;
            }
            id = R.id.shortcutSecond;
            MaterialButton shortcutSecond = ViewBindings.findChildViewById(rootView, id);
            if (shortcutSecond == null) {
                break missingId;
            }
            id = R.id.shortcutThird;
            MaterialButton shortcutThird = ViewBindings.findChildViewById(rootView, id);
            if (shortcutThird == null) {
                break missingId;
            }
            id = R.id.exceptionalHourWrapper;
            LinearLayout exceptionalHourWrapper = ViewBindings.findChildViewById(rootView, id);
            if (exceptionalHourWrapper == null) {
                break missingId;
            }
            id = R.id.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.bannerLayout;
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.ivArrowLegalTerms;
            ImageView ivArrowLegalTerms = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLegalTerms == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. rootView is cast twice, once for the
            // private root and once for rootSwipe, which is what makes the two fields share one
            // instance.
            return new FragmentHomePageBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, orderPickupWrapper, mainContentScrollView, binding_includedHeader, binding_includedFooter, topDealsWrapper, recentList, legalTermsWrapper, legalTermsRecyclerView, primaryList, shortBanner, titleText, footerLayout, shortcutFirst, shortcutSecond, shortcutThird, exceptionalHourWrapper, secondaryList, shimmer, bannerLayout, ivArrowLegalTerms);
        }
        // Turns the numeric id into its full resource name of the form package:id/entry; if
        // recentList is absent, for example, the message ends in id/recentList. getResourceName
        // throws Resources.NotFoundException if rootView's Resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
