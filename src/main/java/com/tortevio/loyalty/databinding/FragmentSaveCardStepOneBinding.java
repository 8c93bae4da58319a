/*
 * Binds the first save-card step: a barcode scanner view with its background, a container for the
 * camera-related items, the views shown when camera access is denied, a text input, a
 * ConstraintLayout Group and several texts and buttons. inflate inflates the layout and passes its
 * root to bind, which can also be called directly on an existing tree. bind resolves all thirteen
 * children in a fixed order under a labeled block and builds the binding only when every one is
 * present. A missing child ends binding with a NullPointerException naming the first absent ID, so
 * callers never see a partly filled instance.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tortevio.loyalty.R;

public final class FragmentSaveCardStepOneBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The scanner widget comes from the barcode scanner library imported above; this binding only
   * locates it and does not configure it.
   */
  @NonNull
  public final DecoratedBarcodeView camera;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View backgroundCamera;

  @NonNull
  public final ConstraintLayout cameraItems;

  @NonNull
  public final ImageView ivIconDeniedCamera;

  @NonNull
  public final TextView tvDeniedCameraDescription;

  @NonNull
  public final MaterialButton btShowSettings;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextInputEditText editText;

  /**
   * A ConstraintLayout Group does not draw anything itself; it is a helper whose visibility
   * settings apply to the views it references.
   */
  @NonNull
  public final Group groupWahooCard;

  @NonNull
  public final TextView tvBeltalixDescription;

  @NonNull
  public final TextView tvOneyDescription;

  @NonNull
  public final MaterialButton materialButton2;

  private FragmentSaveCardStepOneBinding(@NonNull ConstraintLayout rootView, @NonNull DecoratedBarcodeView camera, @NonNull View backgroundCamera, @NonNull ConstraintLayout cameraItems, @NonNull ImageView ivIconDeniedCamera, @NonNull TextView tvDeniedCameraDescription, @NonNull MaterialButton btShowSettings, @NonNull ImageView imageView1, @NonNull TextView textView3, @NonNull TextInputEditText editText, @NonNull Group groupWahooCard, @NonNull TextView tvBeltalixDescription, @NonNull TextView tvOneyDescription, @NonNull MaterialButton materialButton2) {
    this.rootView = rootView;
    this.camera = camera;
    this.backgroundCamera = backgroundCamera;
    this.cameraItems = cameraItems;
    this.ivIconDeniedCamera = ivIconDeniedCamera;
    this.tvDeniedCameraDescription = tvDeniedCameraDescription;
    this.btShowSettings = btShowSettings;
    this.imageView1 = imageView1;
    this.textView3 = textView3;
    this.editText = editText;
    this.groupWahooCard = groupWahooCard;
    this.tvBeltalixDescription = tvBeltalixDescription;
    this.tvOneyDescription = tvOneyDescription;
    this.materialButton2 = materialButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveCardStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveCardStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view; a true attachToParent with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_save_card_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveCardStepOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Starting the lookups with the camera means a layout without the scanner view fails on its
      // first check, before any other child is looked up.
      id = R.id.camera;
      DecoratedBarcodeView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.backgroundCamera;
      // The lookup is generic, so a plain View is accepted here, while the typed lookups above and
      // below require the found view to be castable to the declared type.
      View backgroundCamera = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCamera == null) {
        break missingId;
      }

      id = R.id.cameraItems;
      ConstraintLayout cameraItems = ViewBindings.findChildViewById(rootView, id);
      if (cameraItems == null) {
        break missingId;
      }

      id = R.id.ivIconDeniedCamera;
      ImageView ivIconDeniedCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDeniedCamera == null) {
        break missingId;
      }

      id = R.id.tvDeniedCameraDescription;
      TextView tvDeniedCameraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeniedCameraDescription == null) {
        break missingId;
      }

      // The denied-camera views are checked one after another; if ivIconDeniedCamera is present
      // but btShowSettings is not, the message names btShowSettings.
      id = R.id.btShowSettings;
      MaterialButton btShowSettings = ViewBindings.findChildViewById(rootView, id);
      if (btShowSettings == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The Group is an ordinary child of the root, so it is found and null-checked the same way
      // as the visible widgets.
      id = R.id.groupWahooCard;
      Group groupWahooCard = ViewBindings.findChildViewById(rootView, id);
      if (groupWahooCard == null) {
        break missingId;
      }

      id = R.id.tvBeltalixDescription;
      TextView tvBeltalixDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBeltalixDescription == null) {
        break missingId;
      }

      id = R.id.tvOneyDescription;
      TextView tvOneyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOneyDescription == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen children were found.
      id = R.id.materialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException instead of the missing-ID exception.
      return new FragmentSaveCardStepOneBinding((ConstraintLayout) rootView, camera, backgroundCamera, cameraItems, ivIconDeniedCamera, tvDeniedCameraDescription, btShowSettings, imageView1, textView3, editText, groupWahooCard, tvBeltalixDescription, tvOneyDescription, materialButton2);
    }
    // Reached only through a break; id then holds the ID of the first child that could not be
    // found, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
