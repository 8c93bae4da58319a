/*
 * Concrete data binding for the picker dialog. The constructor maps the views, builds three click
 * handlers and queues a full rebind. On that full pass, executeBindings attaches the handlers to
 * the cancel button, the confirm button and the close button, and calls setWrapSelector(false) on
 * both pickers. Setters only replace the stored action, while clicks reach
 * _internalCallbackOnClick, which picks the current action by source id and invokes it. The
 * instance lock guards the dirty bits.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import callback.ClickListener;
import app.order.common.ActionIds;
import app.order.common.ViewIds;
import app.ui.extensions.NumberPickerExtKtKt;

/**
 * Clicks go through three ClickListener instances carrying source ids 1 to 3. onClick chooses the
 * action by that id.
 */
public class PickerDialogBindingImpl extends PickerDialogBinding implements ClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts NO_BINDING_OVERRIDE = null;

  /**
   * Slots 6 to 11 are found by id; slots 0 to 5 hold the root, the close button, both pickers and
   * both buttons.
   */
  private static final SparseIntArray VIEW_IDS_MAP;

  /**
   * Bits: 0x1 pickAction, 0x2 confirmAction, 0x4 cancelAction, 0x8 full rebind. Starting at -1
   * keeps all bits set until invalidateAll() runs.
   */
  private long dirtyFlags = -1L;

  /**
   * The root is kept in a private field because the base class has no parameter for it.
   */
  private final ConstraintLayout layoutRoot;

  private final View.OnClickListener confirmClickListener;

  private final View.OnClickListener cancelClickListener;

  private final View.OnClickListener pickClickListener;

  static {
    VIEW_IDS_MAP = new SparseIntArray();
    VIEW_IDS_MAP.put(ViewIds.textTitle, 6);
    VIEW_IDS_MAP.put(ViewIds.dividerView, 7);
    VIEW_IDS_MAP.put(ViewIds.layoutHour, 8);
    VIEW_IDS_MAP.put(ViewIds.textHourLabel, 9);
    VIEW_IDS_MAP.put(ViewIds.layoutMinute, 10);
    VIEW_IDS_MAP.put(ViewIds.textMinuteLabel, 11);
  }

  public PickerDialogBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
    // Twelve slots, numbered 0 to 11.
    this(component, view, ViewDataBinding.mapBindings(component, view, 12, NO_BINDING_OVERRIDE, VIEW_IDS_MAP));
  }

  private PickerDialogBindingImpl(final DataBindingComponent component, final View view,
      final Object[] bindings) {
    super(component, view, 0 // localFieldCount
        , (MaterialButton) bindings[4] // buttonCancel
        , (MaterialButton) bindings[5] // buttonConfirm
        , (ConstraintLayout) bindings[8] // layoutHour
        , (ConstraintLayout) bindings[10] // layoutMinute
        , (FloatingActionButton) bindings[1] // fabClose
        , (NumberPicker) bindings[2] // pickerHour
        , (NumberPicker) bindings[3] // pickerMinute
        , (AppCompatTextView) bindings[9] // textHourLabel
        , (TextView) bindings[6] // textTitle
        , (AppCompatTextView) bindings[11] // textMinuteLabel
        , (View) bindings[7] // dividerView
    );
    // Clears the tags of the six bound views once mapBindings has placed them.
    this.buttonCancel.setTag(null);
    this.buttonConfirm.setTag(null);
    this.fabClose.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.pickerHour.setTag(null);
    this.pickerMinute.setTag(null);
    setRootTag(view);
    // All three handlers must exist before invalidateAll() requests the first rebind, because executeBindings() attaches
    // them.
    this.cancelClickListener = new ClickListener(this, 3);
    this.confirmClickListener = new ClickListener(this, 1);
    this.pickClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Any nonzero bit, including the initial -1, means a bind is still owed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites earlier bits with 0x8, the only bit that executeBindings tests.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * No local fields are observed, so field changes never request a rebind.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * Each setter sets its own bit, but executeBindings() acts only on 0x8. New actions take effect because
   * onClick reads the fields at click time, not through a rebind.
   */
  @Override
  public void setConfirmAction(@Nullable final kotlin.jvm.functions.Function0<Unit> confirmAction) {
    this.confirmAction = confirmAction;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ActionIds.confirmAction);
    super.requestRebind();
  }

  @Override
  public void setCancelAction(@Nullable final kotlin.jvm.functions.Function0<Unit> cancelAction) {
    this.cancelAction = cancelAction;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ActionIds.cancelAction);
    super.requestRebind();
  }

  @Override
  public void setPickAction(@Nullable final kotlin.jvm.functions.Function0<Unit> pickAction) {
    this.pickAction = pickAction;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ActionIds.pickAction);
    super.requestRebind();
  }

  /**
   * Known ids go to their setter and return true; any other id returns false and leaves state
   * unchanged.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    if (ActionIds.confirmAction == variableId) {
      setConfirmAction((kotlin.jvm.functions.Function0<Unit>) variable);
    } else if (ActionIds.cancelAction == variableId) {
      setCancelAction((kotlin.jvm.functions.Function0<Unit>) variable);
    } else if (ActionIds.pickAction == variableId) {
      setPickAction((kotlin.jvm.functions.Function0<Unit>) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Each case reads its field into a local before the null check, so the action invoked is the one
   * present at click time. A null action or an unknown sourceId does nothing, and the Unit result
   * is discarded.
   */
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
    kotlin.jvm.functions.Function0<Unit> androidDatabindingCollectionLambda = null;
    switch(sourceId) {
      case 1: {
        androidDatabindingCollectionLambda = this.cancelAction;
        if (androidDatabindingCollectionLambda != null) {
          final kotlin.jvm.functions.Function0<Unit> androidDatabindingCollection = androidDatabindingCollectionLambda;
          final Unit androidDatabindingCollectionResult = androidDatabindingCollection.invoke();
        }
      } break;
      case 2: {
        androidDatabindingCollectionLambda = this.confirmAction;
        if (androidDatabindingCollectionLambda != null) {
          final kotlin.jvm.functions.Function0<Unit> androidDatabindingCollection = androidDatabindingCollectionLambda;
          final Unit androidDatabindingCollectionResult = androidDatabindingCollection.invoke();
        }
      } break;
      case 3:
      androidDatabindingCollectionLambda = this.pickAction;
      if (androidDatabindingCollectionLambda != null) {
        final kotlin.jvm.functions.Function0<Unit> androidDatabindingCollection = androidDatabindingCollectionLambda;
        final Unit androidDatabindingCollectionResult = androidDatabindingCollection.invoke();
      }
      break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a setter that runs during binding leaves its bit for
    // the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With only setter bits set, flag is 0, so the listeners and picker settings stay as the last
    // full pass left them. For example, setPickAction alone gives dirtyFlags 0x1, and 0x1 & 0x8 is
    // 0.
    long flag = dirtyFlags & 0x8L;
    View.OnClickListener buttonCancelAndroidViewViewOnClickListener = null;
    View.OnClickListener buttonConfirmAndroidViewViewOnClickListener = null;
    View.OnClickListener fabCloseAndroidViewViewOnClickListener = null;
    if (flag != 0) {
      buttonCancelAndroidViewViewOnClickListener = this.pickClickListener;
      buttonConfirmAndroidViewViewOnClickListener = this.cancelClickListener;
      fabCloseAndroidViewViewOnClickListener = this.confirmClickListener;
    }
    flag = dirtyFlags & 0x8L;
    if (flag != 0) {
      this.buttonCancel.setOnClickListener(buttonCancelAndroidViewViewOnClickListener);
      this.buttonConfirm.setOnClickListener(buttonConfirmAndroidViewViewOnClickListener);
      this.fabClose.setOnClickListener(fabCloseAndroidViewViewOnClickListener);
      // Applied only on a full rebind; passes triggered by the setters do not apply it again.
      NumberPickerExtKtKt.setWrapSelector(this.pickerHour, false);
      NumberPickerExtKtKt.setWrapSelector(this.pickerMinute, false);
    }
  }
}
