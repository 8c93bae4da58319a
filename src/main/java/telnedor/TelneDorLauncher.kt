package telnedor

import androidx.fragment.app.p_2
import app.dialogs.AddProductToMemoLauncher
import app.dialogs.ProductWishlistResult
import com.tortevio.catalog.zoom.CatalogZoomPageRoute
import com.tortevio.catalog.zoom.ResultZoomPage

/**
 * Each method takes the host p_2 and a callback that receives the opened screen's result.
 */
interface TelneDorLauncher {
    fun openTelneDor(
        from: p_2,
        result: (ResultZoomPage) -> Unit
    ): CatalogZoomPageRoute

    fun openResult(
        from: p_2,
        result: (ProductWishlistResult) -> Unit
    ): AddProductToMemoLauncher
}
