/*
 * Stand-in ad views of the Adivery SDK: the banner shows a plain placeholder, the native ad loads
 * once the SDK is configured and fails before that.
 */
package com.adivery.sdk

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdiveryBannerAdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd() {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.rgb(255, 213, 79))
    }
}

open class NativeAdListener {
    open fun onAdLoaded() {}
    open fun onAdLoadFailed(reason: String) {}
}

class AdiveryNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var loaded: Boolean? = null
    private var listener: NativeAdListener? = null

    fun loadAd() {
        loaded = Adivery.configured
        report()
    }

    // The result reaches a listener set after loadAd too
    fun setListener(listener: NativeAdListener) {
        this.listener = listener
        report()
    }

    private fun report() {
        val listener = listener ?: return
        when (loaded) {
            true -> listener.onAdLoaded()
            false -> listener.onAdLoadFailed("Adivery is not configured")
            null -> {}
        }
    }
}
