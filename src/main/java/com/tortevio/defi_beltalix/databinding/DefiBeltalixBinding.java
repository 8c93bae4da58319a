/*
 * Abstract binding for the defi_beltalix layout, with no view fields of its own. inflate builds
 * the detached view tree, attaches it to parent when asked, and hands the root and the default
 * binding component to DefiBeltalixBindingImpl.
 */
package com.tortevio.defi_beltalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.R;

public abstract class DefiBeltalixBinding extends ViewDataBinding {

  protected DefiBeltalixBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DefiBeltalixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DefiBeltalixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.defi_beltalix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DefiBeltalixBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
