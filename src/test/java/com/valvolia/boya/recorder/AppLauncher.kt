package com.valvolia.boya.recorder

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone's home screen does, lets it settle, prints the activity shown and
 * writes a picture of the screen to target/screens/start.png. Not part of the test run; run it by
 * name: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        Phone.launch()
        val shown = Phone.settle(3000)!!
        val png = Phone.screenshot(File("target/screens/start.png"))
        println("Shown: ${shown.javaClass.name}" + (Phone.dialog()?.let { " (with a dialog)" } ?: ""))
        println("Screen: ${png.absolutePath}")
    }
}
