/*
 * Binds the image_text layout: an image, a title and a subtitle inside a ConstraintLayout root
 * that doubles as container. inflate creates the view, and bind resolves Ids.icon, Ids.title_text
 * and Ids.subtitle in that order. The first one absent ends the lookups with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;

public final class ImageTextBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView icon;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  private ImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(Layouts.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // container is the root itself, cast before any lookup, so a root of the wrong type fails with
    // ClassCastException first.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = Ids.icon;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = Ids.title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // subtitle is looked up last. A layout lacking both title_text and subtitle reports only
      // title_text.
      id = Ids.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      return new ImageTextBinding((ConstraintLayout) rootView, container, icon, title, subtitle);
    }
    // getResourceName converts the int left in id into the resource name shown in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
