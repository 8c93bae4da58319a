package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.m_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import app.order.common.LayoutIds;

/**
 * Data-binding base for the hour and minute picker dialog. PickerDialogBindingImpl implements the
 * setters for its three actions.
 */
public abstract class PickerDialogBinding extends androidx.databinding.m_2 {

  /**
   * Called only by the generated implementation. The root layout is not a field here; the
   * implementation keeps it privately.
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
   * All three actions are nullable; a click whose action is null does nothing.
   */
  protected nh.a_2<Unit> confirmAction;

  protected nh.a_2<Unit> cancelAction;

  protected nh.a_2<Unit> pickAction;

  @NonNull
  public static PickerDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, f_2.d());
  }

  /**
   * Overload with an explicit component. The single-argument form passes f_2.d().
   */
  @Deprecated
  @NonNull
  public static PickerDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (PickerDialogBinding) m_2.x(inflater, LayoutIds.pickerDialog, null, false, component);
  }

  public abstract void setConfirmAction(@Nullable final nh.a_2<Unit> confirmAction);

  public abstract void setCancelAction(@Nullable final nh.a_2<Unit> cancelAction);

  public abstract void setPickAction(@Nullable final nh.a_2<Unit> pickAction);
}
