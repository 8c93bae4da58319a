/*
 * Binds the check_row layout. inflate creates the view, and bind resolves the check box and then
 * the text label by ID, throwing a NullPointerException that names the first ID not found. The
 * container field is the root view itself, so container and getRoot() return one ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;

public final class CheckRowBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView textLabelFilter;

  private CheckRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout container, @NonNull TextView textLabelFilter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.textLabelFilter = textLabelFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRowBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, and the variable's type fixes the cast. A
    // view of another class under this ID therefore throws ClassCastException instead of returning
    // null.
    int id = Ids.check_row_box;
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      // container is the root cast to ConstraintLayout. This cast runs only after the check box is
      // found, so a wrong root type is reported as ClassCastException at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = Ids.row_label;
      TextView textLabelFilter = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFilter == null) {
        break missingId;
      }
      return new CheckRowBinding((ConstraintLayout) rootView, checkBox, container, textLabelFilter);
    }
    // getResourceName turns the int ID held in id into its full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
