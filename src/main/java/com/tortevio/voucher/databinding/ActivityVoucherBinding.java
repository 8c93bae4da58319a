/*
 * Holds typed references to the voucher activity layout's LinearLayout root and its back button,
 * header and title. Both inflate overloads build activity_voucher and end in bind, which looks up
 * each child by id and throws once one is absent. Its static bind(View) has the signature that
 * BaseActivity and BaseFragment look up by reflection when the binding class is not a data
 * binding.
 */
package com.tortevio.voucher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.voucher.R;

public final class ActivityVoucherBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView title;

    private ActivityVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout header, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.header = header;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is never passed to the inflater, so the root is added to parent once, by
        // the addView below.
        View root = inflater.inflate(R.layout.activity_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoucherBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first view not found: a
        // layout without header reports header and never looks up title.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type raises
            // ClassCastException here.
            return new ActivityVoucherBinding((LinearLayout) rootView, backButton, header, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
