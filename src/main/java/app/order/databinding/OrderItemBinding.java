/*
 * Gives typed access to the thirteen child views of the order_item layout under its
 * ConstraintLayout root. inflate builds the layout unattached, attaches it by hand when asked, and
 * then calls bind. bind looks up each child by id in field order and stops at the first one
 * absent. It then throws a NullPointerException naming that id, so a binding is created only when
 * every view was found. The private constructor just stores the views, so bind is the only way to
 * get an instance.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

public final class OrderItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subOrdersList;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView subOrderReference;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView productsCount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialButton withdrawalButton;

  @NonNull
  public final MaterialButton orderAgainButton;

  @NonNull
  public final LinearLayout returnStatusContainer;

  @NonNull
  public final TextView returnStatusText;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final MaterialButton detailButton;

  /**
   * Private, so every instance comes from bind with all thirteen children found.
   */
  private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView subOrdersList, @NonNull TextView dayText, @NonNull TextView monthText, @NonNull TextView subOrderReference, @NonNull TextView status, @NonNull TextView productsCount, @NonNull TextView amount, @NonNull MaterialButton withdrawalButton, @NonNull MaterialButton orderAgainButton, @NonNull LinearLayout returnStatusContainer, @NonNull TextView returnStatusText, @NonNull TextView contextText, @NonNull MaterialButton detailButton) {
    this.rootView = rootView;
    this.subOrdersList = subOrdersList;
    this.dayText = dayText;
    this.monthText = monthText;
    this.subOrderReference = subOrderReference;
    this.status = status;
    this.productsCount = productsCount;
    this.amount = amount;
    this.withdrawalButton = withdrawalButton;
    this.orderAgainButton = orderAgainButton;
    this.returnStatusContainer = returnStatusContainer;
    this.returnStatusText = returnStatusText;
    this.contextText = contextText;
    this.detailButton = detailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, skipping the
    // rest.
    missingId: {
      // Lookups run in the order of the fields. If both dayText and status are absent, the break
      // happens at dayText, so the message names dayText.
      id = R.id.subOrdersList;
      // findChildViewById searches below the root only; a view with this id on the root itself is
      // not found.
      RecyclerView subOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (subOrdersList == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.subOrderReference;
      TextView subOrderReference = ViewBindings.findChildViewById(rootView, id);
      if (subOrderReference == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.productsCount;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.withdrawalButton;
      // The assignment is typed MaterialButton, so a view with this id of another class fails with
      // a ClassCastException, not the missing-id message.
      MaterialButton withdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalButton == null) {
        break missingId;
      }

      id = R.id.orderAgainButton;
      MaterialButton orderAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainButton == null) {
        break missingId;
      }

      id = R.id.returnStatusContainer;
      // The same typing holds here: the view with this id must be a LinearLayout.
      LinearLayout returnStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnStatusContainer == null) {
        break missingId;
      }

      id = R.id.returnStatusText;
      TextView returnStatusText = ViewBindings.findChildViewById(rootView, id);
      if (returnStatusText == null) {
        break missingId;
      }

      id = R.id.contextText;
      TextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.detailButton;
      MaterialButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new OrderItemBinding((ConstraintLayout) rootView, subOrdersList, dayText, monthText, subOrderReference, status, productsCount, amount, withdrawalButton, orderAgainButton, returnStatusContainer, returnStatusText, contextText, detailButton);
    }
    // At this point id holds the last id tried, which is the one missing, and getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
