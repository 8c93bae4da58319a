/*
 * View binding for a layout whose root is a single TextView, with no child fields. Both inflate
 * overloads end in bind, which only null-checks and casts the root.
 */
package layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places getRoot into a hierarchy.
        return inflate(inflater, null /* root */, false /* attachToRoot */);
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the TextView itself; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(2131558654, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // Null is rejected with the message rootView; a non-TextView root fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextViewBinding((TextView) rootView);
    }
}
