/*
 * Shows a discussion thread as chat bubbles and picks one of two row layouts per message from its
 * REPLY_ID. getItemViewType and onCreateViewHolder choose the holder class, and onBindViewHolder
 * casts to the matching holder using the same REPLY_ID test, so the two tests must stay in step.
 * Each row shows a date, optional text and an optional attachment. Image attachments load through
 * Picasso and become tappable only after they load. Paths containing ".pdf" show a PDF icon that
 * opens Remote_PDF_Activity. The message list is kept by reference, so the caller's later changes
 * appear once the adapter is notified.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.pojos.DiscussionforumchatPojo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AppPrefs;
import app.util.UiHelper;

import java.util.ArrayList;

public class DiscussionForumChatAdapter extends RecyclerView.Adapter {

    /**
     * Used to read the stored profile picture and to start the PDF viewer; holders and Picasso
     * callbacks reach it through the static getContext.
     */
    private final Context context;
    /**
     * May be null, and getItemCount then reports no rows.
     */
    private final ArrayList<DiscussionforumchatPojo.Data> messages;

    public DiscussionForumChatAdapter(Context context, ArrayList<DiscussionforumchatPojo.Data> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so RecyclerView asks the other methods only about positions
        // that exist.
        return messages != null && !messages.isEmpty() ? messages.size() : 0;
    }

    // REPLY_ID "0" is a student message, "1" a reply
    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).getREPLY_ID().equalsIgnoreCase("0")) {
            return 0;
        } else if (messages.get(position).getREPLY_ID().equalsIgnoreCase("1")) {
            return 1;
        }
        return -1;
    }

    // View holder for the student's own messages
    public class ChatStudentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile)
        public CircleImageView img_profile;
        @BindView(R.id.txt_message)
        public AppCompatTextView txt_message;
        @BindView(R.id.txt_chatDate)
        public AppCompatTextView txt_chatDate;
        @BindView(R.id.txt_imgChat)
        public AppCompatImageView txt_imgChat;

        private ChatStudentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            UiHelper.applyRegularFont(getContext(DiscussionForumChatAdapter.this), txt_message);
            UiHelper.applyRegularFont(getContext(DiscussionForumChatAdapter.this), txt_chatDate);
        }
    }

    // View holder for admin replies
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile)
        public CircleImageView img_profile;
        @BindView(R.id.txt_message)
        public AppCompatTextView txt_message;
        @BindView(R.id.txt_chatDate)
        public AppCompatTextView txt_chatDate;
        @BindView(R.id.txt_imgChat)
        public AppCompatImageView txt_imgChat;

        /**
         * Same setup as the student holder: fields are bound first, then the regular font goes on
         * the message and date views.
         */
        private ChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            UiHelper.applyRegularFont(getContext(DiscussionForumChatAdapter.this), txt_message);
            UiHelper.applyRegularFont(getContext(DiscussionForumChatAdapter.this), txt_chatDate);
        }
    }

    /**
     * Static accessor that holders and anonymous callbacks use to reach the adapter's context.
     */
    public static Context getContext(DiscussionForumChatAdapter discussionForumChatAdapter) {
        return discussionForumChatAdapter.context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Any exception during binding is printed and swallowed, so that row may keep part of the
        // content it showed before it was recycled.
        try {
            final DiscussionforumchatPojo.Data message = messages.get(position);
            if (message.getREPLY_ID().equalsIgnoreCase("0")) {
                final ChatStudentViewHolder holder = (ChatStudentViewHolder) viewHolder;

                holder.txt_chatDate.setText(message.getADD_DATE());

                // Student rows take their avatar from the stored "userprofilePic" preference, not
                // from the message. A missing or empty value shows the default photo and starts no
                // load.
                String imageUrl = AppPrefs.getInstance(context).getString("userprofilePic", "");
                if (imageUrl != null && !TextUtils.isEmpty(imageUrl)){
                    Picasso.get().load(imageUrl).placeholder(R.mipmap.user_photo_upload).into(holder.img_profile);
                }else{
                    holder.img_profile.setImageResource(R.mipmap.user_photo_upload);
                }

                // Rows are recycled, so each branch sets visibility and the click listener
                // explicitly. Otherwise a reused row could keep the previous message's attachment
                // or tap action.
                if (message.getIMAGE_PATH() != null && !TextUtils.isEmpty(message.getIMAGE_PATH())) {
                    holder.txt_imgChat.setVisibility(View.VISIBLE);
                    // This is a plain substring test: a path such as files/notes.pdf?v=2 takes the
                    // PDF branch, and any path without ".pdf" is loaded as an image.
                    if (!message.getIMAGE_PATH().contains(".pdf")) {
                        // The old listener is removed first so a recycled row can't open the
                        // previous message's image while this one is still loading.
                        holder.txt_imgChat.setOnClickListener(null);
                        // The admin chat icon shows while loading. onSuccess then makes the image
                        // tappable to open the photo dialog, and on error the image stays without
                        // a tap action.
                        Picasso.get().load(message.getIMAGE_PATH()).placeholder(R.mipmap.admin_chaticon).into(holder.txt_imgChat, new Callback() {
                            private void onImageClick(DiscussionforumchatPojo.Data data, View view) {
                                UiHelper.showPhotoDialog(data.getIMAGE_PATH(), getContext(DiscussionForumChatAdapter.this));
                            }

                            @Override
                            public void onSuccess() {
                                holder.txt_imgChat.setOnClickListener(view -> onImageClick(message, view));
                            }
                            @Override
                            public void onError(Exception e) {

                            }
                        });
                    } else {
                        // Cancelling any pending Picasso load for this view stops an earlier image
                        // request from finishing later and covering the PDF icon.
                        Picasso.get().cancelRequest(holder.txt_imgChat);
                        holder.txt_imgChat.setImageResource(R.mipmap.pdf);
                        // The lambda captures this message, so a tap opens the path of the message
                        // bound at that moment.
                        holder.txt_imgChat.setOnClickListener(v -> {
                            final Intent i = new Intent(context, Remote_PDF_Activity.class);
                            i.putExtra("imgUrl", message.getIMAGE_PATH());
                            context.startActivity(i);
                        });
                    }
                }else{
                    holder.txt_imgChat.setVisibility(View.GONE);
                }

                // Text and attachment are handled separately, so a message can show text, an
                // attachment, both, or neither.
                if (message.getANSWER_TEXT() != null && !TextUtils.isEmpty(message.getANSWER_TEXT())) {
                    holder.txt_message.setVisibility(View.VISIBLE);
                    holder.txt_message.setText(message.getANSWER_TEXT());
                }else{
                    holder.txt_message.setVisibility(View.GONE);
                }
            } else if (message.getREPLY_ID().equalsIgnoreCase("1")) {
                // Reply rows always show the fixed admin icon as the avatar. Apart from that, the
                // steps match the student branch.
                ChatViewHolder holder1 = (ChatViewHolder) viewHolder;

                holder1.txt_chatDate.setText(message.getADD_DATE() );
                holder1.img_profile.setImageResource(R.mipmap.admin_chaticon);

                if (message.getIMAGE_PATH() != null && !TextUtils.isEmpty(message.getIMAGE_PATH())) {
                    holder1.txt_imgChat.setVisibility(View.VISIBLE);
                    if (!message.getIMAGE_PATH().contains(".pdf")) {
                        holder1.txt_imgChat.setOnClickListener(null);
                        Picasso.get().load(message.getIMAGE_PATH()).placeholder(R.mipmap.admin_chaticon).into(holder1.txt_imgChat, new Callback() {
                            private void onImageClick(DiscussionforumchatPojo.Data data, View view) {
                                UiHelper.showPhotoDialog(data.getIMAGE_PATH(), getContext(DiscussionForumChatAdapter.this));
                            }

                            @Override
                            public void onSuccess() {
                                holder1.txt_imgChat.setOnClickListener(view -> onImageClick(message, view));
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                    } else {
                        // Cancels any image load still pending for this recycled view before the
                        // PDF icon is set.
                        Picasso.get().cancelRequest(holder1.txt_imgChat);
                        holder1.txt_imgChat.setImageResource(R.mipmap.pdf);
                        holder1.txt_imgChat.setOnClickListener(v -> {
                            final Intent i = new Intent(context, Remote_PDF_Activity.class);
                            i.putExtra("imgUrl", message.getIMAGE_PATH());
                            context.startActivity(i);
                        });
                    }
                }else{
                    holder1.txt_imgChat.setVisibility(View.GONE);
                }

                // Hides the text view when the reply has no text, so an attachment-only reply
                // shows no empty bubble.
                if (message.getANSWER_TEXT() != null && !TextUtils.isEmpty(message.getANSWER_TEXT())) {
                    holder1.txt_message.setVisibility(View.VISIBLE);
                    holder1.txt_message.setText(message.getANSWER_TEXT());
                }else{
                    holder1.txt_message.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts Remote_PDF_Activity with the message's path under the "imgUrl" extra, the same key
     * the inline click handlers use.
     */
    private void openPdf(final DiscussionforumchatPojo.Data message, final View view) {
        final Intent intent = new Intent(context, Remote_PDF_Activity.class);
        intent.putExtra("imgUrl", message.getIMAGE_PATH());
        context.startActivity(intent);
    }

    private void openPdfAttachment(final DiscussionforumchatPojo.Data message, final View view) {
        final Intent intent = new Intent(context, Remote_PDF_Activity.class);
        intent.putExtra("imgUrl", message.getIMAGE_PATH());
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType: 0 inflates the student layout and 1 the reply
        // layout.
        switch (viewType) {
            case 0:
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params without adding it; RecyclerView attaches it itself.
                return new ChatStudentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discussionquestionchatstudent_listitem, viewGroup, false));
            case 1:
                return new ChatViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discussionquestionchat_listitem, viewGroup, false));
            default:
                return null;
        }
    }
}
