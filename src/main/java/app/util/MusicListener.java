/*
 * Callbacks that report, by index, a list item being selected, changed or removed.
 */
package app.util;

public interface MusicListener {

    public void onItemSelected(int index);

    public void onItemChanged(int index);

    public void onItemRemoved(int index);
}
