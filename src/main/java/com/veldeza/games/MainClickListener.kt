/*
 * Routes each MainActivity button click to one action through a fixed integer code. The actions
 * cover the drawer, rating, sharing, About, reward ads, background work with a progress dialog,
 * plugin launch, ROM loading, settings and a store page. Several codes repeat an action, and any
 * code outside 0 to 14 sends mail.
 */
package com.veldeza.games

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import b.PreferenceActivity
import com.adivery.sdk.Adivery
import unnamed.BackgroundTaskRunnable
import unnamed.DialogRunnable

// One listener class for the buttons of MainActivity; actionId selects the action
class MainClickListener(val mainActivity: MainActivity, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                with(mainActivity) {
                    // Toggles the drawer: an open drawer is closed, a closed one is opened.
                    if (isDrawerOpen()) setDrawerOpen(false)
                    else setDrawerOpen(true)
                }
            }
            1 -> mainActivity.showRateDialog(null)
            2 -> mainActivity.startActivity(Intent(mainActivity, AboutActivity::class.java))
            3 -> mainActivity.shareApp()
            4 -> {
                val reward = RewardCallback(mainActivity)
                // Adivery is configured and a reward ad requested only when ads are enabled and it
                // is not yet initialized; showAd runs on every click.
                if (!adsDisabled && !adsReady) {
                    Adivery.configure(mainActivity.applicationContext as Application, BuildConfig.adiveryAppId)
                    loadRewardAd(mainActivity, RewardAdCallback(reward, mainActivity), false)
                }
                Adivery.showAd(BuildConfig.REWARD_PLACEMENT_ID)
            }
            5 -> {
                // The task runs off the UI thread while the progress dialog is shown on it.
                Thread(BackgroundTaskRunnable(mainActivity, 0)).start()
                mainActivity.runOnUiThread(DialogRunnable(7, mainActivity.progress))
            }
            6 -> mainActivity.finish()
            // finish runs only if launchBazilon returns without throwing; otherwise the
            // plugin-missing handler runs.
            7 -> try {
                mainActivity.launchBazilon()
                mainActivity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
                mainActivity.wrapMissingCoreMessage()
            }
            8 -> mainActivity.launchRom(null, null)
            9 -> {
                val intent = Intent(mainActivity.packageName + ".RETRO_PREF")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) intent.setPackage(mainActivity.packageName)
                // The target class comes from the "current_settings" preference and defaults to
                // PreferenceActivity's name.
                intent.setClassName(mainActivity.packageName, mainActivity.preferences.getString("current_settings", PreferenceActivity::class.java.name).toString())
                mainActivity.startActivity(intent)
            }
            10 -> mainActivity.shareApp()
            // runCatching drops the failure when no installed app handles this link scheme.
            11 -> runCatching { mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("myket://developer/com.veldeza.games.smd.tiny_toon"))) }
            12 -> mainActivity.showRateDialog(null)
            13 -> mainActivity.startActivity(Intent(mainActivity, AboutActivity::class.java))
            14 -> mainActivity.onBackPressed()
            else -> mainActivity.sendEmail()
        }
    }
}
