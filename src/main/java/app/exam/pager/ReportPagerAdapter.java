/*
 * Supplies the four fixed pages of a report pager, each a new fragment for its position. The
 * number of pages comes from the constructor rather than from the fragment list.
 */
package app.exam.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.meltemex.ActiveTestFragment;
import app.meltemex.MelteMexFragment;
import app.meltemex.MelteMexFragment2;
import app.meltemex.CompletedTestFragment;

public class ReportPagerAdapter extends FragmentStatePagerAdapter {
   private int pageCount;

   public ReportPagerAdapter(FragmentManager manager, int pageCount) {
      // With this behavior only the page on screen is resumed, and off-screen pages stay started.
      super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.pageCount = pageCount;
   }

   // Number of pages
   @Override
   public int getCount() {
      return this.pageCount;
   }

   // Page fragment for the given position
   @Override
   public Fragment getItem(int position) {
      // Positions 0 to 3 each get a new fragment, and any other position returns null.
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               return position != 3 ? null : new CompletedTestFragment();
            } else {
               return new MelteMexFragment();
            }
         } else {
            return new MelteMexFragment2();
         }
      } else {
         return new ActiveTestFragment();
      }
   }
}
