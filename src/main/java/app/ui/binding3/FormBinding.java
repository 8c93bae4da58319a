/*
 * Binds a form layout with a LinearLayout root, holding its submit button, text input field and
 * the TextInputLayout around it. inflate builds the view tree from LayoutIds.form and hands its
 * root to bind. bind looks up the three children by their ViewIds entries and throws a
 * NullPointerException naming the first missing resource. Callers that already have an inflated
 * view can call bind directly.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for a simple input form layout. */
public final class FormBinding implements ViewBinding {
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, and all three widget fields are non-null.
     */
    private FormBinding(LinearLayout root, MaterialButton submitButton,
            TextInputEditText inputField, TextInputLayout inputLayout) {
        this.rootView = root;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    public static FormBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, as ContainerBinding does.
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The view is added to parent afterwards
        // only when asked, so bind always receives the form's own root.
        View view = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static FormBinding bind(View root) {
        int id;
        // The button is checked first, then the edit text, then its layout. The first missing ID
        // throws, and later IDs are not looked up.
        MaterialButton btn = (MaterialButton) ViewBindings.findChildViewById(root, id = ViewIds.submit_button);
        if (btn == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextInputEditText et = (TextInputEditText) ViewBindings.findChildViewById(root, id = ViewIds.input_field);
        if (et == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        TextInputLayout til = (TextInputLayout) ViewBindings.findChildViewById(root, id = ViewIds.input_layout);
        if (til == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // The root cast runs last; a root that is not a LinearLayout throws ClassCastException
        // after all three children have been found.
        return new FormBinding((LinearLayout) root, btn, et, til);
    }
}
