package app.widget.flow;

/** Tells a flow layout which item positions count as even (for alternating tag styles). */
public interface PositionPredicate {
    boolean isEvenPosition(int position);
}
