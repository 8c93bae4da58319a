/*
 * Shows one navigation banner in a list row and forwards the banner's deeplink taps to the shared
 * banner tap callback.
 */
package app.home.category

import androidx.recyclerview.widget.RecyclerView
import app.binding2.BottomBannerBinding
import app.util.observeOnMainObservable
import com.tortevio.online.home.state.BottomBannerUi
import io.reactivex.rxjava3.disposables.Disposable

class BannerViewHolder(
    private val binding: BottomBannerBinding,
    private val onSubCategoryActionState: SubCategoryActionState
) : RecyclerView.ViewHolder(
    binding.root
) {
    private var deeplinkSubscription: Disposable? = null

    fun bind(item: BottomBannerUi.ApplicationNavigationBannerComponent) {
        // Drops the subscription left from an earlier bind of this recycled holder, so only one
        // subscription per holder is active at a time.
        deeplinkSubscription?.dispose()
        deeplinkSubscription = binding.banner.onDeeplinkClicked.observeOnMainObservable().subscribe {
            onSubCategoryActionState.bannerTapListener(it)
        }
        binding.banner.bind(item)
    }
}
