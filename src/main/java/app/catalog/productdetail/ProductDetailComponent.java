package app.catalog.productdetail;

import com.tortevio.catalog.detail.product.detail.CatalogProductDetailFragment;

/**
 * Injector for the `CatalogProductDetailFragment`.
 */
public interface ProductDetailComponent {
    /**
     * Injects the dependencies of the given
     * `CatalogProductDetailFragment`.
     *
     * param fragment The fragment to inject.
     */
    void inject(CatalogProductDetailFragment fragment);
}
