package androidx.databinding;

/**
 * The app's mapper, loaded by DataBindingUtil: the module mappers in the build, each with its
 * dependencies. The first mapper that knows a layout binds it, so the memo add mapper comes before
 * the store mode wishlist one, which maps two of its layouts too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tortevio.account.DataBinderMapperImpl());
    addMapper(new com.tortevio.android.inappupdate.DataBinderMapperImpl());
    addMapper(new com.tortevio.android.memo.add.DataBinderMapperImpl());
    addMapper(new com.tortevio.loyalty.DataBinderMapperImpl());
    addMapper(new com.tortevio.online.DataBinderMapperImpl());
    addMapper(new com.tortevio.order.DataBinderMapperImpl());
    addMapper(new com.tortevio.barcodescanner.DataBinderMapperImpl());
    addMapper(new com.tortevio.browsertabs.DataBinderMapperImpl());
    addMapper(new com.tortevio.catalog.DataBinderMapperImpl());
    addMapper(new com.tortevio.categories.DataBinderMapperImpl());
    addMapper(new com.tortevio.defi_beltalix.DataBinderMapperImpl());
    addMapper(new com.tortevio.defiwaaoh.DataBinderMapperImpl());
    addMapper(new com.tortevio.design.DataBinderMapperImpl());
    addMapper(new com.tortevio.home.DataBinderMapperImpl());
    addMapper(new com.tortevio.product.variant.DataBinderMapperImpl());
    addMapper(new com.tortevio.product.zendevan.DataBinderMapperImpl());
    addMapper(new com.tortevio.scan2go.DataBinderMapperImpl());
    addMapper(new com.tortevio.scanprice.DataBinderMapperImpl());
    addMapper(new com.tortevio.sort.DataBinderMapperImpl());
    addMapper(new com.tortevio.sort.by.products.DataBinderMapperImpl());
    addMapper(new com.tortevio.store.mode.DataBinderMapperImpl());
    addMapper(new com.tortevio.store.mode.wishlist.DataBinderMapperImpl());
    addMapper(new com.tortevio.storelocator.DataBinderMapperImpl());
    addMapper(new com.tortevio.storemode.DataBinderMapperImpl());
    addMapper(new com.tortevio.ui.DataBinderMapperImpl());
    addMapper(new com.tortevio.voucher.DataBinderMapperImpl());
  }
}
