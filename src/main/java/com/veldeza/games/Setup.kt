/*
 * Runs at the end of MainActivity.onCreate: counts this launch into pref "c", the counter that
 * the ad check and the About screen read.
 */
package com.veldeza.games

fun setupFace(mainActivity: MainActivity) {
    mainActivity.setLaunchCount(mainActivity.preferences.getInt("c", 0) + 1)
}
