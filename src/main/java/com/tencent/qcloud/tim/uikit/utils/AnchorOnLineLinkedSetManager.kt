/*
 * Holds one process-wide, insertion-ordered set of strings, created on first access, and a shared
 * slot for a single SVGA animation entity.
 */
package com.tencent.qcloud.tim.uikit.utils

import com.opensource.svgaplayer.SVGAVideoEntity

import java.util.LinkedHashSet

class AnchorOnLineLinkedSetManager {



    companion object{
        @Volatile
        private var INSTANCE: LinkedHashSet<String>? = null
        val instance: LinkedHashSet<String>
            get() {
                if (INSTANCE == null) {
                    synchronized(AnchorOnLineLinkedSetManager::class.java) {
                        // The second check inside the lock stops two threads that both saw null
                        // from each creating its own set.
                        if (INSTANCE == null) {
                            INSTANCE = LinkedHashSet<String>()
                        }
                    }
                }
                return INSTANCE!!
            }
        var svgaVideoEntity: SVGAVideoEntity? = null
    }
}
