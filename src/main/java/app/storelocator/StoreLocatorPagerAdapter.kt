/*
 * Supplies a ViewPager2 with two store locator pages built from one routeParameter: the list
 * fragment first and the map fragment second. FragmentStateAdapter calls createFragment whenever a
 * page needs a new fragment instance.
 */
package app.storelocator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.livedata2.LocateMapFragmentArgs
import app.storelocator.inject.LocateListFragmentArgs
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.storelocator.list.LocateListFragment
import com.tortevio.storelocator.map.LocateMapFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class StoreLocatorPagerAdapter(activity: FragmentActivity, private val routeParameter: StoreLocatorRouteParameter) :
  FragmentStateAdapter(activity) {

  /**
   * Fixed at two pages; createFragment() below must return a fragment for each index.
   */
  override fun getItemCount(): Int = 2

  /**
   * Index 0 gives the list. Every other index gives the map, so with two items index 1 shows the
   * map.
   */
  override fun createFragment(position: Int): Fragment = if (position == 0) {
    LocateListFragmentArgs.Builder(routeParameter).build().let(LocateListFragment::newInstance)
  } else {
    LocateMapFragmentArgs.Builder(routeParameter).build().let(LocateMapFragment::newInstance)
  }
}
