/*
 * Same as NegativeOneIntA: it ignores the Int argument and always returns -1.
 */
package velnelio.m55lp.xizjl.view

class NegativeOneIntB : (Int) -> Int {
    override fun invoke(p1: Int): Int =-1
}
