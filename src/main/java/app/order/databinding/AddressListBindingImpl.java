/*
 * Concrete data binding for the address list layout. The constructor maps the inflated views into
 * an array, hands them to the abstract base, builds one click handler and queues a full rebind.
 * After that, setPendingAction stores the action and queues a rebind, while executeBindings
 * attaches the handler to the add button only when the full-rebind bit is set. A click reaches
 * _internalCallbackOnClick, which runs whatever action is stored at that moment. The dirty bits
 * are state shared by the setters, hasPendingBindings and executeBindings, and the instance lock
 * guards them.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import callback.ClickListener;
import app.order.common.ActionIds;
import app.order.common.ViewIds;

/**
 * Layout-bound implementation of {@link AddressListBinding}.
 */
public class AddressListBindingImpl extends AddressListBinding implements ClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts NO_BINDING_OVERRIDE = null;

  /**
   * Maps the view ids that have no binding expressions to their slots in the bindings array; slots
   * 0 and 1, the root and the add button, are not listed here.
   */
  private static final SparseIntArray VIEW_IDS_MAP;

  /**
   * Bits: 0x1 pendingAction, 0x4 full rebind. Starting at -1 keeps all bits set until invalidateAll() runs.
   */
  private long dirtyFlags = -1L;

  private final View.OnClickListener addClickListener;

  static {
    VIEW_IDS_MAP = new SparseIntArray();
    VIEW_IDS_MAP.put(ViewIds.layoutEmpty, 2);
    VIEW_IDS_MAP.put(ViewIds.textTitle, 3);
    VIEW_IDS_MAP.put(ViewIds.dividerView, 4);
    VIEW_IDS_MAP.put(ViewIds.listAddresses, 5);
  }

  public AddressListBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
    // Six slots: 0 is the root, 1 is the add button, and 2 to 5 come from VIEW_IDS_MAP.
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, NO_BINDING_OVERRIDE, VIEW_IDS_MAP));
  }

  private AddressListBindingImpl(final DataBindingComponent component, final View view,
      final Object[] bindings) {
    super(component, view, 0 // localFieldCount
        , (ConstraintLayout) bindings[0] // layoutRoot
        , (FloatingActionButton) bindings[1] // fabAdd
        , (LinearLayout) bindings[2] // layoutEmpty
        , (RecyclerView) bindings[5] // listAddresses
        , (TextView) bindings[3] // textTitle
        , (View) bindings[4] // dividerView
    );
    // Clears the tags on the two bound views once mapBindings has placed them in the array.
    this.layoutRoot.setTag(null);
    this.fabAdd.setTag(null);
    setRootTag(view);
    // Must be assigned before invalidateAll() requests the first rebind, because executeBindings() attaches it.
    this.addClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Reads the dirty bits under the same lock the setters and executeBindings use; any nonzero
   * value, including the initial -1, counts as pending.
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
   * Replaces the bits instead of OR-ing them, so any setter bit set earlier is dropped; 0x4 alone
   * is enough because it is the only bit executeBindings tests.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * No observable local fields are tracked (localFieldCount is 0), so a field change never asks
   * for a rebind here.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x1, but executeBindings() checks only 0x4. Changing the action therefore never rebinds the button;
   * onClick reads the field when clicked.
   */
  @Override
  public void setPendingAction(@Nullable final kotlin.jvm.functions.Function0<Unit> pendingAction) {
    this.pendingAction = pendingAction;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ActionIds.pendingAction);
    super.requestRebind();
  }

  /**
   * Only the pendingAction id is accepted; any other id returns false and changes nothing, and a
   * value that is not a Function0 fails the cast.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    if (ActionIds.pendingAction == variableId) {
      setPendingAction((kotlin.jvm.functions.Function0<Unit>) variable);
      return true;
    }
    return false;
  }

  /**
   * The field is copied into a local once, so the null check and the call use the same action;
   * with no action set, the click does nothing and the Unit result is discarded.
   */
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
    final kotlin.jvm.functions.Function0<Unit> pendingAction = this.pendingAction;
    if (pendingAction != null) {
      final Unit ignored = pendingAction.invoke();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a setter that runs during binding sets its bits for a
    // later pass instead of losing them.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long flag = dirtyFlags & 0x4L;
    View.OnClickListener fabAddAndroidViewViewOnClickListener = null;
    // After setPendingAction alone, dirtyFlags is 0x1 and 0x1 & 0x4 is 0, so the button keeps the
    // listener it already has.
    if (flag != 0) {
      fabAddAndroidViewViewOnClickListener = this.addClickListener;
    }
    flag = dirtyFlags & 0x4L;
    if (flag != 0) {
      this.fabAdd.setOnClickListener(fabAddAndroidViewViewOnClickListener);
    }
  }
}
