/*
 * Feeds a ViewPager2 with a page-list tab and an optional product tab, both built from the same
 * detail arguments. The count is 1 until setProductTabVisible(true) raises it to 2.
 */
package app.catalog.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tortevio.catalog.detail.page.CatalogPageListFragment
import com.tortevio.catalog.detail.product.CatalogProductFragment

class DetailPagerAdapter(
  fragmentActivity: FragmentActivity,
  private val detailArgs: CatalogDetailFragmentArgs
) : FragmentStateAdapter(fragmentActivity) {

  private var productTabVisible = false

  override fun getItemCount(): Int {
    return if (productTabVisible) 2 else 1
  }

  /**
   * Any position other than 0 yields the product fragment; while the count is 1, only position 0
   * is requested.
   */
  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 -> CatalogPageListFragment.newInstance(detailArgs)
      else -> CatalogProductFragment.create(detailArgs)
    }
  }

  fun setProductTabVisible(value: Boolean) {
    // Returning early on an unchanged value avoids a needless full rebind of the pager.
    if (value == productTabVisible) return

    productTabVisible = value
    notifyDataSetChanged()
  }

}
