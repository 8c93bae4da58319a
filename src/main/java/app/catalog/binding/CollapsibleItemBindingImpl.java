/*
 * Keeps the collapsible row's views in step with its three variables. Each setter stores its
 * value, sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and redoes only the view updates whose mask matches. Bit 8 marks a
 * full invalidation and is part of every mask, so the constructor's invalidateAll makes the first
 * pass set everything.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.extensions.ImageViewExtKtKt;
import app.ui.extensions.ViewExtKt;
import app.catalog.productdetail.Heading;

public class CollapsibleItemBindingImpl extends CollapsibleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the container's id to slot 6 of the bindings array filled by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    private final ConstraintLayout headerLayout;

    private final RelativeLayout expandLayout;

    private final TextView subtitleText;

    // variables
    private long dirtyFlags = -1L;

    public CollapsibleItemBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them. 8 alone is enough because
            // every mask in executeBindings includes it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable,
        final int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id and returns false for ids this layout does not declare, so the
        // caller knows the value was not taken. A value of the wrong type throws
        // ClassCastException.
        if (com.tortevio.catalog.BR.heading == variableId) {
            setHeading((Heading) variable);
        } else if (com.tortevio.catalog.BR.onHeadingClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (com.tortevio.catalog.BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHeading(Heading heading) {
        this.heading = heading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tortevio.catalog.BR.heading);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tortevio.catalog.BR.onHeadingClick);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tortevio.catalog.BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // sets a fresh bit and requests another rebind, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean heading_image_null = false;
        boolean hasThumbnail = false;
        int expanded_ToInt0 = 0;
        boolean expanded_ToBoolean1 = false;
        String heading_image_null_heading_image = null;
        String headingTitle = null;
        String headingSubtitle  = null;
        Heading heading = this.heading;
        View.OnClickListener clickListener = this.clickListener;
        Boolean expanded = this.expanded;

        // Mask 9 is heading (1) or full (8). With a null heading the strings stay null and the
        // thumbnail is marked hidden.
        final long fieldNull = dirtyFlags & 9L;
        if (fieldNull != 0L) {
            if (heading != null) {
                heading_image_null_heading_image = heading.getImageUrl();
                headingTitle = heading.getTitle();
                headingSubtitle = heading.getDescription();
            }
            // read heading.imageUrl != null
            heading_image_null = heading_image_null_heading_image != null;
        }

        final long bindExpanded_expanded = dirtyFlags & 12L;
        if (bindExpanded_expanded != 0L) {
            // A null expanded unboxes to false, so the arrow rests at 0 degrees.
            expanded_ToBoolean1 = ViewDataBinding.safeUnbox(expanded);
            if (bindExpanded_expanded != 0L) {
                if (expanded_ToBoolean1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // arrow rotation in degrees
            expanded_ToInt0 = expanded_ToBoolean1 ? 180 : 0;
        }

        // Example: setExpanded(true) leaves dirtyFlags at 4. 4 & 12 is nonzero, so the arrow turns
        // to 180; 4 & 9 and 4 & 10 are zero, so the heading views and the listener are left as
        // they are.
        if ((dirtyFlags & 12L) != 0L) {
            ViewExtKt.setRotationAnimated(this.arrow, expanded_ToInt0);
            ViewExtKt.setVisibleAnimatedHeight(this.expandLayout, expanded, true);
        }

        if ((dirtyFlags & 9L) != 0) {
            // The thumbnail is shown only when the heading has an image URL, but the URL, possibly
            // null, is still passed to the image loading helper.
            ViewExtKt.setVisible(this.thumbnail, heading_image_null);
            ImageViewExtKtKt.loadGlideImage(this.thumbnail, heading_image_null_heading_image, null, false);
            TextViewBindingAdapter.setText(this.subtitleText, headingSubtitle);
            TextViewBindingAdapter.setText(this.titleText, headingTitle);
        }

        if ((dirtyFlags & 10L) != 0) {
            this.thumbnail.setOnClickListener(clickListener);
        }
    }

    private CollapsibleItemBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Indexes follow the slots mapBindings filled: 6 container, 1 arrow, 4 thumbnail, 2 title.
        // Slots 0, 3 and 5 go into this class's own fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ImageView) bindings[1],
            (ImageView) bindings[4], (TextView) bindings[2]);
        this.arrow.setTag(null);
        this.thumbnail.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.expandLayout = (RelativeLayout) bindings[3];
        this.expandLayout.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass once every field is assigned.
        invalidateAll();
    }

    static {
        SparseIntArray array = new SparseIntArray();
        array.put(com.tortevio.catalog.R.id.container, 6);
        sViewsWithIds = array;
    }
}
