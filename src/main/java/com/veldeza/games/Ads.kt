/*
 * Ad state for the whole process and the reward ad that turns ads off. adsDisabled becomes true
 * once a reward ad has been watched to its end; adsReady once the ad SDK is configured.
 */
package com.veldeza.games

import android.app.Activity
import android.view.View
import com.adivery.sdk.Adivery

var adsDisabled = false
var adsReady = false

// Prepares the reward placement; onReward runs when the ad has been watched to its end
fun loadRewardAd(activity: Activity, onReward: () -> Unit, adsDisabled: Boolean) {
    if (!adsDisabled) Adivery.prepareReward(activity, BuildConfig.REWARD_PLACEMENT_ID, onReward)
}

// The reward: ads are off from now on and the banner goes
class RewardCallback(val mainActivity: MainActivity) : Runnable {
    override fun run() {
        adsDisabled = true
        mainActivity.bannerAd.visibility = View.GONE
    }
}

// Runs the reward on the UI thread, whichever thread the ad SDK reports from
open class RewardAdCallback(val reward: Runnable, val mainActivity: MainActivity) : () -> Unit {
    override fun invoke() = mainActivity.runOnUiThread(reward)
}

class InitConfigs(mainActivity: MainActivity) : RewardAdCallback(RewardCallback(mainActivity), mainActivity)
