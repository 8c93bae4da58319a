/*
 * Binds a radio filter layout with a ConstraintLayout root to a title, a subtitle text view and a
 * RadioGroup. inflate creates the layout detached, optionally attaches it, and passes the root to
 * bind. bind resolves the three views in order or throws, naming the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  /**
   * Looked up by the hint ID, the same ID that DropdownFieldBinding uses for its captionText.
   */
  public final TextView subtitleText;

  public final RadioGroup radioGroup;

  private RadioFilterBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.radioGroup = radioGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RadioFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; the parent is only modified
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.radioFilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioFilterBinding bind(View rootView) {
    int id;
    // For example, if the title is present but the hint view is not, id holds ViewResourceIds.hint
    // when the break runs and the RadioGroup lookup is never attempted.
    missingId: {
      id = ViewResourceIds.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.hint;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new RadioFilterBinding((ConstraintLayout) rootView, titleText, subtitleText, radioGroup);
    }
    // The message is built from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
