/*
 * Describes a store item by name, tips text and a nullable BuyTimeList price list, and implements
 * Parcelable so it can be passed through Android Intents and Bundles. The parcel constructor must
 * read fields in the same order that writeToParcel writes them.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

data class StoreProps(
        val tips: String?,
        val name: String?,
        val priceInfo: List<BuyTimeList>?
): Parcelable {
        /**
         * Reads tips, then name, then priceInfo, in the order writeToParcel writes them; swapping
         * either side would scramble the values. A null priceInfo comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(BuyTimeList.CREATOR))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(tips)
                parcel.writeString(name)
                parcel.writeTypedList(priceInfo)
        }

        override fun describeContents(): Int = 0

        /**
         * Android finds the unparcelling factory through this field named CREATOR; newArray
         * returns null slots.
         */
        companion object CREATOR : Parcelable.Creator<StoreProps> {
                override fun createFromParcel(parcel: Parcel) = StoreProps(parcel)

                override fun newArray(size: Int) = arrayOfNulls<StoreProps>(size)
        }
}
