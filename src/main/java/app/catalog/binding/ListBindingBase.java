/*
 * Abstract data-binding base for the list content layout. It exposes the layout's RecyclerView and
 * declares two bindable variables, emptyState and viewModel, for a subclass to apply. setVariable
 * here routes only the emptyState id, and inflate creates the layout, detached from any parent,
 * through the default binding component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.catalog.R;

import app.error4.ErrorMessage;

public abstract class ListBindingBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected Boolean emptyState;

  protected ErrorMessage viewModel;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setEmptyState(@Nullable Boolean emptyState);

  public abstract void setViewModel(@Nullable ErrorMessage viewModel);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false to tell the caller the variable is not handled here. A
    // non-Boolean value fails the cast with ClassCastException.
    if (com.tortevio.catalog.BR.emptyState == variableId) {
      setEmptyState((Boolean) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static ListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.list_content, null, false, component);
  }

}
