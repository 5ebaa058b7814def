package com.zentetia.android.ibex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the Application, then the launcher intent, as Android starts the app.
 * Prints the texts on the screen and saves a PNG of the window in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        if (System.getProperty("start.onboarded") == "true") {
            onboarded()
        }
        val activity = launch()
        val settle = System.currentTimeMillis() + 5_000
        waitUntil("the first screen to settle") { System.currentTimeMillis() > settle }
        val window = activity.window.decorView
        println("Screen: " + activity.javaClass.name)
        texts(window).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/screens/" + activity.javaClass.simpleName + ".png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: " + png.absolutePath)
    }

    private fun onboarded() {
        TempSettings(app).initialOnboardDone()
    }
}
