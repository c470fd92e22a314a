/*
 * Callbacks that report, by index, a list item being selected, changed or removed.
 */
package app.util;

public interface MusicListener {

    public void onItemSelected(int index);

    public void onItemChanged(int index);

    public void onItemRemoved(int index);

    /** The item at index was added to the play list. */
    public void onAddMusic(int index);
}
