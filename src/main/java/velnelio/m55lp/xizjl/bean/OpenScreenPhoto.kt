/*
 * Holds a wait value, an optional tips string and an optional list of Recommend items, and writes
 * them to an Android Parcel by hand. createFromParcel must read the fields in exactly the order
 * that writeToParcel writes them, because a Parcel stores only raw values and no field names.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpenScreenPhoto(
    val hasWait: Int,
    val tips: String?,
    val recommendList: MutableList<Recommend>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(hasWait)
            writeString(tips)
            // A 1 or 0 marker comes before the list so the reader can tell a null list from an
            // empty one. For two items, the data after tips is 1, 2 and then each item's own
            // fields.
            recommendList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(this, 0)
                }
            } ?: let {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OpenScreenPhoto> {
        override fun createFromParcel(source: Parcel): OpenScreenPhoto {
            val hasWait = source.readInt()
            val tips = source.readString()
            return OpenScreenPhoto(hasWait, tips,
                if (source.readInt() != 0) {
                    ArrayList<Recommend>().apply {
                        var size = source.readInt()
                        // The loop runs exactly the written count of times, so each item reads
                        // only its own slice and the Parcel ends up positioned after the list.
                        while(size != 0) {
                            add(Recommend.CREATOR.createFromParcel(source))
                            size--
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<OpenScreenPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
