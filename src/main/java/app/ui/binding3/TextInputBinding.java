/*
 * Binds the view tree of the layout_text_input layout, rooted at a NestedScrollView, to six final
 * view fields. The inflate overloads inflate unattached, optionally add the root to a parent, and
 * pass it to bind. bind looks up each id in order, then builds the binding or throws a
 * NullPointerException naming the first id not found. Its ids match those of DualTextInputBinding
 * for the button, floating button, image, first input layout and label. Its one edit field comes
 * from inputSingle.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.order.common.ViewIds;
import app.res.LayoutIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Bound from ViewIds.formButton.
   */
  @NonNull
  public final MaterialButton materialButton;

  /**
   * Bound from ViewIds.inputSingle.
   */
  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from ViewIds.textInputLayout1, though this layout binds no second input layout.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private: instances exist only once bind has found all six views.
   */
  private TextInputBinding(@NonNull NestedScrollView root, @NonNull MaterialButton materialButton,
      @NonNull TextInputEditText textInput, @NonNull FloatingActionButton floatingButton,
      @NonNull ImageView imageView, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textView) {
    this.root = root;
    this.materialButton = materialButton;
    this.textInput = textInput;
    this.floatingButton = floatingButton;
    this.imageView = imageView;
    this.textInputLayout = textInputLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root bind needs, not
    // parent.
    View root = inflater.inflate(LayoutIds.layout_text_input, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out here with id naming the missing view. The return inside runs only
    // after all six lookups succeed.
    missingId: {
      id = ViewIds.formButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = ViewIds.inputSingle;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ViewIds.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout1;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = ViewIds.label_9;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a NestedScrollView.
      return new TextInputBinding((NestedScrollView) rootView, materialButton, textInput,
          floatingButton, imageView, textInputLayout, textView);
    }
    // For example, a tree lacking only label_9 passes five lookups and reports the resource name
    // of label_9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
