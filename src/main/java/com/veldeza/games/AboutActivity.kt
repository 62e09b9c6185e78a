/*
 * Builds the About text from a format resource, filling in a fixed build label, an ABI note and a
 * countdown taken from a stored counter. It then applies the shared toolbar and font setup to the
 * content root. Preferences come from the file named by the launching intent.
 */
package com.veldeza.games

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.veldeza.games.smd.tiny_toon.R
import java.util.Locale

class AboutActivity : Activity(), FontFace, ToolbarFace, SharedPreferencesFace {
    lateinit var aboutUsDescription: TextView
    lateinit var content: ViewGroup

    // Preferences file named by the launching intent, or the package's own
    val prefs: SharedPreferences
        get() = getSharedPreferences(intent.getStringExtra("q") ?: packageName, MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about)

        aboutUsDescription = findViewById<TextView>(R.id.about_us_description)
        content = findViewById<ViewGroup>(android.R.id.content)

        // The ABI note is used only when the literal label contains "v64", which "_universal" does
        // not, so it stays empty.
        val about_abi_desc = if ("_universal".contains("v64")) getString(R.string.about_abi_desc) else ""
        var about_ad_count_desc = ""
        // A stored "c" of 12 leaves 18 to show; at 30 or more the count line stays empty.
        val launchesLeft = 30 - prefs.getInt("c", 0)

        if (launchesLeft > 0) {
            about_ad_count_desc = String.format(Locale.getDefault(), getString(R.string.about_ad_count_desc), 3, launchesLeft)
        }

        aboutUsDescription.text = String.format(Locale.getDefault(), getString(R.string.about_us), "2-_universal-myket", about_abi_desc, about_ad_count_desc)
        applyToolbarStyle(content)
        applyFontToView(content)
    }

    override fun getTimestamp() = prefs.getLong("f", 0L)
}
