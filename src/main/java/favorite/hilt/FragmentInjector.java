/*
 * The contract the generated component implements so FavoriteProductsFragmentBase can inject the
 * fragment.
 */
package favorite.hilt;

import com.tortevio.online.favorite.MyFavoriteProductsFragment;

public interface FragmentInjector {
    void injectFavoriteProductsFragment(MyFavoriteProductsFragment frag);
}
