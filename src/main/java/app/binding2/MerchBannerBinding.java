/*
 * View binding of merch_banner: a CardView root holding a picture, a text column with three text
 * views and an arrow icon. inflate builds the tree and calls bind, which looks up all six children
 * in field order and throws naming the first one absent. Every public field of a built binding is
 * therefore non-null, and as final fields they stay that way.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.R;

/**
 * View binding of merch_banner: a merch banner card of the home bottom banners.
 */
public final class MerchBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView icArrow;

  private MerchBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull LinearLayout textLayout, @NonNull TextView tvTopText, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle, @NonNull ImageView icArrow) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.textLayout = textLayout;
    this.tvTopText = tvTopText;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.icArrow = icArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent still sets layout params; attachToParent true
    // attaches it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.merch_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchBannerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, read by the throw after any break.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }
      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }
      id = R.id.tvTopText;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }
      // Example: if only icArrow is missing, the five earlier lookups pass, id becomes
      // R.id.icArrow here, and the exception names that id.
      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }
      // Reached only with all six views found; the cast expects the root to be a CardView.
      return new MerchBannerBinding((CardView) rootView, ivPicture, textLayout, tvTopText, tvTitle,
          tvSubTitle, icArrow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
