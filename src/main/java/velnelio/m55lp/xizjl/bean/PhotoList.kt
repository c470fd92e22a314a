/*
 * An ArrayList of photo key and URL items; each override just calls the ArrayList version, so it
 * behaves exactly like a plain list.
 */
package velnelio.m55lp.xizjl.bean

import java.util.ArrayList

class PhotoList : ArrayList<PhotoListItem>() {
    /**
     * Matching uses PhotoListItem data-class equality, so any item with the same key and url
     * counts as contained.
     */
    override fun contains(element: PhotoListItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: PhotoListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PhotoListItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item equal by key and url, so any duplicates stay in the list.
     */
    override fun remove(element: PhotoListItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PhotoListItem {
        return super.removeAt(index)
    }
}
