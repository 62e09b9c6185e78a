/*
 * When the native ad loads, it takes the house ad's place and the ad label is shown under it.
 * When it fails, the house ad stays.
 */
package com.veldeza.games

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.adivery.sdk.AdiveryNativeAdView
import com.adivery.sdk.NativeAdListener

class AdNativeLoadListener(
    val houseAd: FrameLayout,
    val nativeAd: AdiveryNativeAdView,
    val adLabel: ViewStub
) : NativeAdListener() {
    override fun onAdLoaded() {
        nativeAd.visibility = View.VISIBLE
        houseAd.visibility = View.GONE
        adLabel.inflate()
    }
}
