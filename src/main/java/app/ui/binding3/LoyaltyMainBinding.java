/*
 * View binding for the main layout, rooted in a LinearLayout and holding thirteen child
 * references: app bar, content and section frames, header, body and footer layouts, a card, a
 * floating action button, two guidelines, two images and a caption. inflate creates the tree
 * without attaching it and bind resolves the children in field order. It returns the binding only
 * when each child is found and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Resolved from ViewIds.cardContent, the same id LoyaltyCardBinding uses for its contentLayout.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final FrameLayout frameSection;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * topGuideline and bottomGuideline come from ViewIds.guidelineStart and ViewIds.guidelineEnd
   * respectively.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView captionView;

  private LoyaltyMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout headerLayout,
      @NonNull CardView cardView, @NonNull ConstraintLayout bodyLayout,
      @NonNull FrameLayout frameSection, @NonNull FloatingActionButton fab,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull ImageView imageTop, @NonNull ImageView imageBottom,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView captionView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.bodyLayout = bodyLayout;
    this.frameSection = frameSection;
    this.fab = fab;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.footerLayout = footerLayout;
    this.captionView = captionView;
  }

  /**
   * Returns the same LinearLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params declared on the layout's root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params without
    // attaching; attaching then happens explicitly and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.loyalty_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one aborts with its id.
    int id;
    // The labeled block is left either by return on success or by break on the first null lookup,
    // with id set to that lookup's id.
    missingId: {
      id = ViewIds.appBar;
      // Each lookup casts to its expected widget type; a present view of another type throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cardContent;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.frameSection;
      FrameLayout frameSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSection == null) {
        break missingId;
      }

      // This fab is found by ViewIds.fab, whereas the footer binding uses ViewIds.actionFab.
      id = ViewIds.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.imageTop;
      ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = ViewIds.imageBottom;
      ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = ViewIds.footer;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout top view; any other type throws ClassCastException
      // after all thirteen children were found.
      return new LoyaltyMainBinding((LinearLayout) rootView, appBarLayout, contentFrame,
          headerLayout, cardView, bodyLayout, frameSection, fab, topGuideline, bottomGuideline,
          imageTop, imageBottom, footerLayout, captionView);
    }
    // Example: appBar and contentFrame found but headerLayout missing ends the message with
    // headerLayout's resource name, and nothing found so far is kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
