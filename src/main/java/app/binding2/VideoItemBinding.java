/*
 * Binds a video item layout whose root is a CardView to its thumbnail image, a ConstraintLayout
 * container, a ProgressBar and a SurfaceView. inflate builds the layout detached, optionally adds
 * it to the parent, and then calls bind. bind casts the root and resolves the four children in
 * order, throwing with the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * The same object as rootView; both come from casting the root.
   */
  public final CardView cardView;

  /**
   * Found by the videoThumbnail ID.
   */
  public final ImageView thumbnail;

  /**
   * A child found by the container ID, unlike CartItemBinding, where the container field is the
   * root itself.
   */
  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final SurfaceView surface;

  private VideoItemBinding(CardView rootView, CardView cardView, ImageView thumbnail,
      ConstraintLayout container, ProgressBar progressBar, SurfaceView surface) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.container = container;
    this.progressBar = progressBar;
    this.surface = surface;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root rather than the parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(LayoutIds.videoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoItemBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView throws
    // ClassCastException before a missing child could be reported.
    CardView cardView = (CardView) rootView;

    int id;
    // For example, if the progress bar is missing, id holds ViewResourceIds.progressBar at the
    // break and the surface lookup is skipped.
    missingId: {
      id = ViewResourceIds.videoThumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewResourceIds.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewResourceIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewResourceIds.surface;
      SurfaceView surface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new VideoItemBinding((CardView) rootView, cardView, thumbnail, container, progressBar,
          surface);
    }
    // getResourceName turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
