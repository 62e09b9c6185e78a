/*
 * Checks the path from play to the game. One ROM goes straight to the ad screen, which carries the
 * ROM, core, config and data paths to GameActivity. Two ROMs bring up a picker. With ads off and
 * an unconfigured SDK, the ad screen shows a random house ad and counts down before skip works.
 */
package com.veldeza.games

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.adivery.sdk.Adivery
import com.nikanapps.sharedlibraries.AppInterface
import com.veldeza.games.smd.tiny_toon.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class PlayTest : AppTest() {
    @Test
    fun playWithOneRomGoesThroughTheAdScreenToTheGame() {
        click(R.id.command_play)
        val ad = adScreen()
        val extras = ad.intent
        assertEquals(NativeAdActivity::class.java.name, extras.component!!.className)
        // The ROM is the only file in roms, and LIBRETRO joins the core folder with
        // BuildConfig.coreFolder.
        assertEquals(File(main.filesDir, "roms/game.md").path, extras.getStringExtra("ROM"))
        assertEquals("${(main.application as AppInterface).coreDir}/${BuildConfig.coreFolder}", extras.getStringExtra("LIBRETRO"))
        assertEquals(main.applicationInfo.dataDir + "/retro.cfg", extras.getStringExtra("CONFIGFILE"))
        assertEquals(main.applicationInfo.dataDir, extras.getStringExtra("DATADIR"))

        // With ads on, the ad screen starts the game at once, passes ROM and LIBRETRO on, and
        // finishes.
        val game = shadowOf(ad).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        assertEquals(extras.getStringExtra("ROM"), game.getStringExtra("ROM"))
        assertEquals(extras.getStringExtra("LIBRETRO"), game.getStringExtra("LIBRETRO"))
        assertTrue(ad.isFinishing)
    }

    @Test
    fun playWithTwoRomsLetsThePlayerPick() {
        // A second file in roms makes the picker appear, because RomFileFilter accepts any file.
        File(main.filesDir, "roms/other.md").writeText("rom")
        click(R.id.command_play)
        val picker = shadowOf(dialog())
        val names = picker.items.map { it.toString() }
        // Names are shown without their extension, and their order is not fixed, so they are
        // sorted before comparing.
        assertEquals(listOf("game", "other"), names.sorted())
        picker.clickOnItem(names.indexOf("other"))
        assertEquals(File(main.filesDir, "roms/other.md").path, started().getStringExtra("ROM"))
    }

    @Test
    fun withAdsOffAndNoNativeAdTheAdScreenShowsAHouseAdAndCountsDownToSkip() {
        adsDisabled = true
        // An unconfigured SDK makes the native ad fail, so the house ad stays visible.
        Adivery.configured = false
        click(R.id.command_play)
        val ad = adScreen()
        assertNull(shadowOf(ad).nextStartedActivity)

        val headline = ad.findViewById<TextView>(R.id.adivery_headline)
        val manifest = JSONArray(File(main.cacheDir, "ad/manifest.json").readText())
        // AdRandomSelector picks the entry at random, so the test finds the single manifest entry
        // whose headline is shown.
        val entry = (0 until manifest.length()).map(manifest::getJSONObject).single { it.getString("n") == headline.text }
        val callToAction = ad.findViewById<TextView>(R.id.adivery_call_to_action)
        assertEquals(entry.getString("a"), callToAction.text)
        // The icon is decoded from the entry's "i" file, which is 48 px wide.
        assertEquals(48, (ad.findViewById<ImageView>(R.id.adivery_icon).drawable as BitmapDrawable).bitmap.width)
        assertTrue(headline.isShown)
        assertEquals(View.GONE, ad.nativeAd.visibility)
        callToAction.performClick()
        assertEquals("myket://download/" + entry.getString("p"), shadowOf(ad).nextStartedActivity.dataString)

        val skip = ad.findViewById<TextView>(R.id.skip_button)
        // A click before the count-down ends starts nothing.
        skip.performClick()
        assertNull(shadowOf(ad).nextStartedActivity)
        // Six samples one second apart: seconds 0 to 4 show 5 down to 1, and second 5 shows the
        // plain label.
        val shown = (0..5).map {
            val text = skip.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            text
        }
        assertEquals(listOf("Skip in 5", "Skip in 4", "Skip in 3", "Skip in 2", "Skip in 1", "Skip"), shown)
        // Once the count-down has ended, SkipAdAction starts the game.
        skip.performClick()
        assertEquals(GameActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)
    }
}
