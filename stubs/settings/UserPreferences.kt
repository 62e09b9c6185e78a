/*
 * Stand-in for the emulator front end's settings (the host's, not rebuilt here): where its
 * settings file and external data live on this device.
 */
package settings

import android.content.Context
import android.os.Environment

object UserPreferences {
    val extDir: String get() = Environment.getExternalStorageDirectory().path + "/retro"

    fun configPath(context: Context) = context.filesDir.path + "/retroarch.cfg"
}
