package router

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.dialogs.AddListToMemoActivityLauncher
import app.dialogs.AddListToMemoFragmentLauncher
import app.dialogs.WishlistCreationResult
import app.route.MemoDetailRoute

/**
 * Routes of the memo lists: a list's detail and the sheet that adds a list.
 */
interface MemoDetailCallbacks {
    fun createMemoDetailRoute(from: Fragment): MemoDetailRoute
    fun memoDetailRouteFromActivity(from: AppCompatActivity): MemoDetailRoute
    fun createAddListToMemoRoute(from: AppCompatActivity, result: (WishlistCreationResult?) -> Unit): AddListToMemoActivityLauncher
    fun createAddListToMemoFragmentRoute(from: Fragment, result: (WishlistCreationResult?) -> Unit): AddListToMemoFragmentLauncher
}
