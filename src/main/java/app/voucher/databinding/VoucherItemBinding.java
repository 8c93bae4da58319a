/*
 * Binding base for a voucher row: it exposes the image and the copy and detail buttons, holds the
 * row's item and two click handlers, and inflates VoucherItemBindingImpl, whose listeners hand the
 * current item to the matching handler.
 */
package app.voucher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;
import com.tortevio.voucher.model.data.VoucherUi.Data;

public abstract class VoucherItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton detailButton;

  /**
   * Stays null until setItem; while it is null neither button calls its handler.
   */
  @Nullable
  protected Data mItem;

  /**
   * Receives the item when detailButton is clicked; while null, that click does nothing.
   */
  @Nullable
  protected kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> mOnSeeDetailClick;

  /**
   * Receives the item when copyButton is clicked, under the same null rules as the detail handler.
   */
  @Nullable
  protected kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> mOnCopyClick;

  protected VoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView voucherImage, MaterialButton copyButton, MaterialButton detailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherImage = voucherImage;
    this.copyButton = copyButton;
    this.detailButton = detailButton;
  }

  public abstract void setItem(@Nullable Data item);

  public abstract void setOnSeeDetailClick(@Nullable kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> onSeeDetailClick);

  public abstract void setOnCopyClick(@Nullable kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> onCopyClick);

  @Nullable
  public Data getItem() {
    return mItem;
  }

  @Nullable
  public kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> getOnSeeDetailClick() {
    return mOnSeeDetailClick;
  }

  @Nullable
  public kotlin.jvm.functions.Function1<com.tortevio.voucher.model.data.VoucherUi.Data,kotlin.Unit> getOnCopyClick() {
    return mOnCopyClick;
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added by hand so root is the layout's own root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new VoucherItemBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
