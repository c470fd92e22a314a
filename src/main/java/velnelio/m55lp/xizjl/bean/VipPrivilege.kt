/*
 * Parcelable VIP privilege record with an id, a name, icon entries, price options and a display
 * count. The parcel constructor reads the fields in the same order that writeToParcel writes them.
 * It rebuilds the two nested lists through the CREATOR objects of VipPrivilegeIcon and
 * BuyTimeList.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * vip特权
 */
data class VipPrivilege(
    val gid: String?,
    val icon_list: MutableList<VipPrivilegeIcon>?,
    val name: String?,
    val price_info: MutableList<BuyTimeList>?,
    val show_num: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(VipPrivilegeIcon),
        parcel.readString(),
        parcel.createTypedArrayList(BuyTimeList),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gid)
        parcel.writeTypedList(icon_list)
        parcel.writeString(name)
        parcel.writeTypedList(price_info)
        // A null show_num comes back from the parcel as null, because the default of 0 applies
        // only when a Kotlin caller leaves the argument out.
        parcel.writeValue(show_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipPrivilege> {
        override fun createFromParcel(parcel: Parcel): VipPrivilege {
            return VipPrivilege(parcel)
        }

        override fun newArray(size: Int): Array<VipPrivilege?> {
            return arrayOfNulls(size)
        }
    }
}
