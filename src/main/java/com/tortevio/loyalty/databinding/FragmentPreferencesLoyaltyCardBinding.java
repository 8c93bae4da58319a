/*
 * Declares the preferences layout binding: two switches passed in by the subclass constructor,
 * plus stored preferences and one checked-change listener per switch. The setters are abstract and
 * are implemented in FragmentPreferencesLoyaltyCardBindingImpl, which both inflate overloads
 * construct with the default binding component. The getters return whatever the setters last
 * stored, null before any call.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton.OnCheckedChangeListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tortevio.loyalty.R;

public abstract class FragmentPreferencesLoyaltyCardBinding extends ViewDataBinding {

  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final SwitchMaterial secondSwitch;

  /**
   * Typed only as Object here, so callers must cast what getPreferences returns.
   */
  @Nullable
  protected Object mPreferences;

  @Nullable
  protected OnCheckedChangeListener mFirstSwitchListener;

  @Nullable
  protected OnCheckedChangeListener mSecondSwitchListener;

  /**
   * The switches are handed in by the subclass, which takes them from the slots that mapBindings
   * filled by ID.
   */
  protected FragmentPreferencesLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  public abstract void setPreferences(@Nullable Object preferences);

  /**
   * The implementation stores the listener and schedules a rebind; the switch receives it only
   * when that rebind runs.
   */
  public abstract void setFirstSwitchListener(@Nullable OnCheckedChangeListener firstSwitchListener);

  public abstract void setSecondSwitchListener(@Nullable OnCheckedChangeListener secondSwitchListener);

  @Nullable
  public Object getPreferences() {
    return mPreferences;
  }

  @Nullable
  public OnCheckedChangeListener getFirstSwitchListener() {
    return mFirstSwitchListener;
  }

  @Nullable
  public OnCheckedChangeListener getSecondSwitchListener() {
    return mSecondSwitchListener;
  }

  @NonNull
  public static FragmentPreferencesLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preferences_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No custom binding component is passed; the default from DataBindingUtil is used.
    return new FragmentPreferencesLoyaltyCardBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
