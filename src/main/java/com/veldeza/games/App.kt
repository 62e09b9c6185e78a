/*
 * The application the manifest names. It holds the folder the "jni" layer unpacks the core into.
 */
package com.veldeza.games

import android.app.Application
import com.nikanapps.sharedlibraries.AppInterface
import java.io.File

class App : Application(), AppInterface {
    override val coreDir: File get() = File(filesDir, "cores")

    companion object {
        const val supportEmail = "support@example.com"

        fun initApp(application: Application) {
            (application as AppInterface).coreDir.mkdirs()
        }
    }
}
