/*
 * Binds an input field layout with a ConstraintLayout root, exposing a TextInputEditText, a
 * TextInputLayout and a hint TextView. It looks up the same three IDs as TextInputBinding and
 * differs only in the layout resource it inflates, so renaming those IDs affects both bindings.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  /**
   * Taken from the hint ID.
   */
  public final TextView hintText;

  private InputFieldBinding(ConstraintLayout rootView, TextInputEditText input,
      TextInputLayout inputLayout, TextView hintText) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate always passes attachToRoot false and adds the view itself, so the value handed to
    // bind is the inflated root. With a null parent, attachToParent must be false or addView
    // throws.
    View root = inflater.inflate(LayoutIds.inputField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputFieldBinding bind(View rootView) {
    int id;
    // Lookups run as input, inputLayout, hint. The first null leaves its ID in id and jumps to the
    // throw, so only one missing view is ever reported per call.
    missingId: {
      id = ViewResourceIds.input;
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewResourceIds.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.hint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new InputFieldBinding((ConstraintLayout) rootView, input, inputLayout, hintText);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
