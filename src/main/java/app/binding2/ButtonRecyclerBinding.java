/*
 * Binds a ConstraintLayout-rooted layout with a button, a RecyclerView and two text views. inflate
 * builds the tree and calls bind. bind looks up the four children in order and either returns a
 * binding holding all of them or throws on the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class ButtonRecyclerBinding implements ViewBinding {

    private final ConstraintLayout v;
    public final MaterialButton button;
    public final RecyclerView recycler;
    public final TextView title;
    public final TextView subtitle;

    private ButtonRecyclerBinding(ConstraintLayout v,
                                  MaterialButton button,
                                  RecyclerView recycler,
                                  TextView title,
                                  TextView subtitle) {
        this.v = v;
        this.button = button;
        this.recycler = recycler;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static
    ButtonRecyclerBinding bind(final View v) {
        // id is updated before each lookup so that the exception below carries the missing child's
        // id. With a missing title, for example, the message names button_recycler_title and the
        // subtitle is never searched.
        int id = ViewResourceIds.button_recycler_button;
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(v, id);
        if (button != null) {
            id = ViewResourceIds.button_recycler_list;
            final RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(v, id);
            if (recycler != null) {
                id = ViewResourceIds.button_recycler_title;
                final TextView title = (TextView) ViewBindings.findChildViewById(v, id);
                if (title != null) {
                    id = ViewResourceIds.button_recycler_subtitle;
                    final TextView subtitle = (TextView) ViewBindings.findChildViewById(v, id);
                    if (subtitle != null) {
                        // The root is cast only after all four children exist; a root of another
                        // type throws ClassCastException here.
                        return new ButtonRecyclerBinding((ConstraintLayout) v,
                                button, recycler,
                                title, subtitle);
                    }
                }
            }
        }
        // Reached only when a lookup came back null, with id still holding the failing resource
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                         .getResourceName(id)));
    }

    public static
    ButtonRecyclerBinding inflate(final LayoutInflater inflater,
                                  final ViewGroup parent,
                                  final boolean attachToParent) {
        // parent, when given, supplies layout parameters without attaching; attachment happens
        // separately through addView, which needs a non-null parent.
        final View view = inflater.inflate(LayoutIds.button_recycler, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
