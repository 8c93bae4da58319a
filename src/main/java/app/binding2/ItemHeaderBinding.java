/*
 * Holds typed references to a header item's icon and three text views under a ConstraintLayout
 * root. Only bind is offered, so the view must already exist. bind looks up the icon, title,
 * subtitle and value in that order and throws, naming the first missing one.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Set in every instance, since the constructor is reached only through bind after the icon
     * lookup succeeds.
     */
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private ItemHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {
        // Stops at the first required child that is missing and reports its resource name.
        int id;
        // A break skips the constructor call with id left at the failed lookup.
        missingId: {
            id = ViewResourceIds.header_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewResourceIds.header_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResourceIds.header_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Checked last; a missing value text is reported only if icon, title and subtitle were
            // all found.
            id = ViewResourceIds.header_value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // The view passed in becomes the root and must be a ConstraintLayout for this cast to
            // succeed.
            return new ItemHeaderBinding((ConstraintLayout) view, icon, titleText, subtitleText,
                    valueText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
