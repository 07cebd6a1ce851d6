/*
 * Binds a list of test entries into a RecyclerView, one row each with the test name, a question
 * count and an attempt label. onCreateViewHolder inflates a row and attaches the caller's click
 * listener to its root view, and onBindViewHolder fills the row from the item at the holder's
 * current adapter position. The first and last rows get a 5dp top or bottom margin so the list has
 * space at both ends. Every other row has those margins set back to zero, because row views are
 * recycled.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.BookmarkTestListDataPojo;

import java.util.List;

@SuppressLint("SetTextI18n")
public class BookmarkTestAdapter extends RecyclerView.Adapter<BookmarkTestAdapter.BookmarkViewHolder> {
    /**
     * The caller's list itself, not a copy; it is read on every bind and count, and a null list
     * counts as empty.
     */
    private List<BookmarkTestListDataPojo> items;
    private Context context;

    /**
     * One listener instance is shared by every row, so the listener must work out from the clicked
     * view which item was tapped.
     */
    private View.OnClickListener clickListener;


    public BookmarkTestAdapter(Context context, List<BookmarkTestListDataPojo> items, ItemClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // Any exception during binding is printed and ends the bind, leaving the row partly
        // filled.
        try {
            // Attempt "1" or a missing attempt hides the label; any other value, such as "2", shows "Test Attempt: 2".
            String attemptNumber = items.get(holder.getAdapterPosition()).getAttemptNumber();
            if (attemptNumber != null && !attemptNumber.equals("1")) {
                holder.attemptLabel.setVisibility(View.VISIBLE);
                holder.attemptLabel.setText("Test Attempt: " + items.get(holder.getAdapterPosition()).getAttemptNumber());
            } else {
                holder.attemptLabel.setVisibility(View.GONE);
            }

            holder.testName.setText(items.get(holder.getAdapterPosition()).getTestName());

            String   totalQuestions;
            // Counts below ten get a leading zero, so "7" shows as "07 Question"; a non-numeric
            // count is shown as it is.
            try {
                // Integer.parseInt(null) also throws NumberFormatException, so a null count shows
                // as "null Question".
                if (Integer.parseInt(items.get(holder.getAdapterPosition()).getTotalQuestion()) < 10) {
                    totalQuestions = "0" + items.get(holder.getAdapterPosition()).getTotalQuestion() + " Question";
                } else {
                    totalQuestions = items.get(holder.getAdapterPosition()).getTotalQuestion() + " Question";
                }
            } catch (NumberFormatException e) {
                totalQuestions = items.get(holder.getAdapterPosition()).getTotalQuestion() + " Question";
            }

            holder.questionCount.setText(totalQuestions);

            if (holder.getAdapterPosition() == 0) {
                // Converts 5dp to pixels by screen density; at density 3.0 the margin is (int)
                // 15.0 = 15 px.
                float d = context.getResources().getDisplayMetrics().density;
                // The cast needs holder.layout to be the row's root view, since only a direct
                // child of the RecyclerView carries RecyclerView.LayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layout.getLayoutParams();
                layoutParams.topMargin = (int) (5 * d); // margin in pixels
                holder.layout.setLayoutParams(layoutParams);
            } else {
                // Resetting to zero matters because a recycled view that was once the first row
                // would otherwise keep its top margin.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layout.getLayoutParams();
                layoutParams.topMargin = 0;
                holder.layout.setLayoutParams(layoutParams);
            }

            // In a one-item list, position 0 is also size - 1, so that row gets both margins.
            if (holder.getAdapterPosition() == items.size() - 1) {
                float d = context.getResources().getDisplayMetrics().density;
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layout.getLayoutParams();
                layoutParams.bottomMargin = (int) (5 * d); // margin in pixels
                holder.layout.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layout.getLayoutParams();
                layoutParams.bottomMargin = 0;
                holder.layout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_test_listitem,
                parent, false);
        // Only the root view gets the listener; inner views that handle clicks themselves would
        // not pass taps to it.
        v.setOnClickListener(clickListener);

        return new BookmarkViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (items != null && !items.isEmpty()) {
            return items.size();
        } else {
            return 0;
        }
    }

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row views are looked up once per holder, when it is created, and reused on every
         * bind.
         */
        public ConstraintLayout layout;
        public AppCompatTextView testName;
        public AppCompatTextView questionCount;
        public AppCompatTextView attemptLabel;

        public BookmarkViewHolder(View itemView) {
            super(itemView);

            testName = itemView.findViewById(R.id.txt_testName);
            questionCount = itemView.findViewById(R.id.txt_testQuestionCount);
            attemptLabel = itemView.findViewById(R.id.txt_attemptNumber);
            layout = itemView.findViewById(R.id.layout_TestQuestionListItem);

        }
    }

    /**
     * Re-declares onClick so callers can pass a lambda of this named type; because it extends
     * View.OnClickListener, the constructor can store it directly.
     */
    public interface ItemClickListener extends View.OnClickListener {
        @Override
        void onClick(View v);
    }
}
