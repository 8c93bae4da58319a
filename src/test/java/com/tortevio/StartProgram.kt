package com.tortevio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): Robolectric hosts the Application, starts LaunchActivity (with the
 * deep link given as -Dstart.uri, if any), runs the user's steps given as -Dstart.steps (see Device.run),
 * prints what the screen on top shows and writes a screenshot.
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
        val device = Device()
        device.start(LaunchActivity::class.java, intent)
        System.getProperty("start.steps")?.let { device.run(it) }
        print(device.screen())
        val root = device.windows().first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // images fade in over the next draws: let the clock run, then draw again
        device.settle(quietMillis = 1000)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${png.absolutePath}")
    }
}
