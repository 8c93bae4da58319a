/*
 * Keeps the product detail screen's views in step with its product, click listener and action.
 * Setters store a value, set a bit in dirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and reapplies only the groups whose mask matches; bit 8, set by
 * invalidateAll, is in every mask. The favorite button calls back into onItemClick, which runs the
 * action on the current product.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import clicklistener.PositionClickListener;
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding;
import com.tortevio.catalog.model.OperationOffer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import theme.PriceColorRes;
import app.ui.extensions.ImageViewExtKt;
import app.ui.extensions.TextViewExtKt;
import app.ui.extensions.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProductDetailBindingImpl extends ProductDetailBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps four ids that have no variables of their own to slots 11 to 14, so mapBindings places
     * those views in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ImageView favoriteButton;

    /**
     * A PositionClickListener built in the constructor with this as its item listener; it routes
     * favorite button clicks to onItemClick.
     */
    private final View.OnClickListener callback;

    /**
     * Created on first need in executeBindings, then reused and re-pointed at each new click
     * listener.
     */
    private OnClickListenerImpl onClickListener;

    /**
     * Bits: 1 action, 2 product, 4 click listener, 8 everything. Starting at -1 means bindings are
     * pending until the first pass.
     */
    private long dirtyFlags = -1L;

    @Override
    public final void onItemClick(int position, View view) {
        final CatalogProductBinding product = this.product;
        final Function1<CatalogProductBinding, Unit> onItemClickAction = this.bindingAction;
        if (onItemClickAction != null) {
            final Unit component = onItemClickAction.invoke(product);
        }
    }

    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * @return true if the variables were invalidated and the bindings need to be re-executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 8, which every mask in executeBindings includes, so
            // the next pass rebinds all groups.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable,
        final int variableId) {
        return false;
    }

    @Override
    public void setBindingAction(
        Function1<CatalogProductBinding, Unit> bindingAction) {
        this.bindingAction = bindingAction;
        synchronized (this) {
            // No mask in executeBindings tests this bit, because the action is read only when the
            // favorite button is clicked.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tortevio.catalog.BR.bindingAction);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tortevio.catalog.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setProduct(CatalogProductBinding product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(com.tortevio.catalog.BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the same lock lets a setter that runs during this pass set a new bit
            // and request another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean priceIsRef;

        final CatalogProductBinding product = this.product;
        final View.OnClickListener clickListener = this.clickListener;

        // Mask 10 is product (2) or full (8). With a null product every string stays null and
        // every optional text view is marked hidden.
        final long bindProductVars = dirtyFlags & 10L;
        String oldPrice = null;
        String discount = null;
        String image = null;
        boolean unitVisible = false;
        String name = null;
        String unit = null;
        boolean warrantyVisible = false;
        int priceColor_color = 0;
        String price = null;
        boolean oldPriceVisible = false;
        boolean discountVisible = false;
        String warranty = null;
        OperationOffer offer = null;
        if (bindProductVars != 0L) {
            if (product != null) {
                // read product.discount
                discount = product.getDiscount();
                // read product.hasUnit
                unitVisible = product.hasUnit();
                // read product.name
                name = product.getName();
                // read product.oldPrice
                oldPrice = product.getOldPrice();
                // read product.price
                price = product.getPrice();
                // read product.offer
                offer = product.getOffer();
                // read product.imageUrl
                image = product.getImageUrl();
            }
            // read product.discount != null
            discountVisible = discount != null;
            // read product.oldPrice == null
            priceIsRef = oldPrice == null;
            // read product.oldPrice != null
            oldPriceVisible = oldPrice != null;
            if (bindProductVars != 0) {
                if (priceIsRef) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Unit and warranty come from the offer, so a product without an offer leaves both
            // null and the warranty hidden.
            if (offer != null) {
                // read product.offer.unit
                unit = offer.getUnit();
                // read product.offer.originAndWarranty
                warranty = offer.getOriginAndWarranty();
            }
            // Example: oldPrice "10" makes priceIsRef false, so the discounted color is used and
            // the old price shows. A null oldPrice gives the regular color and hides the old
            // price.
            if (priceIsRef) {
                priceColor_color = getColorFromResource(priceText, PriceColorRes.regular);
            } else {
                priceColor_color = getColorFromResource(priceText, PriceColorRes.discounted);
            }
            // read product.offer.originAndWarranty != null
            warrantyVisible = warranty != null;
        }

        View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        final long bindClickListener = dirtyFlags & 12L;
        // A null listener skips the wrapper, so below the fab and offer row get null rather than a
        // wrapper with no delegate.
        if (bindClickListener != 0L && clickListener != null) {
            OnClickListenerImpl temp = onClickListener;
            if (temp == null) {
                temp = new OnClickListenerImpl();
                onClickListener = temp;
            }
            clickListenerOnClickAndroidViewViewOnClickListener = temp.wrap(clickListener);
        }

        if (bindClickListener != 0L) {
            this.fab.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.offerLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }

        if (bindProductVars != 0) {
            if (getBuildSdkInt() >= 4) {
                // The product name doubles as the image's content description.
                this.productImage.setContentDescription(name);
            }
            ImageViewExtKt.loadGlideImage(this.productImage, image, null, true);
            ViewExtKt.setVisible(this.warrantyText, warrantyVisible);
            TextViewExtKt.setUpperCaseText(this.warrantyText, warranty, true);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewExtKt.setVisible(this.unitText, unitVisible);
            TextViewBindingAdapter.setText(this.unitText, unit);
            ViewExtKt.setVisible(this.discountText, discountVisible);
            TextViewBindingAdapter.setText(this.discountText, discount);
            ViewExtKt.setVisible(this.oldPriceText, oldPriceVisible);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPrice);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(priceColor_color);
        }
        if ((dirtyFlags & 8) != 0) {
            // Only the full-invalidation bit runs this block. The favorite callback and the old
            // price strike-through are therefore set after construction and on later invalidateAll
            // calls, not on every product change.
            this.favoriteButton.setOnClickListener(this.callback);
            TextViewExtKt.setStrikeThrough(oldPriceText, true);
        }
    }

    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Array slots follow mapBindings: 0 coordinator, 1 offer row, 2 image, 3 fab, 4 to 9 the
        // texts, 11 to 14 the views mapped by id. Slot 10 is kept here as favoriteButton.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[3],
            (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[1],
            (CoordinatorLayout) bindings[0], (ImageView) bindings[2],
            (RecyclerView) bindings[14], (NestedScrollView) bindings[11], (Space) bindings[13],
            (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5],
            (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.fab.setTag(null);
        this.offerLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.productImage.setTag(null);
        this.favoriteButton = (ImageView) bindings[10];
        this.favoriteButton.setTag(null);
        this.warrantyText.setTag(null);
        this.nameText.setTag(null);
        this.unitText.setTag(null);
        this.discountText.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // The callback is assigned before invalidateAll, so it exists when the first binding pass
        // attaches it to the favorite button.
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray array = new SparseIntArray();
        array.put(com.tortevio.catalog.R.id.scroll_view, 11);
        array.put(com.tortevio.catalog.R.id.buy_layout, 12);
        array.put(com.tortevio.catalog.R.id.spacer, 13);
        array.put(com.tortevio.catalog.R.id.detail_list, 14);
        sViewsWithIds = array;
    }

    /**
     * Lets one listener object be reused across rebinds: wrap swaps the delegate, and onClick
     * forwards to it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            // Relies on wrap having last received a non-null value; the binding attaches this
            // object only in that case.
            this.delegate.onClick(arg0);
        }

        public OnClickListenerImpl wrap(final View.OnClickListener value) {
            this.delegate = value;
            // Returns null for a null delegate, so callers set no listener instead of one that
            // would fail on click.
            return value == null ? null : this;
        }

    }

}
