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
):Parcelable,Serializable
