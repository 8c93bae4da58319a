package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortevio.defiwaaoh.DefiBeltalixLayoutIds;
import app.order.common.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the locate map layout.
 */
public final class LocateMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout mapContainer;

  private LocateMapBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame,
      @NonNull FloatingActionButton fab,
      @NonNull ConstraintLayout mapContainer
  ) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.fab = fab;
    this.mapContainer = mapContainer;
  }

  /**
   * Binds a view to this binding.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@code LocateMapBinding} associated with the given view.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LocateMapBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the child that was
    // missing.
    int id;
    // The labelled block lets every null lookup jump to one shared error path instead of repeating
    // the throw.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.mapContainer;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new LocateMapBinding((ConstraintLayout) rootView, appBar, contentFrame, fab,
          mapContainer);
    }
    // getResourceName turns the int ID into its resource name for a readable message; it throws
    // NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into a new view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @return A new instance of {@code LocateMapBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates the layout into an existing view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @param parent   The parent view to which the inflated view should be attached.
   * @param attachToParent Flag indicating whether the inflated view should be attached to the parent.
   * @return A new instance of {@code LocateMapBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent can still supply layout params; attaching is done
    // separately below.
    @NonNull
    View root = inflater.inflate(DefiBeltalixLayoutIds.locateMap, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
