/*
 * Base for manager fragments that must implement onGiftWallOnBackPress, returning a Boolean.
 */
package velnelio.m55lp.xizjl.fragment

abstract class BaseGiftWallFragment : BaseManagerFragment() {

    abstract fun onGiftWallOnBackPress(): Boolean

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
