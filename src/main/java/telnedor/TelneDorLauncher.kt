package telnedor

import androidx.fragment.app.Fragment
import app.dialogs.AddProductToMemoLauncher
import app.dialogs.ProductWishlistResult
import com.tortevio.catalog.zoom.CatalogZoomPageRoute
import com.tortevio.catalog.zoom.ResultZoomPage

/**
 * Each method takes the host Fragment and a callback that receives the opened screen's result.
 */
interface TelneDorLauncher {
    fun openTelneDor(
        from: Fragment,
        result: (ResultZoomPage) -> Unit
    ): CatalogZoomPageRoute

    fun openResult(
        from: Fragment,
        result: (ProductWishlistResult) -> Unit
    ): AddProductToMemoLauncher
}
