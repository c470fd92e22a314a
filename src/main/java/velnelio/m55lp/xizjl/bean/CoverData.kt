package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 封面数据
 */
data class CoverData(val list: MutableList<CoverList> = ArrayList(), val uploadCount:Int,val iscanUpload:Int,val uploadFileSize:Float) : Serializable
