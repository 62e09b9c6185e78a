/*
 * The house ads that layer "B" unpacks into cacheDir/ad: a JSON array whose entries hold "a" the
 * call to action, "n" the headline, "i" the icon file in the same folder and "p" the package.
 */
package com.veldeza.games

import android.app.Activity
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.random.Random

class AdPackageFileLoader(val activity: Activity) : () -> JSONArray {
    override fun invoke(): JSONArray {
        val manifest = File(File(activity.cacheDir, "ad"), "manifest.json")
        return if (manifest.exists()) JSONArray(manifest.readText()) else JSONArray()
    }
}

// One house ad at random, or an empty object when there is none
class AdRandomSelector(val manifest: Lazy<JSONArray>) : () -> JSONObject {
    override fun invoke(): JSONObject = manifest.value.run {
        if (length() == 0) JSONObject() else getJSONObject(Random.nextInt(length()))
    }
}
