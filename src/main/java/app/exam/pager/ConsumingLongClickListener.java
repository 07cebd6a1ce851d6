/*
 * A long-click listener that always returns true, so every long press it receives is consumed;
 * INSTANCE is one shared object.
 */
package app.exam.pager;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
   public static final ConsumingLongClickListener INSTANCE = new ConsumingLongClickListener();

   @Override
   public final boolean onLongClick(View view) {
      return true;
   }
}
