/*
 * Binds a ConstraintLayout-rooted layout that contains a nested ConstraintLayout, an image, a
 * RecyclerView and a title. bind resolves the four children in order and wraps them together with
 * the root, throwing as soon as one is absent. inflate builds the tree and routes it through bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final
class ImageListBinding implements ViewBinding {

    private final ConstraintLayout v;
    /**
     * Looked up by the image_list_container id rather than taken from the root cast.
     */
    public final ConstraintLayout container;
    /**
     * Field names differ from the ids: imageArrow comes from image_list_image and
     * recyclerContentHeading from image_list_recycler.
     */
    public final ImageView imageArrow;
    public final RecyclerView recyclerContentHeading;
    public final TextView title;

    private ImageListBinding(ConstraintLayout v,
                             ConstraintLayout container,
                             ImageView imageArrow,
                             RecyclerView recyclerContentHeading,
                             TextView title) {
        this.v = v;
        this.container = container;
        this.imageArrow = imageArrow;
        this.recyclerContentHeading = recyclerContentHeading;
        this.title = title;
    }

    public static
    ImageListBinding bind(final View v) {
        // id tracks the current lookup so the exception below names the first missing child. For
        // example, when the RecyclerView is absent the message names image_list_recycler and the
        // title is left unsearched.
        int id = ViewResourceIds.image_list_container;
        final ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
        if (container != null) {
            id = ViewResourceIds.image_list_image;
            final ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(v, id);
            if (imageArrow != null) {
                id = ViewResourceIds.image_list_recycler;
                final RecyclerView recyclerContentHeading = (RecyclerView) ViewBindings.findChildViewById(v, id);
                if (recyclerContentHeading != null) {
                    id = ViewResourceIds.image_list_title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(v, id);
                    if (title != null) {
                        // The root cast runs only after all four children are found; a root of
                        // another type throws ClassCastException here.
                        return new ImageListBinding((ConstraintLayout) v,
                                container,
                                imageArrow,
                                recyclerContentHeading,
                                title);
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still set to that lookup's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources()
                                                                                 .getResourceName(id)));
    }

    public static
    ImageListBinding inflate(final LayoutInflater inflater,
                             final ViewGroup parent,
                             final boolean attachToParent) {
        // Inflated without attaching, so parent only shapes layout parameters; addView attaches
        // when asked and needs a non-null parent.
        final View view = inflater.inflate(LayoutIds.image_list, parent,
                false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public
    ConstraintLayout getRoot() { return v; }

}
