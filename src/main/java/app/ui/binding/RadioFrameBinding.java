/*
 * Binds the radio_frame layout to its one RadioButton. The root here is a FrameLayout rather than
 * a ConstraintLayout, and getRoot returns that FrameLayout type. inflate creates the view, and
 * bind throws a NullPointerException naming Ids.radio_button if the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;

public final class RadioFrameBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final RadioButton radioButton;

  private RadioFrameBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(Layouts.radio_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFrameBinding bind(@NonNull View rootView) {
    int id = Ids.radio_button;
    // findChildViewById searches the frame's descendants only, so the button must be a child, not
    // the root itself.
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast to FrameLayout runs after the lookup and throws ClassCastException for any other
    // root type.
    return new RadioFrameBinding((FrameLayout) rootView, radioButton);
  }
}
