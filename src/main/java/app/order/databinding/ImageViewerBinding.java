/*
 * Holds the views and two click listeners for a layout with a zoomable TouchImageView and two
 * floating action buttons under a ConstraintLayout root. Subclasses implement the two setters,
 * which store a listener in listenerFirst or listenerSecond and schedule a rebind. The static
 * inflate methods build an instance through the data binding runtime.
 */
package app.order.databinding;

import app.res.LayoutIds;

public abstract class ImageViewerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Last value passed to setFirstListener, which may be null. The subclass reads it each time it
     * rebinds; listenerSecond works the same way for the second button.
     */
    protected android.view.View.OnClickListener listenerFirst;
    protected android.view.View.OnClickListener listenerSecond;

    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFirst;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final com.ortiz.touchview.TouchImageView imageView;
    /**
     * Receives views the subclass has already located and passes the count of observed fields on
     * to ViewDataBinding.
     */
    protected ImageViewerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabFirst
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabSecond
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , com.ortiz.touchview.TouchImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
    }

    public abstract void setFirstListener(@androidx.annotation.Nullable android.view.View.OnClickListener FirstListener);

    public abstract void setSecondListener(@androidx.annotation.Nullable android.view.View.OnClickListener SecondListener);

        @androidx.annotation.NonNull
    public static ImageViewerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

        @androidx.annotation.NonNull
        @Deprecated
    public static ImageViewerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself. The cast assumes the runtime maps this layout id to an
        // ImageViewerBinding.
        return (ImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentOrderStoreTicketDetail,
                null, false, bindingComponent);
    }
}
