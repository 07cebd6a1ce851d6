/*
 * Shows comparison toppers in a RecyclerView, one row per ComparisonData, each with a circular
 * profile photo and a rank label. Rows are inflated from one layout and bound by position from the
 * list the caller passed in. Every row gets the same click listener, supplied at construction.
 * Photos load through Picasso, with a placeholder when the path is blank or the load fails.
 */
package com.ixnorex.thinkexam.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.squareup.picasso.Picasso;
import com.ixnorex.thinkexam.pojos.ComparisonReportPojo;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.UiHelper;

import java.util.ArrayList;

public class Comparison_Topper_Adapter extends RecyclerView.Adapter<Comparison_Topper_Adapter.ViewHolder> {

    /**
     * Stored as a plain View.OnClickListener. The adapter attaches no position to the row, so the
     * listener receives only the clicked row view.
     */
    private View.OnClickListener itemClickListener;
    private ArrayList<ComparisonReportPojo.ComparisonData> comparisonDataList;
    private Context context;

    public Comparison_Topper_Adapter(Context context, ItemClickListener itemClickListener,
                                     ArrayList<ComparisonReportPojo.ComparisonData> comparisonDataList) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.comparisonDataList = comparisonDataList;
    }

    public interface ItemClickListener extends View.OnClickListener {

        void onClick(View v);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comparison_images_listitem, parent, false);

        // Set once per created view, so recycled rows keep the same listener without being set
        // again.
        view.setOnClickListener(itemClickListener);

        return new ViewHolder(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {


            if (comparisonDataList.get(position).getImgPath() != null
                    && !TextUtils.isEmpty(comparisonDataList.get(position).getImgPath())) {
                // A non-empty path is fetched asynchronously. If the download fails, Picasso shows
                // the upload placeholder instead.
                Picasso.get().load(comparisonDataList.get(position).getImgPath())
                        .error(R.mipmap.user_photo_upload).into(holder.img_topperProfile);
            } else {
                // Cancelling first stops an earlier request made for this recycled holder from
                // later overwriting the placeholder.
                Picasso.get().cancelRequest(holder.img_topperProfile);
                holder.img_topperProfile.setImageResource(R.mipmap.user_photo_upload);
            }

            // A null or empty rank shows as "-NA-". For example, rank "3" shows "3" and "" shows
            // "-NA-".
            String rank = (comparisonDataList.get(position).getRank() != null
                    && !TextUtils.isEmpty(comparisonDataList.get(position).getRank()))
                    ? comparisonDataList.get(position).getRank() : "-NA-";
            holder.txt_topperSrNo.setText(rank);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows no rows rather than failing.
        if (comparisonDataList != null && !comparisonDataList.isEmpty())
            return comparisonDataList.size();

        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_topperSrNo)
        public AppCompatTextView txt_topperSrNo;

        @BindView(R.id.img_topperProfile)
        public CircleImageView img_topperProfile;

        /**
         * Declared non-static so it can reach the adapter's context and apply the medium font
         * once, when the holder is created.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            UiHelper.applyMediumFont(context, txt_topperSrNo);
        }
    }
}
