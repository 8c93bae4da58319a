/*
 * Holds the views of the payment order detail layout so callers can reach each one without their
 * own lookups. The views include cards, action buttons, barriers, a PaymentOrderDetailView, footer
 * and content containers, two included status layouts bound as ItemImageBinding, three
 * RecyclerViews, a shimmer placeholder and thirteen text views. bind resolves every child through
 * bindingsupport.ViewFinder in a fixed order and stops at the first one that comes back null. In
 * that case it throws a NullPointerException naming the resource; otherwise it passes all of them
 * to the private constructor. Both inflate methods hand the new root to bind, which is the only
 * caller of the constructor.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import com.tortevio.order.ui.PaymentOrderDetailView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PaymentOrderDetailBinding implements bindingsupport.RootBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Required like every other field. bind fails if no view with id cardPaymentInfo is found, and
     * this is the first id it checks.
     */
    @NonNull
    public final CardView cardPaymentInfo;

    /**
     * First of five action buttons, each looked up by its own id. The absence of any one of them
     * makes bind throw.
     */
    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonPay;

    @NonNull
    public final MaterialButton buttonRefund;

    @NonNull
    public final MaterialButton buttonInvoice;

    @NonNull
    public final MaterialButton buttonContact;

    /**
     * The two barriers are fetched like any other child, so the layout must contain both or bind
     * throws.
     */
    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Barrier barrierBottom;

    /**
     * bind requires only that a view with id paymentDetailView is found. It sets nothing on the
     * view.
     */
    @NonNull
    public final PaymentOrderDetailView paymentDetailView;

    @NonNull
    public final CardView cardSummary;

    @NonNull
    public final LinearLayout layoutItems;

    @NonNull
    public final FrameLayout frameFooter;

    @NonNull
    public final LinearLayout layoutFooter;

    /**
     * A separate control from buttonPay. Both are required and looked up by different ids.
     */
    @NonNull
    public final ExtendedFloatingActionButton fabPay;

    @NonNull
    public final FrameLayout frameContent;

    /**
     * Holds the binding of the included view with id layoutStatusA, not the view itself.
     * ItemImageBinding.bind resolves the included view's own children, and layoutStatusB works the
     * same way.
     */
    @NonNull
    public final ItemImageBinding layoutStatusA;

    @NonNull
    public final ItemImageBinding layoutStatusB;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final LinearLayout layoutBody;

    /**
     * Looked up by id like the other children and kept apart from mRootView, which is the view
     * passed to bind.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * One of three lists, each found by its own id. This class gives none of them an adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView recyclerItems;

    @NonNull
    public final RecyclerView recyclerDiscount;

    @NonNull
    public final RecyclerView recyclerExtra;

    /**
     * Placeholder view found by ViewIds.shimmerLayout. This class neither starts nor stops it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * First of thirteen TextViews, looked up by ids textValue1 to textValue13 in that order, after
     * every other child.
     */
    @NonNull
    public final TextView textValue1;

    @NonNull
    public final TextView textValue2;

    @NonNull
    public final TextView textValue3;

    @NonNull
    public final TextView textValue4;

    @NonNull
    public final TextView textValue5;

    @NonNull
    public final TextView textValue6;

    @NonNull
    public final TextView textValue7;

    @NonNull
    public final TextView textValue8;

    @NonNull
    public final TextView textValue9;

    @NonNull
    public final TextView textValue10;

    @NonNull
    public final TextView textValue11;

    @NonNull
    public final TextView textValue12;

    @NonNull
    public final TextView textValue13;

    /**
     * Only bind calls this constructor, and only after every lookup returned a view, so no
     * argument here is null.
     */
    private PaymentOrderDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardPaymentInfo, @NonNull MaterialButton buttonCancel,
            @NonNull MaterialButton buttonPay, @NonNull MaterialButton buttonRefund,
            @NonNull MaterialButton buttonInvoice, @NonNull MaterialButton buttonContact,
            @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom,
            @NonNull PaymentOrderDetailView paymentDetailView, @NonNull CardView cardSummary,
            @NonNull LinearLayout layoutItems, @NonNull FrameLayout frameFooter,
            @NonNull LinearLayout layoutFooter, @NonNull ExtendedFloatingActionButton fabPay,
            @NonNull FrameLayout frameContent, @NonNull ItemImageBinding layoutStatusA,
            @NonNull ItemImageBinding layoutStatusB, @NonNull ImageView imageLogo,
            @NonNull LinearLayout layoutBody, @NonNull ConstraintLayout layoutRoot,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerItems,
            @NonNull RecyclerView recyclerDiscount, @NonNull RecyclerView recyclerExtra,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textValue1,
            @NonNull TextView textValue2, @NonNull TextView textValue3,
            @NonNull TextView textValue4, @NonNull TextView textValue5,
            @NonNull TextView textValue6, @NonNull TextView textValue7,
            @NonNull TextView textValue8, @NonNull TextView textValue9,
            @NonNull TextView textValue10, @NonNull TextView textValue11,
            @NonNull TextView textValue12, @NonNull TextView textValue13) {
        // Stores each view as given. The constructor reorders, checks and copies nothing.
        this.mRootView = rootView;
        this.cardPaymentInfo = cardPaymentInfo;
        this.buttonCancel = buttonCancel;
        this.buttonPay = buttonPay;
        this.buttonRefund = buttonRefund;
        this.buttonInvoice = buttonInvoice;
        this.buttonContact = buttonContact;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.paymentDetailView = paymentDetailView;
        this.cardSummary = cardSummary;
        this.layoutItems = layoutItems;
        this.frameFooter = frameFooter;
        this.layoutFooter = layoutFooter;
        this.fabPay = fabPay;
        this.frameContent = frameContent;
        this.layoutStatusA = layoutStatusA;
        this.layoutStatusB = layoutStatusB;
        this.imageLogo = imageLogo;
        this.layoutBody = layoutBody;
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.recyclerItems = recyclerItems;
        this.recyclerDiscount = recyclerDiscount;
        this.recyclerExtra = recyclerExtra;
        this.shimmerLayout = shimmerLayout;
        this.textValue1 = textValue1;
        this.textValue2 = textValue2;
        this.textValue3 = textValue3;
        this.textValue4 = textValue4;
        this.textValue5 = textValue5;
        this.textValue6 = textValue6;
        this.textValue7 = textValue7;
        this.textValue8 = textValue8;
        this.textValue9 = textValue9;
        this.textValue10 = textValue10;
        this.textValue11 = textValue11;
        this.textValue12 = textValue12;
        this.textValue13 = textValue13;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static PaymentOrderDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor call to the throw
        // below, with id still holding the id of the failed lookup.
        missingId: {
            // Example: if cardPaymentInfo is found but buttonCancel is not, id holds
            // ViewIds.buttonCancel at the break and the message names that resource. The views
            // after it are never looked up.
            id = ViewIds.cardPaymentInfo;
            CardView cardPaymentInfo = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (cardPaymentInfo == null) {
                break missingId;
            }

            id = ViewIds.buttonCancel;
            MaterialButton buttonCancel = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = ViewIds.buttonPay;
            MaterialButton buttonPay = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = ViewIds.buttonRefund;
            MaterialButton buttonRefund = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (buttonRefund == null) {
                break missingId;
            }

            id = ViewIds.buttonInvoice;
            MaterialButton buttonInvoice = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (buttonInvoice == null) {
                break missingId;
            }

            id = ViewIds.buttonContact;
            MaterialButton buttonContact = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (buttonContact == null) {
                break missingId;
            }

            // The order of these lookups decides which id is reported when several views are
            // absent. Only the first one in this sequence is named.
            id = ViewIds.barrierTop;
            Barrier barrierTop = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = ViewIds.barrierBottom;
            Barrier barrierBottom = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = ViewIds.paymentDetailView;
            PaymentOrderDetailView paymentDetailView = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (paymentDetailView == null) {
                break missingId;
            }

            id = ViewIds.cardSummary;
            CardView cardSummary = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (cardSummary == null) {
                break missingId;
            }

            id = ViewIds.layoutItems;
            LinearLayout layoutItems = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (layoutItems == null) {
                break missingId;
            }

            id = ViewIds.frameFooter;
            FrameLayout frameFooter = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (frameFooter == null) {
                break missingId;
            }

            id = ViewIds.layoutFooter;
            LinearLayout layoutFooter = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = ViewIds.fabPay;
            ExtendedFloatingActionButton fabPay = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (fabPay == null) {
                break missingId;
            }

            id = ViewIds.frameContent;
            FrameLayout frameContent = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            // The included layout is first found as a plain View and is bound as ItemImageBinding
            // only once it is known to be non-null.
            id = ViewIds.layoutStatusA;
            View layoutStatusA = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (layoutStatusA == null) {
                break missingId;
            }
            // ItemImageBinding.bind runs at this point, so any exception it throws ends bind
            // before the lookups that follow.
            ItemImageBinding layoutStatusABinding = ItemImageBinding.bind(layoutStatusA);

            id = ViewIds.layoutStatusB;
            View layoutStatusB = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (layoutStatusB == null) {
                break missingId;
            }
            ItemImageBinding layoutStatusBBinding = ItemImageBinding.bind(layoutStatusB);

            id = ViewIds.imageLogo;
            ImageView imageLogo = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = ViewIds.layoutBody;
            LinearLayout layoutBody = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            // A second ConstraintLayout found by id inside the root. Its lookup has no relation to
            // the cast of rootView at the end.
            id = ViewIds.layoutRoot;
            ConstraintLayout layoutRoot = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.recyclerItems;
            RecyclerView recyclerItems = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (recyclerItems == null) {
                break missingId;
            }

            id = ViewIds.recyclerDiscount;
            RecyclerView recyclerDiscount = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (recyclerDiscount == null) {
                break missingId;
            }

            id = ViewIds.recyclerExtra;
            RecyclerView recyclerExtra = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (recyclerExtra == null) {
                break missingId;
            }

            id = ViewIds.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ViewIds.textValue1;
            TextView textValue1 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue1 == null) {
                break missingId;
            }

            id = ViewIds.textValue2;
            TextView textValue2 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue2 == null) {
                break missingId;
            }

            id = ViewIds.textValue3;
            TextView textValue3 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue3 == null) {
                break missingId;
            }

            id = ViewIds.textValue4;
            TextView textValue4 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue4 == null) {
                break missingId;
            }

            id = ViewIds.textValue5;
            TextView textValue5 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue5 == null) {
                break missingId;
            }

            id = ViewIds.textValue6;
            TextView textValue6 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue6 == null) {
                break missingId;
            }

            id = ViewIds.textValue7;
            TextView textValue7 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue7 == null) {
                break missingId;
            }

            id = ViewIds.textValue8;
            TextView textValue8 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue8 == null) {
                break missingId;
            }

            id = ViewIds.textValue9;
            TextView textValue9 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue9 == null) {
                break missingId;
            }

            id = ViewIds.textValue10;
            TextView textValue10 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue10 == null) {
                break missingId;
            }

            id = ViewIds.textValue11;
            TextView textValue11 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue11 == null) {
                break missingId;
            }

            id = ViewIds.textValue12;
            TextView textValue12 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue12 == null) {
                break missingId;
            }

            id = ViewIds.textValue13;
            TextView textValue13 = bindingsupport.ViewFinder.findChildViewById(rootView, id);
            if (textValue13 == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, and both included
            // layouts are passed as their bindings rather than as views. The root is cast to
            // ConstraintLayout here, so a root of another type throws ClassCastException only
            // after every lookup has succeeded.
            return new PaymentOrderDetailBinding((ConstraintLayout) rootView, cardPaymentInfo,
                    buttonCancel, buttonPay, buttonRefund, buttonInvoice, buttonContact, barrierTop,
                    barrierBottom, paymentDetailView, cardSummary, layoutItems, frameFooter,
                    layoutFooter, fabPay, frameContent, layoutStatusABinding, layoutStatusBBinding, imageLogo,
                    layoutBody, layoutRoot, scrollView, recyclerItems, recyclerDiscount,
                    recyclerExtra, shimmerLayout, textValue1, textValue2, textValue3, textValue4,
                    textValue5, textValue6, textValue7, textValue8, textValue9, textValue10,
                    textValue11, textValue12, textValue13);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaymentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root gets no parent-derived layout
        // parameters, and the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view itself afterwards. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.layoutPaymentOrderDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
