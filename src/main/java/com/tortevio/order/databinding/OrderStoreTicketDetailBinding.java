/*
 * Declares the ticket picture screen's binding: a zoomable image view plus two optional click
 * listeners, one for zooming in and one for zooming out. The listeners live in protected fields.
 * The subclass's setters write those fields, and the getters here read them back. Every inflate or
 * bind path here builds the Impl subclass without a binding component, and that subclass finds the
 * image by id.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ortiz.touchview.TouchImageView;
import com.tortevio.order.R;

public abstract class OrderStoreTicketDetailBinding extends ViewDataBinding {

    @NonNull
    public final TouchImageView ticketImage;

    @Nullable
    protected OnClickListener zoomInClickListener;

    @Nullable
    protected OnClickListener zoomOutClickListener;

    protected OrderStoreTicketDetailBinding(Object bindingComponent, View root, int localFieldCount, TouchImageView ticketImage) {
        super(bindingComponent, root, localFieldCount);
        this.ticketImage = ticketImage;
    }

    public abstract void setZoomInClickListener(@Nullable OnClickListener zoomInClickListener);

    @Nullable
    public OnClickListener getZoomInClickListener() {
        return zoomInClickListener;
    }

    public abstract void setZoomOutClickListener(@Nullable OnClickListener zoomOutClickListener);

    @Nullable
    public OnClickListener getZoomOutClickListener() {
        return zoomOutClickListener;
    }

    @NonNull
    public static OrderStoreTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderStoreTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToParent set to true needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.order_store_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderStoreTicketDetailBinding bind(@NonNull View view) {
        // Returns the concrete subclass, which looks ticketImage up by id under this view.
        return new OrderStoreTicketDetailBindingImpl(null, view);
    }
}
