/*
 * Binds a layout whose LinearLayout root holds a submit button and an input field, exposing both
 * as typed fields. Either inflate overload inflates the layout and passes the root to bind, which
 * checks the button before the field and constructs the binding only when both exist.
 */
package app.plp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.res.ids.WebLayoutIds;
import app.res.ids.WebViewIds;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonEditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatEditText inputField;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ButtonEditTextBinding(@NonNull LinearLayout rootView,
                                  @NonNull MaterialButton submitButton,
                                  @NonNull AppCompatEditText inputField) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView attaches the root at most once;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(WebLayoutIds.webToolbarLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each required child; reports the first missing one by resource name.
    @NonNull
    public static ButtonEditTextBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that view's ID, so when both views are absent
        // the thrown message names the button.
        missingId:
        {
            id = WebViewIds.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = WebViewIds.inputField;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            return new ButtonEditTextBinding((LinearLayout) rootView,
                    submitButton, inputField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
