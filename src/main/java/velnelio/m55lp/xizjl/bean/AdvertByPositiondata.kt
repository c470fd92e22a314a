/*
 * Carries one advert's id, click target, image URL and display settings, and can be passed between
 * Android components through either Java serialization or a Parcel.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class AdvertByPositiondata(
    val id: String,
    val ad_click_rid: String,
    val ad_click_type: String,
    val ad_click_url: String,
    var ad_img_url: String,
    val ad_mutual_logic: String,
    val ad_show_mode: String
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the seven strings in constructor order. createFromParcel reads them back in that same
     * order, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(ad_click_rid)
            writeString(ad_click_type)
            writeString(ad_click_url)
            writeString(ad_img_url)
            writeString(ad_mutual_logic)
            writeString(ad_show_mode)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertByPositiondata> {
            override fun createFromParcel(parcel: Parcel): AdvertByPositiondata {
                // Each read uses !!, so a null string in the parcel throws instead of building an
                // advert.
                return AdvertByPositiondata(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdvertByPositiondata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
