/*
 * Lists forum questions, numbers each row from its position, and shows either the question text or
 * an attachment preview. Image attachments load through Picasso and open a photo dialog once
 * loaded, while paths containing ".pdf" show a PDF icon that opens Remote_PDF_Activity. Every
 * row's root view gets the click listener passed to the constructor, so the caller handles row
 * taps and this adapter handles attachment taps. setItems replaces the list reference only, and
 * the caller must notify the adapter afterwards.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.pojos.DicussionForumListPojo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.util.UiHelper;

import java.util.ArrayList;

public class DiscussionForumListAdapter extends RecyclerView.Adapter<DiscussionForumListAdapter.ViewHolder> {
    /**
     * Not final so setItems can replace it. It may be null, which getItemCount treats as empty.
     */
    private ArrayList<DicussionForumListPojo.Data> items;
    private final Context context;
    private final View.OnClickListener itemClickListener;

    /**
     * Adds nothing to View.OnClickListener. The constructor takes the plain type, so any
     * implementation of this interface is accepted.
     */
    public interface ItemClickListener extends View.OnClickListener {
        @Override
        void onClick(View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_quesNo)
        public AppCompatTextView txt_quesNo;

        @BindView(R.id.textview_question)
        public AppCompatTextView textview_question;

        @BindView(R.id.txt_expertDate)
        public AppCompatTextView txt_expertDate;

        @BindView(R.id.layout_expertItem)
        public RelativeLayout layout_expertItem;

        @BindView(R.id.txt_imgChatList)
        public AppCompatImageView txt_imgChatList;


        /**
         * Fonts are applied after ButterKnife.bind, because the fields are null until then.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            UiHelper.applyMediumFont(getContext(DiscussionForumListAdapter.this), txt_quesNo);
            UiHelper.applyRegularFont(getContext(DiscussionForumListAdapter.this), txt_expertDate);
        }
    }

    /**
     * Returns a raw ArrayList, so callers must cast elements, as onImageClick does.
     */
    public static ArrayList getItems(DiscussionForumListAdapter discussionForumListAdapter) {
        return discussionForumListAdapter.items;
    }

    public static Context getContext(DiscussionForumListAdapter discussionForumListAdapter) {
        return discussionForumListAdapter.context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are numbered from 1: position 0 shows the ques_no string followed by "1".
        int serialno = position + 1;
        try {
            holder.txt_quesNo.setText(context.getResources().getString(R.string.ques_no)+""+serialno);
            holder.txt_expertDate.setText(items.get(position).getADD_DATE());
            // When an attachment exists, the question text is hidden, so a question with both
            // shows only the attachment.
            if (items.get(position).getIMAGE_PATH() != null && !items.get(position).getIMAGE_PATH().isEmpty()) {
                holder.textview_question.setVisibility(View.GONE);
                holder.txt_imgChatList.setVisibility(View.VISIBLE);

                if (!items.get(position).getIMAGE_PATH().contains(".pdf")) {
                    // The old listener is removed first so a recycled row doesn't open another
                    // item's image before this load succeeds.
                    holder.txt_imgChatList.setOnClickListener(null);
                    Picasso.get().load(items.get(position).getIMAGE_PATH()).into(holder.txt_imgChatList, new Callback() {
                        private void onImageClick(int index, View view) {
                            // Reads the item again by index at tap time, so the dialog uses
                            // whatever is at that index in the current list.
                            UiHelper.showPhotoDialog(((DicussionForumListPojo.Data) getItems(DiscussionForumListAdapter.this).get(index)).getIMAGE_PATH(),
                                    getContext(DiscussionForumListAdapter.this));
                        }

                        @Override
                        public void onSuccess() {
                            holder.txt_imgChatList.setOnClickListener(view -> onImageClick(position, view));
                        }
                        @Override
                        public void onError(Exception e) {

                        }
                    });
                } else {
                    // Cancels any pending image load for this view so it can't replace the PDF
                    // icon later.
                    Picasso.get().cancelRequest(holder.txt_imgChatList);
                    holder.txt_imgChatList.setImageResource(R.mipmap.pdf);
                    holder.txt_imgChatList.setOnClickListener(v -> {
                        final Intent i = new Intent(context, Remote_PDF_Activity.class);
                        i.putExtra("imgUrl", items.get(position).getIMAGE_PATH());
                        context.startActivity(i);
                    });
                }
            } else {
                // Text rows reset both visibilities, since a recycled row may last have shown an
                // attachment.
                holder.textview_question.setText(items.get(position).getDOUBT_TEXT());
                holder.txt_imgChatList.setVisibility(View.GONE);
                holder.textview_question.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openPdf(final int position, final View view) {

        final Intent intent = new Intent(context, Remote_PDF_Activity.class);
        intent.putExtra("imgUrl", items.get(position).getIMAGE_PATH());
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_discussion_forum_list_adapter, parent, false);
        // Every row root shares the same listener instance, set once when the row is created, not
        // on each bind.
        viewHolder.setOnClickListener(itemClickListener);
        return new ViewHolder(viewHolder);
    }

    public DiscussionForumListAdapter(Context context, ArrayList<DicussionForumListPojo.Data> items, View.OnClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only swaps the reference. Call a notify method afterwards for RecyclerView to redraw.
     */
    public void setItems(ArrayList<DicussionForumListPojo.Data> mItems){
        this.items = mItems;
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }
}
