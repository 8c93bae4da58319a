/*
 * Wraps an inflated collapsing-list layout, whose root must be a CoordinatorLayout, in an object
 * that exposes each required child view as a final public field. The inflate overloads inflate the
 * collapsingList layout, optionally add it to a parent, and pass the root to bind. bind resolves
 * every child by resource id in a fixed order and hands the results to the private constructor.
 * The first lookup that returns null ends the search and becomes a NullPointerException naming
 * that id, so a binding object exists only when every view was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import com.tortevio.design.view.ShortBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class CollapsingListBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot. The coordinator field refers to this same
   * object, because bind casts the root instead of searching for it.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final CheckBox checkBox;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ConstraintLayout footerLayout;

  /**
   * Not found by id. bind assigns the root view cast to CoordinatorLayout, so this field always
   * equals getRoot().
   */
  @NonNull public final CoordinatorLayout coordinator;

  @NonNull public final View dividerView;

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final ImageView imageView;

  /**
   * A nested binding rather than a plain view. It is built by ListPageBinding.bind over the view
   * found under the includedPanel id.
   */
  @NonNull public final ListPageBinding includedPanel;

  @NonNull public final View headerView;

  @NonNull public final LinearLayout actionRow;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final MaterialButton primaryButton;

  @NonNull public final MaterialButton secondaryButton;

  @NonNull public final MaterialButton tertiaryButton;

  @NonNull public final RecyclerView firstList;

  @NonNull public final RecyclerView secondList;

  @NonNull public final RecyclerView thirdList;

  @NonNull public final ShortBannerView bannerView;

  @NonNull public final TextView footerText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations. Several share a type (three
   * MaterialButtons, three RecyclerViews, four TextViews, two ConstraintLayouts), so two swapped
   * arguments in bind would still compile and would put the wrong view in a field.
   */
  private CollapsingListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull CheckBox checkBox,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View headerView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout bottomBar,
      @NonNull ListPageBinding includedPanel, @NonNull ConstraintLayout footerLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
      @NonNull View dividerView, @NonNull LinearLayout actionRow,
      @NonNull ShortBannerView bannerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.checkBox = checkBox;
    this.collapsingToolbar = collapsingToolbar;
    this.headerView = headerView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
    this.includedPanel = includedPanel;
    this.footerLayout = footerLayout;
    this.coordinator = coordinator;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.dividerView = dividerView;
    this.actionRow = actionRow;
    this.bannerView = bannerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent. The inflated root is not attached anywhere
   * and gets no layout params generated from a container.
   */
  @NonNull
  public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to it, while attaching is left to the explicit addView below. parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.collapsingList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the inflated root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CollapsingListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read only on the failure path after the
    // labelled block.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // appBar is checked first, so a layout missing it reports that id no matter what else is
      // absent.
      id = ViewResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.tertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewResourceIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewResourceIds.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewResourceIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The included panel's root is found first as a plain View and only then wrapped. If it is
      // absent, the error names the includedPanel id before ListPageBinding.bind ever runs.
      View pageView;
      id = ViewResourceIds.includedPanel;
      pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }
      // There is no catch here, so any exception thrown inside ListPageBinding.bind leaves this
      // method directly rather than through missingId.
      ListPageBinding includedPanel = ListPageBinding.bind(pageView);

      id = ViewResourceIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root needs no search: it is cast directly. If rootView is not a CoordinatorLayout, a
      // ClassCastException is thrown here, after the footerLayout lookup and before firstList is
      // searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      RecyclerView firstList;
      id = ViewResourceIds.firstList;
      firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      RecyclerView secondList;
      id = ViewResourceIds.secondList;
      secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      RecyclerView thirdList;
      id = ViewResourceIds.thirdList;
      thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      View dividerView;
      id = ViewResourceIds.dividerView;
      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      LinearLayout actionRow;
      id = ViewResourceIds.actionRow;
      actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ViewResourceIds.bannerView;
      ShortBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      TextView titleText;
      id = ViewResourceIds.titleText;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      TextView subtitleText;
      id = ViewResourceIds.subtitleText;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // footerText is the last lookup, so its id is reported only when every earlier view exists.
      id = ViewResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order, not the field order or the lookup order.
      return new CollapsingListBinding((CoordinatorLayout) rootView, appBar, primaryButton,
          secondaryButton, tertiaryButton, checkBox, collapsingToolbar, headerView, frameContainer,
          imageView, contentLayout, bottomBar, includedPanel, footerLayout, coordinator, firstList,
          secondList, thirdList, dividerView, actionRow, bannerView, titleText, subtitleText,
          priceText, footerText);
    }
    // Reached only by a break out of missingId. getResourceName turns the stored numeric id into
    // its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
