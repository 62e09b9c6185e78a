/*
 * Holds the cipher algorithm's name, AES, as a compile-time constant.
 */
package com.nikanapps.sharedlibraries

object BuildConfig {
    const val cipherAlgorithm = "AES"
}
