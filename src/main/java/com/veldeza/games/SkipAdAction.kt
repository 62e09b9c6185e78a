package com.veldeza.games

import android.view.View

// The skip button's action once the count-down has ended
class SkipAdAction(val nativeAdActivity: NativeAdActivity) : (View) -> Unit {
    override fun invoke(view: View) = nativeAdActivity.startGameActivity()
}
