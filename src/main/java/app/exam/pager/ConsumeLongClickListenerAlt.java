package app.exam.pager;

import android.view.View;

public final class ConsumeLongClickListenerAlt implements View.OnLongClickListener {
   /**
    * Stateless; a single shared instance can be attached to any view.
    */
   public static final ConsumeLongClickListenerAlt INSTANCE = new ConsumeLongClickListenerAlt();

   // Consumes the long click so no further handling takes place
   @Override
   public final boolean onLongClick(View view) {
      return true;
   }
}
