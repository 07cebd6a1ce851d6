/*
 * Shows flagged questions as a list, one row per FlaggedQuestionListPojo.Data. Each row gets a
 * one-based question number, a label chosen from the reply status, the reply status itself, the
 * flag date, and the question HTML rendered with MathJax in a ClickableWebView. A tap inside the
 * page runs script that calls the WebJsBridge registered as "Android", which clicks the row's
 * expert-item layout on the UI thread. The listener given to the constructor goes on every row's
 * root view.
 */
package com.ixnorex.thinkexam.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionListPojo;

import app.util.UiHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FlaggedQuestionAdapter extends RecyclerView.Adapter<FlaggedQuestionAdapter.ViewHolder> {
    /**
     * One listener is shared by all rows; it receives the clicked row view, not a position.
     */
    private View.OnClickListener clickListener;
    private ArrayList<FlaggedQuestionListPojo.Data> items;
    private Context context;

    public FlaggedQuestionAdapter(Context context, ArrayList<FlaggedQuestionListPojo.Data> items, FlaggedQuestionAdapter.ItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public FlaggedQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flaggedquestion_listitem, viewGroup, false);
        view.setOnClickListener(clickListener);
        return new FlaggedQuestionAdapter.ViewHolder(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(FlaggedQuestionAdapter.ViewHolder holder, int position) {

        // Position 0 displays the ques_no string followed by 1.
        int pos = position + 1;

        try {
            holder.txt_quesNo.setText(context.getResources().getString(R.string.ques_no) + pos);

            // Only "Pending", in any letter case, selects the status label; every other value
            // selects replied_by.
            if (items.get(position).getReplyStatus().equalsIgnoreCase("Pending"))
                holder.txt_testReply.setText(context.getResources().getString(R.string.status));
            else
                holder.txt_testReply.setText(context.getResources().getString(R.string.replied_by));

            holder.txt_expertReply.setText(items.get(position).getReplyStatus());
            holder.txt_expertDate.setText(items.get(position).getFlagDate());

            loadQuestionHtml(holder.webview_question, items.get(position).getQnText());
            holder.webview_question.getSettings().setJavaScriptEnabled(true);
            holder.webview_question.setOnWebViewClickListener(text -> {
                UiHelper.showPhotoDialog(text, context);
            });
            // The name "Android" must match the Android.showToast call that loadQuestionHtml
            // writes into the page.
            holder.webview_question.addJavascriptInterface(new WebJsBridge(context, holder.webview_question, holder.layout_expertItem), "Android");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyText(String text) {
        UiHelper.showPhotoDialog(text, context);
    }

    /**
     * Wraps question in a page that configures MathJax for TeX with $…$ and \(…\) as inline
     * delimiters and loads MathJax from a CDN. It places the question inside a div whose onClick
     * calls showAndroidToast, which forwards to the bridge.
     */
    public void loadQuestionHtml(WebView webView, String question) {
        String ques = "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>";
        /*Add full screen clickable div*/
        ques += "<div onClick=\"showAndroidToast('Hello Android!')\" >";/*This is fullscreen clickable*/
        ques += question;
        ques += "</div>\n" +
                "\n" +
                "<script type=\"text/javascript\">\n" +
                "    function showAndroidToast(toast) {\n" +
                "        Android.showToast(toast);\n" +
                "    }\n" +
                "</script>";
        ques += "</body></html>";

        webView.loadDataWithBaseURL("", ques, "text/html; charset=UTF-8", null, "");
        // A transparent background lets the row's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Consuming long clicks and turning off long-click and haptics keeps a long press on the
        // question from starting selection or a menu.
        webView.setOnLongClickListener(view -> true);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    public interface ItemClickListener extends View.OnClickListener {
        @Override
        void onClick(View view);
    }

    /**
     * The page's JavaScript reaches this object; showToast uses the adapter's context, cast to
     * AppCompatActivity, rather than the field stored here.
     */
    public class WebJsBridge {
        public Context context;
        public WebView webView;
        public RelativeLayout layout;

        public WebJsBridge(Context context, WebView webView, RelativeLayout layout) {
            this.context = context;
            this.webView = webView;
            this.layout = layout;
        }

        // Forwards a click inside the web page to the item layout.
        @JavascriptInterface
        public void showToast(String toast) {
            ((AppCompatActivity) FlaggedQuestionAdapter.this.context).runOnUiThread(this::clickLayout);
        }

        /**
         * This is reached through runOnUiThread because JavaScript-interface calls arrive off the
         * UI thread; performClick fires whatever click listener the expert-item layout has.
         */
        private void clickLayout() {
            layout.performClick();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_quesNo)
        public AppCompatTextView txt_quesNo;
        @BindView(R.id.webview_question)
        public ClickableWebView webview_question;
        @BindView(R.id.txt_testReply)
        public AppCompatTextView txt_testReply;
        @BindView(R.id.txt_expertReply)
        public AppCompatTextView txt_expertReply;
        @BindView(R.id.txt_expertDate)
        public AppCompatTextView txt_expertDate;
        @BindView(R.id.layout_expertItem)
        public RelativeLayout layout_expertItem;

        private ViewHolder(View itemView) {
            super(itemView);
            // Fields must be bound before the font calls below use them. Fonts are set once per
            // holder, not on each bind.
            ButterKnife.bind(this, itemView);
            UiHelper.applyMediumFont(context, txt_quesNo);
            UiHelper.applyMediumFont(context, txt_expertReply);

            UiHelper.applyRegularFont(context, txt_testReply);
            UiHelper.applyRegularFont(context, txt_expertDate);

        }
    }
}
