/*
 * Wraps the view tree of the layout_barcode_scanner layout in an object whose final fields hold
 * fifteen required child views plus the root, so callers can reach them without their own lookups.
 * Either inflate overload inflates the layout and passes its top view to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up each id in a fixed order. It then
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first id it could not find. Each binding only holds references into the one tree it was built
 * from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.order.common.ViewIds;
import app.res.LayoutIds;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeScannerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and returned by getRoot. bind casts it to
   * ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * Bound from ViewIds.button_feedback; materialButton2 below comes from ViewIds.button_flash.
   */
  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * Bound from ViewIds.group_code; group2 comes from ViewIds.group_manual.
   */
  @NonNull
  public final Group group1;

  /**
   * Bound from ViewIds.scannerContainer.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Bound from ViewIds.separator.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final Group group2;

  /**
   * imageView1 to imageView3 come from ViewIds.trans_example1 to trans_example3, in that order.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * textView1 to textView3 come from trans_label1 to trans_label3; textView4 comes from
   * trans_separator.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, after every view has been found; it stores the
   * references and checks nothing.
   */
  private BarcodeScannerBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull MaterialButton materialButton1, @NonNull MaterialButton materialButton2,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull Group group1,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText editText,
      @NonNull Group group2, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.root = root;
    this.divider = divider;
    this.materialButton1 = materialButton1;
    this.materialButton2 = materialButton2;
    this.barcodeView = barcodeView;
    this.group1 = group1;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.group2 = group2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // needs, rather than parent. A non-null parent still lets the inflater build root layout
    // params suited to that parent.
    View root = inflater.inflate(LayoutIds.layout_barcode_scanner, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view it tried, so
    // the code after the block knows which one is missing. The return inside is reached only when
    // all fifteen lookups succeed.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.button_feedback;
      MaterialButton materialButton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton1 == null) {
        break missingId;
      }

      id = ViewIds.button_flash;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = ViewIds.decoratedBarcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = ViewIds.group_code;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = ViewIds.scannerContainer;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.separator;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.group_manual;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = ViewIds.trans_example1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.trans_example2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.trans_example3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.trans_label1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.trans_label2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.trans_label3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.trans_separator;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even when all children were found.
      return new BarcodeScannerBinding((ConstraintLayout) rootView, divider, materialButton1,
          materialButton2, barcodeView, group1, constraintLayout, editText, group2, imageView1,
          imageView2, imageView3, textView1, textView2, textView3, textView4);
    }
    // Example: if divider and button_feedback are found but button_flash is not, id holds
    // ViewIds.button_flash here, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
