/*
 * Parcelable icon entry of a VIP privilege, pairing icon and name strings with a nested
 * VipPrivilegeInfo parceled between them.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

data class VipPrivilegeIcon(
    val icon: String?,
    val info: VipPrivilegeInfo?,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(VipPrivilegeInfo::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // The flags pass through to the nested object, and a null info is written as a null marker
        // that reads back as null.
        parcel.writeParcelable(info, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipPrivilegeIcon> {
        override fun createFromParcel(parcel: Parcel): VipPrivilegeIcon {
            return VipPrivilegeIcon(parcel)
        }

        override fun newArray(size: Int): Array<VipPrivilegeIcon?> {
            return arrayOfNulls(size)
        }
    }
}
