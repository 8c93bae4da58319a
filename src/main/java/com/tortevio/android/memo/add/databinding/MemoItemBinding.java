/*
 * Declares the binding for one memo row, which holds the memo shown and the callback run when the
 * row is clicked. Reads go through plain getters, while the setters are abstract, so every write
 * passes through the implementation and marks the row for rebinding. Both inflate methods return a
 * MemoItemBindingImpl built on the default binding component.
 */
package com.tortevio.android.memo.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.R;
import memo.MemoBinding;

public abstract class MemoItemBinding extends ViewDataBinding {

  @Nullable
  protected MemoBinding mMemo;

  @Nullable
  protected kotlin.jvm.functions.Function1<memo.MemoBinding,kotlin.Unit> mOnItemClick;

  protected MemoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMemo(@Nullable MemoBinding memo);

  public abstract void setOnItemClick(@Nullable kotlin.jvm.functions.Function1<memo.MemoBinding,kotlin.Unit> onItemClick);

  @Nullable
  public MemoBinding getMemo() {
    return mMemo;
  }

  @Nullable
  public kotlin.jvm.functions.Function1<memo.MemoBinding,kotlin.Unit> getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent only so it supplies layout parameters, then attaches by hand if
    // asked; passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.memo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MemoItemBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
