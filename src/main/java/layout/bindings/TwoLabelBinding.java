/*
 * View binding for a LinearLayout root holding two required TextViews. inflate inflates without
 * attaching, optionally adds the root to the parent, and passes it to bind. bind looks up the
 * primary label, then the secondary label, and throws on the first one missing.
 */
package layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    private TwoLabelBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView primaryLabel,
                            @NonNull TextView secondaryLabel) {
        this.rootView = rootView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root itself; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(2131558730, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // A failed lookup breaks here with id still set to that view. If primaryLabel is missing,
        // the secondary label is never looked up and the message names the primary one.
        missingId: {
            id = 2131362259;
            TextView primaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }
            id = 2131363230;
            TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            // Reached only when both labels were found; the root is cast to LinearLayout, and any
            // other root type throws ClassCastException.
            return new TwoLabelBinding((LinearLayout) rootView, primaryLabel, secondaryLabel);
        }
        // Converts the failing ID to its resource name for an unchecked NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
