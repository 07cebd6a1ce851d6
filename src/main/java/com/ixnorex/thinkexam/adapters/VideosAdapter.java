/*
 * Lists documents with a name, date, description and action button, and filters them by name. The
 * adapter keeps the caller's list as the shown rows, plus its own copy of all rows taken at
 * construction; filter rebuilds the shown list from that copy. getView marks video rows with an
 * icon and "Play" text and wires the button to openVideo. openVideo starts a YouTube or generic
 * player, or shows a dialog when more than one display is present. Clicks on non-video rows do
 * nothing.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.display.DisplayManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.VideoPlayerActivity;
import com.ixnorex.thinkexam.activities.YoutubeVideoPlayerActivity;
import com.ixnorex.thinkexam.pojos.MyDocumentsResponse;

import app.util.UiHelper;
import app.util.YoutubeIdParser;

import java.util.ArrayList;
import java.util.Locale;

public class VideosAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is the caller's list itself: filter clears and refills it, so the caller's list changes
     * too.
     */
    private ArrayList<MyDocumentsResponse.DocumentDetail> documents;
    /**
     * Snapshot of the rows at construction; later changes to the caller's list are not reflected
     * here, so filter can only restore these rows.
     */
    private ArrayList<MyDocumentsResponse.DocumentDetail> allDocuments = new ArrayList<MyDocumentsResponse.DocumentDetail>();

    public VideosAdapter(Context context, ArrayList<MyDocumentsResponse.DocumentDetail> documents) {
        this.context = context;
        this.documents = documents;
        this.allDocuments.addAll(documents);
    }


    public class ViewHolder {
        @BindView(R.id.doc_name)
        public TextView doc_name;

        @BindView(R.id.doc_date)
        public TextView doc_date;

        @BindView(R.id.doc_image)
        public ImageView doc_image;

        @BindView(R.id.doc_description)
        public TextView doc_description;

        @BindView(R.id.doc_download)
        public TextView doc_download;

        /**
         * Captured right after binding, before any row is filled, so it holds the layout's own
         * image and text, which non-video rows restore after a reused view has shown a video.
         */
        private final Drawable defaultImage;
        private final CharSequence defaultDownloadText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultImage = doc_image.getDrawable();
            defaultDownloadText = doc_download.getText();
        }
    }

    @Override
    public MyDocumentsResponse.DocumentDetail getItem(int position) {
        return documents.get(position);
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        //Viewholder class contains all the list view elements
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.mydocuments_list_rows, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            //recycle the already inflated view
            holder = (ViewHolder) v.getTag();
        }

        // Each field is trimmed, so a null name, date or description throws, and nothing in
        // getView catches it.
        holder.doc_name.setText(documents.get(position).getDoc_name().trim());
        holder.doc_date.setText(documents.get(position).getAdd_date().trim());
        holder.doc_description.setText(documents.get(position).getDoc_desc().trim());

        UiHelper.applyMediumFont(context, holder.doc_name);
        UiHelper.applyRegularFont(context, holder.doc_date);
        UiHelper.applyRegularFont(context, holder.doc_description);
        UiHelper.applyMediumFont(context, holder.doc_download);

        // Rows whose type is "video" (any case) get the video icon and button text; others get the
        // layout's defaults back.
        if (documents.get(position).getFile_type().trim().equalsIgnoreCase("video")) {
            holder.doc_image.setImageResource(R.mipmap.videopackage_icon);
            holder.doc_download.setText("Play");
        } else {
            holder.doc_image.setImageDrawable(holder.defaultImage);
            holder.doc_download.setText(holder.defaultDownloadText);
        }

        // Each bind replaces the old listener with a new one, so a reused view never keeps the
        // previous row's position.
        holder.doc_download.setOnClickListener(view -> {
            //play video if it is video file
            openVideo(position, view);
        });

        return v;
    }

    private void openVideo(int position, View view) {
        if (documents.get(position).getFile_type().trim().equalsIgnoreCase("video")) {
            // more than one display means the screen is being mirrored
            if (DisplayManagerCompat.getInstance(context).getDisplays().length <= 1) {
                Intent k;
                // A link whose text contains "youtube" or "youtu.be" goes to the YouTube player
                // with the parsed id under "videoId"; any other link is passed whole as
                // "videoLink".
                String linkOrId = documents.get(position).getMbl_file_path().trim();
                if (linkOrId.contains("youtube") || linkOrId.contains("youtu.be")) {

                    k = new Intent(context, YoutubeVideoPlayerActivity.class);
                    YoutubeIdParser youtubeIdParser = new YoutubeIdParser();
                    linkOrId = youtubeIdParser.extractVideoId(linkOrId);
                    k.putExtra("videoId", linkOrId);


                } else {

                    k = new Intent(context, VideoPlayerActivity.class);
                    k.putExtra("videoLink", linkOrId);
                }

                context.startActivity(k);

            } else {
                UiHelper.showMessageDialog(context, "Screen Mirroring is detected! Please disable first to see the video.");

            }
        }
    }

    // Filters the documents by name
    public void filter(String characterText) {

        // A null characterText throws at toLowerCase before the clear, so the shown list stays as
        // it was and the error is only printed.
        try {
            characterText = characterText.toLowerCase(Locale.getDefault());
            documents.clear();
            // An empty query restores every row. Otherwise matching is a case-insensitive
            // substring test in the device locale, e.g. "bio" keeps "Biology Notes" but drops
            // "Chemistry".
            if (characterText.length() == 0) {
                documents.addAll(allDocuments);

            } else {
                for (int i = 0; i < allDocuments.size(); i++) {
                    if (allDocuments.get(i).getDoc_name().toLowerCase(Locale.getDefault())
                            .contains(characterText)) {
                        documents.add(allDocuments.get(i));
                    }
                }
            }

            // Redraws the list after the shown rows have been rebuilt.
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
