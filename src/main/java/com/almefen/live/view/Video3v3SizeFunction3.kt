package com.almefen.live.view

// Height for the given width: always MATCH_PARENT
internal object Video3v3SizeFunction3 : (Int) -> Int {
    /**
     * The width argument is ignored, so every width gives -1.
     */
    override fun invoke(it: Int): Int {
        return -1
    }
}
