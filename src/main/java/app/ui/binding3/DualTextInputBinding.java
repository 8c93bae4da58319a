/*
 * Binds the view tree of the layout_dual_text_input layout, whose root is a NestedScrollView, to
 * eight final view fields. The inflate overloads inflate the layout unattached, optionally add it
 * to a parent, and hand the top view to bind. bind looks up each id in order, then constructs the
 * binding or throws a NullPointerException naming the first id not found. It uses the same ids as
 * TextInputBinding for the button, floating button, image, first input layout and label, but has
 * two edit fields, inputPrefix and inputSuffix.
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

public final class DualTextInputBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Bound from ViewIds.formButton.
   */
  @NonNull
  public final MaterialButton materialButton;

  /**
   * Bound from ViewIds.inputPrefix; textInput2 comes from ViewIds.inputSuffix.
   */
  @NonNull
  public final TextInputEditText textInput1;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from ViewIds.textInputLayout1; textInputLayout2 comes from ViewIds.textInputLayout2.
   */
  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * Bound from ViewIds.label_9.
   */
  @NonNull
  public final TextView textView;

  /**
   * Private: instances exist only once bind has found all eight views.
   */
  private DualTextInputBinding(@NonNull NestedScrollView root,
      @NonNull MaterialButton materialButton, @NonNull TextInputEditText textInput1,
      @NonNull TextInputEditText textInput2, @NonNull FloatingActionButton floatingButton,
      @NonNull ImageView imageView, @NonNull TextInputLayout textInputLayout1,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView) {
    this.root = root;
    this.materialButton = materialButton;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
    this.floatingButton = floatingButton;
    this.imageView = imageView;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DualTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's root rather than parent,
    // while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(LayoutIds.layout_dual_text_input, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was missing. The
    // return inside is reached only when all eight lookups succeed.
    missingId: {
      id = ViewIds.formButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = ViewIds.inputPrefix;
      TextInputEditText textInput1 = ViewBindings.findChildViewById(rootView, id);
      if (textInput1 == null) {
        break missingId;
      }

      id = ViewIds.inputSuffix;
      TextInputEditText textInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textInput2 == null) {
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
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = ViewIds.label_9;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a NestedScrollView.
      return new DualTextInputBinding((NestedScrollView) rootView, materialButton, textInput1,
          textInput2, floatingButton, imageView, textInputLayout1, textInputLayout2, textView);
    }
    // For example, if formButton and inputPrefix resolve but inputSuffix does not, id is
    // ViewIds.inputSuffix here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
