/*
 * The work MainActivity hands to other threads: unpacking the asset layers, showing and
 * dismissing the progress dialog, and reporting a failure to the user.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import com.nikanapps.sharedlibraries.AppInterface
import com.veldeza.games.MainActivity

// Unpacks the ROMs, the core and the house ads, then hands code to DialogRunnable on the UI thread
class BackgroundTaskRunnable(val mainActivity: MainActivity, val code: Int) : Runnable {
    override fun run() = with(mainActivity) {
        extractArchive(filesDir, "A")
        extractArchive((application as AppInterface).coreDir, "jni")
        extractArchive(cacheDir, "B")
        runOnUiThread(DialogRunnable(code, progress))
    }
}

// 7 shows the dialog, any other code dismisses it
class DialogRunnable(val code: Int, val dialog: Dialog) : Runnable {
    override fun run() = if (code == 7) dialog.show() else dialog.dismiss()
}

class ErrorReporter(val activity: Activity, val exception: Exception, val code: Int) : Runnable {
    override fun run() =
        Toast.makeText(activity, "Error $code: ${exception.message ?: exception}", Toast.LENGTH_LONG).show()
}
