/*
 * Holds a uid, credit and wealth as strings, and money and tokencoin as Long amounts.
 */
package velnelio.m55lp.xizjl.bean

data class StoreBuyResult(
    val credit : String,
    val money : Long,
    val tokencoin : Long,
    val uid : String,
    val wealth : String
)
