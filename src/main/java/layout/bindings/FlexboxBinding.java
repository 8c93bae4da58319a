/*
 * View binding for a layout whose root is itself a FlexboxLayout. The root and the flexLayout
 * field are the same view, so no child lookup is needed and bind can only fail on null or on the
 * cast.
 */
package layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBinding;

public final class FlexboxBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final FlexboxLayout flexLayout;

    private FlexboxBinding(@NonNull FlexboxLayout rootView,
                           @NonNull FlexboxLayout flexLayout) {
        this.rootView = rootView;
        this.flexLayout = flexLayout;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout root comes back; a non-null parent is needed
        // when attachToParent is true.
        View root = inflater.inflate(2131558729, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexboxBinding bind(@NonNull View rootView) {
        // Null is rejected with the message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FlexboxLayout throws ClassCastException here.
        FlexboxLayout flexLayout = (FlexboxLayout) rootView;

        return new FlexboxBinding((FlexboxLayout) rootView, flexLayout);
    }
}
