/*
 * Binds a list of flagged test attempts into a RecyclerView, one inflated row per item with the
 * test name and an optional attempt label. Row clicks are not handled here: the one
 * RowClickListener passed in is attached to every row view, and the caller works out which item
 * was clicked.
 */
package com.ixnorex.thinkexam.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.FlaggedTestList_Pojo;

import app.util.UiHelper;

import java.util.List;

/**
 * One row per test attempt with flagged questions, showing the test name and, for repeat attempts,
 * the attempt number.
 */
@SuppressLint("SetTextI18n")
public class FlaggedTestAdapter extends RecyclerView.Adapter<FlaggedTestAdapter.ViewHolder> {
    /**
     * The caller's list, stored as given; getItemCount treats null or empty as zero rows.
     */
    private List<FlaggedTestList_Pojo.Data> items;
    private Context context;
    /**
     * Typed as a plain View.OnClickListener, though the constructor only accepts a
     * RowClickListener, which extends it.
     */
    private View.OnClickListener clickListener;

    public FlaggedTestAdapter(Context context, List<FlaggedTestList_Pojo.Data> items, RowClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flaggedtest_listitem, parent, false);
        // Every row shares one listener, which works out the row from the clicked view.
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.txt_testName.setText(items.get(position).getTestName());
            // Attempt "1" hides the label; any other value, such as "2", shows "Test Attempt: 2".
            if (!items.get(position).getAttemptNumber().equals("1")) {
                holder.txt_attemptNumber.setVisibility(View.VISIBLE);
                holder.txt_attemptNumber.setText("Test Attempt: " + items.get(position).getAttemptNumber());
            } else {
                holder.txt_attemptNumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    /**
     * Adds no methods beyond View.OnClickListener's onClick; a listener only has to be declared as
     * this type to be accepted.
     */
    public interface RowClickListener extends View.OnClickListener {
        @Override
        void onClick(View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_testName;
        public AppCompatTextView txt_attemptNumber;

        /**
         * Fonts are applied once, when the row is created, not on every bind; the class is inner
         * so it can reach the adapter's context.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            txt_testName = itemView.findViewById(R.id.txt_testName);
            txt_attemptNumber = itemView.findViewById(R.id.txt_attemptNumber);
            UiHelper.applyMediumFont(context, txt_testName);
            UiHelper.applyRegularFont(context, txt_attemptNumber);
        }
    }
}
