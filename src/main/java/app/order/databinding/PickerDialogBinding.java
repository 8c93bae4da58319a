/*
 * Abstract data binding base for the hour and minute picker dialog. It keeps eleven view
 * references, set once by the constructor, and three action callbacks that subclasses store when
 * their setters run. The inflate methods create the concrete binding through the data binding
 * library, and PickerDialogBindingImpl handles clicks by invoking these stored callbacks.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import app.res.LayoutIds;

public abstract class PickerDialogBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Arguments are stored in order; the root view has no field here and is reached through
   * getRoot().
   */
  protected PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonCancel, MaterialButton buttonConfirm, ConstraintLayout layoutHour,
      ConstraintLayout layoutMinute, FloatingActionButton fabClose, NumberPicker pickerHour,
      NumberPicker pickerMinute, AppCompatTextView textHourLabel, TextView textTitle,
      AppCompatTextView textMinuteLabel, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.layoutHour = layoutHour;
    this.layoutMinute = layoutMinute;
    this.fabClose = fabClose;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.textHourLabel = textHourLabel;
    this.textTitle = textTitle;
    this.textMinuteLabel = textMinuteLabel;
    this.dividerView = dividerView;
  }

  public final MaterialButton buttonCancel;

  public final MaterialButton buttonConfirm;

  public final ConstraintLayout layoutHour;

  public final ConstraintLayout layoutMinute;

  public final FloatingActionButton fabClose;

  public final NumberPicker pickerHour;

  public final NumberPicker pickerMinute;

  public final AppCompatTextView textHourLabel;

  public final TextView textTitle;

  public final AppCompatTextView textMinuteLabel;

  public final View dividerView;

  /**
   * Zero-argument callbacks. PickerDialogBindingImpl discards their Unit result, and a null
   * callback makes its click do nothing.
   */
  protected kotlin.jvm.functions.Function0<Unit> confirmAction;

  protected kotlin.jvm.functions.Function0<Unit> cancelAction;

  protected kotlin.jvm.functions.Function0<Unit> pickAction;

  @NonNull
  public static PickerDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component. The single-argument form passes DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static PickerDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Created with no parent and not attached; the cast succeeds only when the binding registered
    // for this layout extends PickerDialogBinding.
    return (PickerDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialogOrderStoreFilter, null, false, component);
  }

  /**
   * Setters used by callers and by setVariable in the implementation; each replaces the previous
   * callback.
   */
  public abstract void setConfirmAction(@Nullable final kotlin.jvm.functions.Function0<Unit> confirmAction);

  public abstract void setCancelAction(@Nullable final kotlin.jvm.functions.Function0<Unit> cancelAction);

  public abstract void setPickAction(@Nullable final kotlin.jvm.functions.Function0<Unit> pickAction);
}
