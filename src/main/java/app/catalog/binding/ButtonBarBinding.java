/*
 * Wraps a linear-layout row whose one required child is a material button and gives typed access
 * to it. inflate builds the view from the button_bar layout and hands it to bind, which looks the
 * button up by id and throws at once if it is absent.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton button;

    private ButtonBarBinding(final LinearLayout rootView,
        final MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonBarBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        // The inflater is passed false, so the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        final View root = inflater.inflate(com.tortevio.catalog.R.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonBarBinding bind(final View rootView) {
        final int id = com.tortevio.catalog.R.id.button;
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        // A missing button throws with the resource name of its id, so the message names the view
        // the layout lacks.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        }

        return new ButtonBarBinding((LinearLayout) rootView, button);
    }
}
