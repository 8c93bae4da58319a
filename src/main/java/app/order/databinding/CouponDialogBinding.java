/*
 * Abstract data binding base for the coupon dialog layout. It holds twelve view references, set
 * once by the constructor, and four protected layout variables that a subclass fills in through
 * its setters. The static inflate methods create the concrete binding through the data binding
 * library, with the default component unless the caller passes one. The four abstract setters are
 * how callers push listeners and the enabled flag into the layout.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.LayoutIds;

public abstract class CouponDialogBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Parameters map one to one, in order, onto the final view fields, and _localFieldCount goes to
   * the base class unchanged.
   */
  protected CouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameCoupon, MaterialButton buttonApply, MaterialButton buttonConfirm,
      LinearLayout layoutInput, ConstraintLayout layoutRoot, FloatingActionButton fabOne,
      FloatingActionButton fabTwo, LinearLayout layoutList, NestedScrollView scrollBody,
      FrameLayout frameExtra, TextView textMessage, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCoupon = frameCoupon;
    this.buttonApply = buttonApply;
    this.buttonConfirm = buttonConfirm;
    this.layoutInput = layoutInput;
    this.layoutRoot = layoutRoot;
    this.fabOne = fabOne;
    this.fabTwo = fabTwo;
    this.layoutList = layoutList;
    this.scrollBody = scrollBody;
    this.frameExtra = frameExtra;
    this.textMessage = textMessage;
    this.dividerView = dividerView;
  }

  public final FrameLayout frameCoupon;

  public final MaterialButton buttonApply;

  public final MaterialButton buttonConfirm;

  public final LinearLayout layoutInput;

  public final ConstraintLayout layoutRoot;

  public final FloatingActionButton fabOne;

  public final FloatingActionButton fabTwo;

  public final LinearLayout layoutList;

  public final NestedScrollView scrollBody;

  public final FrameLayout frameExtra;

  public final TextView textMessage;

  public final View dividerView;

  /**
   * The four layout variables below stay null until the matching setter in CouponDialogBindingImpl
   * runs.
   */
  protected View.OnClickListener confirmListener;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  protected Boolean confirmEnabled;

  protected View.OnClickListener applyListener;

  protected View.OnClickListener cancelListener;

  @NonNull
  public static CouponDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component. The single-argument form passes DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static CouponDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a container.
    // The cast holds only if the binding registered for this layout is a CouponDialogBinding.
    return (CouponDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialogCancelOrderDetail, null, false, component);
  }

  /**
   * CouponDialogBindingImpl implements each setter by storing the value in the matching field,
   * setting its dirty bit and requesting a rebind.
   */
  public abstract void setConfirmListener(@Nullable final View.OnClickListener confirmListener);

  public abstract void setConfirmEnabled(@Nullable final Boolean confirmEnabled);

  public abstract void setApplyListener(@Nullable final View.OnClickListener applyListener);

  public abstract void setCancelListener(@Nullable final View.OnClickListener cancelListener);
}
