/*
 * Holds one entry made of an is_default int and nullable name, type and url strings, and can be
 * written to and rebuilt from an Android Parcel through CREATOR.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

data class DynamicTwoTitleBean(
val is_default : Int ,
val name: String?  ,
val type: String?,
val url:  String?): Parcelable {
	/**
	 * Reads the fields in the same order writeToParcel writes them: one int, then name, type and
	 * url. Changing the order on either side silently mixes up the values.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString() ,

			parcel.readString(),
			parcel.readString()) {
	}
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(is_default)
		parcel.writeString(name)
		parcel.writeString(type)
		parcel.writeString(url)
	}
	override fun describeContents(): Int {
		return 0
	}
	companion object CREATOR : Parcelable.Creator<DynamicTwoTitleBean> {
		override fun createFromParcel(parcel: Parcel): DynamicTwoTitleBean {
			return DynamicTwoTitleBean(parcel)
		}
		override fun newArray(size: Int): Array<DynamicTwoTitleBean?> {
			return arrayOfNulls(size)
		}
	}
}
