/*
 * Abstract data-binding base for the catalog photo layout. It exposes seven laid-out views as
 * final fields and declares setters for five click listeners and two integer values, which a
 * subclass implements and applies to the views. The static inflate methods inflate the layout
 * without a parent and return the binding that the data-binding mapper creates for it. Callers
 * then pass values through the setters or setVariable, and the views update on the next rebind.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevio.catalog.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ortiz.touchview.TouchImageView;

/**
 * Data-binding base for R.layout.activity_catalog_photo. The seven views come from the layout. The protected
 * fields hold the last values passed to the setters, and CatalogBindingImpl turns them into click
 * listeners and visibility.
 */
public abstract class CatalogBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabCart;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TouchImageView imageView;

  protected View.OnClickListener onCloseClick;

  protected Integer selectedIndex;

  protected View.OnClickListener onBackClick;

  protected View.OnClickListener onShareClick;

  protected View.OnClickListener onAddClick;

  protected Integer itemCount;

  protected View.OnClickListener onNextClick;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy.
   * _localFieldCount is the number of observable fields the superclass tracks, and the
   * implementation shown passes zero.
   */
  protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabBack, FloatingActionButton fabCart, FloatingActionButton fabNext,
      FloatingActionButton fabShare, FloatingActionButton fabAdd, ConstraintLayout contentRoot,
      TouchImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBack = fabBack;
    this.fabCart = fabCart;
    this.fabNext = fabNext;
    this.fabShare = fabShare;
    this.fabAdd = fabAdd;
    this.contentRoot = contentRoot;
    this.imageView = imageView;
  }

  public abstract void setOnCloseClick(@Nullable View.OnClickListener onCloseClick);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  public abstract void setOnShareClick(@Nullable View.OnClickListener onShareClick);

  public abstract void setOnAddClick(@Nullable View.OnClickListener onAddClick);

  public abstract void setItemCount(@Nullable Integer itemCount);

  public abstract void setOnNextClick(@Nullable View.OnClickListener onNextClick);

  @NonNull
  public static CatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root comes back detached, so the caller must add
    // binding.getRoot() to its own hierarchy.
    return inflateInternal(inflater, R.layout.activity_catalog_photo, null, false, component);
  }

}
