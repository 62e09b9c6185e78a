/*
 * Stand-in for the Adivery ad SDK, which no registry serves: no network, only the members this
 * app calls. A prepared reward placement "plays" on showAd by reporting its reward at once.
 */
package com.adivery.sdk

import android.app.Application
import android.content.Context

object Adivery {
    var configured = false
    private val rewards = HashMap<String, () -> Unit>()

    fun configure(application: Application, appId: String) {
        configured = true
    }

    fun prepareReward(context: Context, placementId: String, onReward: () -> Unit) {
        rewards[placementId] = onReward
    }

    // Plays a prepared reward ad to its end; an unprepared placement shows nothing
    fun showAd(placementId: String) {
        rewards.remove(placementId)?.invoke()
    }
}
