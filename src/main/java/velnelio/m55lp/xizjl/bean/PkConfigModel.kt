/*
 * Response type that adds a nullable PkConfigData payload to BaseResultInfo's inherited fields.
 */
package velnelio.m55lp.xizjl.bean

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class PkConfigModel: BaseResultInfo() {
    var data : PkConfigData ?= null
}
