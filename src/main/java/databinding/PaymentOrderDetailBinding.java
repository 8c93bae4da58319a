/*
 * Gives typed access to the payment detail layout: nine text views and five constraint-layout Flow
 * helpers. inflate creates the tree and hands it to bind. bind checks all fourteen children in a
 * fixed order, the text views first and then the flows, and throws on the first one absent. The
 * binding sets no text or visibility itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

/**
 * Binding for payment_order_detail: the payment mode and the amount rows of PaymentOrderDetailView, each row a flow
 * around its value.
 */
public final class PaymentOrderDetailBinding implements ViewBinding {

  /**
   * Kept private; callers reach it only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewPaymentMode;

  @NonNull
  public final TextView textviewPaymentModeValue;

  @NonNull
  public final TextView textviewPaymentTotalProductsValue;

  @NonNull
  public final TextView textviewPaymentDiscountValue;

  @NonNull
  public final TextView textviewPaymentTotalPrivateCopyValue;

  @NonNull
  public final TextView textviewPaymentTotalEcoValue;

  @NonNull
  public final TextView textviewPaymentLoyaltySpentAmountValue;

  @NonNull
  public final TextView textviewPaymentTotalPreparationValue;

  @NonNull
  public final TextView textviewPaymentTotalValue;

  /**
   * Flows exist for the discount, private copy, eco, loyalty spent and preparation rows only; the
   * mode, products total and grand total rows have none.
   */
  @NonNull
  public final Flow flowPaymentDiscount;

  @NonNull
  public final Flow flowPaymentTotalPrivateCopy;

  @NonNull
  public final Flow flowPaymentTotalEco;

  @NonNull
  public final Flow flowPaymentLoyaltySpentAmount;

  @NonNull
  public final Flow flowPaymentTotalPreparation;

  /**
   * Private, so instances come only from bind, which passes the cast root and all fourteen views
   * in lookup order.
   */
  private PaymentOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textviewPaymentMode, @NonNull TextView textviewPaymentModeValue, @NonNull TextView textviewPaymentTotalProductsValue, @NonNull TextView textviewPaymentDiscountValue, @NonNull TextView textviewPaymentTotalPrivateCopyValue, @NonNull TextView textviewPaymentTotalEcoValue, @NonNull TextView textviewPaymentLoyaltySpentAmountValue, @NonNull TextView textviewPaymentTotalPreparationValue, @NonNull TextView textviewPaymentTotalValue, @NonNull Flow flowPaymentDiscount, @NonNull Flow flowPaymentTotalPrivateCopy, @NonNull Flow flowPaymentTotalEco, @NonNull Flow flowPaymentLoyaltySpentAmount, @NonNull Flow flowPaymentTotalPreparation) {
    this.rootView = rootView;
    this.textviewPaymentMode = textviewPaymentMode;
    this.textviewPaymentModeValue = textviewPaymentModeValue;
    this.textviewPaymentTotalProductsValue = textviewPaymentTotalProductsValue;
    this.textviewPaymentDiscountValue = textviewPaymentDiscountValue;
    this.textviewPaymentTotalPrivateCopyValue = textviewPaymentTotalPrivateCopyValue;
    this.textviewPaymentTotalEcoValue = textviewPaymentTotalEcoValue;
    this.textviewPaymentLoyaltySpentAmountValue = textviewPaymentLoyaltySpentAmountValue;
    this.textviewPaymentTotalPreparationValue = textviewPaymentTotalPreparationValue;
    this.textviewPaymentTotalValue = textviewPaymentTotalValue;
    this.flowPaymentDiscount = flowPaymentDiscount;
    this.flowPaymentTotalPrivateCopy = flowPaymentTotalPrivateCopy;
    this.flowPaymentTotalEco = flowPaymentTotalEco;
    this.flowPaymentLoyaltySpentAmount = flowPaymentLoyaltySpentAmount;
    this.flowPaymentTotalPreparation = flowPaymentTotalPreparation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind checked and cast.
    return rootView;
  }

  @NonNull
  public static PaymentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params; attaching is left to the next lines so bind still receives
    // the inflated root.
    View root = inflater.inflate(R.layout.payment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so inflate and bind fail the same way on a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static PaymentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The nine text views are checked before the five flows, so if a text view and a flow are both
    // absent, the message names the text view.
    missingId: {
      id = R.id.textviewPaymentMode;
      TextView textviewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      // A break here skips the remaining thirteen lookups and goes straight to the throw.
      if (textviewPaymentMode == null) {
        break missingId;
      }

      id = R.id.textviewPaymentModeValue;
      TextView textviewPaymentModeValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentModeValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTotalProductsValue;
      TextView textviewPaymentTotalProductsValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTotalProductsValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentDiscountValue;
      TextView textviewPaymentDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentDiscountValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTotalPrivateCopyValue;
      TextView textviewPaymentTotalPrivateCopyValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTotalPrivateCopyValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTotalEcoValue;
      TextView textviewPaymentTotalEcoValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTotalEcoValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentLoyaltySpentAmountValue;
      TextView textviewPaymentLoyaltySpentAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentLoyaltySpentAmountValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTotalPreparationValue;
      TextView textviewPaymentTotalPreparationValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTotalPreparationValue == null) {
        break missingId;
      }

      id = R.id.textviewPaymentTotalValue;
      TextView textviewPaymentTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentTotalValue == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper placed in the layout as a view, so it is found by id
      // like the text views.
      id = R.id.flowPaymentDiscount;
      Flow flowPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flowPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.flowPaymentTotalPrivateCopy;
      Flow flowPaymentTotalPrivateCopy = ViewBindings.findChildViewById(rootView, id);
      if (flowPaymentTotalPrivateCopy == null) {
        break missingId;
      }

      id = R.id.flowPaymentTotalEco;
      Flow flowPaymentTotalEco = ViewBindings.findChildViewById(rootView, id);
      if (flowPaymentTotalEco == null) {
        break missingId;
      }

      id = R.id.flowPaymentLoyaltySpentAmount;
      Flow flowPaymentLoyaltySpentAmount = ViewBindings.findChildViewById(rootView, id);
      if (flowPaymentLoyaltySpentAmount == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, every field is non-null.
      id = R.id.flowPaymentTotalPreparation;
      Flow flowPaymentTotalPreparation = ViewBindings.findChildViewById(rootView, id);
      if (flowPaymentTotalPreparation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PaymentOrderDetailBinding((ConstraintLayout) rootView, textviewPaymentMode, textviewPaymentModeValue, textviewPaymentTotalProductsValue, textviewPaymentDiscountValue, textviewPaymentTotalPrivateCopyValue, textviewPaymentTotalEcoValue, textviewPaymentLoyaltySpentAmountValue, textviewPaymentTotalPreparationValue, textviewPaymentTotalValue, flowPaymentDiscount, flowPaymentTotalPrivateCopy, flowPaymentTotalEco, flowPaymentLoyaltySpentAmount, flowPaymentTotalPreparation);
    }
    // Example: a layout lacking flowPaymentTotalEco passes the first eleven lookups, fails on the
    // twelfth and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name ending in id/ and the entry name, so logs show which
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
