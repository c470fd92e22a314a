/*
 * A reduced Serializable record of goods name, price, cover and count, where the count is an Int
 * rather than a String.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NamingNewData(gName: String, gPrice: String,gPic:String, lastCount: Int) : Serializable {
    val gName: String//商品名称
    val gPrice: String//商品价格
    val gPic: String//商品封面
    val lastCount: Int//数量

    init {
        this.gName = gName
        this.gPrice = gPrice
        this.gPic = gPic
        this.lastCount = lastCount
    }

}
