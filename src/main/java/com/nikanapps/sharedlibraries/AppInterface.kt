package com.nikanapps.sharedlibraries

import java.io.File

// What the shared code needs of the application: the folder the core is unpacked into
interface AppInterface {
    val coreDir: File
}
