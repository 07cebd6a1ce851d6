/*
 * Stateless view click listener whose shared instance calls UiHelper.dismissDialog on every click.
 */
package app.util;

import android.view.View;

public final class SessionResetClickListener implements View.OnClickListener {

    public static final SessionResetClickListener instance = new SessionResetClickListener();
    @Override
    public final void onClick(View view) {
        UiHelper.dismissDialog();
    }

}
