/*
 * Shows a voucher image that the view model loads and lets the user zoom it with two buttons.
 * onViewCreated observes imageState for the view's lifetime. On a success it decodes the image
 * bytes into a bitmap, shows it and starts at zoom 2. A failure carrying an ErrorSnackbar shows a
 * long snackbar. The zoom buttons change the zoom by a fifth of the maximum, keeping the current
 * scroll position. The binding comes from a private delegate that inflates on demand.
 */
package com.tortevio.voucher.detail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.voucher.detail.VoucherDetailFragmentBase
import app.error4.ErrorSnackbar
import com.tortevio.voucher.databinding.FragmentVoucherDetailBinding
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import resource.Resource

class VoucherDetailFragment : VoucherDetailFragmentBase() {

    override val viewBinding: FragmentVoucherDetailBinding by ViewBindingDelegate(this)
    override val viewModel: VoucherDetailViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.imageState.observe(viewLifecycleOwner) { imageState ->
            when (imageState) {
                is Resource.Success -> {
                    // Resets first so the zoom of a previous image does not carry over to the new
                    // bitmap.
                    viewBinding.ivImage.resetZoom()
                    val image = imageState.data
                    // Decodes the whole byte array. BitmapFactory returns null if the bytes are
                    // not a decodable image.
                    val bitmap = BitmapFactory.decodeByteArray(image.image, 0, image.image.size)
                    viewBinding.ivImage.setImageBitmap(bitmap)
                    // Runs after setImageBitmap so the zoom applies to the newly set image.
                    viewBinding.ivImage.setZoom(2f, 0f, 0f)
                }

                is Resource.Failure -> {
                    val error = imageState.error
                    // Only ErrorSnackbar failures reach the user. Any other error type and
                    // the Loading state are ignored here.
                    if (error is ErrorSnackbar) {
                        Snackbar.make(viewBinding.root, error.snackBarTitle, Snackbar.LENGTH_LONG).show()
                    }
                }

                else -> Unit
            }
        }
        viewBinding.setZoomOutClickListener(::zoomOut)
        viewBinding.setZoomInClickListener(::zoomIn)
    }

    private fun zoomOut(view: View) {
        viewBinding.ivImage.apply {
            setZoomAnimated(
                (currentZoom - (maxZoom / 5)).let {
                    if (it < minZoom) minZoom else it
                }, scrollPosition.x, scrollPosition.y
            )
        }
    }

    private fun zoomIn(view: View) {
        // Adds a fifth of maxZoom to the current zoom. For example, maxZoom 5 and currentZoom 2
        // give 3.
        viewBinding.ivImage.setZoomAnimated(
            viewBinding.ivImage.currentZoom + (viewBinding.ivImage.maxZoom / 5), viewBinding.ivImage.scrollPosition.x, viewBinding.ivImage.scrollPosition.y
        )
    }

    // Inflates the binding on first access and drops it when the view lifecycle is destroyed.
    private class ViewBindingDelegate(
        private val fragment: Fragment,
    ) : ReadOnlyProperty<Fragment, FragmentVoucherDetailBinding> {

        /**
         * Null until the first getValue, and again after the view lifecycle ends.
         */
        private var binding: FragmentVoucherDetailBinding? = null

        init {
            // Uses the fragment as the observer owner, so each new view lifecycle gets its own
            // destroy observer.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    // Drops the reference so a destroyed view hierarchy is not kept by the
                    // delegate.
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        /**
         * Inflates once and caches the binding, so later reads return the same views until it is
         * cleared.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentVoucherDetailBinding {
            var b = binding
            if (b == null) {
                b = FragmentVoucherDetailBinding.inflate(fragment.layoutInflater)
                binding = b
            }
            return b
        }
    }

    companion object
}
