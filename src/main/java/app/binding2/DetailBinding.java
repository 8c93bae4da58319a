/*
 * Collects the many views of a detail layout into one object, including a nested stats section
 * wrapped in its own binding. inflate builds the tree from LayoutIds.detail and calls bind, which
 * looks each view up by id in a fixed order. bind leaves at the first view it cannot find and
 * throws with that view's resource name. The returned instance only holds references and does not
 * modify the views it wraps. Its constructor takes the views in a different order from the
 * lookups, matched by argument name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.ViewResourceIds;
import app.res.LayoutIds;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View footer;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator10;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  @NonNull
  public final View separator9;

  /**
   * Holds the stats subtree as a ProductPageBinding rather than as a raw view, giving nested typed
   * access to that subtree's children.
   */
  @NonNull
  public final ProductPageBinding stats;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Filled from ViewResourceIds.nameText, not from an id named after this field, so the layout
   * must give the title view that id.
   */
  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and many share a type, such as the ten separator Views and five label
   * TextViews. Swapping two of them in the call from bind still compiles but wires the fields to
   * the wrong views.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actions,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout header, @NonNull ImageView icon, @NonNull TextView labelFive,
      @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelThree,
      @NonNull TextView labelTwo, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingContainer, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View footer, @NonNull View separator1, @NonNull View separator10,
      @NonNull View separator2, @NonNull View separator3, @NonNull View separator4,
      @NonNull View separator5, @NonNull View separator6, @NonNull View separator7,
      @NonNull View separator8, @NonNull View separator9, @NonNull ProductPageBinding stats,
      @NonNull FloatingActionButton fab, @NonNull TextView title) {
    this.rootView = rootView;
    this.actions = actions;
    this.scrollView = scrollView;
    this.content = content;
    this.header = header;
    this.icon = icon;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.shimmer = shimmer;
    this.footer = footer;
    this.separator1 = separator1;
    this.separator10 = separator10;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separator9 = separator9;
    this.stats = stats;
    this.fab = fab;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root take parent-derived
    // layout params. The addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(LayoutIds.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, with both fab and footer missing, only fab is named, because the block is left at
      // the fab lookup and the footer is never searched.
      id = ViewResourceIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewResourceIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewResourceIds.nameText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.stats;
      // Found as a plain View because it is only handed on to ProductPageBinding.bind below.
      View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates straight
      // out of this method.
      ProductPageBinding binding_stats = ProductPageBinding.bind(stats);

      id = ViewResourceIds.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = ViewResourceIds.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator7;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator8;
      View separator8 = ViewBindings.findChildViewById(rootView, id);
      if (separator8 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator9;
      View separator9 = ViewBindings.findChildViewById(rootView, id);
      if (separator9 == null) {
        break missingId;
      }

      id = ViewResourceIds.separator10;
      View separator10 = ViewBindings.findChildViewById(rootView, id);
      if (separator10 == null) {
        break missingId;
      }

      id = ViewResourceIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewResourceIds.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewResourceIds.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewResourceIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewResourceIds.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewResourceIds.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewResourceIds.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookups above; for example,
      // separator10 comes directly after separator1. Each argument must match its parameter name.
      return new DetailBinding((ConstraintLayout) rootView, actions, scrollView, content, header,
          icon, labelFive, labelFour, labelOne, labelThree, labelTwo, ratingBar, ratingContainer,
          shimmer, footer, separator1, separator10, separator2, separator3, separator4, separator5,
          separator6, separator7, separator8, separator9, binding_stats, fab, title);
    }
    // id holds the last lookup attempted, which is the one that returned null. getResourceName
    // converts it so the exception names a resource rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
