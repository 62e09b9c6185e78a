/*
 * Shows a screen before the game. A house ad picked from a cached manifest fills a placeholder, a
 * skip button counts down, and a hidden native ad is loaded when ads are off. If the layout views
 * can't be found, the screen hands off to GameActivity with the original intent extras and
 * finishes.
 */
package com.veldeza.games

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.adivery.sdk.AdiveryNativeAdView
import com.veldeza.games.smd.tiny_toon.R
import unnamed.AdCallToActionClickListener
import java.io.File

class NativeAdActivity : Activity(), FontFace, ToolbarFace, AdvertismentFace {
    lateinit var nativeAd: AdiveryNativeAdView
    lateinit var viewStub: ViewStub
    lateinit var viewStub2: ViewStub
    lateinit var adPlaceHolder: ViewStub
    lateinit var content: ViewGroup
    lateinit var skipAd: Button
    var skipAdTimer: SkipAdTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With ads enabled on API 21 and up, the game is launched and this activity is marked
        // finishing at once, yet onCreate still runs the rest.
        if (!adsDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) startGameActivity()

        setContentView(R.layout.activity_native_ad)
        // If any view lookup or the stub inflation throws, the game is started instead.
        try {
            viewStub = findViewById<ViewStub>(R.id.view_stub)
            viewStub2 = findViewById<ViewStub>(R.id.view_stub2)
            adPlaceHolder = findViewById<ViewStub>(R.id.view_stub3)
            nativeAd = viewStub.inflate() as AdiveryNativeAdView
            content = findViewById<ViewGroup>(android.R.id.content)
            skipAd = findViewById(R.id.skip_button)
        } catch (e: Exception) {
            startGameActivity()
            return
        }

        applyFontToView(content)
        applyFontToView(nativeAd)

        skipAdTimer = SkipAdTimer(this, skipAd, SkipAdAction(this)).apply { start() }

        val houseAd = adPlaceHolder.inflate() as FrameLayout
        // Both loaders are lazy. Reading ad.value below first loads the manifest
        // and then picks one entry, and that entry serves every field and the click listener.
        val manifest = lazy(AdPackageFileLoader(this))
        val ad = lazy(AdRandomSelector(manifest))

        houseAd.findViewById<TextView>(R.id.adivery_call_to_action)?.text = ad.value.optString("a")
        houseAd.findViewById<TextView>(R.id.adivery_call_to_action)?.setOnClickListener(AdCallToActionClickListener(this, ad))
        houseAd.findViewById<TextView>(R.id.adivery_headline)?.text = ad.value.optString("n")
        // The icon file is named by the entry's "i" field inside the cache's "ad" folder.
        houseAd.findViewById<ImageView>(R.id.adivery_icon)?.setImageBitmap(BitmapFactory.decodeFile(File(File(cacheDir, "ad"), ad.value.optString("i")).path))
        houseAd.visibility = View.VISIBLE

        // The native ad stays hidden while it loads, and its listener gets the house ad view and
        // the second stub.
        if (adsDisabled) {
            nativeAd.visibility = View.GONE
            nativeAd.loadAd()
            nativeAd.setListener(AdNativeLoadListener(houseAd, nativeAd, viewStub2))
        }
    }

    override fun onDestroy() {
        skipAdTimer?.cancel()
        super.onDestroy()
    }

    fun startGameActivity() {
        val intent = Intent(this, GameActivity::class.java)
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }

    /**
     * The request is forwarded only when overrideConsentCheck is false, so the flag passed on is
     * always false.
     */
    override fun requestRewardAd(reward: () -> Unit, overrideConsentCheck: Boolean) {
        if (!overrideConsentCheck) loadRewardAd(this, reward, overrideConsentCheck)
    }
}
