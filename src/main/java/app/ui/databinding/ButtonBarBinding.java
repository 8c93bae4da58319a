/*
 * Declares the binding for a bar of four MaterialButtons and a LinearLayout. The constructor
 * stores each view that a subclass passes in. The abstract setModel lets a subclass take the
 * ActionItem these views are drawn from.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.ActionItem;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final MaterialButton neutralButton;

  public final MaterialButton actionButton;

  public final LinearLayout buttonContainer;

  /**
   * Holds the last item given to setModel; ButtonBarBindingImpl reads it when it rebinds, and it
   * may be null.
   */
  protected ActionItem model;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, MaterialButton neutralButton,
      MaterialButton actionButton, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
  }

  /**
   * ButtonBarBindingImpl stores the item, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable ActionItem model);
}
