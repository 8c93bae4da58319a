/*
 * View binding of loading_state, which binds no child views: inflate builds the layout and bind
 * wraps its root, which must be a FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

/**
 * Binding for loading_state, the row shown while the next page loads.
 */
public final class LoadingStateBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private LoadingStateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true adds the root after inflation and so needs a non-null parent; false
    // leaves attaching to the caller.
    View root = inflater.inflate(R.layout.loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since no child lookup would otherwise catch it before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingStateBinding((FrameLayout) rootView);
  }
}
