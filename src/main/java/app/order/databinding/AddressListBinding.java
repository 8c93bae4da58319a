package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import app.res.LayoutIds;

/**
 * Layout-bound model for the address list screen.
 */
public abstract class AddressListBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Called only by the generated implementation, which passes each view from its binding slot.
   */
  protected AddressListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout layoutRoot,
      final FloatingActionButton fabAdd, final LinearLayout layoutEmpty,
      final RecyclerView listAddresses, final TextView textTitle, final View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.fabAdd = fabAdd;
    this.layoutEmpty = layoutEmpty;
    this.listAddresses = listAddresses;
    this.textTitle = textTitle;
    this.dividerView = dividerView;
  }

  /**
   * Read at click time by AddressListBindingImpl, so a new action applies to the next click
   * without a rebind. While null, clicks do nothing.
   */
  protected kotlin.jvm.functions.Function0<Unit> pendingAction;

  public final ConstraintLayout layoutRoot;

  public final FloatingActionButton fabAdd;

  public final LinearLayout layoutEmpty;

  public final RecyclerView listAddresses;

  public final TextView textTitle;

  public final View dividerView;

  /**
   * Bind the action invoked when the add button is clicked.
   *
   * @param pendingAction pending action to bind
   */
  public abstract void setPendingAction(@Nullable final kotlin.jvm.functions.Function0<Unit> pendingAction);

  /**
   * Inflate the layout.
   *
   * @param inflater layout inflater
   *
   * @return inflated layout binding
   */
  @NonNull
  public static AddressListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the layout with data-binding component.
   *
   * @param inflater layout inflater
   * @param component data-binding component
   *
   * @return inflated layout binding
   */
  @Deprecated
  @NonNull
  public static AddressListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (AddressListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialogOrderFilter, null, false, component);
  }
}
