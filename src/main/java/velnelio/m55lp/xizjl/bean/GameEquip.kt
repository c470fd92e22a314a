/*
 * Equipment record passed as an Android Parcelable: writeToParcel writes each field in declaration
 * order, and the Parcel constructor reads them back in that same order.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

data class GameEquip(
    val hero: Int,
    val id: Int,
    val name: String?,
    val pinzhi: Int,
    val shuxing: String?,
    val site: Int,
    val img: String?,
    val quantity: Int,
    val count: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel's order and types exactly; a reordered or added field shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hero)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(pinzhi)
        parcel.writeString(shuxing)
        parcel.writeInt(site)
        parcel.writeString(img)
        parcel.writeInt(quantity)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GameEquip> {
        override fun createFromParcel(parcel: Parcel): GameEquip {
            return GameEquip(parcel)
        }

        override fun newArray(size: Int): Array<GameEquip?> {
            return arrayOfNulls(size)
        }
    }
}
