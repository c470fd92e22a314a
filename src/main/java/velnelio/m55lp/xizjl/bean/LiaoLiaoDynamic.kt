/*
 * Carries one item's image URL, large-picture URL, video URL and video flag, and lets Android pass
 * it between components as a Parcel.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

data class LiaoLiaoDynamic(
    val imageurl: String?,
    val picturelargeurl: String?,
    val videourl: String?,
    val isvideo: Int?
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; any change in that order
     * would shift every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageurl)
        parcel.writeString(picturelargeurl)
        parcel.writeString(videourl)
        // A null flag is written as 0, so it comes back from the parcel as 0, not null.
        parcel.writeInt(isvideo ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiaoLiaoDynamic> {
        override fun createFromParcel(parcel: Parcel): LiaoLiaoDynamic {
            return LiaoLiaoDynamic(parcel)
        }

        override fun newArray(size: Int): Array<LiaoLiaoDynamic?> {
            return arrayOfNulls(size)
        }
    }
}
