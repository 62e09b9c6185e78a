/*
 * Drives MainActivity's dialogs through their buttons and list items. The exit dialog leads to the
 * store, the rating dialog or closing the app. Ratings are routed by star count. The core command
 * starts the core app or offers its store page. The unused-expansion-file prompt either deletes
 * the files or is never shown again.
 */
package com.veldeza.games

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.veldeza.games.smd.tiny_toon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class DialogsTest : AppTest() {
    /**
     * Depth-first search that returns the first RatingBar in the tree, or null if there is none.
     */
    private fun ratingBar(view: View): RatingBar? = view as? RatingBar
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { ratingBar(group.getChildAt(it)) } }

    /**
     * Returns the rating dialog it pressed, so a caller can tell whether a new dialog appeared
     * afterwards.
     */
    private fun rate(stars: Float): AlertDialog {
        click(R.id.command_rate)
        val dialog = dialog()
        ratingBar(dialog.window!!.decorView)!!.rating = stars
        press(DialogInterface.BUTTON_POSITIVE)
        return dialog
    }

    @Test
    fun exitListsFiveOtherAppsThatOpenInTheStoreOffersRatingAndOkCloses() {
        click(R.id.command_exit)
        val apps = shadowOf(dialog())
        assertEquals(listOf("Block Puzzle", "Maze Mouse", "Sky Pilot", "Toon Racer", "Word Hunt"), apps.items.map { it.toString() })
        // Item 1 is "Maze Mouse". ListItemListener takes the text after the first dot of its
        // entry, giving the package in the store link.
        apps.clickOnItem(1)
        assertEquals("myket://download/com.example.mazemouse", started().dataString)

        main.onBackPressed()
        // The exit dialog's neutral button leads to the rating dialog.
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(main.getString(R.string.rate), shadowOf(dialog()).title)

        main.onBackPressed()
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    @Test
    fun ratingSendsHighScoresToTheStoreLowOnesToMailAndNoneAsksAgain() {
        rate(5F)
        assertEquals("myket://comment?id=com.veldeza.games.smd.tiny_toon", started().dataString)
        rate(2F)
        // Two stars fall in the 1..3 range, so the mail intent is started, carried as the
        // EXTRA_INTENT of the started intent.
        assertEquals("mailto:", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        // Zero stars call showRateDialog again, so a different dialog instance is the latest one
        // and is showing.
        val unrated = rate(0F)
        assertNotSame(unrated, dialog())
        assertTrue(dialog().isShowing)
    }

    @Test
    fun changeCoreStartsTheCoreAppOrOffersItsStorePage() {
        click(R.id.command_change_core)
        val core = started()
        assertEquals("com.example.bazilon", core.action)
        assertEquals("core=md;rom=game", core.getStringExtra("a"))
        assertTrue(main.isFinishing)

        // With activity checks on, Robolectric throws when no activity resolves an intent, so the
        // core app now counts as missing.
        shadowOf(main.application).checkActivities(true)
        click(R.id.command_change_core)
        assertEquals(main.getString(R.string.plugin_not_found), shadowOf(dialog()).message)
        // The store link resolves nowhere either while checks are on, so no started activity is
        // recorded.
        press(DialogInterface.BUTTON_POSITIVE)
        assertNull(shadowOf(main).nextStartedActivity)
        click(R.id.command_change_core)
        // Checks go off before the button press, so the store link is recorded as started.
        shadowOf(main.application).checkActivities(false)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("myket://download/com.example.bazilon", started().dataString)
    }

    @Test
    fun unusedExpansionFilesAreDeletedOrNeverAskedAboutAgain() {
        val obbDir = File(Environment.getExternalStorageDirectory(), "Android/obb/" + main.packageName).apply { mkdirs() }
        // A version 10 expansion file makes the next launch show the unused-files prompt, and its
        // positive button deletes the file.
        val old = File(obbDir, "main.10.${main.packageName}.obb").apply { writeText("obb") }
        Start.launch()
        assertEquals(main.getString(R.string.desc_useless_obb), shadowOf(dialog()).message)
        press(DialogInterface.BUTTON_POSITIVE)
        assertFalse(old.exists())

        File(obbDir, "patch.20.${main.packageName}.obb").writeText("obb")
        Start.launch()
        val prompt = dialog()
        press(DialogInterface.BUTTON_NEUTRAL)
        Start.launch()
        // After the neutral button, a later launch shows no new prompt, so the latest dialog is
        // still the same instance.
        assertSame(prompt, dialog())
    }
}
