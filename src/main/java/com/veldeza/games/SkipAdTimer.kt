/*
 * Counts down five seconds on a skip-ad label, showing the seconds left on each tick, and turns
 * the label into the skip action only when the count ends.
 */
package com.veldeza.games

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.veldeza.games.smd.tiny_toon.R
import unnamed.ActionClickListener
import java.util.Locale

class SkipAdTimer(val activity: Activity, val skipAdView: TextView, val onSkip: (View) -> Unit) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        skipAdView.setText(R.string.skip_ad)
        skipAdView.setOnClickListener(ActionClickListener(0, onSkip))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Adding one rounds up: 4300 ms left shows 5, 300 ms shows 1.
        skipAdView.text = String.format(Locale.getDefault(), activity.getString(R.string.skip_ad_digit), millisUntilFinished / 1000 + 1)
    }
}
