/*
 * The buttons and list items of MainActivity's dialogs: exit, other apps, rating, the missing
 * core, unused expansion files and the ROM picker.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import com.veldeza.games.MainActivity
import java.io.File
import java.io.FileFilter

// Opens a store link; where no app takes it, nothing happens
fun Activity.openLink(link: String) {
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
}

// 0 closes the app, 1 runs the action, 2 opens the core app's store page
class OptionClickListener(val option: Int, val mainActivity: MainActivity?, val action: () -> Unit) :
    DialogInterface.OnClickListener {
    constructor(option: Int, mainActivity: MainActivity) : this(option, mainActivity, {})
    constructor(option: Int, action: () -> Unit) : this(option, null, action)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (option) {
            0 -> mainActivity?.finish()
            1 -> action()
            2 -> mainActivity?.openStore(false)
        }
    }
}

// Each entry is "Title.package": the picked one's package opens in the store
class ListItemListener(val mainActivity: MainActivity, val apps: List<String>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) =
        mainActivity.openLink("myket://download/" + apps[which].substringAfter("."))
}

// No star asks again, one to three stars open the feedback mail, four or five the store's comment page
class RatingSubmitListener(
    val ratingBar: RatingBar,
    val builder: AlertDialog.Builder,
    val mainActivity: MainActivity,
    val message: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (ratingBar.rating.toInt()) {
            0 -> mainActivity.showRateDialog(message)
            in 1..3 -> mainActivity.sendEmail()
            else -> mainActivity.openLink("myket://comment?id=" + mainActivity.packageName)
        }
    }
}

class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

// 0 deletes the unused expansion files, 1 keeps the prompt from showing again
class ObbDialogListener(val mainActivity: MainActivity, val option: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (option) {
            0 -> mainActivity.getExpansionFiles(20).forEach { File(it).delete() }
            1 -> mainActivity.editor.putBoolean("u", true).commit()
        }
    }
}

// The ROMs of a folder are its files
class RomFileFilter : FileFilter {
    override fun accept(file: File) = file.isFile
}

class RomSelectListener(
    val mainActivity: MainActivity,
    val files: Array<File>,
    val configAddition: (Intent.() -> Unit)?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = mainActivity.launchRom(files[which], configAddition)
}
