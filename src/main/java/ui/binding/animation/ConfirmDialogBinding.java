/*
 * Binds the confirm dialog layout by looking up its six required child views under a given root,
 * using NavDestinations constants as IDs. bind returns a binding only when every lookup succeeds.
 * On the first missing view it throws NullPointerException naming that view's resource, so the
 * layout and these IDs must stay in step.
 */
package ui.binding.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortevio.core.NavDestinations;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {

    /**
     * Kept private and returned only through getRoot; the child views are public final fields.
     */
    private final View rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    private ConfirmDialogBinding(final View rootView, final MaterialButton primaryButton,
                                 final MaterialButton secondaryButton,
                                 final LinearLayout contentLayout, final ImageView iconView,
                                 final AppCompatTextView titleView,
                                 final AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ConfirmDialogBinding bind(final View rootView) {
        // Always holds the ID of the lookup in progress, so when the label block is left it names
        // the view that was not found.
        int id;
        // The labeled block runs the lookups in order, and each one is nested inside the success
        // of the previous one.
        missingId:
        {
            id = NavDestinations.primaryButton;
            final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = NavDestinations.secondaryButton;
                final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = NavDestinations.contentLayout;
                    final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = NavDestinations.iconView;
                        final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = NavDestinations.titleView;
                            final AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                id = NavDestinations.subtitleView;
                                final AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleView != null) {
                                    return new ConfirmDialogBinding(rootView, primaryButton, secondaryButton,
                                            contentLayout, iconView, titleView, subtitleView);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because full success has already
            // returned; for example, if titleView is missing, id still equals
            // NavDestinations.titleView here.
            break missingId;
        }
        // Turns the failing ID into its resource name for the error message.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
