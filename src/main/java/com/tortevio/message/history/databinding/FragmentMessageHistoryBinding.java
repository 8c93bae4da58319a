/*
 * Binds the fragment_message_history layout, a FrameLayout holding one RecyclerView, to final
 * fields. Inflation goes through the two inflate overloads into bind, and bind alone can wrap a
 * root inflated by other means. A root that lacks the RecyclerView makes bind throw instead of
 * returning a partial holder.
 */
package com.tortevio.message.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class FragmentMessageHistoryBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMessage;

  private FragmentMessageHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; passing the parent still lets its
    // layout params apply.
    View root = inflater.inflate(R.layout.fragment_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      return new FragmentMessageHistoryBinding((FrameLayout) rootView, rvMessage);
    }
    // Reached only when the RecyclerView lookup failed; the message carries the full resource name
    // of R.id.rvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
