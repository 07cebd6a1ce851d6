package app.base;

/**
 * Shared instance. Returning true consumes the event, so no context menu follows.
 */
public final class TestLongClickListener implements android.view.View.OnLongClickListener {

    public static final TestLongClickListener INSTANCE = new TestLongClickListener();

    // Consumes long clicks so they have no further effect.
    @Override public final boolean onLongClick(android.view.View view) {
        return true;
    }
}
