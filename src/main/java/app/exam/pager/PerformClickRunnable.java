package app.exam.pager;

import com.ixnorex.thinkexam.adapters.Bookmark_Question_Adapter;

/**
 * Clicks the holder's question area when run, as if the user had tapped it.
 */
public final class PerformClickRunnable implements Runnable {
   public final Bookmark_Question_Adapter.MyViewHolder holder;

   public PerformClickRunnable(Bookmark_Question_Adapter.MyViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      holder.layout_subjectQuestion.performClick();
   }
}
