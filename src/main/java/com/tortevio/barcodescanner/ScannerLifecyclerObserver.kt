/*
 * Drives a barcode camera view through its host's lifecycle. Each start asks for camera and
 * vibrate permissions via Peko in a main-thread coroutine scope and publishes the answer in
 * permissionState. Once permission is granted, it configures the weakly held BarcodeView to decode
 * the given formats continuously, posting each hit to scanResults. Pause and resume events pause
 * and resume the view, and destroy cancels the scope. The view must be assigned to barcodeView
 * before anything happens, because every view call does nothing while the reference is empty.
 */
package com.tortevio.barcodescanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.event.Event as LiveDataEvent
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.caldetia.peko.Peko
import com.caldetia.peko.PermissionResult
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScannerLifecyclerObserver(
    private val blockActivity: () -> Activity?,
    private val formats: List<BarcodeFormat>
) : LifecycleObserver {

    companion object {
        private val defaultFormats: List<BarcodeFormat> = listOf(
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13
        )
    }

    /**
     * Reset to true on every start, so within one start only the second and later permanent
     * denials open the settings screen.
     */
    private var shouldShowSettings = true
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, and Main.immediate starts
     * work at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private suspend fun askPermission() {
        val activity = blockActivity() ?: return
        // A request already in progress is resumed rather than issuing a second one.
        val result = if (Peko.isRequestInProgress()) Peko.resumeRequest() else Peko.requestPermissionsAsync(activity, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE))
        when (result) {
            is PermissionResult.Granted -> {
                permissionState.value = true
                withContext(Dispatchers.Main) { configureView() }
            }
            is PermissionResult.Denied.DeniedPermanently -> {
                // The first such denial after start is ignored; later ones open the app's system settings
                if (!shouldShowSettings) {
                    blockActivity()?.apply {
                        startActivity(Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", activity.packageName, null)
                        })
                    }
                }
                shouldShowSettings = false
            }
            is PermissionResult.Denied -> {
                // Non-permanent denials report false, while permanent ones leave permissionState
                // unchanged.
                permissionState.value = false
            }
        }
    }

    val permissionState = MutableLiveData<Boolean>()

    fun launchAskPermission() {
        scope.launch { askPermission() }
    }

    /**
     * Held weakly so this observer does not keep the view alive, and get returns null once it is
     * gone.
     */
    var barcodeView = WeakReference<BarcodeView?>(null)

    val scanResults = MutableLiveData<LiveDataEvent<BarcodeResult>>()

    fun pauseScanning() {
        barcodeView.get()?.pause()
    }

    fun resumeScanning() {
        barcodeView.get()?.resume()
        // The decoder factory and callback are applied again on every resume.
        configureView()
    }

    private val resultCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        override fun barcodeResult(result: BarcodeResult) {
            // Wrapped in an event so each scan result is delivered as a separate object.
            scanResults.value = LiveDataEvent(result)
        }
    }

    fun configureView() {
        barcodeView.get()?.apply {
            decoderFactory = DefaultDecoderFactory(formats)
            decodeContinuous(resultCallback)
        }
    }

    fun vibrate() {
        val activity = blockActivity() ?: return
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for 500 ms at amplitude 255, the maximum; older APIs get a plain 1000 ms
            // vibration.
            vibrator.vibrate(VibrationEffect.createOneShot(500, 255))
        } else {
            vibrator.vibrate(1000)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onCreate() {
        shouldShowSettings = true
        launchAskPermission()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancels any pending permission request, after which the scope cannot be reused.
        scope.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseScanning()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumeScanning()
    }
}
