/*
 * View binding for the toolbar layout that exposes the app bar, two floating action buttons, the
 * toolbar and a title, plus the root itself as contentLayout. bind finds the five children by id
 * in order and stops at the first missing one, naming it in a NullPointerException. inflate only
 * creates the hierarchy, attaches it if asked and then calls bind.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.catalog.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FloatingActionButton fabPrimary;

  @NonNull
  public final FloatingActionButton fabSecondary;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull FloatingActionButton fabPrimary,
      @NonNull FloatingActionButton fabSecondary, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.toolbar = toolbar;
    this.titleText = titleText;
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

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the throw below can name whichever view was absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is taken as contentLayout directly, since findChildViewById only searches below
      // the root and would not return it. The cast throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fab_primary;
      FloatingActionButton fabPrimary = ViewBindings.findChildViewById(rootView, id);
      if (fabPrimary == null) {
        break missingId;
      }

      id = R.id.fab_secondary;
      FloatingActionButton fabSecondary = ViewBindings.findChildViewById(rootView, id);
      if (fabSecondary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, appBar, contentLayout, fabPrimary,
          fabSecondary, toolbar, titleText);
    }
    // getResourceName turns the last recorded id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
