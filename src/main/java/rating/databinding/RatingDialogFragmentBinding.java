/*
 * Declares the abstract data-binding contract for the rating dialog layout. It holds public final
 * references to the layout's views and protected fields for two texts and three click listeners. A
 * concrete subclass pushes those values into the views. The static inflate methods build an
 * instance through ViewDataBinding.inflateInternal from the layout resource ZendevanIds.resId.
 * Callers change the texts and listeners only through the abstract setters, and the subclass
 * decides when the new values reach the views.
 */
package rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zendevan.ZendevanIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RatingDialogFragmentBinding extends ViewDataBinding {
  /**
   * These five fields are written by the subclass setters and read when bindings run; they are
   * protected so the subclass can read them.
   */
  protected String mFirstText;

  protected String mSecondText;

  protected View.OnClickListener mSecondaryClickListener;

  protected View.OnClickListener mPrimaryClickListener;

  protected View.OnClickListener mFabClickListener;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final FloatingActionButton fab;

  public final LinearLayout headerLayout;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final LinearLayout footerLayout;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final CheckBox agreeCheckBox;

  public final CoordinatorLayout rootLayout;

  public final TextView titleText;

  public final NestedScrollView contentScroll;

  /**
   * Every view reference arrives already resolved by the subclass constructor, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected RatingDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, FloatingActionButton fab,
      LinearLayout headerLayout, Guideline startGuideline, Guideline endGuideline,
      LinearLayout footerLayout, ImageView startIcon, ImageView endIcon, CheckBox agreeCheckBox,
      CoordinatorLayout rootLayout, TextView titleText, NestedScrollView contentScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.fab = fab;
    this.headerLayout = headerLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.footerLayout = footerLayout;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.agreeCheckBox = agreeCheckBox;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentScroll = contentScroll;
  }

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setFabClickListener(View.OnClickListener fabClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);

  /**
   * Uses the default binding component from DataBindingUtil, so callers that have no component of
   * their own can use this overload.
   */
  public static RatingDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root view is detached
    // and the caller must add it to a container; the cast relies on this layout's binding being of
    // this type.
    return ((RatingDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, ZendevanIds.resId, null, false, component));
  }
}
