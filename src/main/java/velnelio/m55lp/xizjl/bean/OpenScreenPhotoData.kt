/*
 * Wraps a response code, an optional OpenScreenPhoto and a message as a Parcelable. It writes them
 * in the order: code, presence marker, nested photo fields, message.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpenScreenPhotoData(val code: Int, val data: OpenScreenPhoto?, val message: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(code)
            data?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: let {
                writeInt(0)
            }
            writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<OpenScreenPhotoData> {
        override fun createFromParcel(parcel: Parcel): OpenScreenPhotoData {
            return OpenScreenPhotoData(
                parcel.readInt(),
                if (parcel.readInt() != 0) OpenScreenPhoto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OpenScreenPhotoData?> {
            return arrayOfNulls(size)
        }
    }
}
