/*
 * Holds direct references to every view the fragment_order_detail layout must contain, under a
 * FrameLayout root. bind looks each id up in a fixed order and turns the two included status
 * layouts into OrderDetailStatusBinding objects. It builds the instance only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. inflate creates the view
 * tree and hands it to bind, so all construction passes through that one check and each public
 * field is non-null once built.
 */
package com.tortevio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tortevio.order.R;
import com.tortevio.order.ui.PaymentOrderDetailView;

/**
 * Final, and holds no state beyond its view references, so it neither observes data nor updates
 * views itself.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {

    /**
     * Private so the root is reached only through getRoot, which returns it as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every view field is final and set once by the private constructor from views that bind found
     * under rootView.
     */
    @NonNull
    public final MaterialButton buttonBornConnect;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonDownloadPdf;

    @NonNull
    public final MaterialButton buttonRefund;

    @NonNull
    public final MaterialButton buttonReturnService;

    @NonNull
    public final LinearLayout containerBeltalix;

    @NonNull
    public final LinearLayout containerShimmer;

    @NonNull
    public final ExtendedFloatingActionButton fabOrderAgain;

    @NonNull
    public final FrameLayout flStateHistory;

    @NonNull
    public final ImageView ivStatusArrow;

    @NonNull
    public final LinearLayout layoutBody;

    /**
     * Not a view but the binding of an included layout, made by OrderDetailStatusBinding.bind from
     * the view with id layoutStatusA; its children are reached through it.
     */
    @NonNull
    public final OrderDetailStatusBinding layoutStatusA;

    /**
     * Same kind of nested binding as layoutStatusA, built from a second include with id
     * layoutStatusB, so the two status sections are separate objects.
     */
    @NonNull
    public final OrderDetailStatusBinding layoutStatusB;

    @NonNull
    public final NestedScrollView mainContent;

    /**
     * Typed as PaymentOrderDetailView, so the layout must declare that class at this id, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final PaymentOrderDetailView paymentDetailView;

    @NonNull
    public final RecyclerView recyclerDiscount;

    @NonNull
    public final RecyclerView recyclerExtra;

    @NonNull
    public final RecyclerView recyclerItems;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final TextView textBillingAddress;

    @NonNull
    public final TextView textValue13;

    @NonNull
    public final TextView textValue2;

    @NonNull
    public final TextView textValue3;

    @NonNull
    public final TextView textValue4;

    @NonNull
    public final TextView textValue6;

    @NonNull
    public final TextView textValue7;

    @NonNull
    public final TextView textValue10;

    @NonNull
    public final TextView textValue12;

    @NonNull
    public final TextView tvPosAddress;

    @NonNull
    public final TextView tvPosType;

    /**
     * Private: bind is the only way to get an instance, and it calls this only after every
     * argument has been found. Arguments follow the order of the field declarations.
     */
    private FragmentOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buttonBornConnect, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonDownloadPdf, @NonNull MaterialButton buttonRefund, @NonNull MaterialButton buttonReturnService, @NonNull LinearLayout containerBeltalix, @NonNull LinearLayout containerShimmer, @NonNull ExtendedFloatingActionButton fabOrderAgain, @NonNull FrameLayout flStateHistory, @NonNull ImageView ivStatusArrow, @NonNull LinearLayout layoutBody, @NonNull OrderDetailStatusBinding layoutStatusA, @NonNull OrderDetailStatusBinding layoutStatusB, @NonNull NestedScrollView mainContent, @NonNull PaymentOrderDetailView paymentDetailView, @NonNull RecyclerView recyclerDiscount, @NonNull RecyclerView recyclerExtra, @NonNull RecyclerView recyclerItems, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView textBillingAddress, @NonNull TextView textValue13, @NonNull TextView textValue2, @NonNull TextView textValue3, @NonNull TextView textValue4, @NonNull TextView textValue6, @NonNull TextView textValue7, @NonNull TextView textValue10, @NonNull TextView textValue12, @NonNull TextView tvPosAddress, @NonNull TextView tvPosType) {
        this.rootView = rootView;
        this.buttonBornConnect = buttonBornConnect;
        this.buttonCancel = buttonCancel;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonRefund = buttonRefund;
        this.buttonReturnService = buttonReturnService;
        this.containerBeltalix = containerBeltalix;
        this.containerShimmer = containerShimmer;
        this.fabOrderAgain = fabOrderAgain;
        this.flStateHistory = flStateHistory;
        this.ivStatusArrow = ivStatusArrow;
        this.layoutBody = layoutBody;
        this.layoutStatusA = layoutStatusA;
        this.layoutStatusB = layoutStatusB;
        this.mainContent = mainContent;
        this.paymentDetailView = paymentDetailView;
        this.recyclerDiscount = recyclerDiscount;
        this.recyclerExtra = recyclerExtra;
        this.recyclerItems = recyclerItems;
        this.shimmer = shimmer;
        this.textBillingAddress = textBillingAddress;
        this.textValue13 = textValue13;
        this.textValue2 = textValue2;
        this.textValue3 = textValue3;
        this.textValue4 = textValue4;
        this.textValue6 = textValue6;
        this.textValue7 = textValue7;
        this.textValue10 = textValue10;
        this.textValue12 = textValue12;
        this.tvPosAddress = tvPosAddress;
        this.tvPosType = tvPosType;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false so parent only supplies layout params;
        // attaching happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the root goes through the same required-view check.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches beneath rootView for each id and returns null when
     * nothing matches, which is what each check below tests.
     */
    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it is the first missing id, which
        // the code past the block reports.
        int id;
        // Labeled block used as an early exit: any failed lookup breaks out to the error path
        // instead of nesting a branch for each view.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the exception
            // names the earliest one listed here, e.g. buttonCancel before textValue2.
            id = R.id.buttonBornConnect;
            MaterialButton buttonBornConnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonBornConnect == null) {
                break missingId;
            }
            // Each later step repeats the pattern of setting id, looking up and breaking on null,
            // so id is current whenever a break happens.
            id = R.id.buttonCancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            id = R.id.buttonDownloadPdf;
            MaterialButton buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }
            id = R.id.buttonRefund;
            MaterialButton buttonRefund = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefund == null) {
                break missingId;
            }
            id = R.id.buttonReturnService;
            MaterialButton buttonReturnService = ViewBindings.findChildViewById(rootView, id);
            if (buttonReturnService == null) {
                break missingId;
            }
            id = R.id.containerBeltalix;
            LinearLayout containerBeltalix = ViewBindings.findChildViewById(rootView, id);
            if (containerBeltalix == null) {
                break missingId;
            }
            id = R.id.containerShimmer;
            LinearLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
            if (containerShimmer == null) {
                break missingId;
            }
            id = R.id.fabOrderAgain;
            ExtendedFloatingActionButton fabOrderAgain = ViewBindings.findChildViewById(rootView, id);
            if (fabOrderAgain == null) {
                break missingId;
            }
            id = R.id.flStateHistory;
            FrameLayout flStateHistory = ViewBindings.findChildViewById(rootView, id);
            if (flStateHistory == null) {
                break missingId;
            }
            id = R.id.ivStatusArrow;
            ImageView ivStatusArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusArrow == null) {
                break missingId;
            }
            id = R.id.layoutBody;
            LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }
            id = R.id.layoutStatusA;
            // Looked up as a plain View because it is the root of an included layout, not a typed
            // widget.
            View layoutStatusA = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusA == null) {
                break missingId;
            }
            // Binds the included layout's children before layoutStatusB is looked up, so both
            // nested bindings exist before the constructor runs.
            OrderDetailStatusBinding binding_layoutStatusA = OrderDetailStatusBinding.bind(layoutStatusA);
            id = R.id.layoutStatusB;
            View layoutStatusB = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusB == null) {
                break missingId;
            }
            // The second include is bound the same way, from its own view.
            OrderDetailStatusBinding binding_layoutStatusB = OrderDetailStatusBinding.bind(layoutStatusB);
            id = R.id.mainContent;
            NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            id = R.id.paymentDetailView;
            PaymentOrderDetailView paymentDetailView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailView == null) {
                break missingId;
            }
            id = R.id.recyclerDiscount;
            RecyclerView recyclerDiscount = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDiscount == null) {
                break missingId;
            }
            id = R.id.recyclerExtra;
            RecyclerView recyclerExtra = ViewBindings.findChildViewById(rootView, id);
            if (recyclerExtra == null) {
                break missingId;
            }
            id = R.id.recyclerItems;
            RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerItems == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.textBillingAddress;
            TextView textBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (textBillingAddress == null) {
                break missingId;
            }
            // textValue13 is checked before textValue2; this order, not the numeric suffix,
            // decides which id is reported first.
            id = R.id.textValue13;
            TextView textValue13 = ViewBindings.findChildViewById(rootView, id);
            if (textValue13 == null) {
                break missingId;
            }
            id = R.id.textValue2;
            TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
            if (textValue2 == null) {
                break missingId;
            }
            id = R.id.textValue3;
            TextView textValue3 = ViewBindings.findChildViewById(rootView, id);
            if (textValue3 == null) {
                break missingId;
            }
            id = R.id.textValue4;
            TextView textValue4 = ViewBindings.findChildViewById(rootView, id);
            if (textValue4 == null) {
                break missingId;
            }
            id = R.id.textValue6;
            TextView textValue6 = ViewBindings.findChildViewById(rootView, id);
            if (textValue6 == null) {
                break missingId;
            }
            id = R.id.textValue7;
            TextView textValue7 = ViewBindings.findChildViewById(rootView, id);
            if (textValue7 == null) {
                break missingId;
            }
            id = R.id.textValue10;
            TextView textValue10 = ViewBindings.findChildViewById(rootView, id);
            if (textValue10 == null) {
                break missingId;
            }
            id = R.id.textValue12;
            TextView textValue12 = ViewBindings.findChildViewById(rootView, id);
            if (textValue12 == null) {
                break missingId;
            }
            id = R.id.tvPosAddress;
            TextView tvPosAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPosAddress == null) {
                break missingId;
            }
            id = R.id.tvPosType;
            TextView tvPosType = ViewBindings.findChildViewById(rootView, id);
            if (tvPosType == null) {
                break missingId;
            }
            // Reached only when every lookup returned non-null. The cast requires the layout's
            // root to be a FrameLayout; any other root type throws ClassCastException here.
            return new FragmentOrderDetailBinding((FrameLayout) rootView, buttonBornConnect, buttonCancel, buttonDownloadPdf, buttonRefund, buttonReturnService, containerBeltalix, containerShimmer, fabOrderAgain, flStateHistory, ivStatusArrow, layoutBody, binding_layoutStatusA, binding_layoutStatusB, mainContent, paymentDetailView, recyclerDiscount, recyclerExtra, recyclerItems, shimmer, textBillingAddress, textValue13, textValue2, textValue3, textValue4, textValue6, textValue7, textValue10, textValue12, tvPosAddress, tvPosType);
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, e.g. an absent shimmer gives a name ending in id/shimmer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the id's name, so a layout lacking a required
        // view fails at bind time rather than when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
