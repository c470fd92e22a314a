/*
 * Function from Int to Int that ignores its argument and always returns -1.
 */
package velnelio.m55lp.xizjl.view

class NegativeOneIntA : (Int) -> Int {
    override fun invoke(p1: Int): Int =-1
}
