/*
 * Carries one goods item together with its current namer and owner. All fields are set once at
 * construction. It is Serializable, so instances can go through Java object serialization.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * The parameters are plain rather than val, so init copies each into its same-named property.
 * Since this is not a data class, equals compares identity.
 */
class NamingData(gid: String, gName: String, gPrice: String,gPic:String,  nameIngUid: String
                 , namIngCount: String, namIngName: String, namIngheadimage: String, nameIngIsSelf: Int, isNaming: Int
                 , uid: String, nickname: String, headimage: String, lastCount: String, trueLastCount: String) : Serializable {
    val gid: String//商品ID
    val gName: String//商品名称
    val gPrice: String//商品价格
    val gPic: String//商品封面
    val nameIngUid: String//起名人ID
    val namIngCount: String//起过的名字数量
    val namIngName: String//正在起名名称
    val namIngheadimage: String//正在起名人头
    val nameIngIsSelf: Int//是否是自己在起名字
    val isNaming: Int//	当前是否在名字
    val uid: String//宝贝主人ID
    val nickname: String//宝贝主人昵称
    val headimage: String//宝贝主人头像
    /**
     * Counts are kept as String, so callers must parse them before doing arithmetic.
     */
    val lastCount: String//最近的数量
    val trueLastCount: String//真实数量
    init {
        this.gid = gid
        this.gName = gName
        this.gPrice = gPrice
        this.gPic = gPic
        this.nameIngUid = nameIngUid
        this.namIngCount = namIngCount
        this.namIngName = namIngName
        this.namIngheadimage = namIngheadimage
        this.nameIngIsSelf = nameIngIsSelf
        this.isNaming = isNaming
        this.uid = uid
        this.nickname = nickname
        this.headimage = headimage
        this.lastCount = lastCount
        this.trueLastCount = trueLastCount
    }



}
