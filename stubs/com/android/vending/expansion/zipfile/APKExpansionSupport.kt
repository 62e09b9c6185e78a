/*
 * Stand-in for the expansion-file helper of Google's Play downloader library, which no registry
 * serves: the main and patch files of the given versions that exist in the app's OBB folder.
 */
package com.android.vending.expansion.zipfile

import android.content.Context
import android.os.Environment
import java.io.File

object APKExpansionSupport {
    fun getAPKExpansionFiles(context: Context, mainVersion: Int, patchVersion: Int): Array<String> {
        val obbDir = File(Environment.getExternalStorageDirectory(), "Android/obb/" + context.packageName)
        return listOf("main.$mainVersion", "patch.$patchVersion")
            .map { File(obbDir, "$it.${context.packageName}.obb") }
            .filter { it.exists() }
            .map { it.path }
            .toTypedArray()
    }
}
