package velnelio.m55lp.xizjl.bean

/**
 * Helpers for chat messages that refer to the room's hot words.
 */
object ChatMessageConstants {

    /**
     * The SVGA animation url of the first hot word in [hotWordListBean] that [filter] accepts, or
     * null when the list is missing, nothing matches or the match has no animation.
     */
    fun getHotWordFilterSvg(hotWordListBean: HotWordListBean?, filter: (HotWord) -> Boolean): String? {
        val word = hotWordListBean?.data?.firstOrNull { filter(it) } ?: return null
        return word.svgaurl?.takeIf { it.isNotEmpty() }
    }
}
