/*
 * Shows the view model's barcode string as a CODE_128 image with the same text beneath it, in a
 * window kept on at full brightness. The layout binding comes from a private delegate that
 * inflates it on first read and drops it on destroy. Each resume wires both buttons and subscribes
 * to the view state. A ShowBarCode state renders the code, while NoBarcode, Close and Done all
 * finish the activity.
 */
package com.tortevio.identifyatlandmark

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.disposables.addTo
import app.disposables.onPause as disposeOnPause
import app.ui.extensions3.setBarcode
import app.util.observeOnMainObservable
import com.tortevio.identifyatlandmark.databinding.ActivityCodeBarOrderBinding
import com.google.zxing.BarcodeFormat
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IdentifyAtLandmarkActivity : IdentifyAtLandmarkActivityBase() {
    /**
     * Holds the binding that the delegated viewBinding property reads, so every access gets the
     * same instance until destroy.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)
    public override val viewBinding: ActivityCodeBarOrderBinding by viewBindingDelegate
    public override val viewModel by viewModels<IdentifyAtLandmarkActivityViewModel>()

    private fun renderBarcode(value: String) {
        viewBinding.imageBarcode.setBarcode(value, BarcodeFormat.CODE_128)
        viewBinding.textBarcode.text = value
    }

    private fun closeScreen() {
        finish()
    }

    private fun onCloseClicked(v: View) {
        closeScreen()
    }

    private fun onDoneClicked(v: View) {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layout = window.attributes
        // A value of 1 is full brightness for this window only; the system brightness setting is
        // left as it is.
        layout.screenBrightness = 1.toFloat()
        window.attributes = layout
    }

    override fun onResume() {
        super.onResume()

        viewBinding.buttonClose.setOnClickListener(::onCloseClicked)
        viewBinding.buttonDone.setOnClickListener(::onDoneClicked)

        // This subscription is made anew on every resume, so it is handed to disposeOnPause
        // instead of being kept.
        viewModel.viewState.observeOnMainObservable()
            .subscribe {
                when (it) {
                is BarcodeViewState.ShowBarCode -> renderBarcode(it.barcode)
                is BarcodeViewState.NoBarcode -> finish() }
            }
            .addTo(disposeOnPause)
    }

    private class ViewBindingDelegate(private val activity: AppCompatActivity) :
        ReadOnlyProperty<AppCompatActivity, ActivityCodeBarOrderBinding> {
        private var binding: ActivityCodeBarOrderBinding? = null

        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        /**
         * Inflates on first read; after onDestroy clears the field, a later read would inflate a
         * fresh binding.
         */
        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityCodeBarOrderBinding {
            if (binding == null) {
                binding = ActivityCodeBarOrderBinding.inflate(activity.layoutInflater)
            }
            return binding!!
        }
    }
}
