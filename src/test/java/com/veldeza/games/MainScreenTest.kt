/*
 * Checks the main screen's gestures and commands. The drawer follows swipes, its toggle, the menu
 * key, back and the shade. The share, other-apps and mail commands start the expected intents.
 * Pressed commands dim.
 */
package com.veldeza.games

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import com.veldeza.games.smd.tiny_toon.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {
    // Across the toolbar, where no clickable view takes the touch
    private fun swipe(fromX: Float, toX: Float) {
        // Down and up share one event time, which makes them a single gesture.
        val time = SystemClock.uptimeMillis()
        // getLocationInWindow fills the pair with x and y, and index 1 is the toolbar's top.
        // Adding half its height gives the vertical center, for example a top of 24 and a height
        // of 56 give 52.
        val y = IntArray(2).also(main.toolbar::getLocationInWindow)[1] + main.toolbar.height / 2F
        // Only down and up are sent. The 240 px between 10 and 250 must exceed InitListeners'
        // threshold of four touch slops.
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The menu key is sent as a full press, down then up, before the queued work is run.
     */
    private fun menuKey() {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_MENU))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDrawerOpensAndClosesBySwipeToggleMenuKeyBackAndShade() {
        swipe(10F, 250F)
        assertTrue(main.isDrawerOpen())
        swipe(250F, 10F)
        assertFalse(main.isDrawerOpen())

        click(R.id.toggle_drawer)
        assertTrue(main.isDrawerOpen())
        click(R.id.toggle_drawer)
        assertFalse(main.isDrawerOpen())

        menuKey()
        assertTrue(main.isDrawerOpen())
        main.onBackPressed()
        assertFalse(main.isDrawerOpen())

        menuKey()
        // Tapping the shade closes the drawer and leaves the shade unclickable, so it stops
        // catching touches.
        main.backgroundShadow.performClick()
        assertFalse(main.isDrawerOpen())
        assertFalse(main.backgroundShadow.isClickable)
    }

    @Test
    fun shareOtherAppsAndMailStartTheirIntents() {
        click(R.id.command_share)
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is the description, then BuildConfig.textSeparator "\n", then the package
        // name.
        assertEquals(main.getString(R.string.desc_share_with_friends) + "\ncom.veldeza.games.smd.tiny_toon",
            share.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.action_share)
        assertEquals(Intent.ACTION_SEND, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        click(R.id.command_other)
        // The other-apps command opens the developer page under this package's name.
        assertEquals("myket://developer/com.veldeza.games.smd.tiny_toon", started().dataString)

        click(R.id.action_send_mail)
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(App.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun commandsDimWhilePressed() {
        // ViewTouchListener sets alpha 0.5 on down and 1 on up. It returns false, so the click
        // still reaches the view.
        val play = main.findViewById<android.view.View>(R.id.command_play)
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5F, 5F, 0))
        assertEquals(0.5F, play.alpha)
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5F, 5F, 0))
        assertEquals(1F, play.alpha)
    }
}
