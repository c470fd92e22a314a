/*
 * A response envelope holding code, message and a WishData payload, with Parcelable code generated
 * by @Parcelize.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewAnchorWishBean(
    val code: Int,
    val `data`: WishData,
    val message: String
):Parcelable,Serializable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeSerializable(data)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewAnchorWishBean> {
        override fun createFromParcel(parcel: android.os.Parcel) =
            NewAnchorWishBean(parcel.readInt(), parcel.readSerializable() as WishData, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NewAnchorWishBean>(size)
    }
}
