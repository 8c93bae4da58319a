/*
 * Binds the sort dialog layout. inflate creates the tree, and bind resolves its four buttons, two
 * lists and switch by id before calling the private constructor. Since bind either finds all seven
 * children or throws, a returned binding has every field set.
 */
package com.tortevio.sort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public final class DialogSortBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final RecyclerView rvSort;

    @NonNull
    public final RecyclerView rvSortChoices;

    @NonNull
    public final SwitchCompat scSessionSort;

    private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnReset, @NonNull MaterialButton btnConfirm, @NonNull RecyclerView rvSort, @NonNull RecyclerView rvSortChoices, @NonNull SwitchCompat scSessionSort) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClear = btnClear;
        this.btnReset = btnReset;
        this.btnConfirm = btnConfirm;
        this.rvSort = rvSort;
        this.rvSortChoices = rvSortChoices;
        this.scSessionSort = scSessionSort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root for bind. The parent, which must be
        // non-null when attachToParent is true, receives the view afterwards.
        View root = inflater.inflate(R.layout.dialog_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on a break, it still names the child that was
        // missing.
        int id;
        // Lookups run in field order and stop at the first null, so later children are then never
        // searched.
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnClear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.btnReset;
            MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.rvSort;
            RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
            if (rvSort == null) {
                break missingId;
            }
            id = R.id.rvSortChoices;
            RecyclerView rvSortChoices = ViewBindings.findChildViewById(rootView, id);
            if (rvSortChoices == null) {
                break missingId;
            }
            id = R.id.scSessionSort;
            // The switch is looked up last, so it is only reported missing when all six earlier
            // children exist.
            SwitchCompat scSessionSort = ViewBindings.findChildViewById(rootView, id);
            if (scSessionSort == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogSortBinding((LinearLayout) rootView, btnCancel, btnClear, btnReset, btnConfirm, rvSort, rvSortChoices, scSessionSort);
        }
        // If, for example, rvSortChoices is absent, id holds R.id.rvSortChoices and the exception
        // reads "Missing required view with ID: " followed by its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
