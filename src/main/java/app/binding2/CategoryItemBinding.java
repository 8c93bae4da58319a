/*
 * View binding of category_child_item: a ConstraintLayout root with a name and a tvNew text view.
 * bind finds both children, name first, and either wraps them or throws naming the missing one.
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

import com.tortevio.online.R;

/**
 * View binding of category_child_item: one child category row of an open sub category card.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvNew;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.name = name;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; attachToParent true adds the root afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.category_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // lookup that failed, so if name is absent the message names R.id.name even when tvNew is
    // absent too.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }
      return new CategoryItemBinding((ConstraintLayout) rootView, name, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
