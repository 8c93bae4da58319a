/*
 * Ties a zxing BarcodeView's camera scanning to a lifecycle owner and exposes permission outcomes
 * and decoded barcodes as LiveData. On create it asks for camera and vibrate permissions, and a
 * PermissionCallback handles the answer, starting decoding only when every permission is granted.
 * Resume and pause go to the weakly held view, and each resume restarts continuous decoding with
 * the configured formats. The caller must set barcodeView before these calls, because every
 * scanner method does nothing while the reference is empty.
 */
package com.tortevio.barcodescanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import com.tortevio.core.livedata.Event
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import java.lang.ref.WeakReference

class ScannerLifecycleObserver(
    private val blockActivity: () -> FragmentActivity?,
    private val formats: List<BarcodeFormat>,
) : DefaultLifecycleObserver {

    companion object {
        private val defaultFormats = listOf(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13)
    }

    /**
     * Held weakly so the observer does not keep the view alive; the caller assigns it.
     */
    var barcodeView: WeakReference<BarcodeView> = WeakReference(null)

    /**
     * Gets true when every permission is granted and false on an ordinary denial; a permanent
     * denial posts nothing.
     */
    val permissionState = MediatorLiveData<Boolean>()

    /**
     * Filled through postValue from the decode callback, so values posted before the main thread
     * runs collapse into the last one.
     */
    val scanResults = MediatorLiveData<Event<BarcodeResult>>()

    // Stays true until the first permanent denial after creation, so the settings page
    // is only opened on a later denial.
    private var canOpenSettings = true

    internal fun requestPermissions() {
        // With no activity available, no request is made and no result ever arrives.
        val activity = blockActivity() ?: return
        val request = activity.permissionsBuilder(
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE
        )
            .build()

        request.addListener(PermissionCallback(request, this, activity))
        request.send()
    }

    internal fun pauseScanner() {
        barcodeView.get()?.pause()
    }

    internal fun resumeScanner() {
        // Resuming alone is not enough: startScanner reinstalls the decoder factory and callback
        // each time.
        barcodeView.get()?.resume()
        startScanner()
    }

    internal fun startScanner() {
        barcodeView.get()?.let { view ->
            view.decoderFactory = DefaultDecoderFactory(formats)
            // Continuous mode passes every decoded barcode to the callback, not just the first.
            view.decodeContinuous(callback)
        }
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            scanResults.postValue(Event(result))
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            /* no-op */
        }
    }

    internal fun vibrate() {
        val context = blockActivity() ?: return

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Amplitude 255 is the maximum for createOneShot; older APIs get a 1000 ms buzz at the
            // default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(500L, 255))
        } else {
            vibrator.vibrate(1000L)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Resetting here means that after each creation the first permanent denial only clears the
        // flag, and a later one opens settings.
        canOpenSettings = true
        requestPermissions()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeScanner()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseScanner()
    }

    class PermissionCallback(
        private val request: PermissionRequest,
        private val observer: ScannerLifecycleObserver,
        private val activity: FragmentActivity
    ) : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            // Example: camera granted but vibrate permanently denied fails allGranted and takes
            // the settings branch, so scanning does not start.
            if (result.allGranted()) { // Granted: start scanning.
                observer.permissionState.postValue(true)
                observer.startScanner()
            } else if (result.anyPermanentlyDenied()) {
                // Permanently denied: open the app's settings page
                if (!observer.canOpenSettings) {
                    // The activity comes from the observer's supplier and may be gone, but the
                    // package name comes from the activity captured with the request.
                    observer.blockActivity()?.let {
                        it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", activity.packageName, null)
                        })
                    }
                }
                observer.canOpenSettings = false
            } else if (result.anyDenied()) { // Denied.
                observer.permissionState.postValue(false)
            }
            // Each request gets its own listener from requestPermissions, so it detaches after its
            // one result.
            request.removeListener(this)
        }
    }
}
