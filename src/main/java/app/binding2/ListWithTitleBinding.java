/*
 * Builds typed access to the list_with_title layout from a newly inflated or an existing view
 * tree. inflate creates the layout and delegates to bind, which resolves the RecyclerView and the
 * title TextView and stores them with the LinearLayout root. A missing view ends in a
 * NullPointerException whose message carries that view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewResourceIds;

/**
 * Binding for list_with_title. The root must be a LinearLayout holding a RecyclerView with ID list
 * and a TextView with ID tv_carousel_title.
 */
public final class ListWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvCarouselTitle;

  private ListWithTitleBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView list, @NonNull final TextView tvCarouselTitle) {
    this.rootView = rootView;
    this.list = list;
    this.tvCarouselTitle = tvCarouselTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only to supply layout params; attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    final View root = inflater.inflate(LayoutIds.list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListWithTitleBinding.bind(root);
  }

  @NonNull
  public static ListWithTitleBinding bind(@NonNull final View rootView) {
    int id;
    // The block exits in one of two ways. Once both views are found it exits through the return;
    // otherwise it exits through a break with id set to the missing view's ID, which the code
    // after the block turns into the error message.
    missingId: {
      // list is checked before tvCarouselTitle, so when both are absent only list is reported.
      final RecyclerView list =
          (RecyclerView) ViewBindings.findChildViewById(rootView, ViewResourceIds.list);
      if (list == null) {
        id = ViewResourceIds.list;
        break missingId;
      }
      final TextView tvCarouselTitle =
          (TextView) ViewBindings.findChildViewById(rootView, ViewResourceIds.tv_carousel_title);
      if (tvCarouselTitle == null) {
        id = ViewResourceIds.tv_carousel_title;
        break missingId;
      }
      // The root cast throws ClassCastException for any root type other than LinearLayout, and it
      // runs only after both child lookups have succeeded.
      return new ListWithTitleBinding((LinearLayout) rootView, list, tvCarouselTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
