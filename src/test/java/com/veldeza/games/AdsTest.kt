/*
 * Checks the path of a watched reward ad. The disable-ads action sets adsDisabled and hides the
 * banner. Back then finishes the app without the exit dialog. Play still opens the ad screen,
 * where the configured SDK's native ad replaces the house ad.
 */
package com.veldeza.games

import android.view.View
import com.veldeza.games.smd.tiny_toon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class AdsTest : AppTest() {
    @Test
    fun theRewardAdTurnsAdsOffForBannerBackAndPlay() {
        assertEquals("Ad", main.bannerAd.text)
        assertTrue(main.bannerAd.isShown)
        assertTrue(adsReady)

        click(R.id.action_disable_ads)
        assertTrue(adsDisabled)
        assertEquals(View.GONE, main.bannerAd.visibility)

        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        click(R.id.command_play)
        val ad = adScreen()
        // With ads off, the ad screen stays and does not go on to the game by itself.
        assertNull(shadowOf(ad).nextStartedActivity)
        // The SDK was configured at start, so the native ad takes the house ad's place, marked as an ad
        assertEquals(View.VISIBLE, ad.nativeAd.visibility)
        assertEquals(View.GONE, (ad.findViewById<View>(R.id.adivery_headline).parent.parent as View).visibility)
        // Null here means the label stub was inflated, because an inflated ViewStub removes itself
        // from the view tree.
        assertNull(ad.findViewById(R.id.view_stub2))
    }
}
