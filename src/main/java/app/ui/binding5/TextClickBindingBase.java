/*
 * Binding base for a layout with one text and a clickable button; the concrete binding stores text
 * and clickListener here and rebinds on each setter.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextClickBindingBase extends ViewDataBinding {
  protected String text;

  protected View.OnClickListener clickListener;

  protected TextClickBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
