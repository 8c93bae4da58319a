/*
 * Holds the views of fragment_reserve_slot. inflate() inflates the layout, and the constructor
 * finds the day tabs, hour list, message and save button by id inside the LinearLayout root.
 * getRoot() returns that root for the fragment to display.
 */
package com.tortevio.online.slot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tortevio.R;

public final class FragmentReserveSlotBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout reserveSlotDays;

    @NonNull
    public final RecyclerView reserveSlotHours;

    @NonNull
    public final TextView reserveSlotMessage;

    @NonNull
    public final Button reserveSlotSave;

    private FragmentReserveSlotBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.reserveSlotDays = rootView.findViewById(R.id.reserve_slot_days);
        this.reserveSlotHours = rootView.findViewById(R.id.reserve_slot_hours);
        this.reserveSlotMessage = rootView.findViewById(R.id.reserve_slot_message);
        this.reserveSlotSave = rootView.findViewById(R.id.reserve_slot_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReserveSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reserve_slot, parent, attachToParent);
        // When attaching, inflate returns the parent, so the new view is taken as its last child.
        // In that case parent must not be null, and the inflated root must be a LinearLayout or
        // the cast throws.
        return new FragmentReserveSlotBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
