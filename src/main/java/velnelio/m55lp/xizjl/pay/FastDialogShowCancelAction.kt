/*
 * Retry action that sets the dialog's isPayAgain before calling initiationOfPayments, so the new
 * attempt starts as a repeat.
 */
package velnelio.m55lp.xizjl.pay

internal class FastDialogShowCancelAction(private val outer: FastDialogShowCancel) :
    () -> Unit {
    override fun invoke() {
        with(outer.dialog) {
            isPayAgain = true
            initiationOfPayments()
        }
    }
}
