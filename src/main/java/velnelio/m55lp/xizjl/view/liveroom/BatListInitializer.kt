/*
 * Returns a new, empty ArrayList of Int on every call.
 */
package velnelio.m55lp.xizjl.view.liveroom

/**
 * BAT列表初始化器
 */
object BatListInitializer : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> = arrayListOf()
}
