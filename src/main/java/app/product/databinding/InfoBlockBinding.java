/*
 * View binding for the info_block layout: inflate builds the tree, and bind looks up every
 * required view below the FrameLayout root, wraps four included sub-layouts in their own bindings,
 * and passes everything to the private constructor. Each lookup must succeed; the first absent
 * view stops bind and raises a NullPointerException naming it, so a layout edit that drops or
 * renames an id fails at bind time rather than later. The public fields are fixed once built and
 * hold either views or nested bindings.
 */
package app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;
import com.tortevio.design.databinding.DiscountBinding;
import com.tortevio.design.view.AddToCartView;
import com.tortevio.design.view.PopInPromoView;
import com.tortevio.online.databinding.PdpSubstitutionBinding;

public final class InfoBlockBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; it is the FrameLayout that every lookup in bind
   * searches below.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView origin;

  @NonNull
  public final MaterialButton btShowPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView flap;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSoldBy;

  @NonNull
  public final TextView firstPromise;

  @NonNull
  public final TextView secondPromise;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final ImageView pictogram1;

  @NonNull
  public final ImageView pictogram2;

  @NonNull
  public final ImageView pictogram3;

  /**
   * ivRepairabilityIndex and ivEnergyClass are required like the rest, so a layout variant lacking
   * either cannot be bound.
   */
  @NonNull
  public final ImageView ivRepairabilityIndex;

  @NonNull
  public final ImageView ivEnergyClass;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView tvOtherOffer;

  @NonNull
  public final LinearLayout flaps;

  /**
   * A nested binding rather than a view: bind finds the sub-layout's root and hands it to
   * PdpSubstitutionBinding.bind, and layoutSoonAvailable uses the same binding class for a second
   * copy.
   */
  @NonNull
  public final PdpSubstitutionBinding layoutNotSold;

  @NonNull
  public final PdpSubstitutionBinding layoutSoonAvailable;

  @NonNull
  public final TextView textLabelExpiryDate;

  @NonNull
  public final LinearLayout layoutFlapDiscount;

  @NonNull
  public final AddToCartView addToCartView;

  @NonNull
  public final MaterialButton btAddWishlist;

  @NonNull
  public final PopInPromoView layoutPopInOffer;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so it is found by id like the others.
   */
  @NonNull
  public final Flow discountFlow;

  /**
   * Like the substitution layouts, both discount flaps share DiscountBinding, each bound from its
   * own root view.
   */
  @NonNull
  public final DiscountBinding discountFlap1;

  @NonNull
  public final DiscountBinding discountFlap2;

  /**
   * Private: only bind creates instances, and only after every lookup has succeeded.
   */
  private InfoBlockBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout productContainer, @NonNull TextView title, @NonNull ImageView image, @NonNull TextView origin, @NonNull MaterialButton btShowPrice, @NonNull TextView oldPrice, @NonNull TextView price, @NonNull TextView flap, @NonNull TextView tvFrom, @NonNull TextView tvSponsor, @NonNull TextView tvSoldBy, @NonNull TextView firstPromise, @NonNull TextView secondPromise, @NonNull TextView tvRating, @NonNull ImageView pictogram1, @NonNull ImageView pictogram2, @NonNull ImageView pictogram3, @NonNull ImageView ivRepairabilityIndex, @NonNull ImageView ivEnergyClass, @NonNull LinearLayout layoutGroup, @NonNull TextView tvOtherOffer, @NonNull LinearLayout flaps, @NonNull PdpSubstitutionBinding layoutNotSold, @NonNull PdpSubstitutionBinding layoutSoonAvailable, @NonNull TextView textLabelExpiryDate, @NonNull LinearLayout layoutFlapDiscount, @NonNull AddToCartView addToCartView, @NonNull MaterialButton btAddWishlist, @NonNull PopInPromoView layoutPopInOffer, @NonNull Flow discountFlow, @NonNull DiscountBinding discountFlap1, @NonNull DiscountBinding discountFlap2) {
    this.rootView = rootView;
    this.productContainer = productContainer;
    this.title = title;
    this.image = image;
    this.origin = origin;
    this.btShowPrice = btShowPrice;
    this.oldPrice = oldPrice;
    this.price = price;
    this.flap = flap;
    this.tvFrom = tvFrom;
    this.tvSponsor = tvSponsor;
    this.tvSoldBy = tvSoldBy;
    this.firstPromise = firstPromise;
    this.secondPromise = secondPromise;
    this.tvRating = tvRating;
    this.pictogram1 = pictogram1;
    this.pictogram2 = pictogram2;
    this.pictogram3 = pictogram3;
    this.ivRepairabilityIndex = ivRepairabilityIndex;
    this.ivEnergyClass = ivEnergyClass;
    this.layoutGroup = layoutGroup;
    this.tvOtherOffer = tvOtherOffer;
    this.flaps = flaps;
    this.layoutNotSold = layoutNotSold;
    this.layoutSoonAvailable = layoutSoonAvailable;
    this.textLabelExpiryDate = textLabelExpiryDate;
    this.layoutFlapDiscount = layoutFlapDiscount;
    this.addToCartView = addToCartView;
    this.btAddWishlist = btAddWishlist;
    this.layoutPopInOffer = layoutPopInOffer;
    this.discountFlow = discountFlow;
    this.discountFlap1 = discountFlap1;
    this.discountFlap2 = discountFlap2;
  }

  /**
   * Returns the same FrameLayout that bind was given, cast once at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static InfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static InfoBlockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each step below sets id, looks up one view and breaks on null; the order here fixes which
    // missing view gets reported when several are absent.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself.
      id = R.id.productContainer;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.origin;
      TextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.btShowPrice;
      MaterialButton btShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (btShowPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.flap;
      TextView flap = ViewBindings.findChildViewById(rootView, id);
      if (flap == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // Example: if tvSponsor is absent, bind breaks here with id set to it; views found earlier
      // are dropped and lookups from tvSoldBy onward never run.
      id = R.id.tvSponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tvSoldBy;
      TextView tvSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldBy == null) {
        break missingId;
      }

      id = R.id.firstPromise;
      TextView firstPromise = ViewBindings.findChildViewById(rootView, id);
      if (firstPromise == null) {
        break missingId;
      }

      id = R.id.secondPromise;
      TextView secondPromise = ViewBindings.findChildViewById(rootView, id);
      if (secondPromise == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.pictogram1;
      ImageView pictogram1 = ViewBindings.findChildViewById(rootView, id);
      if (pictogram1 == null) {
        break missingId;
      }

      id = R.id.pictogram2;
      ImageView pictogram2 = ViewBindings.findChildViewById(rootView, id);
      if (pictogram2 == null) {
        break missingId;
      }

      id = R.id.pictogram3;
      ImageView pictogram3 = ViewBindings.findChildViewById(rootView, id);
      if (pictogram3 == null) {
        break missingId;
      }

      id = R.id.ivRepairabilityIndex;
      ImageView ivRepairabilityIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairabilityIndex == null) {
        break missingId;
      }

      id = R.id.ivEnergyClass;
      ImageView ivEnergyClass = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyClass == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.tvOtherOffer;
      TextView tvOtherOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOffer == null) {
        break missingId;
      }

      id = R.id.flaps;
      LinearLayout flaps = ViewBindings.findChildViewById(rootView, id);
      if (flaps == null) {
        break missingId;
      }

      // Looked up as a plain View because only its root is needed; the typed binding is made right
      // after the null check.
      id = R.id.layoutNotSold;
      View layoutNotSold = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotSold == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always gets a found root.
      PdpSubstitutionBinding binding_layoutNotSold = PdpSubstitutionBinding.bind(layoutNotSold);

      id = R.id.layoutSoonAvailable;
      View layoutSoonAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoonAvailable == null) {
        break missingId;
      }
      PdpSubstitutionBinding binding_layoutSoonAvailable = PdpSubstitutionBinding.bind(layoutSoonAvailable);

      id = R.id.textLabelExpiryDate;
      TextView textLabelExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textLabelExpiryDate == null) {
        break missingId;
      }

      id = R.id.layoutFlapDiscount;
      LinearLayout layoutFlapDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlapDiscount == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable declares, so a view of another class
      // under this id throws ClassCastException at the assignment.
      id = R.id.addToCartView;
      AddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.btAddWishlist;
      MaterialButton btAddWishlist = ViewBindings.findChildViewById(rootView, id);
      if (btAddWishlist == null) {
        break missingId;
      }

      id = R.id.layoutPopInOffer;
      PopInPromoView layoutPopInOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopInOffer == null) {
        break missingId;
      }

      id = R.id.discountFlow;
      Flow discountFlow = ViewBindings.findChildViewById(rootView, id);
      if (discountFlow == null) {
        break missingId;
      }

      // Each discount flap root is found as a View and wrapped in DiscountBinding before the next
      // lookup, so discountFlap2 is searched only after discountFlap1 is bound.
      id = R.id.discountFlap1;
      View discountFlap1 = ViewBindings.findChildViewById(rootView, id);
      if (discountFlap1 == null) {
        break missingId;
      }
      DiscountBinding binding_discountFlap1 = DiscountBinding.bind(discountFlap1);

      id = R.id.discountFlap2;
      View discountFlap2 = ViewBindings.findChildViewById(rootView, id);
      if (discountFlap2 == null) {
        break missingId;
      }
      DiscountBinding binding_discountFlap2 = DiscountBinding.bind(discountFlap2);

      // The root is cast to FrameLayout here, so a root of another type throws ClassCastException
      // even when every view was found; arguments follow the constructor's order, with nested
      // bindings in place of their roots.
      return new InfoBlockBinding((FrameLayout) rootView, productContainer, title, image, origin, btShowPrice, oldPrice, price, flap, tvFrom, tvSponsor, tvSoldBy, firstPromise, secondPromise, tvRating, pictogram1, pictogram2, pictogram3, ivRepairabilityIndex, ivEnergyClass, layoutGroup, tvOtherOffer, flaps, binding_layoutNotSold, binding_layoutSoonAvailable, textLabelExpiryDate, layoutFlapDiscount, addToCartView, btAddWishlist, layoutPopInOffer, discountFlow, binding_discountFlap1, binding_discountFlap2);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, in keeping with the @NonNull
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
