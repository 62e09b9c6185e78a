/*
 * Checks the settings and About screens. Settings opens the preference screen, or the class that
 * pref current_settings names. About shows the build label and a launch-count line that disappears
 * at 30 launches.
 */
package com.veldeza.games

import b.PreferenceActivity
import com.veldeza.games.smd.tiny_toon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ScreensTest : AppTest() {
    private fun aboutText(): String {
        click(R.id.command_about)
        return Robolectric.buildActivity(AboutActivity::class.java, started()).setup().get().aboutUsDescription.text.toString()
    }

    @Test
    fun settingsOpenThePreferenceScreenOrTheOneThePreferenceNames() {
        click(R.id.command_settings)
        val intent = started()
        assertEquals("com.veldeza.games.smd.tiny_toon.RETRO_PREF", intent.action)
        assertEquals(PreferenceActivity::class.java.name, intent.component!!.className)

        // Storing a class name under current_settings makes the settings command start that class
        // instead.
        main.editor.putString("current_settings", GameActivity::class.java.name).commit()
        click(R.id.command_settings)
        assertEquals(GameActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aboutShowsTheBuildAndTheLaunchesLeftBeforeAdsStop() {
        // At 12 launches the count line is filled with 3 and 18. At 30 an empty string takes its
        // place.
        main.setLaunchCount(12)
        val countLine = main.getString(R.string.about_ad_count_desc, 3, 18)
        assertEquals(main.getString(R.string.about_us, "2-_universal-myket", "", countLine), aboutText())

        main.setLaunchCount(30)
        assertEquals(main.getString(R.string.about_us, "2-_universal-myket", "", ""), aboutText())
    }
}
