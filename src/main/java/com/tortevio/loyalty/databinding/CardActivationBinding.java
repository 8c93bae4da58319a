/*
 * Data-binding base for the card_activation layout, holding cardView, toolbarTitle and a
 * back-click listener. inflate returns CardActivationBindingImpl, which supplies the setter and
 * the dirty tracking.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.loyalty.R;

public abstract class CardActivationBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until setOnBackClickListener is called on the subclass; getOnBackClickListener returns it
   * as stored.
   */
  @Nullable
  protected OnClickListener mOnBackClickListener;

  protected CardActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setOnBackClickListener(@Nullable OnClickListener onBackClickListener);

  @Nullable
  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  @NonNull
  public static CardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so passing true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CardActivationBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
