/*
 * Abstract data binding for the list_item_order_product_category_name row. Its text field holds
 * the value that subclasses receive through setText. inflate builds the layout and wraps it in
 * DetailTextBindingImpl with the default binding component.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tortevio.R;

public abstract class BindingBase extends ViewDataBinding {

  @Nullable
  protected String text;

  protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  /**
   * Returns false for every variable id, so no variable is set through this path; text arrives
   * only through setText.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @NonNull
  public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, with a manual add below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_order_product_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DetailTextBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
