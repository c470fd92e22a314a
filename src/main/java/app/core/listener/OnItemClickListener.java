package app.core.listener;

/** A tap on one row of a list: its position and the item shown there. */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data);
}
