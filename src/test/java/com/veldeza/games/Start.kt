/*
 * The app's start on its host here, Robolectric: launches MainActivity with the manifest's
 * application, waits until the first-run extraction has ended and prints what the main screen
 * shows. Run it with: mvn -q test -Dtest=Start
 */
package com.veldeza.games

import android.os.Looper
import android.widget.TextView
import com.veldeza.games.smd.tiny_toon.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Start {
    companion object {
        fun launch(): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java).setup().get().also(::waitForExtraction)

        // The extraction thread dismisses the progress dialog on the UI thread when it has ended
        fun waitForExtraction(main: MainActivity) {
            val deadline = System.currentTimeMillis() + 30_000
            while (main.progress.isShowing && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    @Test
    fun start() {
        val main = launch()
        println(main.findViewById<TextView>(R.id.toolbar_label).text)
        main.commandsView.textViews().filter { it.isShown }.forEach { println("  " + it.text) }
    }
}
