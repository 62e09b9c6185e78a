/*
 * The interfaces that MainActivity, AboutActivity and NativeAdActivity implement. The defaults walk
 * a view tree and treat each TextView in order: font, touch feedback, slide-in animation.
 */
package com.veldeza.games

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veldeza.games.smd.tiny_toon.R
import java.io.File

// Every TextView in the tree, the view itself included, in layout order
fun View.textViews(): List<TextView> = when (this) {
    is TextView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
    else -> emptyList()
}

/**
 * applyFontToView walks every TextView under the view in layout order and gives each the
 * sans-serif typeface through applyFont, which an implementer may override; a null view yields
 * null and changes nothing.
 */
interface FontFace {
    fun applyFontToView(view: View?): Unit? = view?.textViews()?.forEach(::applyFont)
    fun applyFont(view: TextView) {
        view.typeface = Typeface.SANS_SERIF
    }
}

/**
 * Finds the view with id toolbar below the given view and paints its background with the toolbar
 * color; if the view or the toolbar is missing, nothing happens.
 */
interface ToolbarFace {
    fun applyToolbarStyle(view: View?) {
        view?.findViewById<View>(R.id.toolbar)?.let(::initColor)
    }
    fun initColor(view: View) = view.setBackgroundColor(view.context.getColor(R.color.toolbar))
}

interface ClickFace {
    fun onViewClicked(view: View?) {
        view?.textViews()?.forEach(::setTextTouchListener)
    }
    fun setTextTouchListener(view: TextView)
}

/**
 * slideInText gets each TextView's position in layout order, so the third TextView gets 2 and an
 * implementer can stagger the animations by it.
 */
interface AnimationFace {
    fun animateView(view: View?) {
        view?.textViews()?.forEachIndexed { i, textView -> slideInText(textView, i) }
    }
    fun slideInText(textView: TextView, iteration: Int)
}

interface DrawerFace

interface ExtractFace {
    fun getExpansionFiles(patchVersion: Int): Array<String>
}

interface CommandsFace {
    val host: MainActivity
    fun getAppName(): String
    fun launchRom(rom: File?, configAddition: (Intent.() -> Unit)?)
    fun openStore(coreStore: Boolean, fallback: Boolean = true)
    fun sendEmail()
}

interface SharedPreferencesFace {
    fun getTimestamp(): Long
}

/**
 * The ad calls do nothing by default, and isAdsDisabled reads the process-wide adsDisabled flag
 * from Ads.kt, not any state of the implementing activity.
 */
interface AdvertismentFace {
    fun showRewardAd(onAcquiredReward: () -> Unit, adsDisabled: Boolean) {}
    fun requestRewardAd(reward: () -> Unit, overrideConsentCheck: Boolean) {}
    fun onReady() {}
    fun isAdsDisabled() = adsDisabled
}
