/*
 * Checks the first-run unpacking. Layers A, jni and B land in filesDir, the core folder and
 * cacheDir, and each is marked as extracted. A second launch shows no progress and counts launch
 * 2. The install action unpacks again. A layer that fails to decrypt is reported as error 13 and
 * stays unmarked.
 */
package com.veldeza.games

import android.os.Looper
import android.view.View
import com.nikanapps.sharedlibraries.AppInterface
import com.veldeza.games.smd.tiny_toon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ExtractionTest : AppTest() {
    private val rom get() = File(main.filesDir, "roms/game.md")

    @Test
    fun firstStartUnpacksEveryLayerAndTheNextStartsNoExtraction() {
        assertTrue(rom.isFile)
        assertTrue(File((main.application as AppInterface).coreDir, BuildConfig.coreFolder).isFile)
        assertTrue(File(main.cacheDir, "ad/manifest.json").isFile)
        listOf("A", "jni", "B").forEach { assertTrue(main.isExtracted(it)) }

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(second.progress.isShowing)
        assertEquals(2, second.preferences.getInt("c", 0))
    }

    @Test
    fun installUnpacksEverythingAgain() {
        rom.delete()
        click(R.id.action_install)
        assertTrue(main.progress.isShowing)
        Start.waitForExtraction(main)
        assertTrue(rom.isFile)
    }

    @Test
    fun aLayerThatFailsToDecryptIsReportedWithoutMarkerAndAMissingOneIsMarked() {
        main.getCacheFile("A").delete()
        // One changed key byte makes decryption fail. The finally restores the byte because
        // cipherKey is one shared array that later tests read.
        BuildConfig.cipherKey[0]++
        try {
            main.extractArchive(main.filesDir, "A")
        } finally {
            BuildConfig.cipherKey[0]--
        }
        // Runs the work queued on the main looper, so the error toast exists before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error 13"))
        assertFalse(main.isExtracted("A"))

        // Layer C has no asset, yet it is still marked as extracted.
        main.extractArchive(main.filesDir, "C")
        assertTrue(main.isExtracted("C"))
    }
}
