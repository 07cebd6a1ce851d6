package app.exam.pager;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
   /**
    * Stateless, so one shared instance serves every view.
    */
   public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

   // Consumes the long click so no further handling takes place
   @Override
   public final boolean onLongClick(View view) {
      return true;
   }
}
