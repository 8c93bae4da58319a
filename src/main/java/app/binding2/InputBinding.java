/*
 * Binds a ConstraintLayout form-field layout made of a label TextView, a Material TextInputLayout
 * and a helper TextView. inflate creates the tree from LayoutIds.input, optionally attaches it to
 * parent, and calls bind. bind resolves the three views by id in order and throws with the first
 * absent view's resource name. Otherwise it stores the views together with the cast root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.res.ViewResourceIds;
import app.res.LayoutIds;

public final class InputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Filled from ViewResourceIds.infoText, so the layout must give the helper view that id.
   */
  @NonNull
  public final TextView helperText;

  private InputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextInputLayout inputLayout, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.label = label;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent only for its layout params. The addView below attaches
    // it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Checked only after the label was found, so if both views are absent the label's id is the
      // one reported.
      id = ViewResourceIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.infoText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three lookups have passed.
      return new InputBinding((ConstraintLayout) rootView, label, inputLayout, helperText);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
