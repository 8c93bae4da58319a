/*
 * Shows a memo's items in a RecyclerView and lets the user add items by typing or by scanning.
 * Text from the input field, sent by the add button or the keyboard's Done action, and non-blank
 * scan results from the router's scan route all reach viewModel.addMemoItem. itemsState drives the
 * loading flag, the error binding and the adapter, while addItemEvent refreshes the list and
 * clears the input on success or shows a snackbar on failure. Both observers are re-registered on
 * every resume after the old ones are removed.
 */
package com.tortevio.android.memo.detail

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error4.ErrorSnackbar
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import app.util.floatDpToPx
import app.util.runWhenResumed
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import memo.MemoItemBinding
import app.navigation.LauncherNavigator
import routing.CoreRouter
import resource.Resource
import dagger.Lazy

class MemoDetailFragment : BaseMemoDetailFragment() {
    @field:Inject
    lateinit var _router: Lazy<CoreRouter>
    private lateinit var scanPriceRoute: LauncherNavigator
    private fun getRouterService(): CoreRouter = _router.get()

    override val viewBinding by ViewBindingDelegate(this)
    override val viewModel: MemoDetailFragmentViewModel by viewModels()
    private val adapter = MemoDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scan result arrives through this callback inside runWhenResumed; null or blank
        // values are dropped, and anything else is added the same way as a typed item.
        scanPriceRoute = getRouterService().createProductScanRoute(this) { item ->
            runWhenResumed {
                item?.takeIf { it.isNotBlank() }?.also(
                    viewModel::addMemoItem
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without this removal each onResume would add another observer, and every state would
        // then be rendered more than once.
        viewModel.itemsState.removeObservers(viewLifecycleOwner)
        viewModel.itemsState.observe(viewLifecycleOwner) { memo ->
            viewBinding.error = null
            viewBinding.loading = memo is Resource.Loading
            when (memo) {
                is Resource.Success<*> -> {
                    // Unchecked cast: Success data here is taken to be a list of MemoItemBinding.
                    adapter.setItems(memo.data as List<MemoItemBinding>)
                    adapter.notifyDataSetChanged()
                }
                is Resource.Failure<*> -> {
                    viewBinding.error = memo.error
                }
                else -> {}
            }
        }
        // Observed with the fragment itself as owner, unlike itemsState, so the matching removal
        // must also use this.
        viewModel.addItemEvent.removeObservers(this)
        viewModel.addItemEvent.observeEvents(this) {
            when(it) {
                is Resource.Success<*> -> {
                    adapter.notifyDataSetChanged()
                    viewBinding.inputField.text?.clear()
                }
                is Resource.Failure<*> -> {
                    // Only ErrorSnackbar errors give feedback; any other failure type is ignored
                    // here.
                    when (val error = it.error) {
                        is ErrorSnackbar -> {
                            Snackbar.make(viewBinding.root, error.snackBarTitle, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.lifecycleOwner = viewLifecycleOwner
        viewBinding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addSpacingDecoration(floatDpToPx(8f))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden as soon as the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        activity?.let { it.hideKeyboard() }
                    }
                }
            })
            recyclerView.adapter = adapter
        }
        // Done reuses the add button's click path, so the blank check lives in one place;
        // returning true consumes the action, false lets other actions through.
        viewBinding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewBinding.addButton.callOnClick()
                 true
            } else {
                false
            }
        }
        // Blank input is not sent; the field is cleared only when addItemEvent later reports
        // Success.
        viewBinding.setOnAddClickListener {
            viewBinding.inputField.text.toString().also {
                if (it.isNotBlank()) {
                    viewModel.addMemoItem(it)
                }
            }
        }
        viewBinding.setOnScanClickListener {
            viewModel.onShoppingListsClicked()
            scanPriceRoute.launch()
        }
    }
}
