/*
 * Holds typed references to the ten child views of the short_banner layout, plus its
 * ConstraintLayout root. inflate builds the layout from the design module's resources, adds it to
 * a parent if asked, and hands the new root to bind. bind looks up each child by id in a fixed
 * order and creates the binding only once all of them are found. If any id is absent from the
 * layout, bind throws instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.design.R;

/**
 * Binding for short_banner: the views of ShortBannerView.
 */
public final class ShortBannerBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView txtDeeplink;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final TextView txtDiscountCode;

  @NonNull
  public final LinearLayout lyDiscountCode;

  @NonNull
  public final TextView txtCopyLabel;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtDoNotShowAgain;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ShortBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvIcon, @NonNull TextView txtDeeplink, @NonNull LinearLayout llPromo, @NonNull TextView txtDiscountCode, @NonNull LinearLayout lyDiscountCode, @NonNull TextView txtCopyLabel, @NonNull ImageView imgCopy, @NonNull TextView txtMessage, @NonNull TextView txtDoNotShowAgain, @NonNull ImageView ivExpand) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.txtDeeplink = txtDeeplink;
    this.llPromo = llPromo;
    this.txtDiscountCode = txtDiscountCode;
    this.lyDiscountCode = lyDiscountCode;
    this.txtCopyLabel = txtCopyLabel;
    this.imgCopy = imgCopy;
    this.txtMessage = txtMessage;
    this.txtDoNotShowAgain = txtDoNotShowAgain;
    this.ivExpand = ivExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so root is always the layout's
   * own top view, which bind needs for its cast. When attachToParent is true, parent must not be
   * null or addView throws.
   */
  @NonNull
  public static ShortBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.short_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortBannerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the view being sought. For
    // example, if only txtMessage is missing, id is R.id.txtMessage when control reaches the throw
    // below.
    missingId: {
      id = R.id.tvIcon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.txtDeeplink;
      TextView txtDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (txtDeeplink == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.txtDiscountCode;
      TextView txtDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCode == null) {
        break missingId;
      }

      id = R.id.lyDiscountCode;
      LinearLayout lyDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscountCode == null) {
        break missingId;
      }

      id = R.id.txtCopyLabel;
      TextView txtCopyLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyLabel == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtDoNotShowAgain;
      TextView txtDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout, even if every
      // child was found.
      return new ShortBannerBinding((ConstraintLayout) rootView, tvIcon, txtDeeplink, llPromo, txtDiscountCode, lyDiscountCode, txtCopyLabel, imgCopy, txtMessage, txtDoNotShowAgain, ivExpand);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
