package app.base;

import android.view.View;

public final class LongClickNoOpListener implements View.OnLongClickListener {

    public static final LongClickNoOpListener INSTANCE = new LongClickNoOpListener();

    // consumes the long click without doing anything
    @Override
    public final boolean onLongClick(View v) {
        // Returning true marks the event consumed, so no default long-press action runs.
        return true;
    }
}
