/*
 * View binding of the priri_van layout, a ConstraintLayout offer card with a radio button, promise
 * and delivery texts, a seller block, old and new prices and two store buttons. inflate, with or
 * without a parent, builds the tree and calls bind, which looks up eleven children in a fixed
 * order. A binding exists only when every one of them is found; otherwise bind throws naming the
 * first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

/**
 * Exposes twelve views besides the root; offerCard is the root itself, so the two fields always
 * refer to the same object.
 */
public final class PririVanBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offerCard;

  @NonNull
  public final RadioButton rbOffer;

  @NonNull
  public final TextView tvPromise;

  @NonNull
  public final TextView tvPromiseDescription;

  @NonNull
  public final TextView tvPromiseStoreDescription;

  @NonNull
  public final TextView tvDeliveryDateEstimate;

  @NonNull
  public final ConstraintLayout clSellerMarketplace;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView btStoreSwitch;

  @NonNull
  public final TextView btStoreChoose;

  private PririVanBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout offerCard, @NonNull RadioButton rbOffer, @NonNull TextView tvPromise, @NonNull TextView tvPromiseDescription, @NonNull TextView tvPromiseStoreDescription, @NonNull TextView tvDeliveryDateEstimate, @NonNull ConstraintLayout clSellerMarketplace, @NonNull TextView tvSellerName, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView btStoreSwitch, @NonNull TextView btStoreChoose) {
    this.rootView = rootView;
    this.offerCard = offerCard;
    this.rbOffer = rbOffer;
    this.tvPromise = tvPromise;
    this.tvPromiseDescription = tvPromiseDescription;
    this.tvPromiseStoreDescription = tvPromiseStoreDescription;
    this.tvDeliveryDateEstimate = tvDeliveryDateEstimate;
    this.clSellerMarketplace = clSellerMarketplace;
    this.tvSellerName = tvSellerName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.btStoreSwitch = btStoreSwitch;
    this.btStoreChoose = btStoreChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PririVanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PririVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so a given parent only sets layout params; the three-argument form with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.priri_van, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PririVanBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      // The lookups run in a fixed order, so the error reports only the first gap: with tvPromise
      // and tvPrice both missing, the message names tvPromise.
      id = R.id.rbOffer;
      RadioButton rbOffer = ViewBindings.findChildViewById(rootView, id);
      if (rbOffer == null) {
        break missingId;
      }

      id = R.id.tvPromise;
      TextView tvPromise = ViewBindings.findChildViewById(rootView, id);
      if (tvPromise == null) {
        break missingId;
      }

      id = R.id.tvPromiseDescription;
      TextView tvPromiseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseDescription == null) {
        break missingId;
      }

      id = R.id.tvPromiseStoreDescription;
      TextView tvPromiseStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseStoreDescription == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateEstimate;
      TextView tvDeliveryDateEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateEstimate == null) {
        break missingId;
      }

      id = R.id.clSellerMarketplace;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException at this assignment.
      ConstraintLayout clSellerMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (clSellerMarketplace == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.btStoreSwitch;
      TextView btStoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btStoreSwitch == null) {
        break missingId;
      }

      id = R.id.btStoreChoose;
      TextView btStoreChoose = ViewBindings.findChildViewById(rootView, id);
      if (btStoreChoose == null) {
        break missingId;
      }

      // offerCard is not looked up: it is the root cast once more, so it can never be missing.
      ConstraintLayout offerCard = (ConstraintLayout) rootView;

      // Reached only after all eleven lookups return non-null views.
      return new PririVanBinding((ConstraintLayout) rootView, offerCard, rbOffer, tvPromise, tvPromiseDescription, tvPromiseStoreDescription, tvDeliveryDateEstimate, clSellerMarketplace, tvSellerName, tvOldPrice, tvPrice, btStoreSwitch, btStoreChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, with its resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
