/*
 * The content's touch listener: a swipe to the right opens the drawer, a swipe to the left closes
 * it. Shorter moves and taps change nothing.
 */
package com.veldeza.games

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

class InitListeners(context: Context, val mainActivity: MainActivity) : View.OnTouchListener {
    private val minSwipe = ViewConfiguration.get(context).scaledTouchSlop * 4
    private var downX = 0F

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> with(mainActivity) {
                val distance = event.x - downX
                if (distance > minSwipe && !isDrawerOpen()) setDrawerOpen(true)
                else if (distance < -minSwipe && isDrawerOpen()) setDrawerOpen(false)
            }
        }
        // The down event is kept so that the matching up event comes here too
        return true
    }
}
