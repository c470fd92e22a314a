/*
 * Parcelable detail of a VIP privilege with background, message and name strings, nested inside
 * VipPrivilegeIcon.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

data class VipPrivilegeInfo(
    val background: String?,
    val message: String?,
    val name: String?
) : Parcelable {
    /**
     * The three strings are read in the order writeToParcel writes them, so changing only one side
     * would put one field's value into another, such as message into background.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(message)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipPrivilegeInfo> {
        override fun createFromParcel(parcel: Parcel): VipPrivilegeInfo {
            return VipPrivilegeInfo(parcel)
        }

        override fun newArray(size: Int): Array<VipPrivilegeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
