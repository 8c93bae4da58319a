/*
 * Declares the data-binding contract for the main_screen layout. It holds typed references to that
 * layout's views, from the app bar and scan buttons to the barcode view, panels, texts and history
 * list. It also declares bound variables for seven click listeners, a scan result, an enabled flag
 * and a view model. Subclasses must implement every setter, the protected variable fields hold
 * what they store, and getScanResult is the only getter. inflate mirrors AppBarBinding: it
 * inflates main_screen through inflateInternal with no parent, and the one-argument form supplies
 * the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.scan2go.AppLayouts;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.cart2.DiscountGroup;
import app.error4.ErrorMessage;

public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * barrier is the only view field marked nullable, so code using it must handle null, unlike
   * every other view reference here.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final MaterialButton galleryButton;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * DecoratedBarcodeView comes from the journeyapps barcode scanner library imported above; it is
   * held like any other view and needs no extra setup here.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText manualInput;

  @NonNull
  public final FloatingActionButton scanFab;

  /**
   * flowTop, flowMiddle and flowBottom are ConstraintLayout Flow helpers, which position the views
   * they reference rather than showing content of their own.
   */
  @NonNull
  public final Flow flowTop;

  @NonNull
  public final Flow flowMiddle;

  @NonNull
  public final Flow flowBottom;

  /**
   * controlGroup is a ConstraintLayout Group, which applies visibility to every view it references
   * at once.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout resultPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View overlay;

  /**
   * This and the six listener fields below are data-binding variables, each null until its
   * subclass setter assigns it.
   */
  protected View.OnClickListener backClickListener;

  protected View.OnClickListener scanClickListener;

  protected View.OnClickListener flashClickListener;

  protected View.OnClickListener galleryClickListener;

  protected View.OnClickListener historyClickListener;

  protected View.OnClickListener helpClickListener;

  protected View.OnClickListener closeClickListener;

  /**
   * scanResult is typed DiscountGroup; getScanResult returns this field as it stands, null until a
   * subclass setter assigns it.
   */
  protected DiscountGroup scanResult;

  protected Boolean enabled;

  /**
   * viewModel is typed ErrorMessage and is set through setViewModel.
   */
  protected ErrorMessage viewModel;

  protected MainScreenBinding(@NonNull final Object component, @NonNull final View root,
      final int localFieldCount, @NonNull final AppBarLayout appBar,
      @NonNull final FloatingActionButton fab, @NonNull final FrameLayout contentFrame,
      @Nullable final Barrier barrier, @NonNull final MaterialButton flashButton,
      @NonNull final MaterialButton galleryButton, @NonNull final MaterialButton historyButton,
      @NonNull final MaterialButton helpButton, @NonNull final MaterialButton cancelButton,
      @NonNull final DecoratedBarcodeView barcodeView, @NonNull final LinearLayout bottomPanel,
      @NonNull final LinearLayout topPanel, @NonNull final CoordinatorLayout coordinator,
      @NonNull final EditText manualInput, @NonNull final FloatingActionButton scanFab,
      @NonNull final Flow flowTop, @NonNull final Flow flowMiddle, @NonNull final Flow flowBottom,
      @NonNull final Group controlGroup, @NonNull final ImageView logo,
      @NonNull final RecyclerView historyList, @NonNull final LinearLayout resultPanel,
      @NonNull final TextView titleText, @NonNull final View divider,
      @NonNull final TextView statusText, @NonNull final TextView hintText,
      @NonNull final TextView subtitleText, @NonNull final TextView errorText,
      @NonNull final TextView countText, @NonNull final TextView labelText,
      @NonNull final Toolbar toolbar, @NonNull final View overlay) {
    // component, root and localFieldCount go to ViewDataBinding; every view argument arrives
    // already resolved and is stored as given, including a possibly null barrier.
    super(component, root, localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.contentFrame = contentFrame;
    this.barrier = barrier;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.historyButton = historyButton;
    this.helpButton = helpButton;
    this.cancelButton = cancelButton;
    this.barcodeView = barcodeView;
    this.bottomPanel = bottomPanel;
    this.topPanel = topPanel;
    this.coordinator = coordinator;
    this.manualInput = manualInput;
    this.scanFab = scanFab;
    this.flowTop = flowTop;
    this.flowMiddle = flowMiddle;
    this.flowBottom = flowBottom;
    this.controlGroup = controlGroup;
    this.logo = logo;
    this.historyList = historyList;
    this.resultPanel = resultPanel;
    this.titleText = titleText;
    this.divider = divider;
    this.statusText = statusText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.countText = countText;
    this.labelText = labelText;
    this.toolbar = toolbar;
    this.overlay = overlay;
  }

  public abstract void setBackClickListener(@Nullable final View.OnClickListener backClickListener);

  public abstract void setScanClickListener(@Nullable final View.OnClickListener scanClickListener);

  public abstract void setFlashClickListener(
      @Nullable final View.OnClickListener flashClickListener);

  public abstract void setGalleryClickListener(
      @Nullable final View.OnClickListener galleryClickListener);

  public abstract void setHistoryClickListener(
      @Nullable final View.OnClickListener historyClickListener);

  public abstract void setHelpClickListener(@Nullable final View.OnClickListener helpClickListener);

  public abstract void setCloseClickListener(
      @Nullable final View.OnClickListener closeClickListener);

  public abstract void setScanResult(@Nullable final DiscountGroup scanResult);

  @Nullable
  public DiscountGroup getScanResult() {
    return scanResult;
  }

  public abstract void setEnabled(@Nullable final Boolean enabled);

  public abstract void setViewModel(@Nullable final ErrorMessage viewModel);

  @NonNull
  public static MainScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return MainScreenBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // inflateInternal receives a null parent and false, so the root comes back detached and the
    // caller must add it to a view hierarchy.
    return (MainScreenBinding) inflateInternal(inflater, AppLayouts.main_screen, null, false,
     component);
  }
}
