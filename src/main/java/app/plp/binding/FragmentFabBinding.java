/*
 * Binds a layout whose ConstraintLayout root holds a frame container and a floating action button.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up the container,
 * then the button, and builds the binding only when both are present.
 */
package app.plp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.WebLayoutIds;
import app.res.ids.WebViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Same object as the root view, not a separate child; getRoot and this field return one
     * instance.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FloatingActionButton fabAction;

    private FragmentFabBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout frameContainer,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull FloatingActionButton fabAction) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.fabAction = fabAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // addView below does the attaching, so inflate itself never attaches and the root is added
        // once; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(WebLayoutIds.webLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each required child; reports the first missing one by resource name.
    @NonNull
    public static FragmentFabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = WebViewIds.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // Needs no ID check because the root is reused as the content layout; the cast fails
            // with ClassCastException if the root is another type.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = WebViewIds.fabAction;
            FloatingActionButton fabAction = ViewBindings.findChildViewById(rootView, id);
            if (fabAction == null) {
                break missingId;
            }

            return new FragmentFabBinding((ConstraintLayout) rootView, frameContainer,
                    contentLayout, fabAction);
        }
        // id holds whichever lookup failed, frame container or action button, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
