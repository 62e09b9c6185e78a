/*
 * Stand-in for the emulator's game screen, which runs the native core and can't run here: it
 * shows the ROM and the core it was handed.
 */
package com.veldeza.games

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class GameActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = "ROM: ${intent.getStringExtra("ROM")}\nCore: ${intent.getStringExtra("LIBRETRO")}"
        setContentView(TextView(this).apply { this.text = text })
    }
}
