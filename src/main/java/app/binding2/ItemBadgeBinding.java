package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

/**
 * View binding class for the badge item layout.
 * Provides type-safe view references for the badge item layout.
 */
public final class ItemBadgeBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    
    private ItemBadgeBinding(
            ConstraintLayout rootView,
            AppCompatImageView icon,
            AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflate the badge layout and bind views.
     * 
     * @param inflater The LayoutInflater to use
     * @param parent The parent ViewGroup
     * @param attachToParent Whether to attach the inflated layout to parent
     * @return The binding instance
     */
    public static ItemBadgeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded, so the inflated root, not parent, is returned and
        // bound. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.itemBadge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    
    /**
     * Bind views from an existing view hierarchy.
     * 
     * @param rootView The root view containing the badge layout
     * @return The binding instance
     */
    public static ItemBadgeBinding bind(View rootView) {
        // Unlike ProductDetailBinding.bind, each lookup here checks and throws on its own. id only
        // has to be current for the check that directly follows it.
        int id;
        
        id = ViewResourceIds.viewIdIcon;
        // The cast runs before the null check. A null result passes the cast, but a view of
        // another type under this ID throws ClassCastException first.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ViewResourceIds.viewIdLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // rootView must be a ConstraintLayout. That cast happens only after both children were
        // found.
        return new ItemBadgeBinding(
                (ConstraintLayout) rootView,
                icon,
                label
        );
    }
}
