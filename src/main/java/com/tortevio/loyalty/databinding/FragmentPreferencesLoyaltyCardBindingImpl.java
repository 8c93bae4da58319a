/*
 * Implements the preferences binding by resolving the two switches through an ID-to-slot table and
 * attaching each switch's stored listener whenever a rebind runs. Every setter stores its value,
 * sets the single dirty bit and requests a rebind, and the constructor does the same through
 * invalidateAll. Flag access is guarded by the instance lock.
 */
package com.tortevio.loyalty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton.OnCheckedChangeListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tortevio.loyalty.R;

public class FragmentPreferencesLoyaltyCardBindingImpl extends FragmentPreferencesLoyaltyCardBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each switch ID to its slot in the bindings array; slot 0 is the root, which is why
    // mapBindings below is asked for three slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstSwitch, 1);
    sViewsWithIds.put(R.id.secondSwitch, 2);
  }

  private long mDirtyFlags = -1L;

  public FragmentPreferencesLoyaltyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentPreferencesLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 are filled by mapBindings from the IDs above; the casts require both views to
    // be SwitchMaterial.
    super(bindingComponent, root, 0, (SwitchMaterial) bindings[1], (SwitchMaterial) bindings[2]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable ID, so values reach this binding only through the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPreferences(@Nullable Object preferences) {
    this.mPreferences = preferences;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // All three setters share bit 0x1, so any one of them causes the whole binding to be
    // reapplied.
    requestRebind();
  }

  @Override
  public void setFirstSwitchListener(@Nullable OnCheckedChangeListener firstSwitchListener) {
    this.mFirstSwitchListener = firstSwitchListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setSecondSwitchListener(@Nullable OnCheckedChangeListener secondSwitchListener) {
    this.mSecondSwitchListener = secondSwitchListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Unlike the onboarding binding, this pass does not test the dirty bit; each run reapplies
    // both listeners, and a null listener clears the one already on its switch.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    firstSwitch.setOnCheckedChangeListener(mFirstSwitchListener);
    secondSwitch.setOnCheckedChangeListener(mSecondSwitchListener);
  }
}
