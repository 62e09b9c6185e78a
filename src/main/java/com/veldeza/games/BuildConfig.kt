/*
 * Build values of this flavor: the key of the encrypted asset layers, the core file's name, the
 * separator of the share text and the ad service's ids.
 */
package com.veldeza.games

object BuildConfig {
    val cipherKey = "k7Qm2Vx9Lp4Tz8Rw".toByteArray()
    const val coreFolder = "core_libretro.so"
    const val textSeparator = "\n"
    const val adiveryAppId = "house-app-id"
    const val REWARD_PLACEMENT_ID = "reward-disable-ads"
}
