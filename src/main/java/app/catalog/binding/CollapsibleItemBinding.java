/*
 * Declares the data-bound form of the collapsible_item row: four public views plus three bindable
 * variables, a heading, a click listener and an expanded flag. Subclasses implement the abstract
 * setters to store each variable and schedule a rebind. The static inflate methods create the
 * layout through ViewDataBinding.inflateInternal rather than by constructing the binding directly.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.catalog.productdetail.Heading;

public abstract class CollapsibleItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ImageView arrow;

    public final ImageView thumbnail;

    public final TextView titleText;

    /**
     * Protected so the implementation can read the current value when it executes bindings.
     */
    protected Heading heading;

    protected View.OnClickListener clickListener;

    protected Boolean expanded;

    protected CollapsibleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, ImageView arrow, ImageView thumbnail, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.arrow = arrow;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    public abstract void setHeading(Heading heading);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setExpanded(Boolean expanded);

    public static CollapsibleItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollapsibleItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.tortevio.catalog.R.layout.collapsible_item, root, attachToRoot, component);
    }

}
