/*
 * Data binding base exposing one LinearLayout root view and no variables, so concrete bindings
 * have nothing else to bind.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBindingBase extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected LinearLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
