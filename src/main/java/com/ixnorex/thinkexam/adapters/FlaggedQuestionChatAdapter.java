/*
 * Shows the chat thread of a flagged question. Each message's USER_TYPE picks the row kind: "0"
 * uses the student layout with ChatStudentViewHolder, and "1" uses the other layout with
 * ChatViewHolder. getItemViewType, onCreateViewHolder and onBindViewHolder branch on these same
 * values, and binding casts the holder by USER_TYPE, so all three must stay in step. Within a row,
 * CHAT_TYPE "0" shows CHAT_TEXT as text, "1" loads it as an image URL with Picasso, and "2" shows
 * a PDF icon that opens it through openPdf.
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
import com.ixnorex.thinkexam.activities.PhotoViewActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionChatPojo;

import androidx.core.hardware.display.DisplayManagerCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AppPrefs;
import app.util.UiHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The raw adapter type is used because rows come in two unrelated holder classes.
 */
public class FlaggedQuestionChatAdapter extends RecyclerView.Adapter {

    private ArrayList<FlaggedQuestionChatPojo.Data> items;
    private Context context;

    public FlaggedQuestionChatAdapter(Context context, ArrayList<FlaggedQuestionChatPojo.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The type comes from getItemViewType: 0 and 1 map to the two layouts, and any other
        // value, including its -1, returns null.
        switch (i) {
            case 0:
                View layoutView1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flaggedquestionchatstudent_listitem, viewGroup, false);
                return new ChatStudentViewHolder(layoutView1);
            case 1:
                View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flaggedquestionchat_listitem, viewGroup, false);
                return new ChatViewHolder(layoutView);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the strings "0" and "1" match; any other USER_TYPE gives -1.
        if (items.get(position).getUSER_TYPE().equalsIgnoreCase("0"))
            return 0;
        else if (items.get(position).getUSER_TYPE().equalsIgnoreCase("1"))
            return 1;
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            FlaggedQuestionChatPojo.Data data = items.get(position);
            // This branches on USER_TYPE again, so the cast matches the holder that
            // onCreateViewHolder built for this position.
            if (data.getUSER_TYPE().equalsIgnoreCase("0")) {

                ((ChatStudentViewHolder) holder).txt_chatDate.setText(data.getADD_DATE_TIME());

                // Every student row shows the picture stored under "userprofilePic" in AppPrefs,
                // not one taken from the message.
                String profilePic = AppPrefs.getInstance(context).getString("userprofilePic", "");
                if (profilePic != null && !TextUtils.isEmpty(profilePic)) {
                    // A failed load falls back to admin_chaticon, the same icon used when no
                    // picture is stored.
                    Picasso.get().load(profilePic).into(((ChatStudentViewHolder) holder).img_profile, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            ((ChatStudentViewHolder) holder).img_profile.setImageResource(R.mipmap.admin_chaticon);

                        }
                    });
                } else {
                    ((ChatStudentViewHolder) holder).img_profile.setImageResource(R.mipmap.admin_chaticon);
                }

                // A CHAT_TYPE other than "0", "1" or "2" matches no branch, so text, image and
                // visibility stay as the recycled view had them.
                if (data.getCHAT_TYPE().equalsIgnoreCase("0")) {
                    ((ChatStudentViewHolder) holder).txt_message.setText(data.getCHAT_TEXT());
                    ((ChatStudentViewHolder) holder).txt_message.setVisibility(View.VISIBLE);
                    ((ChatStudentViewHolder) holder).txt_imgChat.setVisibility(View.GONE);
                } else if (data.getCHAT_TYPE().equalsIgnoreCase("1")) {
                    ((ChatStudentViewHolder) holder).txt_message.setVisibility(View.GONE);
                    ((ChatStudentViewHolder) holder).txt_imgChat.setVisibility(View.VISIBLE);
                    // Images are forced into a square of 200 dp in pixels. At density 2.0 this is
                    // 400, so the load is resized to 400 by 400.
                    int width = (int) (context.getResources().getDisplayMetrics().density * 200.0F);
                    Picasso.get().load(data.getCHAT_TEXT()).resize(width, width).into(((ChatStudentViewHolder) holder).txt_imgChat, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // A failed image load hides the image view.
                        @Override
                        public void onError(Exception e) {
                            ((ChatStudentViewHolder) holder).txt_imgChat.setVisibility(View.GONE);
                        }
                    });
                    ((ChatStudentViewHolder) holder).txt_imgChat.setOnClickListener(view -> {
                        // On the student side, tapping an image opens a photo dialog; the other
                        // side opens PhotoViewActivity instead.
                        UiHelper.showPhotoDialog(data.getCHAT_TEXT(), context);
                    });
                } else if (data.getCHAT_TYPE().equalsIgnoreCase("2")) {
                    ((ChatStudentViewHolder) holder).txt_message.setVisibility(View.GONE);
                    ((ChatStudentViewHolder) holder).txt_imgChat.setVisibility(View.VISIBLE);
                    // Cancelling any pending Picasso load on this recycled view keeps a late image
                    // from replacing the PDF icon set next.
                    Picasso.get().cancelRequest(((ChatStudentViewHolder) holder).txt_imgChat);
                    ((ChatStudentViewHolder) holder).txt_imgChat.setImageResource(R.mipmap.pdf);
                    ((ChatStudentViewHolder) holder).txt_imgChat.setOnClickListener(view -> {
                        openPdf(data.getCHAT_TEXT());
                    });

                }
            } else if (data.getUSER_TYPE().equalsIgnoreCase("1")) {

                ((ChatViewHolder) holder).txt_chatDate.setText(data.getADD_DATE_TIME());
                ((ChatViewHolder) holder).img_profile.setImageResource(R.mipmap.admin_chaticon);

                // CHAT_TYPE is handled as in the student branch, except that the profile image is
                // always admin_chaticon.
                if (data.getCHAT_TYPE().equalsIgnoreCase("0")) {
                    ((ChatViewHolder) holder).txt_message.setText(data.getCHAT_TEXT());
                    ((ChatViewHolder) holder).txt_message.setVisibility(View.VISIBLE);
                    ((ChatViewHolder) holder).txt_imgChat.setVisibility(View.GONE);

                } else if (data.getCHAT_TYPE().equalsIgnoreCase("1")) {
                    ((ChatViewHolder) holder).txt_message.setVisibility(View.GONE);
                    ((ChatViewHolder) holder).txt_imgChat.setVisibility(View.VISIBLE);
                    int width = (int) (context.getResources().getDisplayMetrics().density * 200.0F);

                    Picasso.get().load(data.getCHAT_TEXT()).resize(width, width).into(((ChatViewHolder) holder).txt_imgChat, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            ((ChatViewHolder) holder).txt_imgChat.setVisibility(View.GONE);
                        }
                    });
                    ((ChatViewHolder) holder).txt_imgChat.setOnClickListener(view -> {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        // The image URL travels to the viewer in the "imgUrl" extra.
                        intent.putExtra("imgUrl", data.getCHAT_TEXT());
                        context.startActivity(intent);
                    });
                } else if (data.getCHAT_TYPE().equalsIgnoreCase("2")) {
                    ((ChatViewHolder) holder).txt_message.setVisibility(View.GONE);
                    ((ChatViewHolder) holder).txt_imgChat.setVisibility(View.VISIBLE);
                    Picasso.get().cancelRequest(((ChatViewHolder) holder).txt_imgChat);
                    ((ChatViewHolder) holder).txt_imgChat.setImageResource(R.mipmap.pdf);
                    ((ChatViewHolder) holder).txt_imgChat.setOnClickListener(view -> {
                        openPdf(data.getCHAT_TEXT());
                    });


                }
            }
        } catch (Exception e) {
            // An exception stops binding at the failing step and is only printed, so the row may
            // keep views from an earlier binding.
            e.printStackTrace();
        }
    }

    private void copyChatText(FlaggedQuestionChatPojo.Data data, View view) {
        UiHelper.showPhotoDialog(data.getCHAT_TEXT(), context);
    }

    private void openPdfItem(FlaggedQuestionChatPojo.Data data, View view) {
        openPdf(data.getCHAT_TEXT());
    }

    private void openImage(FlaggedQuestionChatPojo.Data data, View view) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("imgUrl", data.getCHAT_TEXT());
        context.startActivity(intent);
    }

    private void openPdfAttachment(FlaggedQuestionChatPojo.Data data, View view) {
        openPdf(data.getCHAT_TEXT());
    }

    /**
     * Opens the PDF viewer only when at most one display is reported. With more displays it shows
     * a message dialog and opens nothing.
     */
    private void openPdf(String PDF_URL) {
        // if only 1 display is found it means no Mirroring has been detected .i.e One Display is for a phone.
        if (DisplayManagerCompat.getInstance(context).getDisplays().length <= 1) {
            Intent intent = new Intent(context, Remote_PDF_Activity.class);
            // The PDF URL is passed under the "imgUrl" key, the same key the image viewer reads.
            intent.putExtra("imgUrl", PDF_URL);
            context.startActivity(intent);
        } else {
            UiHelper.showMessageDialog(context, "Screen Mirroring is detected! Please disable first to see the video.");
        }
    }

    /**
     * Both holder classes bind the same four ids and fonts; they differ only in the layout they
     * are inflated from.
     */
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
         * Fonts are applied once here, so each bind changes only text, images, listeners and
         * visibility.
         */
        private ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            UiHelper.applyRegularFont(context, txt_message);
            UiHelper.applyRegularFont(context, txt_chatDate);
        }
    }

    public class ChatStudentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile)
        public CircleImageView img_profile;
        @BindView(R.id.txt_message)
        public AppCompatTextView txt_message;
        @BindView(R.id.txt_chatDate)
        public AppCompatTextView txt_chatDate;
        @BindView(R.id.txt_imgChat)
        public AppCompatImageView txt_imgChat;

        private ChatStudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            UiHelper.applyRegularFont(context, txt_message);
            UiHelper.applyRegularFont(context, txt_chatDate);
        }
    }
}
