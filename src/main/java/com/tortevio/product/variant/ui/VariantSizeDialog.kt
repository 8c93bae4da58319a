/*
 * Shows a dialog that lists product variants, returns the chosen variant to the caller and opens a
 * size guide. On each resume the dialog subscribes to two view-model streams. The first carries
 * one-off actions that launch a URL or a PDF viewer. The second carries view states that switch
 * between a shimmer, an error snackbar and the variant list. Picking a row posts a fragment result
 * and closes the dialog, and the size-guide button asks for storage permissions before the view
 * model continues.
 */
package com.tortevio.product.variant.ui

import app.disposables.onPause
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest.Listener
import variant.adapter.VariantAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingDialog
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.detachFragmentView
import com.tortevio.core.showInFragment
import com.tortevio.product.variant.databinding.DialogChoiceVariantSizeBinding
import com.tortevio.product.variant.route.VariantResult
import decoration.GridSpanConfig
import app.disposables.addTo
import app.ui.extensions.setVisible
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.permission.RuntimePermissions.StoragePermissions
import app.util.dpToPx
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig

class VariantSizeDialog : BaseBindingDialog() {

    /**
     * Scoped to this dialog, so the same view model instance survives configuration changes while
     * the fragment lives.
     */
    override val viewModel: VariantViewModel by viewModels()

    // Inflated on first access and released when the view lifecycle is destroyed.
    override val viewBinding: DialogChoiceVariantSizeBinding by object :
        ReadOnlyProperty<Fragment, DialogChoiceVariantSizeBinding> {

        // The cached binding is null before the first read and after each view destruction, so the
        // next getValue inflates a fresh one.
        private var binding: DialogChoiceVariantSizeBinding? = null

        init {
            // The fragment itself is the owner here, so every new view lifecycle the dialog
            // creates gets its own destroy hook.
            viewLifecycleOwnerLiveData.observe(this@VariantSizeDialog) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Drops the reference so the destroyed view hierarchy is not held after
                        // its lifecycle ends.
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogChoiceVariantSizeBinding {
            // Inflates lazily and caches the result, so a read after onDestroy returns a new
            // binding rather than the old one.
            return binding ?: DialogChoiceVariantSizeBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both subscriptions are created on every resume and registered with onPause through
        // addTo, which pairs each resume with its pause.
        viewModel.actionState.observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is VariantAction.ViewAction.ActionView -> {
                        // Leaves it to the system to pick an app that handles the URL's scheme.
                        val intentUrl = Intent(Intent.ACTION_VIEW, action.url)
                        startActivity(intentUrl)
                    }

                    is VariantAction.ViewAction.PdfFile -> {
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for this app, otherwise getUriForFile throws.
                        val uriPdf = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().applicationContext.packageName + ".provider",
                            action.file,
                        )
                        val intentPdf = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uriPdf, "application/pdf")
                            // Gives the receiving viewer temporary read access to the content URI,
                            // without which it cannot open the file.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // If no installed app can show a PDF, the exception is swallowed and the
                        // tap has no visible effect.
                        try { startActivity(intentPdf) } catch (e: ActivityNotFoundException) { }
                    }
                }
            }
            .addTo(onPause)

        viewModel.state.observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is VariantViewState.LoadingState -> {
                        viewBinding.layoutShimmer.isVisible = true
                        detachFragmentView(viewBinding.mainContent)
                    }
                    is VariantViewState.Error -> {
                        viewBinding.layoutShimmer.isVisible = false
                        // Only a DetailedMessageState shows a snackbar, and any other TextProvider
                        // just hides the shimmer.
                        when (val strategy = state.errorStrategy) {
                            is DetailedMessageState -> {
                                showInFragment(strategy.toSnackbarConfig(), viewBinding.mainContent)
                            }
                            else -> Unit
                        }
                    }
                    is VariantViewState.Success -> {
                        viewBinding.layoutShimmer.isVisible = false
                        // The size-guide button is shown only when the state asks for it.
                        viewBinding.btSizeGuide.setVisible(state.showAboutInformationIco)
                        viewBinding.title.setText(state.titleRes)
                        detachFragmentView(viewBinding.mainContent)
                        // Each Success builds a new adapter, and the click lambda receives the
                        // tapped VariantValueUi.
                        viewBinding.recyclerView.adapter = VariantAdapter(state.variantBindings) {
                            // The caller must listen on "outputResultKey" and read a VariantResult
                            // under "outputSortKey" that holds only the tapped item's id.
                            setFragmentResult(
                                "outputResultKey",
                                bundleOf(
                                    "outputSortKey" to VariantResult(
                                        it.id,
                                    ),
                                ),
                            )
                            // Closes the dialog right after the result is posted.
                            dismiss()
                        }
                    }
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btClose.setOnClickListener(::onCloseClicked)

        with(viewBinding.recyclerView) {
            // Lays the variants out in a single vertical list.
            layoutManager = LinearLayoutManager(context)
            // Each item gets a right offset of MARGIN_ITEMS converted by dpToPx, 4 dp, and no
            // offset on its other sides.
            addItemDecoration(
                GridSpanConfig(
                    left = { _, _, _ -> dpToPx(0) },
                    top = { _, _, _ -> dpToPx(0) },
                    right = { _, _, _ -> dpToPx(MARGIN_ITEMS) },
                    bottom = { _, _, _ -> dpToPx(0) },
                ),
            )
        }
        viewBinding.btSizeGuide.setOnClickListener(::onSizeGuideClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSizeGuideClicked(view: View) {
        // openSizeGuide passes in a callback, and the dialog runs the storage permission request
        // and reports the outcome through it.
        viewModel.openSizeGuide { action ->
            val requestBuilder = permissionsBuilder(
                StoragePermissions.primaryPermission,
                *StoragePermissions.additionalPermissions,
            )
            val request = requestBuilder.build()
            val onAccessResultListener = object : Listener {
                override fun onPermissionsResult(entitlements: List<PermissionStatus>) {
                    // All granted calls action(true), and any denial, permanent or not, calls
                    // action(false). If neither branch matches, action is not called.
                    when {
                        entitlements.allGranted() -> {
                            action(true)
                        }
                        entitlements.anyDenied() || entitlements.anyPermanentlyDenied() -> {
                            action(false)
                        }
                    }
                    // The listener removes itself after the first result, so each request reports
                    // only once.
                    request.removeListener(this)
                }
            }
            request.addListener(onAccessResultListener)
            request.send()
        }
    }

    companion object {

        /**
         * Spacing in dp on the right of each list item.
         */
        private const val MARGIN_ITEMS = 4
    }
}
