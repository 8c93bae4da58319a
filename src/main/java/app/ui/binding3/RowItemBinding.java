/*
 * Binds a row layout with a LinearLayout root that holds an icon and a name/value pair of text
 * views. There is no inflate method, so callers pass an already inflated root, such as a list row,
 * to bind. bind looks up the three children in order and stops at the first missing one with a
 * NullPointerException naming its resource.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for a row item layout. */
public final class RowItemBinding implements ViewBinding {
    /**
     * iconView is typed as AppCompatImageView, so the view under ViewIds.icon_view must be that
     * class or a subclass, or the cast in bind fails.
     */
    public final AppCompatImageView iconView;
    public final TextView nameView;
    public final TextView valueView;
    private final LinearLayout rootView;

    private RowItemBinding(LinearLayout root, AppCompatImageView iconView,
            TextView nameView, TextView valueView) {
        this.rootView = root;
        this.iconView = iconView;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static RowItemBinding bind(View root) {
        // id records the ID of the current lookup so the error message names the missing resource.
        int id;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = ViewIds.icon_view);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView name = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.name_view);
        if (name == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextView value = (TextView) ViewBindings.findChildViewById(root, id = ViewIds.value_view);
        if (value == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // The root is cast to LinearLayout only after every child lookup has passed.
        return new RowItemBinding((LinearLayout) root, icon, name, value);
    }
}
