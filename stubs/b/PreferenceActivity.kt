/*
 * Stand-in for the emulator front end's settings screen (the host's, not rebuilt here): it shows
 * the settings file it edits.
 */
package b

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import settings.UserPreferences

class PreferenceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Settings: " + UserPreferences.configPath(context) })
    }
}
