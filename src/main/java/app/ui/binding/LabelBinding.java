/*
 * Binds the label layout to its single TextView. inflate creates the view, and bind looks up
 * Ids.label, throwing a NullPointerException with that ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;

public final class LabelBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView label;

  private LabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(Layouts.label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    int id = Ids.label;
    // There is only one required view, so the check and throw sit inline with no labeled block.
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root is cast after the label is found; a label under a non-ConstraintLayout root throws
    // ClassCastException here.
    return new LabelBinding((ConstraintLayout) rootView, label);
  }
}
