/*
 * Retry action that sets the activity's isPayAgain first, then calls initiationOfPayments so the
 * new attempt starts as a repeat.
 */
package velnelio.m55lp.xizjl.pay

internal class ZhiFuActivityShowCancelAction(private val outer: ZhiFuActivityShowCancel) :
    () -> Unit {
    override fun invoke() {
        with(outer.activity) {
            isPayAgain = true
            initiationOfPayments()
        }
    }

}
