/*
 * Binds a layout that consists of a single CheckedTextView, which is both the root and the only
 * exposed field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CheckedItemBinding implements ViewBinding {
  private final CheckedTextView rootView;

  /**
   * Always the same object as rootView, since bind casts the root itself instead of searching its
   * children.
   */
  public final CheckedTextView checkedText;

  private CheckedItemBinding(CheckedTextView rootView, CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static CheckedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckedItemBinding bind(View rootView) {
    // With no child lookups that could fail, a null root is rejected explicitly here. A root that
    // is not a CheckedTextView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new CheckedItemBinding((CheckedTextView) rootView, checkedText);
  }
}
