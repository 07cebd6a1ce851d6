/*
 * Shows document rows in a BaseAdapter, recycling row views through a ViewHolder stored in the
 * view's tag, and launches a viewer when a row's download button is tapped. filter rebuilds the
 * shown list from a snapshot taken in the constructor and then calls notifyDataSetChanged, so
 * getCount, getItem and getView all read the filtered list. Because that list is the caller's own
 * object, filtering changes it for the caller as well.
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

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.Document_WebView_Activity;
import com.ixnorex.thinkexam.activities.PhotoViewActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.pojos.MyDocumentsResponse;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the user's documents (the same rows as VideosAdapter). The button opens a document in the
 * viewer for its type: PDF viewer, photo viewer, or the embedded document viewer for the rest.
 * documents is the list shown and is also the caller's list; allDocuments is the full set the
 * filter draws from.
 */
public class MyDocumentsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyDocumentsResponse.DocumentDetail> documents;
    /**
     * Snapshot of the list at construction; filter refills from this copy, so items the caller
     * adds to its list later are not seen by filter.
     */
    private ArrayList<MyDocumentsResponse.DocumentDetail> allDocuments = new ArrayList<MyDocumentsResponse.DocumentDetail>();

    public MyDocumentsAdapter(Context context, ArrayList<MyDocumentsResponse.DocumentDetail> documents) {
        this.context = context;
        this.documents = documents;
        this.allDocuments.addAll(documents);
    }

    public class ViewHolder {
        public TextView doc_name;
        public TextView doc_date;
        public ImageView doc_image;
        public TextView doc_description;
        public TextView doc_download;
        /**
         * The drawable the layout gave doc_image, kept so that a recycled row that last showed the
         * PDF icon can be put back to it.
         */
        private final Drawable doc_default_image;

        public ViewHolder(View view) {
            doc_name = view.findViewById(R.id.doc_name);
            doc_date = view.findViewById(R.id.doc_date);
            doc_image = view.findViewById(R.id.doc_image);
            doc_default_image = doc_image.getDrawable();
            doc_description = view.findViewById(R.id.doc_description);
            doc_download = view.findViewById(R.id.doc_download);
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
        // Ids are just positions, so after filter the same id can point to a different document.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.mydocuments_list_rows, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.doc_name.setText(documents.get(position).getDoc_name().trim());
        holder.doc_date.setText(documents.get(position).getAdd_date().trim());
        holder.doc_description.setText(documents.get(position).getDoc_desc().trim());

        UiHelper.applyMediumFont(context, holder.doc_name);
        UiHelper.applyRegularFont(context, holder.doc_date);
        UiHelper.applyRegularFont(context, holder.doc_description);
        UiHelper.applyMediumFont(context, holder.doc_download);

        // The type match ignores case and surrounding spaces, so " PDF " also gets the PDF icon.
        if (documents.get(position).getFile_type().trim().equalsIgnoreCase("pdf")) {
            holder.doc_image.setImageResource(R.mipmap.pdf);
        } else {
            holder.doc_image.setImageDrawable(holder.doc_default_image);
        }

        // Set on every bind, not only on inflate, because a recycled row must open the document
        // now at this position.
        holder.doc_download.setOnClickListener(view -> openDocument(position));

        return v;
    }

    private void openDocument(int position) {
        // Example: "Image" goes to PhotoViewActivity, "pdf" to Remote_PDF_Activity, and any other
        // value, such as "doc", to Document_WebView_Activity; each viewer gets the trimmed file
        // path under the same "imgUrl" extra.
        String fileType = documents.get(position).getFile_type().trim();
        Intent intent;
        if (fileType.equalsIgnoreCase("pdf")) {
            intent = new Intent(context, Remote_PDF_Activity.class);
        } else if (fileType.equalsIgnoreCase("image")) {
            intent = new Intent(context, PhotoViewActivity.class);
        } else {
            intent = new Intent(context, Document_WebView_Activity.class);
        }
        intent.putExtra("imgUrl", documents.get(position).getMbl_file_path().trim());
        context.startActivity(intent);
    }

    // Filters the documents by name
    public void filter(String characterText) {
        try {
            // Both sides are lower-cased in the default locale, so matching is a case-insensitive
            // substring test: "ana" matches "Anatomy Notes". A null text fails here, before the
            // clear, so the list is left as it was.
            characterText = characterText.toLowerCase(Locale.getDefault());
            documents.clear();
            // Empty text restores every document from the snapshot.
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
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
