/*
 * Binds a ConstraintLayout layout made of two TextViews above a RecyclerView, exposing them as
 * fields. inflate builds the tree from LayoutIds.textList and calls bind. bind finds the three
 * views by id in order, stops at the first absent one, and reports its resource name. The field
 * names differ from the ids used, so bind alone defines which view each field holds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewResourceIds;
import app.res.LayoutIds;

public final class TextListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private TextListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.list = list;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it. The addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(LayoutIds.textList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // subtitleText is read from ViewResourceIds.descriptionText and titleText from
      // ViewResourceIds.infoText, the id InputBinding uses for its helper text.
      id = ViewResourceIds.descriptionText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.infoText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The list is looked up last, so if it and a text view are both missing, the text view's id
      // is the one reported.
      id = ViewResourceIds.itemList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the two TextViews must be passed in subtitle,
      // title order to match the constructor.
      return new TextListBinding((ConstraintLayout) rootView, list, subtitleText, titleText);
    }
    // id holds the id that returned null. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
