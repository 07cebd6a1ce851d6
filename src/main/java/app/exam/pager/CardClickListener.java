/*
 * Turns a click on a flag card into a call on its SolutionPagerAdapter. The image, card and label
 * views and both indices are captured when the listener is built. They reach onFlagIconTwo
 * unchanged.
 */
package app.exam.pager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardClickListener implements View.OnClickListener {
   public final SolutionPagerAdapter owner;
   public final ImageView imageView;
   public final int itemPosition;
   public final int groupIndex;
   public final CardView cardView;
   public final TextView labelView;

   public CardClickListener(SolutionPagerAdapter owner, ImageView imageView, int itemPosition, int groupIndex, CardView cardView, TextView labelView) {
      this.owner = owner;
      this.imageView = imageView;
      this.itemPosition = itemPosition;
      this.groupIndex = groupIndex;
      this.cardView = cardView;
      this.labelView = labelView;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is passed last, so onFlagIconTwo gets the captured views plus the view
      // that fired the click.
      this.owner.onFlagIconTwo(this.imageView, this.itemPosition, this.groupIndex, this.cardView, this.labelView, view);
   }
}
