/**
 * The device's Play services as a plain stand-in (Robolectric shadows that HostRunner installs): the fused location
 * client answers with the device's position (Device's `location:` step), and a map fragment hands over a map that keeps
 * the markers and the camera that the app gives it. Only the members that the app calls are played.
 */
package com.tortevio

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The stand-in's shadows, for HostRunner. */
val playServicesShadows = arrayOf<Class<*>>(PlayServicesLocation::class.java, PlayServicesMapFragment::class.java)

/** An object of the Play services' interface [T] whose methods [answer] plays by name and arguments. */
private inline fun <reified T> standIn(crossinline answer: (String, Array<out Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

private fun unplayed(name: String): Nothing = throw UnsupportedOperationException("$name is not in the Play services stand-in")

@Implements(LocationServices::class)
class PlayServicesLocation {
    companion object {
        /** The fused client: the current location is the device's last known one, null when it has none (as with location off). */
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = standIn { name, _ ->
            if (name != "getCurrentLocation") unplayed(name)
            Tasks.forResult(activity.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.FUSED_PROVIDER))
        }
    }
}

@Implements(SupportMapFragment::class)
class PlayServicesMapFragment {
    /** The markers and the camera (the bounds it takes in) that the app gave the map. */
    private val markers = ArrayList<MarkerOptions>()
    private var camera: LatLngBounds? = null

    private val map by lazy {
        GoogleMap(standIn<IGoogleMapDelegate> { name, args ->
            when (name) {
                "getUiSettings" -> standIn<IUiSettingsDelegate> { setting, _ -> if (setting != "setMapToolbarEnabled") unplayed(setting); null }
                "clear" -> markers.clear()
                "addMarker" -> { markers += args[0] as MarkerOptions; null }
                "moveCamera" -> { camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper); null }
                else -> unplayed(name)
            }
        })
    }

    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = MapDrawing(inflater.context)

    /** Hands the map over on the main thread, as Play services does once the map is loaded; camera updates are made from then on. */
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        CameraUpdateFactory.zza(standIn<ICameraUpdateFactoryDelegate> { name, args -> if (name != "newLatLngBounds") unplayed(name); ObjectWrapper.wrap(args[0] as LatLngBounds) })
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    /** The map's view: a plain ground with each marker as a dot and its title, placed within the camera's bounds. */
    inner class MapDrawing(context: Context) : View(context) {
        val markers: List<MarkerOptions> get() = this@PlayServicesMapFragment.markers

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.rgb(0xE4, 0xEC, 0xDC))
            val bounds = camera ?: return
            val density = resources.displayMetrics.density
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density }
            fun share(value: Double, from: Double, to: Double) = if (to > from) ((value - from) / (to - from)).toFloat() else 0.5f
            val lines = ArrayList<Float>()
            markers.forEach { marker ->
                val x = width * (0.15f + 0.6f * share(marker.position.longitude, bounds.southwest.longitude, bounds.northeast.longitude))
                val y = height * (0.8f - 0.6f * share(marker.position.latitude, bounds.southwest.latitude, bounds.northeast.latitude))
                paint.color = Color.rgb(0xC6, 0x28, 0x28)
                canvas.drawCircle(x, y, 8 * density, paint)
                paint.color = Color.BLACK
                // the title beside its dot, on the side with room, below the titles it would cover
                var line = y + 5 * density
                while (lines.any { Math.abs(it - line) < paint.textSize }) line += paint.textSize
                lines += line
                paint.textAlign = if (x < width / 2) Paint.Align.LEFT else Paint.Align.RIGHT
                canvas.drawText(marker.title.orEmpty(), if (x < width / 2) x + 12 * density else x - 12 * density, line, paint)
            }
        }
    }
}
