/*
 * Binds a dropdown field layout with a ConstraintLayout root to a title, a caption, a
 * TextInputLayout and an AutoCompleteTextView. inflate builds the layout detached, optionally adds
 * it to the parent and hands the root to bind. bind resolves the four views in order and throws,
 * naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  /**
   * Comes from the hint ID, which RadioFilterBinding, InputFieldBinding and TextInputBinding also
   * look up.
   */
  public final TextView captionText;

  /**
   * Found through the dropdownLayout ID; dropdown is found separately through its own ID.
   */
  public final TextInputLayout inputLayout;

  public final AutoCompleteTextView dropdown;

  private DropdownFieldBinding(ConstraintLayout rootView, TextView titleText,
      TextView captionText, TextInputLayout inputLayout, AutoCompleteTextView dropdown) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.captionText = captionText;
    this.inputLayout = inputLayout;
    this.dropdown = dropdown;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DropdownFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while inflate still
    // returns the inflated root that bind expects; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(LayoutIds.dropdownField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DropdownFieldBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the exception can report which view was missing. A view
    // of the wrong type fails its cast with ClassCastException rather than producing this message,
    // and the root cast runs only after all four lookups succeed.
    missingId: {
      id = ViewResourceIds.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.hint;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewResourceIds.dropdownLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.dropdown;
      AutoCompleteTextView dropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      return new DropdownFieldBinding((ConstraintLayout) rootView, titleText, captionText,
          inputLayout, dropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
