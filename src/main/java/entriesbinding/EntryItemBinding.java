/*
 * Holds typed references to the four child views of the entries_entry_item row, plus its
 * LinearLayout root. inflate builds the row unattached, attaches it on request and passes the root
 * to bind. bind finds each child by id in order and builds the binding only when all four are
 * present; otherwise it throws, naming the first missing id.
 */
package entriesbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.R;

/**
 * View binding of entries_entry_item: one account entry row with its icon, label, completion mark
 * and end number.
 */
public final class EntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemEntryIcon;

  @NonNull
  public final TextView itemEntryText;

  @NonNull
  public final ImageView itemComplete;

  @NonNull
  public final TextView itemEntryEndText;

  private EntryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemEntryIcon,
      @NonNull TextView itemEntryText, @NonNull ImageView itemComplete,
      @NonNull TextView itemEntryEndText) {
    this.rootView = rootView;
    this.itemEntryIcon = itemEntryIcon;
    this.itemEntryText = itemEntryText;
    this.itemComplete = itemComplete;
    this.itemEntryEndText = itemEntryEndText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the returned view the row itself rather than the parent, which
    // bind's LinearLayout cast relies on. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.entries_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to the missing view, for example
    // R.id.itemComplete if only the mark is absent. Control then falls through to the throw below.
    missingId: {
      id = R.id.itemEntryIcon;
      ImageView itemEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEntryIcon == null) {
        break missingId;
      }
      id = R.id.itemEntryText;
      TextView itemEntryText = ViewBindings.findChildViewById(rootView, id);
      if (itemEntryText == null) {
        break missingId;
      }
      id = R.id.itemComplete;
      ImageView itemComplete = ViewBindings.findChildViewById(rootView, id);
      if (itemComplete == null) {
        break missingId;
      }
      id = R.id.itemEntryEndText;
      TextView itemEntryEndText = ViewBindings.findChildViewById(rootView, id);
      if (itemEntryEndText == null) {
        break missingId;
      }
      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new EntryItemBinding((LinearLayout) rootView, itemEntryIcon, itemEntryText,
          itemComplete, itemEntryEndText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
