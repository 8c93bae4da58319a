/*
 * Wraps the order detail status layout, whose root is a LinearLayout holding one required product
 * image. Both inflate overloads end in bind. bind looks the image up by id and throws as soon as
 * it is absent, so any binding it returns holds a non-null ivProduct.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.order.R;

public final class OrderDetailStatusBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    private OrderDetailStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only for its layout params, and the view is attached by hand
        // below. For that reason, attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.order_detail_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailStatusBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still naming it. The code after the
        // block can then throw with that view's resource name.
        missingId: {
            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }
            // The root must be the layout's LinearLayout, since any other view fails this cast.
            return new OrderDetailStatusBinding((LinearLayout) rootView, ivProduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
