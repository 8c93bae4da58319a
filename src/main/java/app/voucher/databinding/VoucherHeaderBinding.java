/*
 * Binding base for the voucher header layout: it exposes the label view, keeps the label given to
 * setLabel, and inflates the layout into VoucherHeaderBindingImpl, which writes that label into
 * the view.
 */
package app.voucher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.R;

public abstract class VoucherHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelText;

  @Nullable
  protected String mLabel;

  protected VoucherHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static VoucherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached because with attach set LayoutInflater returns the parent rather than the
    // layout's root; the parent still supplies layout params, and the root is added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new VoucherHeaderBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
