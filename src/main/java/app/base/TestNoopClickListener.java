/*
 * Shared single instance that can be set on a view so that its taps trigger no action.
 */
package app.base;

public final class TestNoopClickListener implements android.view.View.OnClickListener {

    public static final TestNoopClickListener INSTANCE = new TestNoopClickListener();

    // Deliberately ignores the click.
    @Override public final void onClick(android.view.View view) {
    }
}
