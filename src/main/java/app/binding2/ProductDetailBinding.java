/*
 * Wraps the inflated product-detail layout, whose root is a CoordinatorLayout, and exposes 67
 * references from it as public final fields: 61 views and 6 nested binding objects for included
 * layouts. A caller gets an instance either from inflate, which inflates LayoutIds.productDetail
 * and passes the new view to bind, or from bind directly on an existing hierarchy. bind looks the
 * IDs up one after another, each lookup nested inside the success of the one before. Only when all
 * succeed does it call the private constructor, which stores each argument in its field. The first
 * missing ID ends the chain with a NullPointerException that names that ID's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tortevio.design.view.PopInPromoView;
import com.tortevio.online.views.WidgetBundleProductView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.bundle.BundleHeaderBinding;
import app.res.LayoutIds;
import app.res.ViewResourceIds;
import app.review.ReviewSummaryBinding;

/**
 * Holds no state beyond the final references set once in the constructor, so an instance stays
 * tied to the one hierarchy it was bound to; binding another hierarchy takes a new call to bind or
 * inflate. Implementing ViewBinding lets generic code reach the root through getRoot without
 * knowing this class.
 */
public final class ProductDetailBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to CoordinatorLayout only after every child lookup has
     * succeeded. Unlike the other 67 references it is private and is read through getRoot.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * Constructor argument 7, filled in lookup step 6 of bind, where the found view is cast to
     * WidgetBundleProductView and held in the local products. If a view of another class uses this
     * ID, the cast throws ClassCastException.
     */
    public final WidgetBundleProductView bundleProductView;

    /**
     * This is not a View but the ImageTextRowBinding that bind builds by passing the view found
     * under viewIdSecondIncluded to ImageTextRowBinding.bind. It is constructor argument 20,
     * carried through bind as cartItemView; the included row's children are reached through its
     * own fields.
     */
    public final ImageTextRowBinding secondIncludedBinding;

    /**
     * A second BundleHeaderBinding, built the same way as firstIncludedBinding but from the view
     * under viewIdFourthIncluded, so it is a separate object. It is filled in lookup step 22 from
     * the local fulfillmentTypeBinding, which is constructor argument 23.
     */
    public final BundleHeaderBinding fourthIncludedBinding;

    /**
     * A nested ReviewSummaryBinding built in lookup step 37 from the view under
     * viewIdReviewSummary, held in the local expiredHeader and passed as constructor argument 38.
     * Anything ReviewSummaryBinding.bind throws is not caught in ProductDetailBinding.bind, so it
     * reaches the caller unchanged.
     */
    public final ReviewSummaryBinding reviewSummaryBinding;

    /**
     * A nested CartSummaryBinding built from the view under viewIdBottomBar in lookup step 50,
     * held in the local paginationDot and passed as constructor argument 51. It is separate from
     * bottomLayout, which is a plain ConstraintLayout looked up under a different ID one step
     * later.
     */
    public final CartSummaryBinding bottomBarBinding;

    /**
     * The first of two BundleHeaderBinding fields. Lookup step 18 passes the view under
     * viewIdFirstIncluded to BundleHeaderBinding.bind and keeps the result in secondHeaderBtn,
     * which becomes constructor argument 19.
     */
    public final BundleHeaderBinding firstIncludedBinding;

    /**
     * A ProductPageBinding built in lookup step 20 from the view under viewIdThirdIncluded, held
     * in the local additionalOfferPageBinding and passed as constructor argument 21.
     */
    public final ProductPageBinding thirdIncludedBinding;

    /**
     * A FloatingActionButton found under viewIdBottomFab in lookup step 11, carried in the local
     * searchFrame and passed as argument 12. It is one of four FAB fields, each tied to its own
     * ID, so exchanging two of those IDs in the layout exchanges which button each field returns.
     */
    public final FloatingActionButton bottomFab;

    /**
     * A LinearLayout from viewIdBadgeRow, lookup step 55, held in gridTimeRoot and passed as
     * argument 56. The cast accepts LinearLayout or any subclass of it.
     */
    public final LinearLayout badgeRow;

    /**
     * A TextView from viewIdBrandText, lookup step 56, held in txvWorkingAtTv and passed as
     * constructor argument 57. Because the cast targets TextView, a Button or any other TextView
     * subclass under this ID also binds.
     */
    public final TextView brandText;

    /**
     * A ConstraintLayout from viewIdBottomLayout, lookup step 51, carried in the local
     * paginationDot2 and passed as argument 52.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * A ConstraintLayout from viewIdContentLayout, lookup step 5, carried in the local emptyView
     * and passed as argument 6. If this ID is missing, the exception names it and none of the
     * later 62 IDs are searched.
     */
    public final ConstraintLayout contentLayout;

    /**
     * A TextView from viewIdDeliveryText, lookup step 62, carried in pickupAddressTv2 and passed
     * as argument 63.
     */
    public final TextView deliveryText;

    /**
     * A TextView from viewIdDescriptionText, lookup step 61, held in pickupAddressTv, the first of
     * six locals whose numeric suffixes follow lookup order rather than field names; it is passed
     * as argument 62.
     */
    public final TextView descriptionText;

    /**
     * A plain View from viewIdEighthDivider, lookup step 35, held in divider8 and passed as
     * argument 36. bind applies no cast to divider lookups, so any view class under this ID binds.
     */
    public final View eighthDivider;

    /**
     * A LinearLayout from viewIdFirstRow, lookup step 23, carried in addOfferMasterHeader and
     * passed as argument 24.
     */
    public final LinearLayout firstRow;

    /**
     * A plain View from viewIdFirstDivider, lookup step 28, held in the unsuffixed local divider
     * and passed as argument 29. It opens the run of nine divider lookups.
     */
    public final View firstDivider;

    /**
     * An AppCompatTextView from viewIdFirstCaption, lookup step 45, carried in subCategoryTv and
     * passed as argument 46. A view under this ID that is not an AppCompatTextView or a subclass
     * of it makes the cast throw ClassCastException.
     */
    public final AppCompatTextView firstCaption;

    /**
     * A ShimmerFrameLayout from viewIdFirstShimmer, lookup step 47, held in subCategoryShimmer and
     * passed as argument 48.
     */
    public final ShimmerFrameLayout firstShimmer;

    /**
     * A plain View from viewIdFifthDivider, lookup step 32, held in divider5 and passed as
     * argument 33; it is never cast.
     */
    public final View fifthDivider;

    /**
     * A plain View from viewIdFourthDivider, lookup step 31, held in divider4 and passed as
     * argument 32.
     */
    public final View fourthDivider;

    /**
     * A ConstraintLayout from viewIdFooterLayout, lookup step 8, carried in homeFrame and passed
     * as argument 9. It does not come from bind's local named footerLayout, which holds the header
     * view.
     */
    public final ConstraintLayout footerLayout;

    /**
     * A ConstraintLayout from viewIdHeaderLayout, lookup step 7. bind carries it in a local named
     * footerLayout and passes it in this field's slot, argument 8.
     */
    public final ConstraintLayout headerLayout;

    /**
     * A RecyclerView from viewIdImageList, lookup step 41, held in expiredList and passed as
     * argument 42. It is told apart from reviewList only by its ID.
     */
    public final RecyclerView imageList;

    /**
     * A LinearLayout from viewIdThirdRow, lookup step 25, held in myOffersHeader and passed as
     * argument 26.
     */
    public final LinearLayout thirdRow;

    /**
     * An ImageView from viewIdMainImage, lookup step 17, held in homeLogo and passed as argument
     * 18. Since the cast is to ImageView, an AppCompatImageView under this ID is accepted too.
     */
    public final ImageView mainImage;

    /**
     * A MaterialButton from viewIdPrimaryButton, found in the first lookup, held in showSsiItems
     * and passed as argument 2. A missing button here stops bind before any other ID is searched.
     */
    public final MaterialButton primaryButton;

    /**
     * A FloatingActionButton from viewIdPrimaryFab, lookup step 3, held in filterView and passed
     * as argument 4.
     */
    public final FloatingActionButton primaryFab;

    /**
     * A TextView from viewIdRatingText, lookup step 59, held in totalTv and passed as argument 60.
     * It is separate from ratingBar, which is looked up twenty steps earlier.
     */
    public final TextView ratingText;

    /**
     * A RatingBar from viewIdRatingBar, lookup step 39, held in a local of the same name and
     * passed as argument 40.
     */
    public final RatingBar ratingBar;

    /**
     * A plain View from viewIdNinthDivider, lookup step 36, held in divider9 and passed as
     * argument 37. It is the last divider lookup; the review summary include is looked up right
     * after it.
     */
    public final View ninthDivider;

    /**
     * A FlexboxLayout from viewIdAttributesFlexbox, lookup step 13, held in a local of the same
     * name and passed as argument 14.
     */
    public final FlexboxLayout attributesFlexbox;

    /**
     * A Flow from viewIdTagFlow, lookup step 15, held in flowTypes and passed as argument 16. Flow
     * is a ConstraintLayout helper, yet it is found by ID like any child view.
     */
    public final Flow tagFlow;

    /**
     * A FlexboxLayout from viewIdTagsFlexbox, lookup step 12, held in a local of the same name and
     * passed as argument 13.
     */
    public final FlexboxLayout tagsFlexbox;

    /**
     * A ConstraintLayout from viewIdDetailsLayout, lookup step 9, held in headerFrame and passed
     * as argument 10.
     */
    public final ConstraintLayout detailsLayout;

    /**
     * An AppCompatImageView from viewIdLeftArrow, lookup step 43, held in leftIm and passed as
     * argument 44. This cast is stricter than mainImage's, so a plain ImageView under this ID
     * throws ClassCastException.
     */
    public final AppCompatImageView leftArrow;

    /**
     * An AppCompatTextView from viewIdSecondCaption, lookup step 46, held in subSubCategoryTv and
     * passed as argument 47.
     */
    public final AppCompatTextView secondCaption;

    /**
     * A ShimmerFrameLayout from viewIdSecondShimmer, lookup step 48, held in subSubCategoryShimmer
     * and passed as argument 49.
     */
    public final ShimmerFrameLayout secondShimmer;

    /**
     * A plain View from viewIdSeventhDivider, lookup step 34, held in divider7 and passed as
     * argument 35.
     */
    public final View seventhDivider;

    /**
     * A PopInPromoView from viewIdPromoView, lookup step 21, held in dialogThankyou and passed as
     * argument 22. The cast is the only check that this ID holds that class.
     */
    public final PopInPromoView promoView;

    /**
     * A MaterialButton from viewIdSecondaryButton, lookup step 2, held in showNoneDiscountedItems
     * and passed as argument 3.
     */
    public final MaterialButton secondaryButton;

    /**
     * A FloatingActionButton from viewIdSecondaryFab, lookup step 4, held in sortView and passed
     * as argument 5.
     */
    public final FloatingActionButton secondaryFab;

    /**
     * A TextView from viewIdSellerText, lookup step 66, held in pickupAddressTv6 and passed as
     * argument 67. It is the last text view looked up before the pager.
     */
    public final TextView sellerText;

    /**
     * A LinearLayout from viewIdSecondRow, lookup step 24, held in addOfferHeader and passed as
     * argument 25.
     */
    public final LinearLayout secondRow;

    /**
     * A TextView from viewIdShippingText, lookup step 65, held in pickupAddressTv5 and passed as
     * argument 66.
     */
    public final TextView shippingText;

    /**
     * An AppCompatImageView from viewIdRightArrow, lookup step 44, held in rightIm and passed as
     * argument 45. Its cast has the same strictness as leftArrow's.
     */
    public final AppCompatImageView rightArrow;

    /**
     * A RecyclerView from viewIdReviewList, lookup step 42, held in a local named recyclerView and
     * passed as argument 43.
     */
    public final RecyclerView reviewList;

    /**
     * A TextView from viewIdReviewCountText, lookup step 60, held in deliveryOptionTv and passed
     * as argument 61.
     */
    public final TextView reviewCountText;

    /**
     * A LinearLayout from viewIdReviewsRow, lookup step 40, held in expandedHeader and passed as
     * argument 41.
     */
    public final LinearLayout reviewsRow;

    /**
     * A ConstraintLayout from viewIdReviewsLayout, lookup step 26, held in expiredFrame and passed
     * as argument 27.
     */
    public final ConstraintLayout reviewsLayout;

    /**
     * A NestedScrollView from viewIdScrollView, lookup step 27, held in noOffersFrame and passed
     * as argument 28.
     */
    public final NestedScrollView scrollView;

    /**
     * A plain View from viewIdSeparatorView, lookup step 38, held in a local of the same name and
     * passed as argument 39. Like the dividers, it is never cast, so only a missing ID can fail
     * it.
     */
    public final View separatorView;

    /**
     * A ConstraintLayout from viewIdPriceLayout, lookup step 16, held in bottomFrame and passed as
     * argument 17.
     */
    public final ConstraintLayout priceLayout;

    /**
     * A TextView from viewIdSkuText, lookup step 57, held in txvSinceTv and passed as argument 58.
     */
    public final TextView skuText;

    /**
     * A TextView from viewIdStockText, lookup step 58, held in noOffersTv and passed as argument
     * 59.
     */
    public final TextView stockText;

    /**
     * A TabLayout from viewIdTabLayout, lookup step 52, held in tabs and passed as argument 53.
     */
    public final TabLayout tabLayout;

    /**
     * A TextView from viewIdTitleText, lookup step 14, held in titleView and passed as argument
     * 15.
     */
    public final TextView titleText;

    /**
     * A FloatingActionButton from viewIdTopFab, lookup step 10, held in updateCart and passed as
     * argument 11.
     */
    public final FloatingActionButton topFab;

    /**
     * A ViewPager2 from viewIdPhotoPager, found in the 67th and last lookup, held in
     * itemsViewPager and passed as the final argument, number 68.
     */
    public final ViewPager2 photoPager;

    /**
     * A TextView from viewIdReturnText, lookup step 64, held in pickupAddressTv4 and passed as
     * argument 65.
     */
    public final TextView returnText;

    /**
     * A plain View from viewIdSixthDivider, lookup step 33, held in divider6 and passed as
     * argument 34.
     */
    public final View sixthDivider;

    /**
     * A TextView from viewIdWarrantyText, lookup step 63, held in pickupAddressTv3 and passed as
     * argument 64.
     */
    public final TextView warrantyText;

    /**
     * A Space from viewIdSpacer, lookup step 49, held in a local named divider10 and passed as
     * argument 50. Unlike the nine divider locals, this one is cast, so a view under this ID that
     * is not a Space throws ClassCastException.
     */
    public final Space spacer;

    /**
     * A TextView from viewIdPriceText, lookup step 53, held in txvCurrentPrice and passed as
     * argument 54.
     */
    public final TextView priceText;

    /**
     * A TextView from viewIdOldPriceText, lookup step 54, held in txvSavePercent and passed as
     * argument 55.
     */
    public final TextView oldPriceText;

    /**
     * A plain View from viewIdThirdDivider, lookup step 30, held in divider3 and passed as
     * argument 31.
     */
    public final View thirdDivider;

    /**
     * A plain View from viewIdSecondDivider, lookup step 29, held in divider2 and passed as
     * argument 30.
     */
    public final View secondDivider;

    /**
     * The constructor is private and, within this class, is called only from bind once every
     * lookup has succeeded, so each View argument is non-null. Parameters follow bind's lookup
     * order, not the order in which the fields are declared. There are fourteen TextView and ten
     * plain View parameters, so two swapped arguments of one type would still compile and put
     * views in the wrong fields.
     */
    private ProductDetailBinding(final CoordinatorLayout rootLayout,
                                 final MaterialButton primaryButton,
                                 final MaterialButton secondaryButton,
                                 final FloatingActionButton primaryFab,
                                 final FloatingActionButton secondaryFab,
                                 final ConstraintLayout contentLayout,
                                 final WidgetBundleProductView bundleProductView,
                                 final ConstraintLayout headerLayout,
                                 final ConstraintLayout footerLayout,
                                 final ConstraintLayout detailsLayout,
                                 final FloatingActionButton topFab,
                                 final FloatingActionButton bottomFab,
                                 final FlexboxLayout tagsFlexbox,
                                 final FlexboxLayout attributesFlexbox,
                                 final TextView titleText,
                                 final Flow tagFlow,
                                 final ConstraintLayout priceLayout,
                                 final ImageView mainImage,
                                 final BundleHeaderBinding firstIncludedBinding,
                                 final ImageTextRowBinding secondIncludedBinding,
                                 final ProductPageBinding thirdIncludedBinding,
                                 final PopInPromoView promoView,
                                 final BundleHeaderBinding fourthIncludedBinding,
                                 final LinearLayout firstRow,
                                 final LinearLayout secondRow,
                                 final LinearLayout thirdRow,
                                 final ConstraintLayout reviewsLayout,
                                 final NestedScrollView scrollView,
                                 final View firstDivider,
                                 final View secondDivider,
                                 final View thirdDivider,
                                 final View fourthDivider,
                                 final View fifthDivider,
                                 final View sixthDivider,
                                 final View seventhDivider,
                                 final View eighthDivider,
                                 final View ninthDivider,
                                 final ReviewSummaryBinding reviewSummaryBinding,
                                 final View separatorView,
                                 final RatingBar ratingBar,
                                 final LinearLayout reviewsRow,
                                 final RecyclerView imageList,
                                 final RecyclerView reviewList,
                                 final AppCompatImageView leftArrow,
                                 final AppCompatImageView rightArrow,
                                 final AppCompatTextView firstCaption,
                                 final AppCompatTextView secondCaption,
                                 final ShimmerFrameLayout firstShimmer,
                                 final ShimmerFrameLayout secondShimmer,
                                 final Space spacer,
                                 final CartSummaryBinding bottomBarBinding,
                                 final ConstraintLayout bottomLayout,
                                 final TabLayout tabLayout,
                                 final TextView priceText,
                                 final TextView oldPriceText,
                                 final LinearLayout badgeRow,
                                 final TextView brandText,
                                 final TextView skuText,
                                 final TextView stockText,
                                 final TextView ratingText,
                                 final TextView reviewCountText,
                                 final TextView descriptionText,
                                 final TextView deliveryText,
                                 final TextView warrantyText,
                                 final TextView returnText,
                                 final TextView shippingText,
                                 final TextView sellerText,
                                 final ViewPager2 photoPager) {
        // Each line stores one argument in the field of the same name. Binding only records
        // references; it does not change any view's state, listeners or layout.
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.contentLayout = contentLayout;
        this.bundleProductView = bundleProductView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.detailsLayout = detailsLayout;
        this.topFab = topFab;
        this.bottomFab = bottomFab;
        this.tagsFlexbox = tagsFlexbox;
        this.attributesFlexbox = attributesFlexbox;
        this.titleText = titleText;
        this.tagFlow = tagFlow;
        this.priceLayout = priceLayout;
        this.mainImage = mainImage;
        // The four included-layout bindings, and further down reviewSummaryBinding and
        // bottomBarBinding, are stored exactly as their own bind methods returned them. This class
        // offers no access to their contents beyond these fields.
        this.firstIncludedBinding = firstIncludedBinding;
        this.secondIncludedBinding = secondIncludedBinding;
        this.thirdIncludedBinding = thirdIncludedBinding;
        this.promoView = promoView;
        this.fourthIncludedBinding = fourthIncludedBinding;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.reviewsLayout = reviewsLayout;
        this.scrollView = scrollView;
        // The nine divider fields come from nine separate View arguments, each found under its own
        // ID. Reordering these lines is harmless, but reordering the parameters is not.
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
        this.eighthDivider = eighthDivider;
        this.ninthDivider = ninthDivider;
        this.reviewSummaryBinding = reviewSummaryBinding;
        this.separatorView = separatorView;
        this.ratingBar = ratingBar;
        this.reviewsRow = reviewsRow;
        this.imageList = imageList;
        this.reviewList = reviewList;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.spacer = spacer;
        this.bottomBarBinding = bottomBarBinding;
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeRow = badgeRow;
        this.brandText = brandText;
        this.skuText = skuText;
        this.stockText = stockText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.descriptionText = descriptionText;
        this.deliveryText = deliveryText;
        this.warrantyText = warrantyText;
        this.returnText = returnText;
        this.shippingText = shippingText;
        this.sellerText = sellerText;
        // photoPager is stored last, matching the last lookup in bind. Once the constructor
        // returns, no field can change, because all of them are final.
        this.photoPager = photoPager;
    }

    /**
     * Narrows the return type from ViewBinding's View to CoordinatorLayout, which Java allows for
     * an overriding method, so callers get the concrete type without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same object bind received as root. After inflate, that is the freshly
        // inflated view, which has a parent only if attachToParent was true.
        return rootLayout;
    }

    /**
     * Builds a binding over an existing hierarchy by looking up 67 IDs under root in a fixed
     * order, each lookup nested inside the success of the one before. Only after all are found
     * does it cast root to CoordinatorLayout and call the constructor, so a returned binding never
     * holds a missing view. Every call repeats all lookups and returns a new object; nothing is
     * cached. A view of the wrong class makes a cast throw ClassCastException, and any exception
     * from a nested binding's bind passes through unchanged.
     */
    public static ProductDetailBinding bind(final View root) {
        // One int serves all 67 lookups and is overwritten just before each one. The code after
        // the nested blocks reads it to name the ID that failed, so it must always hold the ID of
        // the most recent attempt.
        int viewId = ViewResourceIds.viewIdPrimaryButton;
        // Declared final without a value and assigned inside the if condition, so the lookup and
        // its null test form one expression. Every later lookup follows this same three-line
        // shape.
        final View binding_primaryButton;
        // A null here skips everything nested below and lands on the throw at the end, with viewId
        // equal to viewIdPrimaryButton, so no other ID is searched.
        if ((binding_primaryButton = ViewBindings.findChildViewById(root, viewId)) != null) {
            // The cast runs only once the view is known to exist. A view of another class under
            // this ID throws ClassCastException, which is not caught and so never produces the
            // missing-view message.
            final MaterialButton showSsiItems = (MaterialButton) binding_primaryButton;
            viewId = ViewResourceIds.viewIdSecondaryButton;
            final View binding_secondaryButton;
            // Worked case: primaryButton is present, viewId has just become viewIdSecondaryButton,
            // and no such view exists. This test fails, control falls out of the one enclosing
            // block, and the thrown message names the secondary button's resource.
            if ((binding_secondaryButton = ViewBindings.findChildViewById(root, viewId)) != null) {
                final MaterialButton showNoneDiscountedItems = (MaterialButton) binding_secondaryButton;
                viewId = ViewResourceIds.viewIdPrimaryFab;
                final View binding_primaryFab;
                // From here the pattern stays the same for each ID; only the cast target and the
                // local name change. The local names often differ from the fields they end up in.
                if ((binding_primaryFab = ViewBindings.findChildViewById(root, viewId)) != null) {
                    final FloatingActionButton filterView = (FloatingActionButton) binding_primaryFab;
                    viewId = ViewResourceIds.viewIdSecondaryFab;
                    final View binding_secondaryFab;
                    if ((binding_secondaryFab = ViewBindings.findChildViewById(root, viewId)) != null) {
                        final FloatingActionButton sortView = (FloatingActionButton) binding_secondaryFab;
                        viewId = ViewResourceIds.viewIdContentLayout;
                        final View binding_contentLayout;
                        if ((binding_contentLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                            // emptyView carries the view found under viewIdContentLayout and is
                            // passed in the contentLayout position, because the constructor maps
                            // arguments by position only.
                            final ConstraintLayout emptyView = (ConstraintLayout) binding_contentLayout;
                            viewId = ViewResourceIds.viewIdBundleProductView;
                            final View binding_bundleProductView;
                            if ((binding_bundleProductView = ViewBindings.findChildViewById(root, viewId)) != null) {
                                // The cast to WidgetBundleProductView is the only check that this
                                // ID holds that custom class, so a layout that puts another view
                                // here fails now rather than at first use.
                                final WidgetBundleProductView products = (WidgetBundleProductView) binding_bundleProductView;
                                viewId = ViewResourceIds.viewIdHeaderLayout;
                                final View binding_headerLayout;
                                if ((binding_headerLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                    // A local named footerLayout that holds the view found under
                                    // viewIdHeaderLayout. It is passed in the headerLayout slot,
                                    // so the headerLayout field, not footerLayout, receives it.
                                    final ConstraintLayout footerLayout = (ConstraintLayout) binding_headerLayout;
                                    viewId = ViewResourceIds.viewIdFooterLayout;
                                    final View binding_footerLayout;
                                    if ((binding_footerLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                        // homeFrame holds the view found under viewIdFooterLayout
                                        // and is what fills the footerLayout field.
                                        final ConstraintLayout homeFrame = (ConstraintLayout) binding_footerLayout;
                                        viewId = ViewResourceIds.viewIdDetailsLayout;
                                        final View binding_detailsLayout;
                                        if ((binding_detailsLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                            // headerFrame holds the view found under
                                            // viewIdDetailsLayout and fills the detailsLayout
                                            // field.
                                            final ConstraintLayout headerFrame = (ConstraintLayout) binding_detailsLayout;
                                            viewId = ViewResourceIds.viewIdTopFab;
                                            final View binding_topFab;
                                            if ((binding_topFab = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                // updateCart and searchFrame, the next local, fill
                                                // topFab and bottomFab in that order.
                                                final FloatingActionButton updateCart = (FloatingActionButton) binding_topFab;
                                                viewId = ViewResourceIds.viewIdBottomFab;
                                                final View binding_bottomFab;
                                                if ((binding_bottomFab = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                    final FloatingActionButton searchFrame = (FloatingActionButton) binding_bottomFab;
                                                    viewId = ViewResourceIds.viewIdTagsFlexbox;
                                                    final View binding_tagsFlexbox;
                                                    if ((binding_tagsFlexbox = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                        // The locals tagsFlexbox and attributesFlexbox share
                                                        // their field names, so these two need no mapping.
                                                        final FlexboxLayout tagsFlexbox = (FlexboxLayout) binding_tagsFlexbox;
                                                        viewId = ViewResourceIds.viewIdAttributesFlexbox;
                                                        final View binding_attributesFlexbox;
                                                        if ((binding_attributesFlexbox = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                            final FlexboxLayout attributesFlexbox = (FlexboxLayout) binding_attributesFlexbox;
                                                            viewId = ViewResourceIds.viewIdTitleText;
                                                            final View binding_titleText;
                                                            if ((binding_titleText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                // titleView fills titleText.
                                                                final TextView titleView = (TextView) binding_titleText;
                                                                viewId = ViewResourceIds.viewIdTagFlow;
                                                                final View binding_tagFlow;
                                                                if ((binding_tagFlow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                    // Although Flow is a ConstraintLayout helper rather
                                                                    // than a visible child, findChildViewById finds it
                                                                    // by ID in the same way; flowTypes fills tagFlow.
                                                                    final Flow flowTypes = (Flow) binding_tagFlow;
                                                                    viewId = ViewResourceIds.viewIdPriceLayout;
                                                                    final View binding_priceLayout;
                                                                    if ((binding_priceLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                        // bottomFrame holds the view found under
                                                                        // viewIdPriceLayout and fills priceLayout.
                                                                        final ConstraintLayout bottomFrame = (ConstraintLayout) binding_priceLayout;
                                                                        viewId = ViewResourceIds.viewIdMainImage;
                                                                        final View binding_mainImage;
                                                                        if ((binding_mainImage = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                            // homeLogo fills mainImage. The ImageView cast lets
                                                                            // any ImageView subclass, such as
                                                                            // AppCompatImageView, pass.
                                                                            final ImageView homeLogo = (ImageView) binding_mainImage;
                                                                            viewId = ViewResourceIds.viewIdFirstIncluded;
                                                                            final View binding_firstIncluded;
                                                                            if ((binding_firstIncluded = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                // First include: the view found under
                                                                                // viewIdFirstIncluded is passed to
                                                                                // BundleHeaderBinding.bind, and only the returned
                                                                                // binding is kept. Any exception thrown inside that
                                                                                // call leaves this method at once, so the
                                                                                // missing-view message at the end is not built for
                                                                                // it.
                                                                                final BundleHeaderBinding secondHeaderBtn = BundleHeaderBinding.bind(binding_firstIncluded);
                                                                                viewId = ViewResourceIds.viewIdSecondIncluded;
                                                                                final View binding_secondIncluded;
                                                                                if ((binding_secondIncluded = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                    // Same include pattern with ImageTextRowBinding;
                                                                                    // cartItemView becomes secondIncludedBinding.
                                                                                    final ImageTextRowBinding cartItemView = ImageTextRowBinding.bind(binding_secondIncluded);
                                                                                    viewId = ViewResourceIds.viewIdThirdIncluded;
                                                                                    final View binding_thirdIncluded;
                                                                                    if ((binding_thirdIncluded = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                        // A ProductPageBinding is built over the third
                                                                                        // include root. The lookups after it still search
                                                                                        // under root, not under this include.
                                                                                        final ProductPageBinding additionalOfferPageBinding = ProductPageBinding.bind(binding_thirdIncluded);
                                                                                        viewId = ViewResourceIds.viewIdPromoView;
                                                                                        final View binding_promoView;
                                                                                        if ((binding_promoView = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                            // dialogThankyou holds the PopInPromoView found
                                                                                            // under viewIdPromoView and fills promoView.
                                                                                            final PopInPromoView dialogThankyou = (PopInPromoView) binding_promoView;
                                                                                            viewId = ViewResourceIds.viewIdFourthIncluded;
                                                                                            final View binding_fourthIncluded;
                                                                                            if ((binding_fourthIncluded = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                // BundleHeaderBinding.bind runs a second time, on
                                                                                                // the fourth include root. The resulting object is
                                                                                                // separate from secondHeaderBtn even though both
                                                                                                // come from the same method.
                                                                                                final BundleHeaderBinding fulfillmentTypeBinding = BundleHeaderBinding.bind(binding_fourthIncluded);
                                                                                                viewId = ViewResourceIds.viewIdFirstRow;
                                                                                                final View binding_firstRow;
                                                                                                if ((binding_firstRow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                    // The three row lookups fill firstRow, secondRow and
                                                                                                    // thirdRow from addOfferMasterHeader, addOfferHeader
                                                                                                    // and myOffersHeader, in that order.
                                                                                                    final LinearLayout addOfferMasterHeader = (LinearLayout) binding_firstRow;
                                                                                                    viewId = ViewResourceIds.viewIdSecondRow;
                                                                                                    final View binding_secondRow;
                                                                                                    if ((binding_secondRow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                        final LinearLayout addOfferHeader = (LinearLayout) binding_secondRow;
                                                                                                        viewId = ViewResourceIds.viewIdThirdRow;
                                                                                                        final View binding_thirdRow;
                                                                                                        if ((binding_thirdRow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                            final LinearLayout myOffersHeader = (LinearLayout) binding_thirdRow;
                                                                                                            viewId = ViewResourceIds.viewIdReviewsLayout;
                                                                                                            final View binding_reviewsLayout;
                                                                                                            if ((binding_reviewsLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                // expiredFrame fills reviewsLayout.
                                                                                                                final ConstraintLayout expiredFrame = (ConstraintLayout) binding_reviewsLayout;
                                                                                                                viewId = ViewResourceIds.viewIdScrollView;
                                                                                                                final View binding_scrollView;
                                                                                                                if ((binding_scrollView = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                    // noOffersFrame holds the NestedScrollView found
                                                                                                                    // under viewIdScrollView and fills scrollView.
                                                                                                                    final NestedScrollView noOffersFrame = (NestedScrollView) binding_scrollView;
                                                                                                                    viewId = ViewResourceIds.viewIdFirstDivider;
                                                                                                                    final View binding_firstDivider;
                                                                                                                    if ((binding_firstDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                        // Divider lookups assign the found View with no
                                                                                                                        // cast, so for these nine IDs only absence can fail;
                                                                                                                        // any view class is accepted.
                                                                                                                        final View divider = binding_firstDivider;
                                                                                                                        viewId = ViewResourceIds.viewIdSecondDivider;
                                                                                                                        final View binding_secondDivider;
                                                                                                                        if ((binding_secondDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                            final View divider2 = binding_secondDivider;
                                                                                                                            viewId = ViewResourceIds.viewIdThirdDivider;
                                                                                                                            final View binding_thirdDivider;
                                                                                                                            if ((binding_thirdDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                // divider3 sits in the middle of the divider run. A
                                                                                                                                // missing third divider throws with
                                                                                                                                // viewIdThirdDivider after the first two have been
                                                                                                                                // found.
                                                                                                                                final View divider3 = binding_thirdDivider;
                                                                                                                                viewId = ViewResourceIds.viewIdFourthDivider;
                                                                                                                                final View binding_fourthDivider;
                                                                                                                                if ((binding_fourthDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                    final View divider4 = binding_fourthDivider;
                                                                                                                                    viewId = ViewResourceIds.viewIdFifthDivider;
                                                                                                                                    final View binding_fifthDivider;
                                                                                                                                    if ((binding_fifthDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                        final View divider5 = binding_fifthDivider;
                                                                                                                                        viewId = ViewResourceIds.viewIdSixthDivider;
                                                                                                                                        final View binding_sixthDivider;
                                                                                                                                        if ((binding_sixthDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                            final View divider6 = binding_sixthDivider;
                                                                                                                                            viewId = ViewResourceIds.viewIdSeventhDivider;
                                                                                                                                            final View binding_seventhDivider;
                                                                                                                                            if ((binding_seventhDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                final View divider7 = binding_seventhDivider;
                                                                                                                                                viewId = ViewResourceIds.viewIdEighthDivider;
                                                                                                                                                final View binding_eighthDivider;
                                                                                                                                                if ((binding_eighthDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                    final View divider8 = binding_eighthDivider;
                                                                                                                                                    viewId = ViewResourceIds.viewIdNinthDivider;
                                                                                                                                                    final View binding_ninthDivider;
                                                                                                                                                    if ((binding_ninthDivider = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                        // divider9 is the last of the nine; divider through
                                                                                                                                                        // divider9 fill firstDivider through ninthDivider in
                                                                                                                                                        // order.
                                                                                                                                                        final View divider9 = binding_ninthDivider;
                                                                                                                                                        viewId = ViewResourceIds.viewIdReviewSummary;
                                                                                                                                                        final View binding_reviewSummary;
                                                                                                                                                        if ((binding_reviewSummary = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                            // The review summary include becomes a
                                                                                                                                                            // ReviewSummaryBinding held in expiredHeader, which
                                                                                                                                                            // fills reviewSummaryBinding.
                                                                                                                                                            final ReviewSummaryBinding expiredHeader = ReviewSummaryBinding.bind(binding_reviewSummary);
                                                                                                                                                            viewId = ViewResourceIds.viewIdSeparatorView;
                                                                                                                                                            final View binding_separatorView;
                                                                                                                                                            if ((binding_separatorView = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                // Kept as a plain View like the dividers, so its
                                                                                                                                                                // class is never checked.
                                                                                                                                                                final View separatorView = binding_separatorView;
                                                                                                                                                                viewId = ViewResourceIds.viewIdRatingBar;
                                                                                                                                                                final View binding_ratingBar;
                                                                                                                                                                if ((binding_ratingBar = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                    // The RatingBar cast also accepts subclasses such as
                                                                                                                                                                    // AppCompatRatingBar.
                                                                                                                                                                    final RatingBar ratingBar = (RatingBar) binding_ratingBar;
                                                                                                                                                                    viewId = ViewResourceIds.viewIdReviewsRow;
                                                                                                                                                                    final View binding_reviewsRow;
                                                                                                                                                                    if ((binding_reviewsRow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                        // expandedHeader fills reviewsRow.
                                                                                                                                                                        final LinearLayout expandedHeader = (LinearLayout) binding_reviewsRow;
                                                                                                                                                                        viewId = ViewResourceIds.viewIdImageList;
                                                                                                                                                                        final View binding_imageList;
                                                                                                                                                                        if ((binding_imageList = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                            // expiredList holds the RecyclerView found under
                                                                                                                                                                            // viewIdImageList and fills imageList. The local
                                                                                                                                                                            // recyclerView in the next lookup fills reviewList,
                                                                                                                                                                            // so the two lists are told apart only by their IDs.
                                                                                                                                                                            final RecyclerView expiredList = (RecyclerView) binding_imageList;
                                                                                                                                                                            viewId = ViewResourceIds.viewIdReviewList;
                                                                                                                                                                            final View binding_reviewList;
                                                                                                                                                                            if ((binding_reviewList = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                final RecyclerView recyclerView = (RecyclerView) binding_reviewList;
                                                                                                                                                                                viewId = ViewResourceIds.viewIdLeftArrow;
                                                                                                                                                                                final View binding_leftArrow;
                                                                                                                                                                                if ((binding_leftArrow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                    // leftIm and rightIm fill leftArrow and rightArrow.
                                                                                                                                                                                    // The cast here is to AppCompatImageView, so a plain
                                                                                                                                                                                    // ImageView under these IDs throws
                                                                                                                                                                                    // ClassCastException.
                                                                                                                                                                                    final AppCompatImageView leftIm = (AppCompatImageView) binding_leftArrow;
                                                                                                                                                                                    viewId = ViewResourceIds.viewIdRightArrow;
                                                                                                                                                                                    final View binding_rightArrow;
                                                                                                                                                                                    if ((binding_rightArrow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                        final AppCompatImageView rightIm = (AppCompatImageView) binding_rightArrow;
                                                                                                                                                                                        viewId = ViewResourceIds.viewIdFirstCaption;
                                                                                                                                                                                        final View binding_firstCaption;
                                                                                                                                                                                        if ((binding_firstCaption = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                            // subCategoryTv and subSubCategoryTv fill
                                                                                                                                                                                            // firstCaption and secondCaption and must be
                                                                                                                                                                                            // AppCompatTextView instances, whereas the text
                                                                                                                                                                                            // views later in this chain need only be TextView.
                                                                                                                                                                                            final AppCompatTextView subCategoryTv = (AppCompatTextView) binding_firstCaption;
                                                                                                                                                                                            viewId = ViewResourceIds.viewIdSecondCaption;
                                                                                                                                                                                            final View binding_secondCaption;
                                                                                                                                                                                            if ((binding_secondCaption = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                final AppCompatTextView subSubCategoryTv = (AppCompatTextView) binding_secondCaption;
                                                                                                                                                                                                viewId = ViewResourceIds.viewIdFirstShimmer;
                                                                                                                                                                                                final View binding_firstShimmer;
                                                                                                                                                                                                if ((binding_firstShimmer = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                    // subCategoryShimmer and subSubCategoryShimmer fill
                                                                                                                                                                                                    // firstShimmer and secondShimmer.
                                                                                                                                                                                                    final ShimmerFrameLayout subCategoryShimmer = (ShimmerFrameLayout) binding_firstShimmer;
                                                                                                                                                                                                    viewId = ViewResourceIds.viewIdSecondShimmer;
                                                                                                                                                                                                    final View binding_secondShimmer;
                                                                                                                                                                                                    if ((binding_secondShimmer = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                        final ShimmerFrameLayout subSubCategoryShimmer = (ShimmerFrameLayout) binding_secondShimmer;
                                                                                                                                                                                                        viewId = ViewResourceIds.viewIdSpacer;
                                                                                                                                                                                                        final View binding_spacer;
                                                                                                                                                                                                        if ((binding_spacer = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                            // Despite the local name divider10, this lookup
                                                                                                                                                                                                            // casts to Space and fills spacer. It is not one of
                                                                                                                                                                                                            // the nine uncast divider lookups.
                                                                                                                                                                                                            final Space divider10 = (Space) binding_spacer;
                                                                                                                                                                                                            viewId = ViewResourceIds.viewIdBottomBar;
                                                                                                                                                                                                            final View binding_bottomBar;
                                                                                                                                                                                                            if ((binding_bottomBar = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                // The bottom bar include becomes a
                                                                                                                                                                                                                // CartSummaryBinding. paginationDot fills
                                                                                                                                                                                                                // bottomBarBinding, and paginationDot2, found next,
                                                                                                                                                                                                                // fills bottomLayout.
                                                                                                                                                                                                                final CartSummaryBinding paginationDot = CartSummaryBinding.bind(binding_bottomBar);
                                                                                                                                                                                                                viewId = ViewResourceIds.viewIdBottomLayout;
                                                                                                                                                                                                                final View binding_bottomLayout;
                                                                                                                                                                                                                if ((binding_bottomLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                    final ConstraintLayout paginationDot2 = (ConstraintLayout) binding_bottomLayout;
                                                                                                                                                                                                                    viewId = ViewResourceIds.viewIdTabLayout;
                                                                                                                                                                                                                    final View binding_tabLayout;
                                                                                                                                                                                                                    if ((binding_tabLayout = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                        // tabs fills tabLayout.
                                                                                                                                                                                                                        final TabLayout tabs = (TabLayout) binding_tabLayout;
                                                                                                                                                                                                                        viewId = ViewResourceIds.viewIdPriceText;
                                                                                                                                                                                                                        final View binding_priceText;
                                                                                                                                                                                                                        if ((binding_priceText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                            // txvCurrentPrice fills priceText, and
                                                                                                                                                                                                                            // txvSavePercent, found in the next lookup, fills
                                                                                                                                                                                                                            // oldPriceText.
                                                                                                                                                                                                                            final TextView txvCurrentPrice = (TextView) binding_priceText;
                                                                                                                                                                                                                            viewId = ViewResourceIds.viewIdOldPriceText;
                                                                                                                                                                                                                            final View binding_oldPriceText;
                                                                                                                                                                                                                            if ((binding_oldPriceText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                final TextView txvSavePercent = (TextView) binding_oldPriceText;
                                                                                                                                                                                                                                viewId = ViewResourceIds.viewIdBadgeRow;
                                                                                                                                                                                                                                final View binding_badgeRow;
                                                                                                                                                                                                                                if ((binding_badgeRow = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                    // gridTimeRoot fills badgeRow.
                                                                                                                                                                                                                                    final LinearLayout gridTimeRoot = (LinearLayout) binding_badgeRow;
                                                                                                                                                                                                                                    viewId = ViewResourceIds.viewIdBrandText;
                                                                                                                                                                                                                                    final View binding_brandText;
                                                                                                                                                                                                                                    if ((binding_brandText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                        // txvWorkingAtTv, txvSinceTv, noOffersTv, totalTv
                                                                                                                                                                                                                                        // and deliveryOptionTv fill brandText, skuText,
                                                                                                                                                                                                                                        // stockText, ratingText and reviewCountText, in that
                                                                                                                                                                                                                                        // order.
                                                                                                                                                                                                                                        final TextView txvWorkingAtTv = (TextView) binding_brandText;
                                                                                                                                                                                                                                        viewId = ViewResourceIds.viewIdSkuText;
                                                                                                                                                                                                                                        final View binding_skuText;
                                                                                                                                                                                                                                        if ((binding_skuText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                            final TextView txvSinceTv = (TextView) binding_skuText;
                                                                                                                                                                                                                                            viewId = ViewResourceIds.viewIdStockText;
                                                                                                                                                                                                                                            final View binding_stockText;
                                                                                                                                                                                                                                            if ((binding_stockText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                final TextView noOffersTv = (TextView) binding_stockText;
                                                                                                                                                                                                                                                viewId = ViewResourceIds.viewIdRatingText;
                                                                                                                                                                                                                                                final View binding_ratingText;
                                                                                                                                                                                                                                                if ((binding_ratingText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                    final TextView totalTv = (TextView) binding_ratingText;
                                                                                                                                                                                                                                                    viewId = ViewResourceIds.viewIdReviewCountText;
                                                                                                                                                                                                                                                    final View binding_reviewCountText;
                                                                                                                                                                                                                                                    if ((binding_reviewCountText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                        final TextView deliveryOptionTv = (TextView) binding_reviewCountText;
                                                                                                                                                                                                                                                        viewId = ViewResourceIds.viewIdDescriptionText;
                                                                                                                                                                                                                                                        final View binding_descriptionText;
                                                                                                                                                                                                                                                        if ((binding_descriptionText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                            // pickupAddressTv through pickupAddressTv6 fill
                                                                                                                                                                                                                                                            // descriptionText, deliveryText, warrantyText,
                                                                                                                                                                                                                                                            // returnText, shippingText and sellerText, in that
                                                                                                                                                                                                                                                            // order.
                                                                                                                                                                                                                                                            final TextView pickupAddressTv = (TextView) binding_descriptionText;
                                                                                                                                                                                                                                                            viewId = ViewResourceIds.viewIdDeliveryText;
                                                                                                                                                                                                                                                            final View binding_deliveryText;
                                                                                                                                                                                                                                                            if ((binding_deliveryText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                                final TextView pickupAddressTv2 = (TextView) binding_deliveryText;
                                                                                                                                                                                                                                                                viewId = ViewResourceIds.viewIdWarrantyText;
                                                                                                                                                                                                                                                                final View binding_warrantyText;
                                                                                                                                                                                                                                                                if ((binding_warrantyText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                                    final TextView pickupAddressTv3 = (TextView) binding_warrantyText;
                                                                                                                                                                                                                                                                    viewId = ViewResourceIds.viewIdReturnText;
                                                                                                                                                                                                                                                                    final View binding_returnText;
                                                                                                                                                                                                                                                                    if ((binding_returnText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                                        final TextView pickupAddressTv4 = (TextView) binding_returnText;
                                                                                                                                                                                                                                                                        viewId = ViewResourceIds.viewIdShippingText;
                                                                                                                                                                                                                                                                        final View binding_shippingText;
                                                                                                                                                                                                                                                                        if ((binding_shippingText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                                            final TextView pickupAddressTv5 = (TextView) binding_shippingText;
                                                                                                                                                                                                                                                                            viewId = ViewResourceIds.viewIdSellerText;
                                                                                                                                                                                                                                                                            final View binding_sellerText;
                                                                                                                                                                                                                                                                            if ((binding_sellerText = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                                                final TextView pickupAddressTv6 = (TextView) binding_sellerText;
                                                                                                                                                                                                                                                                                // Last of the 67 lookups. If only photoPager is
                                                                                                                                                                                                                                                                                // missing, every earlier view has been found and
                                                                                                                                                                                                                                                                                // cast, yet the method still throws and returns
                                                                                                                                                                                                                                                                                // nothing.
                                                                                                                                                                                                                                                                                viewId = ViewResourceIds.viewIdPhotoPager;
                                                                                                                                                                                                                                                                                final View binding_photoPager;
                                                                                                                                                                                                                                                                                if ((binding_photoPager = ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                                                                                                                                    // itemsViewPager fills photoPager, the final
                                                                                                                                                                                                                                                                                    // constructor argument.
                                                                                                                                                                                                                                                                                    final ViewPager2 itemsViewPager = (ViewPager2) binding_photoPager;
                                                                                                                                                                                                                                                                                    // Reached only when every lookup succeeded. The cast
                                                                                                                                                                                                                                                                                    // of root to CoordinatorLayout comes last: a root of
                                                                                                                                                                                                                                                                                    // another class that also lacks an ID throws the
                                                                                                                                                                                                                                                                                    // missing-view exception, while one with all IDs
                                                                                                                                                                                                                                                                                    // present fails here with ClassCastException. The
                                                                                                                                                                                                                                                                                    // arguments must stay in the constructor's parameter
                                                                                                                                                                                                                                                                                    // order.
                                                                                                                                                                                                                                                                                    return new ProductDetailBinding(
                                                                                                                                                                                                                                                                                            (CoordinatorLayout) root,
                                                                                                                                                                                                                                                                                            showSsiItems,
                                                                                                                                                                                                                                                                                            showNoneDiscountedItems,
                                                                                                                                                                                                                                                                                            filterView,
                                                                                                                                                                                                                                                                                            sortView,
                                                                                                                                                                                                                                                                                            emptyView,
                                                                                                                                                                                                                                                                                            products,
                                                                                                                                                                                                                                                                                            footerLayout,
                                                                                                                                                                                                                                                                                            homeFrame,
                                                                                                                                                                                                                                                                                            headerFrame,
                                                                                                                                                                                                                                                                                            updateCart,
                                                                                                                                                                                                                                                                                            searchFrame,
                                                                                                                                                                                                                                                                                            tagsFlexbox,
                                                                                                                                                                                                                                                                                            attributesFlexbox,
                                                                                                                                                                                                                                                                                            titleView,
                                                                                                                                                                                                                                                                                            flowTypes,
                                                                                                                                                                                                                                                                                            bottomFrame,
                                                                                                                                                                                                                                                                                            homeLogo,
                                                                                                                                                                                                                                                                                            secondHeaderBtn,
                                                                                                                                                                                                                                                                                            cartItemView,
                                                                                                                                                                                                                                                                                            additionalOfferPageBinding,
                                                                                                                                                                                                                                                                                            dialogThankyou,
                                                                                                                                                                                                                                                                                            fulfillmentTypeBinding,
                                                                                                                                                                                                                                                                                            addOfferMasterHeader,
                                                                                                                                                                                                                                                                                            addOfferHeader,
                                                                                                                                                                                                                                                                                            myOffersHeader,
                                                                                                                                                                                                                                                                                            expiredFrame,
                                                                                                                                                                                                                                                                                            noOffersFrame,
                                                                                                                                                                                                                                                                                            divider,
                                                                                                                                                                                                                                                                                            divider2,
                                                                                                                                                                                                                                                                                            divider3,
                                                                                                                                                                                                                                                                                            divider4,
                                                                                                                                                                                                                                                                                            divider5,
                                                                                                                                                                                                                                                                                            divider6,
                                                                                                                                                                                                                                                                                            divider7,
                                                                                                                                                                                                                                                                                            divider8,
                                                                                                                                                                                                                                                                                            divider9,
                                                                                                                                                                                                                                                                                            expiredHeader,
                                                                                                                                                                                                                                                                                            separatorView,
                                                                                                                                                                                                                                                                                            ratingBar,
                                                                                                                                                                                                                                                                                            expandedHeader,
                                                                                                                                                                                                                                                                                            expiredList,
                                                                                                                                                                                                                                                                                            recyclerView,
                                                                                                                                                                                                                                                                                            leftIm,
                                                                                                                                                                                                                                                                                            rightIm,
                                                                                                                                                                                                                                                                                            subCategoryTv,
                                                                                                                                                                                                                                                                                            subSubCategoryTv,
                                                                                                                                                                                                                                                                                            subCategoryShimmer,
                                                                                                                                                                                                                                                                                            subSubCategoryShimmer,
                                                                                                                                                                                                                                                                                            divider10,
                                                                                                                                                                                                                                                                                            paginationDot,
                                                                                                                                                                                                                                                                                            paginationDot2,
                                                                                                                                                                                                                                                                                            tabs,
                                                                                                                                                                                                                                                                                            txvCurrentPrice,
                                                                                                                                                                                                                                                                                            txvSavePercent,
                                                                                                                                                                                                                                                                                            gridTimeRoot,
                                                                                                                                                                                                                                                                                            txvWorkingAtTv,
                                                                                                                                                                                                                                                                                            txvSinceTv,
                                                                                                                                                                                                                                                                                            noOffersTv,
                                                                                                                                                                                                                                                                                            totalTv,
                                                                                                                                                                                                                                                                                            deliveryOptionTv,
                                                                                                                                                                                                                                                                                            pickupAddressTv,
                                                                                                                                                                                                                                                                                            pickupAddressTv2,
                                                                                                                                                                                                                                                                                            pickupAddressTv3,
                                                                                                                                                                                                                                                                                            pickupAddressTv4,
                                                                                                                                                                                                                                                                                            pickupAddressTv5,
                                                                                                                                                                                                                                                                                            pickupAddressTv6,
                                                                                                                                                                                                                                                                                            itemsViewPager
                                                                                                                                                                                                                                                                                    );
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; viewId holds the ID that failed.
        final String missingId = root.getResources().getResourceName(viewId);
        // concat produces the same text as the + used in ItemBadgeBinding.bind, so both bindings
        // report a missing view in one format. getResourceName supplies the ID in Android's
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload with no parent. Without a parent ViewGroup, the root's layout_
     * attributes produce no LayoutParams, and the caller must attach the view itself, for example
     * with setContentView on the returned getRoot.
     */
    public static ProductDetailBinding inflate(final LayoutInflater layoutInflater) {
        // Delegates so that inflation and binding follow a single path. The binding's getRoot then
        // returns a CoordinatorLayout with no parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates LayoutIds.productDetail and binds the result. vGroup supplies LayoutParams for the
     * new root and, when attachToParent is true, also becomes its parent. Each call creates a
     * fresh hierarchy and a fresh binding.
     */
    public static ProductDetailBinding inflate(final LayoutInflater layoutInflater,
                                               final ViewGroup vGroup,
                                               final boolean attachToParent) {
        // This is the object bind later casts to CoordinatorLayout and returns through getRoot.
        final View view;
        // attachToRoot is always false here, even when attachToParent is true. With false, inflate
        // returns the inflated root itself rather than vGroup, and bind needs that root; attaching
        // is done separately below.
        view = layoutInflater.inflate(LayoutIds.productDetail, vGroup, false);
        // vGroup must be non-null when attachToParent is true, or addView throws NullPointerException. The
        // view is added before bind runs, so if bind throws, the view stays attached to vGroup.
        if (attachToParent) vGroup.addView(view);
        // Runs all of bind's lookups on the new view, so a layout resource missing any of the 67
        // IDs fails as soon as it is inflated rather than when a field is first used.
        return bind(view);
    }
}
