/*
 * Parcelable immutable record of an apply status, an optional photo list and a reason description.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Recommend(val apply_status: String?, val photos: MutableList<Photo>?, val reason_desc: String?) :
    Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(apply_status)
        parcel.writeTypedList(photos)
        parcel.writeString(reason_desc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Recommend> {
        override fun createFromParcel(parcel: android.os.Parcel) =
            Recommend(parcel.readString(), parcel.createTypedArrayList(Photo.CREATOR), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Recommend>(size)
    }
}
