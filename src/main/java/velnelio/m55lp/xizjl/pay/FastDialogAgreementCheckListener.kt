/*
 * Sends the agreement check box state to HttpHelper on each toggle, as 1 when checked and 0
 * otherwise.
 */
package velnelio.m55lp.xizjl.pay

import android.widget.CompoundButton

import app.live.client.common.httphelp.HttpHelper

internal object FastDialogAgreementCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        HttpHelper.getInstance()
            .updateRechargeAgreementStatus(if (isChecked) 1 else 0)
    }
}
