package com.veldeza.games

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.adivery.sdk.Adivery
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Each test starts the app as a new process would: ad state reset, MainActivity launched
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var main: MainActivity

    @Before
    fun launch() {
        adsDisabled = false
        adsReady = false
        Adivery.configured = false
        main = Start.launch()
    }

    fun click(id: Int) = main.findViewById<View>(id).performClick()
    fun started(): Intent = shadowOf(main).nextStartedActivity
    fun adScreen(): NativeAdActivity = Robolectric.buildActivity(NativeAdActivity::class.java, started()).setup().get()
    fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    // A dialog's buttons report their clicks through the main looper
    fun press(which: Int) {
        dialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
