/*
 * Declares the data-binding contract for the app_bar layout: three view references (app bar,
 * floating action button, toolbar) and one Boolean variable, enabled, whose setter subclasses must
 * implement. Both inflate methods end in ViewDataBinding.inflateInternal with no parent and no
 * attaching, then cast the result to this type. The one-argument form supplies DataBindingUtil's
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.AppLayouts;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setEnabled and may be null. ToolbarScreenBinding writes it in
   * setEnabled and reads it in executeBindings.
   */
  protected Boolean enabled;

  protected AppBarBinding(@NonNull final Object component, @NonNull final View root,
      final int localFieldCount, @NonNull final AppBarLayout appBar,
      @NonNull final FloatingActionButton fab, @NonNull final Toolbar toolbar) {
    super(component, root, localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  public abstract void setEnabled(@Nullable final Boolean enabled);

  @NonNull
  public static AppBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return AppBarBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The result is detached from any parent; the cast holds only if the binding created for
    // app_bar is a subclass of this type.
    return (AppBarBinding) inflateInternal(inflater, AppLayouts.app_bar, null, false,
     component);
  }
}
