/*
 * Binds the tabbed store locator layout under a LinearLayout root: a list of delivery modes, a
 * TabLayout and a ViewPager2. inflate parses the layout and hands the root to bind. bind checks
 * the three required children in order and throws on the first one missing, so every public field
 * of a returned binding is set.
 */
package com.tortevio.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.tortevio.storelocator.R;

public final class FragmentTabStoreLocatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView deliveryModeList;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The binding only holds this reference; its pages come from whichever adapter a caller sets
     * on it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentTabStoreLocatorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deliveryModeList, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.deliveryModeList = deliveryModeList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabStoreLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment happens below when requested, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tab_store_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabStoreLocatorBinding bind(@NonNull View rootView) {
        int id;
        // Each missing lookup breaks out with id still set. If the layout has no tabLayout,
        // deliveryModeList is found first and the exception names tabLayout.
        missingId: {
            id = R.id.deliveryModeList;
            RecyclerView deliveryModeList = ViewBindings.findChildViewById(rootView, id);
            if (deliveryModeList == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentTabStoreLocatorBinding((LinearLayout) rootView, deliveryModeList, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
