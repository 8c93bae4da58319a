/*
 * Wraps an inflated fragment_pdp layout, rooted in a CoordinatorLayout, in one object of typed,
 * non-null view references. The inflate overloads create the hierarchy and hand its root to bind,
 * and bind can also be called directly on a hierarchy that already exists. bind resolves each
 * required id in one fixed sequence, converting each included layout into its own binding object,
 * and calls the private constructor only after the whole sequence succeeds. The reparability and
 * energy-class includes both become PdpLabelImageBinding objects. The first id that cannot be
 * found stops the sequence and is reported in a NullPointerException.
 */
package com.tortevio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tortevio.design.view.PopInPromoView;
import com.tortevio.online.R;
import com.tortevio.online.views.WidgetBundleProductView;

public final class FragmentPdpBinding implements ViewBinding {

    /**
     * Root of the hierarchy, exposed only through getRoot(). Unlike the other fields it is never
     * searched by id; bind casts it directly from the view it was given.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView flap;

    /**
     * Its class comes from com.tortevio.design.view. The type is enforced only by the cast when
     * bind assigns the lookup result, so a different view class under this id throws
     * ClassCastException.
     */
    @NonNull
    public final PopInPromoView popInPromoSticky;

    /**
     * Binding object for an included layout, not a View; anything inside that include is reached
     * through this object rather than through a field here.
     */
    @NonNull
    public final PdpProductInfoBinding layoutProductInfo;

    @NonNull
    public final ImageView buttonShare;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final ViewPager2 vpImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView btPreviousImage;

    @NonNull
    public final ImageView btNextImage;

    @NonNull
    public final TextView textDescriptionProduct;

    @NonNull
    public final LinearLayout ratingContainerProduct;

    @NonNull
    public final TextView tvRatingAction;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final LinearLayout flUnit;

    /**
     * Custom view from com.tortevio.online.views. bind guarantees that it exists and has this
     * class, but nothing about its visibility or content.
     */
    @NonNull
    public final WidgetBundleProductView clPackProduct;

    @NonNull
    public final TextView tvWarranty;

    @NonNull
    public final TextView textEnrichmentsProduct;

    @NonNull
    public final LinearLayout llReparabilityAndEnergyClass;

    @NonNull
    public final LinearLayout llEnergyClass;

    /**
     * layoutReparability and layoutEnergyClass share the PdpLabelImageBinding type but come from
     * separate ids. They are two independent objects over different subtrees, and swapping them at
     * construction would still compile.
     */
    @NonNull
    public final PdpLabelImageBinding layoutReparability;

    @NonNull
    public final PdpLabelImageBinding layoutEnergyClass;

    @NonNull
    public final LinearLayout llMedia;

    @NonNull
    public final LinearLayout flIcons;

    @NonNull
    public final ImageView imageNutriscore;

    @NonNull
    public final RecyclerView rvHeadings;

    @NonNull
    public final TextView textLegalMentionsProduct;

    /**
     * The two ShimmerFrameLayout fields are resolved from the separate ids shimmer and
     * shimmerCarousel, so each can be found or missing independently.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final NestedScrollView mainContentScrollView;

    @NonNull
    public final LinearLayout stickyLayout;

    @NonNull
    public final MaterialButton goToShelveButton;

    @NonNull
    public final TextView tvShelveName;

    @NonNull
    public final TextView tvCgv;

    /**
     * Binding object for an included layout. It is located by its own id, independently of
     * stickyLayout.
     */
    @NonNull
    public final PdpStickyAddToCartBinding layoutStickyAddToCart;

    @NonNull
    public final TextView tvOfferInfo;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final TextView tvEcoPart;

    @NonNull
    public final TextView tvEcoPartFurniture;

    @NonNull
    public final TextView tvRem;

    /**
     * Binding object for an included layout, converted in bind right after its root is found.
     */
    @NonNull
    public final PdpOnDemandBinding layoutOnDemand;

    @NonNull
    public final TextView tvDiscountEndDate;

    @NonNull
    public final MaterialButton btDiscoverBrand;

    /**
     * Second ShimmerFrameLayout, separate from shimmer; see the note there.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerCarousel;

    @NonNull
    public final RecyclerView rvCarousel;

    @NonNull
    public final ImageView btImageZoom;

    /**
     * Private, so instances come only from bind, which passes arguments in exactly this order.
     * Many parameters share a type (TextView, ImageView, LinearLayout, PdpLabelImageBinding), so a
     * reordered argument list would still compile and would silently attach fields to the wrong
     * views.
     */
    private FragmentPdpBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView flap, @NonNull PopInPromoView popInPromoSticky, @NonNull PdpProductInfoBinding layoutProductInfo, @NonNull ImageView buttonShare, @NonNull TextView tvProductName, @NonNull ViewPager2 vpImage, @NonNull TabLayout tabLayout, @NonNull ImageView btPreviousImage, @NonNull ImageView btNextImage, @NonNull TextView textDescriptionProduct, @NonNull LinearLayout ratingContainerProduct, @NonNull TextView tvRatingAction, @NonNull RatingBar ratingBar, @NonNull TextView tvReviewCount, @NonNull LinearLayout flUnit, @NonNull WidgetBundleProductView clPackProduct, @NonNull TextView tvWarranty, @NonNull TextView textEnrichmentsProduct, @NonNull LinearLayout llReparabilityAndEnergyClass, @NonNull LinearLayout llEnergyClass, @NonNull PdpLabelImageBinding layoutReparability, @NonNull PdpLabelImageBinding layoutEnergyClass, @NonNull LinearLayout llMedia, @NonNull LinearLayout flIcons, @NonNull ImageView imageNutriscore, @NonNull RecyclerView rvHeadings, @NonNull TextView textLegalMentionsProduct, @NonNull ShimmerFrameLayout shimmer, @NonNull NestedScrollView mainContentScrollView, @NonNull LinearLayout stickyLayout, @NonNull MaterialButton goToShelveButton, @NonNull TextView tvShelveName, @NonNull TextView tvCgv, @NonNull PdpStickyAddToCartBinding layoutStickyAddToCart, @NonNull TextView tvOfferInfo, @NonNull TextView tvSellerName, @NonNull TextView tvEcoPart, @NonNull TextView tvEcoPartFurniture, @NonNull TextView tvRem, @NonNull PdpOnDemandBinding layoutOnDemand, @NonNull TextView tvDiscountEndDate, @NonNull MaterialButton btDiscoverBrand, @NonNull ShimmerFrameLayout shimmerCarousel, @NonNull RecyclerView rvCarousel, @NonNull ImageView btImageZoom) {
        this.rootView = rootView;
        this.flap = flap;
        this.popInPromoSticky = popInPromoSticky;
        this.layoutProductInfo = layoutProductInfo;
        this.buttonShare = buttonShare;
        this.tvProductName = tvProductName;
        this.vpImage = vpImage;
        this.tabLayout = tabLayout;
        this.btPreviousImage = btPreviousImage;
        this.btNextImage = btNextImage;
        this.textDescriptionProduct = textDescriptionProduct;
        this.ratingContainerProduct = ratingContainerProduct;
        this.tvRatingAction = tvRatingAction;
        this.ratingBar = ratingBar;
        this.tvReviewCount = tvReviewCount;
        this.flUnit = flUnit;
        this.clPackProduct = clPackProduct;
        this.tvWarranty = tvWarranty;
        this.textEnrichmentsProduct = textEnrichmentsProduct;
        this.llReparabilityAndEnergyClass = llReparabilityAndEnergyClass;
        this.llEnergyClass = llEnergyClass;
        this.layoutReparability = layoutReparability;
        this.layoutEnergyClass = layoutEnergyClass;
        this.llMedia = llMedia;
        this.flIcons = flIcons;
        this.imageNutriscore = imageNutriscore;
        this.rvHeadings = rvHeadings;
        this.textLegalMentionsProduct = textLegalMentionsProduct;
        this.shimmer = shimmer;
        this.mainContentScrollView = mainContentScrollView;
        this.stickyLayout = stickyLayout;
        this.goToShelveButton = goToShelveButton;
        this.tvShelveName = tvShelveName;
        this.tvCgv = tvCgv;
        this.layoutStickyAddToCart = layoutStickyAddToCart;
        this.tvOfferInfo = tvOfferInfo;
        this.tvSellerName = tvSellerName;
        this.tvEcoPart = tvEcoPart;
        this.tvEcoPartFurniture = tvEcoPartFurniture;
        this.tvRem = tvRem;
        this.layoutOnDemand = layoutOnDemand;
        this.tvDiscountEndDate = tvDiscountEndDate;
        this.btDiscoverBrand = btDiscoverBrand;
        this.shimmerCarousel = shimmerCarousel;
        this.rvCarousel = rvCarousel;
        this.btImageZoom = btImageZoom;
    }

    /**
     * Implements ViewBinding with the narrowed CoordinatorLayout return type; it returns the same
     * object bind received as rootView.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the caller to attach the returned root; the root's layout_
     * attributes get no parent LayoutParams.
     */
    @NonNull
    public static FragmentPdpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentPdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the inflater uses parent only for the
        // root's LayoutParams and returns the layout root itself. Attaching happens on the next
        // lines.
        View root = inflater.inflate(R.layout.fragment_pdp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout that lacks any required id fails as soon as
        // it is inflated.
        return bind(root);
    }

    /**
     * rootView must be the layout's CoordinatorLayout root. It is not searched itself, and the
     * cast at the end throws ClassCastException if it has another type, even though every child
     * lookup succeeded.
     */
    @NonNull
    public static FragmentPdpBinding bind(@NonNull View rootView) {
        // Updated before each search, so when the block is left early it holds the id that failed.
        int id;
        // Labeled block acting as the single failure exit. Each null check breaks past the return
        // and falls through to the throw after the block. For example, if both layoutReparability
        // and tvCgv were absent, only layoutReparability would be reported, because it is searched
        // first.
        missingId: {
            id = R.id.flap;
            // findChildViewById searches the descendants of rootView. The result is cast to the
            // declared variable type, so a view of an unexpected class under this id throws
            // ClassCastException rather than returning null.
            TextView flap = ViewBindings.findChildViewById(rootView, id);
            if (flap == null) {
                break missingId;
            }
            id = R.id.popInPromoSticky;
            PopInPromoView popInPromoSticky = ViewBindings.findChildViewById(rootView, id);
            if (popInPromoSticky == null) {
                break missingId;
            }
            id = R.id.layoutProductInfo;
            // The include is located as a plain View, and only after the null check is it wrapped
            // in its binding type.
            View layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductInfo == null) {
                break missingId;
            }
            // Runs only once layoutProductInfo is known to be non-null, so
            // PdpProductInfoBinding.bind is never handed null from here.
            PdpProductInfoBinding binding_layoutProductInfo = PdpProductInfoBinding.bind(layoutProductInfo);
            id = R.id.buttonShare;
            ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }
            id = R.id.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }
            id = R.id.vpImage;
            ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
            if (vpImage == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.btPreviousImage;
            ImageView btPreviousImage = ViewBindings.findChildViewById(rootView, id);
            if (btPreviousImage == null) {
                break missingId;
            }
            id = R.id.btNextImage;
            ImageView btNextImage = ViewBindings.findChildViewById(rootView, id);
            if (btNextImage == null) {
                break missingId;
            }
            id = R.id.textDescriptionProduct;
            TextView textDescriptionProduct = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionProduct == null) {
                break missingId;
            }
            id = R.id.ratingContainerProduct;
            LinearLayout ratingContainerProduct = ViewBindings.findChildViewById(rootView, id);
            if (ratingContainerProduct == null) {
                break missingId;
            }
            id = R.id.tvRatingAction;
            TextView tvRatingAction = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingAction == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.tvReviewCount;
            TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCount == null) {
                break missingId;
            }
            id = R.id.flUnit;
            LinearLayout flUnit = ViewBindings.findChildViewById(rootView, id);
            if (flUnit == null) {
                break missingId;
            }
            id = R.id.clPackProduct;
            // The cast to WidgetBundleProductView happens at this assignment, so the class check
            // and the presence check both apply at this step of the sequence.
            WidgetBundleProductView clPackProduct = ViewBindings.findChildViewById(rootView, id);
            if (clPackProduct == null) {
                break missingId;
            }
            id = R.id.tvWarranty;
            TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvWarranty == null) {
                break missingId;
            }
            id = R.id.textEnrichmentsProduct;
            TextView textEnrichmentsProduct = ViewBindings.findChildViewById(rootView, id);
            if (textEnrichmentsProduct == null) {
                break missingId;
            }
            id = R.id.llReparabilityAndEnergyClass;
            LinearLayout llReparabilityAndEnergyClass = ViewBindings.findChildViewById(rootView, id);
            if (llReparabilityAndEnergyClass == null) {
                break missingId;
            }
            id = R.id.llEnergyClass;
            LinearLayout llEnergyClass = ViewBindings.findChildViewById(rootView, id);
            if (llEnergyClass == null) {
                break missingId;
            }
            id = R.id.layoutReparability;
            // First of the two PdpLabelImageBinding includes; each is found and wrapped before the
            // next lookup begins.
            View layoutReparability = ViewBindings.findChildViewById(rootView, id);
            if (layoutReparability == null) {
                break missingId;
            }
            // Wraps the reparability include. The energy-class include below uses the same binding
            // class on a different view.
            PdpLabelImageBinding binding_layoutReparability = PdpLabelImageBinding.bind(layoutReparability);
            id = R.id.layoutEnergyClass;
            View layoutEnergyClass = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnergyClass == null) {
                break missingId;
            }
            // Produces a second, separate PdpLabelImageBinding; nothing is shared with
            // binding_layoutReparability.
            PdpLabelImageBinding binding_layoutEnergyClass = PdpLabelImageBinding.bind(layoutEnergyClass);
            id = R.id.llMedia;
            LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
            if (llMedia == null) {
                break missingId;
            }
            id = R.id.flIcons;
            LinearLayout flIcons = ViewBindings.findChildViewById(rootView, id);
            if (flIcons == null) {
                break missingId;
            }
            id = R.id.imageNutriscore;
            ImageView imageNutriscore = ViewBindings.findChildViewById(rootView, id);
            if (imageNutriscore == null) {
                break missingId;
            }
            id = R.id.rvHeadings;
            RecyclerView rvHeadings = ViewBindings.findChildViewById(rootView, id);
            if (rvHeadings == null) {
                break missingId;
            }
            id = R.id.textLegalMentionsProduct;
            TextView textLegalMentionsProduct = ViewBindings.findChildViewById(rootView, id);
            if (textLegalMentionsProduct == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.mainContentScrollView;
            NestedScrollView mainContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainContentScrollView == null) {
                break missingId;
            }
            id = R.id.stickyLayout;
            LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickyLayout == null) {
                break missingId;
            }
            id = R.id.goToShelveButton;
            MaterialButton goToShelveButton = ViewBindings.findChildViewById(rootView, id);
            if (goToShelveButton == null) {
                break missingId;
            }
            id = R.id.tvShelveName;
            TextView tvShelveName = ViewBindings.findChildViewById(rootView, id);
            if (tvShelveName == null) {
                break missingId;
            }
            id = R.id.tvCgv;
            TextView tvCgv = ViewBindings.findChildViewById(rootView, id);
            if (tvCgv == null) {
                break missingId;
            }
            id = R.id.layoutStickyAddToCart;
            // Another include located as a plain View before conversion.
            View layoutStickyAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickyAddToCart == null) {
                break missingId;
            }
            // Reached only after the null check, so the binding class receives a non-null root.
            PdpStickyAddToCartBinding binding_layoutStickyAddToCart = PdpStickyAddToCartBinding.bind(layoutStickyAddToCart);
            id = R.id.tvOfferInfo;
            TextView tvOfferInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferInfo == null) {
                break missingId;
            }
            id = R.id.tvSellerName;
            TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerName == null) {
                break missingId;
            }
            id = R.id.tvEcoPart;
            TextView tvEcoPart = ViewBindings.findChildViewById(rootView, id);
            if (tvEcoPart == null) {
                break missingId;
            }
            id = R.id.tvEcoPartFurniture;
            TextView tvEcoPartFurniture = ViewBindings.findChildViewById(rootView, id);
            if (tvEcoPartFurniture == null) {
                break missingId;
            }
            id = R.id.tvRem;
            TextView tvRem = ViewBindings.findChildViewById(rootView, id);
            if (tvRem == null) {
                break missingId;
            }
            id = R.id.layoutOnDemand;
            // Last include in the sequence, handled the same way as the others.
            View layoutOnDemand = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnDemand == null) {
                break missingId;
            }
            // Wraps the include only after it was found, so PdpOnDemandBinding.bind receives a
            // non-null view.
            PdpOnDemandBinding binding_layoutOnDemand = PdpOnDemandBinding.bind(layoutOnDemand);
            id = R.id.tvDiscountEndDate;
            TextView tvDiscountEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountEndDate == null) {
                break missingId;
            }
            id = R.id.btDiscoverBrand;
            MaterialButton btDiscoverBrand = ViewBindings.findChildViewById(rootView, id);
            if (btDiscoverBrand == null) {
                break missingId;
            }
            id = R.id.shimmerCarousel;
            ShimmerFrameLayout shimmerCarousel = ViewBindings.findChildViewById(rootView, id);
            if (shimmerCarousel == null) {
                break missingId;
            }
            id = R.id.rvCarousel;
            RecyclerView rvCarousel = ViewBindings.findChildViewById(rootView, id);
            if (rvCarousel == null) {
                break missingId;
            }
            id = R.id.btImageZoom;
            ImageView btImageZoom = ViewBindings.findChildViewById(rootView, id);
            if (btImageZoom == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameter list exactly, because several neighbouring arguments share a
            // type.
            return new FragmentPdpBinding((CoordinatorLayout) rootView, flap, popInPromoSticky, binding_layoutProductInfo, buttonShare, tvProductName, vpImage, tabLayout, btPreviousImage, btNextImage, textDescriptionProduct, ratingContainerProduct, tvRatingAction, ratingBar, tvReviewCount, flUnit, clPackProduct, tvWarranty, textEnrichmentsProduct, llReparabilityAndEnergyClass, llEnergyClass, binding_layoutReparability, binding_layoutEnergyClass, llMedia, flIcons, imageNutriscore, rvHeadings, textLegalMentionsProduct, shimmer, mainContentScrollView, stickyLayout, goToShelveButton, tvShelveName, tvCgv, binding_layoutStickyAddToCart, tvOfferInfo, tvSellerName, tvEcoPart, tvEcoPartFurniture, tvRem, binding_layoutOnDemand, tvDiscountEndDate, btDiscoverBrand, shimmerCarousel, rvCarousel, btImageZoom);
        }
        // Turns the failed numeric id into its resource name of the form package:id/entry; a
        // missing btImageZoom, for example, gives a name ending in id/btImageZoom. getResourceName
        // throws Resources.NotFoundException for an id unknown to these Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the fixed prefix plus that name, so
        // callers never get back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
