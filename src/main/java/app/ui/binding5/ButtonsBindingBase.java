/*
 * Data binding base for an error panel with a title, a message, an icon and two buttons. It holds
 * the four public views passed in by the concrete binding and the protected variables that binding
 * reads. The static bind methods inflate nothing: they attach a binding to an existing view using
 * the LoadStateLayouts.layout id. The one-argument form uses the default binding component.
 */
package app.ui.binding5;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.error4.ErrorMessage;

import loadstate.LoadStateLayouts;

public abstract class ButtonsBindingBase extends ViewDataBinding {
  public final MaterialButton leftButton;

  public final MaterialButton rightButton;

  public final AppCompatTextView titleView;

  public final AppCompatTextView messageView;

  /**
   * Source of the texts, icon and button actions; it is the only variable with a setter here.
   */
  protected ErrorMessage viewModel;

  protected Integer iconResId;

  protected Drawable leftIcon;

  protected Drawable rightIcon;

  protected ButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton leftButton, MaterialButton rightButton, AppCompatTextView titleView,
      AppCompatTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public abstract void setViewModel(ErrorMessage viewModel);

  public static ButtonsBindingBase bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonsBindingBase bind(View view, Object component) {
    return (ButtonsBindingBase)bind(component, view, LoadStateLayouts.layout);
  }
}
