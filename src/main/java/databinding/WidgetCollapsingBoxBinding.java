/*
 * Gives typed access to the title, the expand toggle and the Flexbox container of
 * widget_collapsing_box, whose views are inflated straight into a given parent. inflate inflates
 * into that parent and then binds against the parent itself, so the parent becomes the binding's
 * root. bind looks up the three children in turn and throws, naming the id, as soon as one is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tortevio.R;

/**
 * Binds the collapsing box merged into its parent: title, expand toggle and the choices container.
 */
public final class WidgetCollapsingBoxBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final TextView textTitle;

  @NonNull public final ImageView imageChangeExpandState;

  @NonNull public final FlexboxLayout containerFiltersSelected;

  private WidgetCollapsingBoxBinding(@NonNull View rootView, @NonNull TextView textTitle,
      @NonNull ImageView imageChangeExpandState, @NonNull FlexboxLayout containerFiltersSelected) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.imageChangeExpandState = imageChangeExpandState;
    this.containerFiltersSelected = containerFiltersSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCollapsingBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent, so the lookups that follow
    // run on parent, where the views now live.
    inflater.inflate(R.layout.widget_collapsing_box, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCollapsingBoxBinding bind(@NonNull View rootView) {
    int id = R.id.text_title;
    missingId: {
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.image_change_expand_state;
      ImageView imageChangeExpandState = ViewBindings.findChildViewById(rootView, id);
      if (imageChangeExpandState == null) {
        break missingId;
      }
      id = R.id.container_filters_selected;
      FlexboxLayout containerFiltersSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerFiltersSelected == null) {
        break missingId;
      }
      // The root stays a plain View with no cast, so any parent type is accepted.
      return new WidgetCollapsingBoxBinding(rootView, textTitle, imageChangeExpandState, containerFiltersSelected);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
