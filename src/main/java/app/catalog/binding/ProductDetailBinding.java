/*
 * Declares the data-bound form of the product_detail screen: fourteen public views, from the
 * floating button and scroll container to the name, unit, discount and price texts. It also holds
 * three variables: the product, a click listener and an action that takes the product. The
 * implementation fills in the abstract setters to store each value and schedule a rebind.
 * Inflation goes through inflateInternal with no parent, so the caller places the returned root
 * itself.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.catalog.detail.product.detail.CatalogProductBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ProductDetailBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final ConstraintLayout buyLayout;

    public final ConstraintLayout offerLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final ImageView productImage;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final Space spacer;

    public final TextView warrantyText;

    public final TextView nameText;

    public final TextView unitText;

    public final TextView discountText;

    public final TextView oldPriceText;

    public final TextView priceText;

    /**
     * Protected so the implementation can read the current product both when binding views and
     * when running the action.
     */
    protected CatalogProductBinding product;

    protected View.OnClickListener clickListener;

    /**
     * Returns Unit; the implementation calls it with the current product and ignores the result.
     */
    protected Function1<CatalogProductBinding, Unit> bindingAction;

    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, ConstraintLayout buyLayout, ConstraintLayout offerLayout,
        CoordinatorLayout coordinatorLayout, ImageView productImage, RecyclerView recyclerView,
        NestedScrollView scrollView, Space spacer, TextView warrantyText, TextView nameText,
        TextView unitText, TextView discountText, TextView oldPriceText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.buyLayout = buyLayout;
        this.offerLayout = offerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.productImage = productImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.warrantyText = warrantyText;
        this.nameText = nameText;
        this.unitText = unitText;
        this.discountText = discountText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
    }

    public abstract void setProduct(CatalogProductBinding product);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setBindingAction(
        Function1<CatalogProductBinding, Unit> bindingAction);

    public static ProductDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component; the overload that takes a component lets a caller
        // supply its own.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailBinding inflate(LayoutInflater inflater,
        Object component) {
        // Passes a null parent and false for attachment, so the root is not added anywhere and
        // gets its layout params from wherever the caller places it.
        return ViewDataBinding.inflateInternal(inflater, com.tortevio.catalog.R.layout.product_detail, null, false, component);
    }

}
