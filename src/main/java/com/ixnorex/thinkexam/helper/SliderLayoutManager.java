/*
 * A LinearLayoutManager for a horizontal slider: children shrink as they move away from the
 * centre, and when scrolling stops the listener gets the adapter position of the child nearest the
 * centre. Scales are recomputed after each layout pass and each horizontal scroll, so they follow
 * current positions.
 */
package com.ixnorex.thinkexam.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SliderLayoutManager
      extends LinearLayoutManager {

  public RecyclerView recyclerView;

  public OnPositionSelectedListener selectionListener;

  public SliderLayoutManager(Context context, RecyclerView recyclerView,
        int orientation, boolean reverseLayout,
        OnPositionSelectedListener selectionListener) {
    super(context, orientation, reverseLayout);
    this.recyclerView = recyclerView;
    this.selectionListener = selectionListener;
  }

  private int getRecyclerCenterX() {
    int recyclerWidth = recyclerView.getRight() - recyclerView.getLeft();
    return recyclerWidth / 2;
  }

  // Shrinks each child the farther its center lies from the horizontal middle
  private void updateChildScales() {
    // With width 300 and a child centred at 225 the ratio is 75 / 300 = 0.25, its square root 0.5,
    // times 0.66 gives 0.33, so the scale is 0.67; a centred child keeps 1.0.
    float middle = (getWidth()) / 2.0f;
    float fullScale = 1.0f;
    float shrinkFactor = 0.66f;
    for (int i = 0; i < getChildCount(); i++) {
      View childView = getChildAt(i);
      if (childView == null) {
        continue;
      }
      final float childMiddle =
            (getDecoratedRight(childView) +
                  getDecoratedLeft(childView)) / 2.0f;
      float scale = (float) (fullScale -
            Math.sqrt(Math.abs(middle - childMiddle) / getWidth()) *
                  shrinkFactor);
      childView.setScaleX(scale);
      childView.setScaleY(scale);
    }
  }

  @Override
  public int scrollHorizontallyBy(int dx,
        RecyclerView.Recycler recycler, RecyclerView.State state) {
    // In vertical orientation this returns 0 without calling super, so no horizontal scrolling
    // happens.
    if (getOrientation() == HORIZONTAL) {
      int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
      updateChildScales();
      return scrolled;
    } else {
      return 0;
    }
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler,
        RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    updateChildScales();
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // Report the child closest to the center once scrolling stops
      int recyclerCenterX = getRecyclerCenterX();
      // Starting at the RecyclerView's width means a child must lie closer than that to count;
      // with no children the listener receives -1.
      int minDistance = recyclerView.getWidth();
      int closestPosition = -1;
      for (int i = 0; i < recyclerView.getChildCount(); i++) {
        View child = recyclerView.getChildAt(i);
        int childCenterX =
              getDecoratedLeft(child) +
                    (getDecoratedRight(child) -
                          getDecoratedLeft(child)) /
                          2;
        int distance =
              Math.abs(childCenterX -
                    recyclerCenterX);
        // The strict comparison keeps the first child found when two are equally close.
        if (distance < minDistance) {
          closestPosition = recyclerView.getChildAdapterPosition(child);
          minDistance = distance;
        }
      }
      selectionListener.onPositionSelected(closestPosition);
    }
  }

  public interface OnPositionSelectedListener {

    void onPositionSelected(int position);
  }
}
