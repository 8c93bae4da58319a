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
import com.journeyapps.barcodescanner.BarcodeView
import fc.AccessEntitlement
import fc.AccessEntitlements
import hc.AccessRequestFactory
import ic.AccessRequest
import qf.j_2
import java.lang.ref.WeakReference

/**
 * blockActivity is called on each use, so no activity is held; when it returns null, that action
 * is skipped.
 */
class BarcodeScanner(
    private val blockActivity: () -> FragmentActivity?,
    private val formats: List<Je.a_2> = defaultFormats
) : DefaultLifecycleObserver {

    companion object {

        /**
         * Only EAN-8 and EAN-13 are decoded unless other formats are passed.
         */
        private val defaultFormats = listOf(Je.a_2.EAN_8, Je.a_2.EAN_13)
    }

    /**
     * Weakly held so the view can be collected; every view call does nothing while it is unset or
     * cleared.
     */
    var barcodeView: WeakReference<BarcodeView> = WeakReference(null)
    private val resultCallback = object : qf.a_2 {

        override fun a(resultPoints: List<Je.s_2>) {
            // Do nothing
        }

        override fun b(result: qf.b_2) {
            resultData.value = Event(result)
        }
    }
    val cameraPermission = MutableLiveData<Boolean>()
    val resultData = MutableLiveData<Event<qf.b_2>>()

    // Set to false after the first permanent denial; later denials open the app settings
    private var permissionRequested = true

    fun requestPermissions() {
        val activity = blockActivity()
        activity ?: return
        val r = AccessRequestFactory.create(
            activity,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.VIBRATE
        ).build()
        r.addListener(
            object : AccessRequest.AccessRequestListener {

                override fun onResult(result: List<AccessEntitlement>) {
                    // Permanent denial is checked before plain denial, so it leaves
                    // cameraPermission unchanged.
                    when {
                        AccessEntitlements.isGranted(result) -> {
                            cameraPermission.value = true
                            startDecoding()
                        }
                        AccessEntitlements.isPermanentlyDenied(result) -> {
                            // Settings open only on a second permanent denial since the last
                            // onCreate.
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
                        AccessEntitlements.isDenied(result) -> {
                            cameraPermission.value = false
                        }
                    }
                    // Each request reacts to one result; a new request adds a new listener.
                    r.removeListener(this)
                }
            }
        )
        r.start()
    }

    fun pauseDecoding() {
        barcodeView.get()?.v()
    }

    fun resumeScanning() {
        barcodeView.get()?.y()
        // Decoding is reattached on every resume, whether or not permission was granted.
        startDecoding()
    }

    fun startDecoding() {
        barcodeView.get()?.let {
            // A new decoder factory, limited to formats, is set on each start.
            it.setDecoderFactory(j_2(formats))
            it.I(resultCallback)
        }
    }

    @Suppress("DEPRECATION")
    fun vibrate() {
        val activity = blockActivity()
        activity ?: return
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and later vibrate 500 ms at amplitude 255; older devices vibrate 1000 ms
                // at default strength.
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
        // Resetting here keeps the first permanent denial from opening settings.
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
