/*
 * Shows one memo's details through a navigation graph started from the intent extras. Its toolbar
 * options open the add-list-to-memo sheet through the injected router or delete the memo after a
 * confirmation dialog. The memo id and fallback name come from the route parameter, while
 * selectedMemoName follows the view model's memo state once it succeeds, so both menu actions use
 * the latest name. Back presses pop the nested navigation stack before leaving the activity.
 * ActivityViewBindingDelegate inflates the layout binding on first access and drops it on destroy.
 */
package com.tortevio.android.memo.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.android.memo.R
import com.tortevio.android.memo.databinding.ActivityStoreModeWishlistDetailBinding
import com.tortevio.core.route.activity.MemoDetailRouteParameter
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import app.util.buildDialogWithOptionalAction
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.outline.RoundedOutlineProvider
import resource.Resource
import router.MemoDetailCallbacks
import dagger.Lazy

class MemoDetailActivity : BaseMemoDetailActivity() {

    override val viewBinding by ActivityViewBindingDelegate(this)
    override val viewModel by viewModels<MemoDetailActivityViewModel>()

    /**
     * Read lazily, so a missing "PARAMETER" extra throws only when memoId or memoName is first
     * used, which happens in a menu action.
     */
    private val routeParameter by lazy {
        intent.getParcelableExtra<MemoDetailRouteParameter>("PARAMETER")
            ?: throw IllegalArgumentException("Parameter is mandatory")
    }
    private val memoId by lazy { routeParameter.memoId }
    private val memoName by lazy { routeParameter.memoName }
    /**
     * Looked up on every access, and the cast throws if the container holds no NavHostFragment.
     */
    private val navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(com.tortevio.core.R.id.nav_host_fragment) as NavHostFragment
    /**
     * Null until the first Success arrives, so menu actions fall back to memoName.
     */
    private var selectedMemoName: String? = null

    @Inject
    lateinit var _router: Lazy<MemoDetailCallbacks>

    /**
     * Dagger's Lazy builds the callbacks on the first get() and hands back that same instance
     * afterwards.
     */
    private val router: MemoDetailCallbacks
        get() = _router.get()

    /**
     * Leaves the activity only when the nested graph is at its first destination.
     */
    override fun onBackPressed() {
        if (navHost.navController.previousBackStackEntry != null) {
            navHost.navController.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.memo_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_to_memo -> {
                // Open the add-list-to-memo sheet when the add option is clicked; its result is not used
                router.createAddListToMemoRoute(this@MemoDetailActivity) { }.showDialog(
                    AddListToMemoBottomSheetDialogArgs(
                        wishlistId = memoId,
                        wishlistName = selectedMemoName ?: memoName
                    )
                )
            }

            R.id.menu_delete_memo -> {
                // Handle delete action
                val title = getString(R.string.memo_delete_title)
                val message = getString(
                    R.string.memo_delete_message,
                    selectedMemoName ?: memoName
                )
                val positiveAction = getString(R.string.memo_delete_confirm)

                // Delete runs only from the dialog's action callback, and the activity finishes as
                // soon as deleteMemo returns.
                this@MemoDetailActivity.buildDialogWithOptionalAction(
                    title = title,
                    message = message,
                    positiveButtonLabel = positiveAction
                ) {
                    // Perform delete action
                    viewModel.deleteMemo(memoId)
                    finish() // Close the activity after deletion
                }.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Observe the memoState LiveData to update the selected memo name
        viewModel.getMemoState().removeObservers(this)
        viewModel.getMemoState().observe(this) { result ->
            if (result is Resource.Success) {
                result.data.apply {
                    selectedMemoName = this.name
                    viewBinding.toolbar.title = name
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()

        viewBinding.appBar.outlineProvider = RoundedOutlineProvider()
        // Sets the graph only while no destination exists, so a later onStart keeps the current
        // back stack; intent extras become the start arguments.
        if (navHost.navController.currentDestination == null) {
            navHost.navController.setGraph(R.navigation.memo_detail, intent.extras)
        }
        viewBinding.setOnBackClick { onBackPressed() }
        viewBinding.setOnMenuClick { openOptionsMenu() }
    }
}

// Inflates the binding on first access and drops it when the activity is destroyed
class ActivityViewBindingDelegate(
    private val activity: AppCompatActivity
) : ReadOnlyProperty<AppCompatActivity, ActivityStoreModeWishlistDetailBinding> {

    private var binding: ActivityStoreModeWishlistDetailBinding? = null

    /**
     * Registered when the delegate is built, which is during the activity's property
     * initialization.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }

    override fun getValue(
        thisRef: AppCompatActivity,
        property: KProperty<*>
    ): ActivityStoreModeWishlistDetailBinding {
        // After onDestroy clears the field, a later access inflates a fresh binding instead of
        // failing.
        return binding
            ?: ActivityStoreModeWishlistDetailBinding.inflate(activity.layoutInflater).also { binding = it }
    }
}
