package velnelio.m55lp.xizjl.bean

data class Thumb constructor(
        val gif: String,
        val gif_still: String,
        val h: Int ,
        val w: Int,
        val webp: String,
        val webp_still: String
)
