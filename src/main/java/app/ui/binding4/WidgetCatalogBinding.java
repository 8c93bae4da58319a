/*
 * Gives typed access to the named children of the catalog widget layout under a ConstraintLayout
 * root, including its lists, buttons, text views, ConstraintLayout helpers, shimmer placeholders
 * and overlays. inflate() builds the tree and hands its root to bind(). bind() resolves each ID in
 * a fixed order through ViewBindings.findChildViewById and throws at the first absent one. When
 * every lookup succeeds, bind() passes the views to the private constructor in its parameter
 * order, and the instance then holds them in final fields with no other state.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.core.GenericView;
import com.tortevio.design.widgets.WidgetCatalogList;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.order.common.ViewIds;

public final class WidgetCatalogBinding implements ViewBinding {
  /**
   * The same object as actionLayout, because bind() passes the root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Barrier draws nothing; it places itself at the outer edge of the views it references, so
   * constraints on it follow whichever of them reaches furthest.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Visibility set on a Group, here and in loadingGroup, contentGroup, errorGroup and noteText, is
   * applied to every view that Group references in the layout, not to one view.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Assigned from the lookup's generic return, so a view of another class under
   * ViewIds.catalogList makes bind() throw ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final WidgetCatalogList catalogList;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View divider;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Found under ViewIds.image, an ID CatalogCardBinding also looks up. findChildViewById returns
   * the first match of a depth-first search, so a tree holding two views with that ID would bind
   * the earlier one here.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * The view under ViewIds.statusView must be a GenericView or a subclass for the assignment in
   * bind() to succeed.
   */
  @NonNull
  public final GenericView statusView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * Holds the root view itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  /**
   * Found under ViewIds.shimmer, the same ID ShimmerListBinding uses for its shimmerView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  /**
   * This and the next three placeholders are plain Views, so bind() only requires that some view
   * exists under each ID, whatever its class.
   */
  @NonNull
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  @NonNull
  public final View placeholderThree;

  @NonNull
  public final View placeholderFour;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final RelativeLayout footerBar;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView thumbnailLabel;

  /**
   * Holds the TextView found under ViewIds.captionLabel.
   */
  @NonNull
  public final TextView captionImage;

  /**
   * Holds the ConstraintLayout found under ViewIds.captionLayout.
   */
  @NonNull
  public final ConstraintLayout captionText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayBottom;

  /**
   * Found under ViewIds.secondaryText, which CatalogCardBinding accepts as any TextView; here the
   * view must be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView footnoteText;

  /**
   * A Group, found under ViewIds.noteGroup.
   */
  @NonNull
  public final Group noteText;

  @NonNull
  public final RecyclerView noteList;

  @NonNull
  public final TextView hintText;

  /**
   * Private, so bind() is the only caller, and it calls only after every view has been found
   * non-null. Many parameters share a type such as View, RecyclerView or ConstraintLayout. An
   * argument order that drifted from this list would still compile and silently put views in the
   * wrong fields.
   */
  private WidgetCatalogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final Barrier barrier,
      @NonNull final Group headerGroup, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialButton retryButton, @NonNull final TextView titleText,
      @NonNull final WidgetCatalogList catalogList, @NonNull final MaterialButton actionButton,
      @NonNull final Group loadingGroup, @NonNull final Group contentGroup,
      @NonNull final RecyclerView categoryList, @NonNull final TextView emptyText,
      @NonNull final ConstraintLayout filterLayout, @NonNull final ConstraintLayout searchLayout,
      @NonNull final RecyclerView itemList, @NonNull final View divider,
      @NonNull final View separatorTop, @NonNull final CardView headerCard,
      @NonNull final RecyclerView previewList, @NonNull final ConstraintLayout previewLayout,
      @NonNull final CardView infoCard, @NonNull final Group errorGroup,
      @NonNull final RecyclerView tagList, @NonNull final TextView subtitleText,
      @NonNull final ConstraintLayout footerLayout, @NonNull final ImageView coverImage,
      @NonNull final ConstraintLayout bodyLayout, @NonNull final NestedScrollView scrollView,
      @NonNull final TextView priceText, @NonNull final ConstraintLayout detailLayout,
      @NonNull final GenericView statusView, @NonNull final TextView statusText,
      @NonNull final ConstraintLayout bottomLayout, @NonNull final View bottomDivider,
      @NonNull final ConstraintLayout actionLayout, @NonNull final View leftDivider,
      @NonNull final View rightDivider, @NonNull final ShimmerFrameLayout shimmerTop,
      @NonNull final ShimmerFrameLayout shimmerBottom, @NonNull final View placeholderOne,
      @NonNull final View placeholderTwo, @NonNull final View placeholderThree,
      @NonNull final View placeholderFour, @NonNull final ImageView badgeImage,
      @NonNull final TextView badgeText, @NonNull final CardView footerCard,
      @NonNull final RelativeLayout footerBar, @NonNull final ImageView thumbnailImage,
      @NonNull final TextView thumbnailLabel, @NonNull final TextView captionImage,
      @NonNull final ConstraintLayout captionText, @NonNull final FrameLayout overlayFrame,
      @NonNull final View overlayTop, @NonNull final View overlayBottom,
      @NonNull final AppCompatTextView footnoteText, @NonNull final Group noteText,
      @NonNull final RecyclerView noteList, @NonNull final TextView hintText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.barrier = barrier;
    this.headerGroup = headerGroup;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.catalogList = catalogList;
    this.actionButton = actionButton;
    this.loadingGroup = loadingGroup;
    this.contentGroup = contentGroup;
    this.categoryList = categoryList;
    this.emptyText = emptyText;
    this.filterLayout = filterLayout;
    this.searchLayout = searchLayout;
    this.itemList = itemList;
    this.divider = divider;
    this.separatorTop = separatorTop;
    this.headerCard = headerCard;
    this.previewList = previewList;
    this.previewLayout = previewLayout;
    this.infoCard = infoCard;
    this.errorGroup = errorGroup;
    this.tagList = tagList;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.coverImage = coverImage;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.statusView = statusView;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.actionLayout = actionLayout;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.placeholderOne = placeholderOne;
    this.placeholderTwo = placeholderTwo;
    this.placeholderThree = placeholderThree;
    this.placeholderFour = placeholderFour;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.footerCard = footerCard;
    this.footerBar = footerBar;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailLabel = thumbnailLabel;
    this.captionImage = captionImage;
    this.captionText = captionText;
    this.overlayFrame = overlayFrame;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
    this.footnoteText = footnoteText;
    this.noteText = noteText;
    this.noteList = noteList;
    this.hintText = hintText;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot() to ConstraintLayout; this is the same
   * object as actionLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCatalogBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams, so the container it
    // is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCatalogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, because attaching in inflate() would
    // return the parent and bind() would then search from it. The parent, if given, still supplies
    // LayoutParams. A true flag requires a non-null parent, since addView is then called on it.
    final View root = inflater.inflate(LayoutIds.widgetCatalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCatalogBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // Lookups run top to bottom and stop at the first null. A layout lacking several IDs therefore
    // reports only the earliest in this sequence, and later steps, including the root cast for
    // actionLayout, are not reached.
    missingId: {
      // findChildViewById searches the root's children and their descendants but never rootView
      // itself, so each ID here must belong to a view below the root.
      id = ViewIds.contentLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.headerGroup;
      final Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.retryButton;
      final MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Each step overwrites id before searching, which lets the code after the block name exactly
      // the ID whose lookup returned null.
      id = ViewIds.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.catalogList;
      final WidgetCatalogList catalogList = ViewBindings.findChildViewById(rootView, id);
      if (catalogList == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.loadingGroup;
      final Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = ViewIds.contentGroup;
      final Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.categoryList;
      final RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.filterLayout;
      final ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = ViewIds.searchLayout;
      final ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.separatorTop;
      final View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = ViewIds.headerCard;
      final CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = ViewIds.previewList;
      final RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = ViewIds.previewLayout;
      final ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = ViewIds.infoCard;
      final CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ViewIds.errorGroup;
      final Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = ViewIds.tagList;
      final RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.image;
      final ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.bodyLayout;
      final ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      final TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.detailLayout;
      final ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      final GenericView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Taken from the root without a lookup, since findChildViewById never matches rootView; it
      // has no missing-ID path. A root that is not a ConstraintLayout throws ClassCastException
      // here, before leftDivider and the later IDs are tried.
      final ConstraintLayout actionLayout = (ConstraintLayout) rootView;

      id = ViewIds.leftDivider;
      final View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = ViewIds.rightDivider;
      final View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // ViewIds.shimmer feeds shimmerTop and ViewIds.shimmerBottom feeds shimmerBottom; both
      // fields share a type, so swapping the two IDs would swap the views without any error.
      id = ViewIds.shimmer;
      final ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      id = ViewIds.shimmerBottom;
      final ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = ViewIds.placeholderOne;
      final View placeholderOne = ViewBindings.findChildViewById(rootView, id);
      if (placeholderOne == null) {
        break missingId;
      }

      id = ViewIds.placeholderTwo;
      final View placeholderTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTwo == null) {
        break missingId;
      }

      id = ViewIds.placeholderThree;
      final View placeholderThree = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThree == null) {
        break missingId;
      }

      id = ViewIds.placeholderFour;
      final View placeholderFour = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFour == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.badgeText;
      final TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.footerCard;
      final CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = ViewIds.footerBar;
      final RelativeLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = ViewIds.thumbnailImage;
      final ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.thumbnailLabel;
      final TextView thumbnailLabel = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLabel == null) {
        break missingId;
      }

      id = ViewIds.captionLabel;
      final TextView captionImage = ViewBindings.findChildViewById(rootView, id);
      if (captionImage == null) {
        break missingId;
      }

      id = ViewIds.captionLayout;
      final ConstraintLayout captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.overlayFrame;
      final FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.overlayTop;
      final View overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = ViewIds.overlayBottom;
      final View overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        break missingId;
      }

      // The assignment requires an AppCompatTextView; a plain TextView under this ID would throw
      // ClassCastException here rather than take the missing-ID path.
      id = ViewIds.secondaryText;
      final AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ViewIds.noteGroup;
      final Group noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.noteList;
      final RecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      // This is the last of 57 lookups; reaching the return below means every one of them found a
      // view.
      id = ViewIds.hintText;
      final TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with the cast root and
      // actionLayout standing for the same view.
      return new WidgetCatalogBinding((ConstraintLayout) rootView, contentLayout, barrier,
          headerGroup, recyclerView, retryButton, titleText, catalogList, actionButton,
          loadingGroup, contentGroup, categoryList, emptyText, filterLayout, searchLayout,
          itemList, divider, separatorTop, headerCard, previewList, previewLayout, infoCard,
          errorGroup, tagList, subtitleText, footerLayout, coverImage, bodyLayout, scrollView,
          priceText, detailLayout, statusView, statusText, bottomLayout, bottomDivider,
          actionLayout, leftDivider, rightDivider, shimmerTop, shimmerBottom, placeholderOne,
          placeholderTwo, placeholderThree, placeholderFour, badgeImage, badgeText, footerCard,
          footerBar, thumbnailImage, thumbnailLabel, captionImage, captionText, overlayFrame,
          overlayTop, overlayBottom, footnoteText, noteText, noteList, hintText);
    }
    // id keeps the value of the lookup that failed. If everything through bottomDivider is found
    // but leftDivider is not, id is ViewIds.leftDivider, and getResourceName turns it into a
    // package:type/entry name for the NullPointerException's message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
