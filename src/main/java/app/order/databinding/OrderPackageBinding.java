/*
 * Declares the data-binding class for the order_package layout, holding its RecyclerView and a
 * summary value. Both inflate methods build the view tree and hand the root to
 * OrderPackageBindingImpl, which supplies setSummary and the rebind bookkeeping.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.R;

public abstract class OrderPackageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Written by the subclass's setSummary; getSummary only reads it back.
   */
  @Nullable
  protected Object mSummary;

  protected OrderPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }

  public abstract void setSummary(@Nullable Object summary);

  @Nullable
  public Object getSummary() {
    return mSummary;
  }

  @NonNull
  public static OrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new OrderPackageBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
