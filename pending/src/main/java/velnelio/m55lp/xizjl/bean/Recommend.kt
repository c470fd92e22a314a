/*
 * Parcelable immutable record of an apply status, an optional photo list and a reason description.
 */
package velnelio.m55lp.xizjl.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Recommend(val apply_status: String?, val photos: MutableList<Photo>?, val reason_desc: String?) :
    Parcelable
