/*
 * Wraps a BarcodeView to request camera and vibrate permissions, decode barcodes continuously and
 * publish the outcomes as LiveData. As a lifecycle observer it requests permissions on create,
 * pauses the view on pause and restarts decoding on resume, and a fully granted request also
 * starts decoding. The view is held only weakly and must be assigned to barcodeView by the caller;
 * until then every view call does nothing. Decoded results go from resultCallback into resultData
 * as Events, and the permission outcome goes to cameraPermission.
 */
package barcode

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
import androidx.lifecycle.MutableLiveData
import app.event.Event
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import java.lang.ref.WeakReference

/**
 * blockActivity is called on every use rather than stored, so a null return makes
 * requestPermissions and vibrate return without doing anything.
 */
class BarcodeScanner(
    private val blockActivity: () -> FragmentActivity?,
    private val formats: List<BarcodeFormat> = defaultFormats
) : DefaultLifecycleObserver {

    companion object {

        /**
         * Used when no formats are passed, so only EAN-8 and EAN-13 are decoded by default.
         */
        private val defaultFormats = listOf(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13)
    }

    var barcodeView: WeakReference<BarcodeView> = WeakReference(null)
    private val resultCallback = object : BarcodeCallback {

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Do nothing
        }

        // With decodeContinuous this runs for each decoded barcode, so scanning one code
        // repeatedly posts repeated events.
        override fun barcodeResult(result: BarcodeResult) {
            resultData.value = Event(result)
        }
    }
    val cameraPermission = MutableLiveData<Boolean>()
    val resultData = MutableLiveData<Event<BarcodeResult>>()

    // Set to false after the first permanent denial; later denials open the app settings
    private var permissionRequested = true

    fun requestPermissions() {
        val activity = blockActivity()
        activity ?: return
        val r = activity.permissionsBuilder(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.VIBRATE
        ).build()
        r.addListener(
            object : PermissionRequest.Listener {

                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    // The branch order matters: allGranted is tested first, and a permanent denial
                    // is tested before a plain denial. So a permanently denied request either
                    // opens settings or only clears permissionRequested, and it never posts false
                    // to cameraPermission.
                    when {
                        result.allGranted() -> {
                            cameraPermission.value = true
                            startDecoding()
                        }
                        result.anyPermanentlyDenied() -> {
                            if (!permissionRequested) {
                                blockActivity()?.let {
                                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.fromParts("package", activity.packageName, null)
                                    i.data = uri
                                    it.startActivity(i)
                                }
                            }
                            permissionRequested = false
                        }
                        result.anyDenied() -> {
                            cameraPermission.value = false
                        }
                    }
                    // Detaching after the first result means this listener handles exactly one
                    // answer.
                    r.removeListener(this)
                }
            }
        )
        r.send()
    }

    fun pauseDecoding() {
        barcodeView.get()?.pause()
    }

    fun resumeScanning() {
        barcodeView.get()?.resume()
        startDecoding()
    }

    fun startDecoding() {
        barcodeView.get()?.let {
            // The decoder factory is rebuilt on every start, so the view always decodes only the
            // configured formats.
            it.setDecoderFactory(DefaultDecoderFactory(formats))
            it.decodeContinuous(resultCallback)
        }
    }

    @Suppress("DEPRECATION")
    fun vibrate() {
        val activity = blockActivity()
        activity ?: return
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above this is a one-shot 500 ms effect at amplitude 255; older
                // devices fall back to the deprecated call that takes milliseconds.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        500,
                        255
                    )
                )
            } else {
                vibrator.vibrate(1000)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Resetting the flag here means the first permanent denial after each create only clears
        // it and does not open settings.
        permissionRequested = true
        requestPermissions()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseDecoding()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeScanning()
    }
}
