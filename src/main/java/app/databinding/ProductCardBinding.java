/*
 * Binds the product card layout. inflate builds the tree from product_card, and bind looks up
 * twenty-six child views by id in a fixed order, wrapping the two discount includes in their own
 * DiscountBinding objects. It then returns one object that holds them all with the FrameLayout
 * root. The lookup stops at the first absent view and throws a NullPointerException naming its id,
 * so a returned binding means each of the twenty-six lookups succeeded.
 */
package app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.button.MaterialButton;
import com.tortevio.design.databinding.DiscountBinding;
import com.tortevio.design.view.AddToCartView;

public final class ProductCardBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers get the concrete
   * root type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView oldPrice;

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
  public final TextView tvOtherOffer;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final ImageView pictogram1;

  @NonNull
  public final ImageView pictogram2;

  @NonNull
  public final ImageView pictogram3;

  @NonNull
  public final ImageView ivRepairabilityIndex;

  @NonNull
  public final ImageView ivEnergyClass;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final MaterialButton btShowPrice;

  @NonNull
  public final LinearLayout layoutFlapDiscount;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references without being their
   * parent.
   */
  @NonNull
  public final Flow discountFlow;

  /**
   * Holds a DiscountBinding rather than a view: the included layout's root is found by id and then
   * bound as a whole, so its children are reached through DiscountBinding.
   */
  @NonNull
  public final DiscountBinding firstDiscount;

  /**
   * Bound the same way as firstDiscount but from its own include, so the two fields hold separate
   * DiscountBinding objects.
   */
  @NonNull
  public final DiscountBinding secondDiscount;

  /**
   * A custom view type; bind only finds it and does not configure it.
   */
  @NonNull
  public final AddToCartView addToCartView;

  @NonNull
  public final MaterialButton btAddWishlist;

  /**
   * Only called from bind, after every lookup has succeeded; it stores the references and does no
   * checking of its own.
   */
  private ProductCardBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull ImageView image, @NonNull TextView origin, @NonNull TextView price, @NonNull TextView oldPrice, @NonNull TextView flap, @NonNull TextView tvFrom, @NonNull TextView tvSponsor, @NonNull TextView tvSoldBy, @NonNull TextView firstPromise, @NonNull TextView secondPromise, @NonNull TextView tvOtherOffer, @NonNull TextView tvRating, @NonNull ImageView pictogram1, @NonNull ImageView pictogram2, @NonNull ImageView pictogram3, @NonNull ImageView ivRepairabilityIndex, @NonNull ImageView ivEnergyClass, @NonNull LinearLayout layoutGroup, @NonNull MaterialButton btShowPrice, @NonNull LinearLayout layoutFlapDiscount, @NonNull Flow discountFlow, @NonNull DiscountBinding firstDiscount, @NonNull DiscountBinding secondDiscount, @NonNull AddToCartView addToCartView, @NonNull MaterialButton btAddWishlist) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.origin = origin;
    this.price = price;
    this.oldPrice = oldPrice;
    this.flap = flap;
    this.tvFrom = tvFrom;
    this.tvSponsor = tvSponsor;
    this.tvSoldBy = tvSoldBy;
    this.firstPromise = firstPromise;
    this.secondPromise = secondPromise;
    this.tvOtherOffer = tvOtherOffer;
    this.tvRating = tvRating;
    this.pictogram1 = pictogram1;
    this.pictogram2 = pictogram2;
    this.pictogram3 = pictogram3;
    this.ivRepairabilityIndex = ivRepairabilityIndex;
    this.ivEnergyClass = ivEnergyClass;
    this.layoutGroup = layoutGroup;
    this.btShowPrice = btShowPrice;
    this.layoutFlapDiscount = layoutFlapDiscount;
    this.discountFlow = discountFlow;
    this.firstDiscount = firstDiscount;
    this.secondDiscount = secondDiscount;
    this.addToCartView = addToCartView;
    this.btAddWishlist = btAddWishlist;
  }

  /**
   * Returns the same FrameLayout instance that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to build layout params for the root, so its
   * layout_ attributes are dropped; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added afterwards with addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // A labeled block: any failed lookup breaks out to the code after it, and only a full run
    // reaches the return inside.
    missingId: {
      id = R.id.title;
      // findChildViewById is generic in its return type, so each result is assigned to its
      // declared type without a written cast; a view of another type fails with ClassCastException
      // at that assignment.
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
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

      // The lookups run in a fixed order, so when several views are absent, only the first one in
      // this order is reported.
      id = R.id.secondPromise;
      TextView secondPromise = ViewBindings.findChildViewById(rootView, id);
      if (secondPromise == null) {
        break missingId;
      }

      id = R.id.tvOtherOffer;
      TextView tvOtherOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOffer == null) {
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

      id = R.id.btShowPrice;
      MaterialButton btShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (btShowPrice == null) {
        break missingId;
      }

      id = R.id.layoutFlapDiscount;
      LinearLayout layoutFlapDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlapDiscount == null) {
        break missingId;
      }

      id = R.id.discountFlow;
      Flow discountFlow = ViewBindings.findChildViewById(rootView, id);
      if (discountFlow == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View; DiscountBinding.bind then finds the
      // children inside it.
      id = R.id.firstDiscount;
      View firstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscount == null) {
        break missingId;
      }
      DiscountBinding binding_firstDiscount = DiscountBinding.bind(firstDiscount);

      id = R.id.secondDiscount;
      View secondDiscount = ViewBindings.findChildViewById(rootView, id);
      if (secondDiscount == null) {
        break missingId;
      }
      DiscountBinding binding_secondDiscount = DiscountBinding.bind(secondDiscount);

      id = R.id.addToCartView;
      AddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      // btAddWishlist is the last lookup, so a missing wishlist button is reported only after all
      // earlier views were found.
      id = R.id.btAddWishlist;
      MaterialButton btAddWishlist = ViewBindings.findChildViewById(rootView, id);
      if (btAddWishlist == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so any other root type fails here with
      // ClassCastException after all lookups have run.
      return new ProductCardBinding((FrameLayout) rootView, title, image, origin, price, oldPrice, flap, tvFrom, tvSponsor, tvSoldBy, firstPromise, secondPromise, tvOtherOffer, tvRating, pictogram1, pictogram2, pictogram3, ivRepairabilityIndex, ivEnergyClass, layoutGroup, btShowPrice, layoutFlapDiscount, discountFlow, binding_firstDiscount, binding_secondDiscount, addToCartView, btAddWishlist);
    }
    // getResourceName turns the failing id into its package:type/name string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
