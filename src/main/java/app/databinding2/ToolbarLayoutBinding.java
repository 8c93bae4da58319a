/*
 * Holds typed references to every view of the toolbar layout, using plain view binding with no
 * variables or rebind step. bind looks up each required child by id in a fixed order and returns a
 * binding only when all are found. The first missing id stops the lookup and becomes a
 * NullPointerException naming that id's resource. inflate creates the layout and then delegates to
 * bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortevio.scan2go.AppLayouts;
import com.tortevio.core.NavDestinations;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; bind casts to it.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final FloatingActionButton fab;

  public final FrameLayout frameLayout;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final CheckBox checkBox;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout itemLayout;

  /**
   * The same object as rootView, not a separate child.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameLayout,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater build layout params for the
    // root from the parent. Adding is done separately below.
    View root = inflater.inflate(AppLayouts.toolbarLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root was already added.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is missing. A child with the right id but
   * another type throws ClassCastException.
   */
  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left early it holds the id that
    // failed.
    missingId: {
      id = NavDestinations.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = NavDestinations.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = NavDestinations.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = NavDestinations.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = NavDestinations.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = NavDestinations.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = NavDestinations.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavDestinations.itemLayout;
      ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup can fail for it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = NavDestinations.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = NavDestinations.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavDestinations.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = NavDestinations.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavDestinations.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, appBar, fab, frameLayout,
          primaryButton, secondaryButton, checkBox, contentLayout, itemLayout, rootLayout, iconView,
          titleText, toolbar, subtitleText, footerText);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
