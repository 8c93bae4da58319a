package com.tortevio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): Robolectric hosts the Application, starts LaunchActivity (with the
 * deep link given as -Dstart.uri, if any), prints what the screen shows and writes a screenshot.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName} shows:")
        printViews(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${png.absolutePath}")
    }

    private fun printViews(view: View, depth: Int) {
        if (!view.isShown) return
        val name = view.javaClass.simpleName
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        when {
            view is BottomNavigationView -> {
                val menu = view.menu
                val tabs = (0 until menu.size()).joinToString { i ->
                    val item = menu.getItem(i)
                    (if (item.itemId == view.selectedItemId) "[${item.title}]" else "${item.title}")
                }
                println("  ".repeat(depth) + "tabs: $tabs")
                return
            }
            view is TextView && !view.text.isNullOrBlank() -> println("  ".repeat(depth) + "$name${id?.let { " #$it" } ?: ""}: ${view.text}")
            view.isClickable && view !is ViewGroup -> println("  ".repeat(depth) + "$name${id?.let { " #$it" } ?: ""} (control)")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
    }
}
