/*
 * Shows bookmarked questions in a RecyclerView, each rendered as HTML in a WebView under a
 * numbered label. Tapping the question text runs a page script that calls WebAppBridge.showToast.
 * That method moves to the UI thread and clicks layout_subjectQuestion, whose listener passes the
 * adapter position to QuestionClickListener. Binding also sets the outer margins: the first row
 * gets a 5dp top margin, the last row a 5dp bottom margin, and every other row gets back the
 * margins the holder read when it was created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.BookmarkDetailItem;

import java.util.List;

public class Bookmark_Question_Adapter extends RecyclerView.Adapter<Bookmark_Question_Adapter.MyViewHolder> {

    private Context context;
    private List<BookmarkDetailItem> items;
    private QuestionClickListener listener;

    public interface QuestionClickListener {
        void onItemClick(int position);
    }

    public Bookmark_Question_Adapter(Context context, List<BookmarkDetailItem> items, QuestionClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_questionNo)
        public TextView txt_questionNo;
        @BindView(R.id.webview_testques)
        public WebView webview_testques;
        @BindView(R.id.layout_subjectQuestion)
        public LinearLayout layout_subjectQuestion;
        @BindView(R.id.layout_mainBookMarkQuestion)
        public LinearLayout layout_mainBookMarkQuestion;
        /**
         * Read once in the constructor, before any bind changes them, so recycled holders can
         * restore the layout's own margins.
         */
        private int defaultTopMargin;
        private int defaultBottomMargin;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Requires the layout's params to be margin params, and onBindViewHolder further
            // requires them to be RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layout_mainBookMarkQuestion.getLayoutParams();
            defaultTopMargin = mlp.topMargin;
            defaultBottomMargin = mlp.bottomMargin;
        }
    }

    /**
     * Page script reaches instances under the name "Android", and it can call only the methods
     * annotated with JavascriptInterface.
     */
    public class WebAppBridge {
        public Context context;
        public WebView webView;
        public LinearLayout layout;

        public WebAppBridge(Context context, WebView webView, LinearLayout layout) {
            this.context = context;
            this.webView = webView;
            this.layout = layout;
        }

        /**
         * The toast text is ignored. WebView calls this method off the UI thread, so the click is
         * posted with runOnUiThread, which requires the adapter's context to be an
         * AppCompatActivity.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            ((AppCompatActivity) Bookmark_Question_Adapter.this.context).runOnUiThread(() -> performClick());
        }

        private void performClick() {
            layout.performClick();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_question_listitem, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Numbering starts at 1, so position 2 reads "Question 3".
            holder.txt_questionNo.setText("Question " + (position + 1));

            // Configure JavaScript bridge
            WebAppBridge bridge = new WebAppBridge(context, holder.webview_testques, holder.layout_subjectQuestion);
            // Added before the page is loaded, because an injected object only becomes visible to
            // a page loaded after it is added.
            holder.webview_testques.addJavascriptInterface(bridge, "Android");

            // Load question HTML
            loadQuestionHtml(holder.webview_testques, items.get(holder.getAdapterPosition()).getQUESTIONTEXT());

            // Set click listener
            holder.layout_subjectQuestion.setOnClickListener(v ->
                    listener.onItemClick(holder.getAdapterPosition()));

            // Handle first item margin
            if (holder.getAdapterPosition() == 0) {
                // 5dp is converted to pixels using the screen density, so density 2.0 gives 10 px.
                // A single-item list gets both the top and the bottom 5dp margin.
                float density = context.getResources().getDisplayMetrics().density;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.layout_mainBookMarkQuestion.getLayoutParams();
                lp.topMargin = (int) (5 * density);
                holder.layout_mainBookMarkQuestion.setLayoutParams(lp);
            } else {
                // A recycled holder may still carry the first row's margin, so every other row
                // resets to the default.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.layout_mainBookMarkQuestion.getLayoutParams();
                lp.topMargin = holder.defaultTopMargin;
                holder.layout_mainBookMarkQuestion.setLayoutParams(lp);
            }

            // Handle last item margin
            if (holder.getAdapterPosition() == items.size() - 1) {
                float density = context.getResources().getDisplayMetrics().density;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.layout_mainBookMarkQuestion.getLayoutParams();
                lp.bottomMargin = (int) (5 * density);
                holder.layout_mainBookMarkQuestion.setLayoutParams(lp);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.layout_mainBookMarkQuestion.getLayoutParams();
                lp.bottomMargin = holder.defaultBottomMargin;
                holder.layout_mainBookMarkQuestion.setLayoutParams(lp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * questionText goes into the page as raw HTML inside a div whose click calls Android.showToast
     * through showAndroidToast.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadQuestionHtml(WebView webView, String questionText) {
        try {
            String js = "<html><body>" +
                    "<div onClick=\"showAndroidToast('Hello Android!')\" >" +
                    questionText +
                    "</div>\n\n" +
                    "<script type=\"text/javascript\">\n" +
                    "    function showAndroidToast(toast) {\n" +
                    "        Android.showToast(toast);\n" +
                    "    }\n" +
                    "</script>" +
                    "</body></html>";

            // The base URL is empty and the encoding argument is null, with the charset given in
            // the MIME type string instead.
            webView.loadDataWithBaseURL("", js, "text/html; charset=UTF-8", null, "");
            webView.getSettings().setJavaScriptEnabled(true);
            // The page is transparent so the row's own background shows through.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            // Consume long clicks so no text selection starts
            webView.setOnLongClickListener(v -> true);
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }


}
