/*
 * One purchase length (and its price) of a store item or VIP: type is the number of months,
 * money/pre_price/old_money the current, previous and original prices, labelstr and message the
 * texts shown with it. Parcelable, since the chosen price travels to the give screen in an Intent.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuyTimeList(
    val type: Int = 0,
    val money: String? = null,
    val pre_price: String? = null,
    val old_money: Long = 0L,
    val labelstr: String? = null,
    val message: String? = null,
    val timeLimit: String? = null,
    @SerializedName("is_old_user")
    val oldUser: Int = 0
) : Parcelable {

    /** 1 when this price is the returning-user price. */
    fun is_old_user(): Int = oldUser

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(money)
        parcel.writeString(pre_price)
        parcel.writeLong(old_money)
        parcel.writeString(labelstr)
        parcel.writeString(message)
        parcel.writeString(timeLimit)
        parcel.writeInt(oldUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyTimeList> {
        override fun createFromParcel(parcel: Parcel): BuyTimeList {
            return BuyTimeList(parcel)
        }

        override fun newArray(size: Int): Array<BuyTimeList?> {
            return arrayOfNulls(size)
        }
    }
}
