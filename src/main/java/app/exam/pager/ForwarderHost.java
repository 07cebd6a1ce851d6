/*
 * Builds ViewPager solution pages from a list of question objects, one page per list entry.
 * instantiateItem picks a builder from each question's QUESTION_TYPE. Each builder inflates its
 * own layout, may paint a watermark bitmap read from AppPrefs, and loads essay, question, option
 * and solution HTML into ClickableWebViews through loadHtmlContent. It then marks the correct
 * answer, either inline or through the apply*Status helpers, and adds the page to the pager before
 * returning it. Taps inside the web views reach UiHelper.showPhotoDialog through the showNoticeN
 * forwarders. Because getItemPosition returns POSITION_NONE, the pager rebuilds every page when
 * the data set changes.
 */
package app.exam.pager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.BookMarkSingleQuestionObject;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;

import app.config.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;

import java.util.ArrayList;

/**
 * Pages are plain views. instantiateItem returns the inflated root as the pager's key object, and
 * isViewFromObject and destroyItem cast that object to ScrollView. Every layout a builder inflates
 * therefore has to have a ScrollView root, or those casts throw ClassCastException.
 */
public class ForwarderHost extends PagerAdapter {

    /**
     * Supplies the layout inflater, the AppPrefs instance, resources, fonts and the photo dialog.
     * Every builder, every status helper and every showNoticeN forwarder reads it, so it has to be
     * set before the pager asks for its first page.
     */
    public Context   context;
    /**
     * The pager's backing list, kept by reference from the constructor, so later changes the
     * caller makes to the list are what getCount and the builders see. Every builder and status
     * helper indexes it with the pager position, which starts at 0.
     */
    public ArrayList<BookMarkSingleQuestionObject> questions;

    /**
     * Neither argument is checked. A null list makes getCount throw NullPointerException the first
     * time the pager asks for a count.
     */
    public ForwarderHost(Context  context, ArrayList<BookMarkSingleQuestionObject> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Every showNoticeN method forwards the tapped URL to UiHelper.showPhotoDialog with this
     * adapter's context. They behave the same and differ only in name.
     */
    private void showNotice1(String url) {
        // showNotice1 to showNotice8 are bound, in order, to createQt4Item's option web views
        // option1_webview to option8_webview. Across the class, each of the 74 forwarders is
        // attached to exactly one web view, so a tap can be traced back to its page type and slot
        // through the forwarder that handled it.
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice2(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice3(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice4(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice5(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice6(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice7(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice8(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * Used by createQt4Item for the row web view wv_optionA. Rows B to H of that builder use
     * showNotice15 to showNotice21 instead of the next numbers.
     */
    private void showNotice9(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice10, 11 and 12 serve createQt10Item's essay, question and solution web views, in
     * that order.
     */
    private void showNotice10(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice11(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice12(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice13 and 14 serve createQt8Item's essay and question web views. Its two options and
     * its solution use showNotice23 to 25.
     */
    private void showNotice13(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice14(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice15 to 21 serve createQt4Item's row web views wv_optionB to wv_optionH, and
     * showNotice22 serves its solution web view.
     */
    private void showNotice15(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice16(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice17(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice18(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice19(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice20(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice21(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice22(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice23 and 24 handle the two option web views of createQt8Item, and showNotice25
     * handles its solution.
     */
    private void showNotice23(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice24(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice25(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice26 to 36 belong to createQt7Item, in this order: essay, question, options one to
     * eight, then the solution.
     */
    private void showNotice26(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice27(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice28(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice29(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice30(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice31(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice32(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice33(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice34(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice35(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice36(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice37 to 47 belong to createQt5Item in the same order: essay, question, options one
     * to eight, solution.
     */
    private void showNotice37(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice38(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice39(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice40(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice41(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice42(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice43(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice44(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice45(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice46(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice47(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice48 to 50 serve createQt9Item's essay, question and solution web views. Its ten
     * digit labels are plain TextViews with no tap forwarder.
     */
    private void showNotice48(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice49(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice50(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice51 to 53 serve createQt2Item's essay, question and solution web views.
     */
    private void showNotice51(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice52(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice53(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice54 to 72 belong to createQt4MatrixItem, in this order: essay, question, column
     * options one to eight, row web views A to H, then the solution.
     */
    private void showNotice54(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice55(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice56(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice57(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice58(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice59(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice60(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice61(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice62(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice63(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice64(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice65(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice66(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice67(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice68(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice69(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice70(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice71(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice72(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    /**
     * showNotice73 and 74 complete createQt4Item's set, covering its essay and question web views.
     */
    private void showNotice73(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    private void showNotice74(String url) {
        UiHelper.showPhotoDialog(url, context);
    }

    // Consumes every long click so the web view content can't be selected.
    public static boolean consumeLongClick(View view) {
        // Static, so loadHtmlContent can attach it as the method reference
        // ForwarderHost::consumeLongClick. The view argument is never read, so every web view that
        // passes through loadHtmlContent gets the same result.
        return true;
    }

    /**
     * One page per list entry. An empty list gives a pager with no pages, and instantiateItem is
     * then never called.
     */
    @Override
    public int getCount() {
        return questions.size();
    }

    /**
     * The object is whatever instantiateItem returned for that page, compared by reference. A page
     * whose type had no builder has a null object, and null never equals a real view, so such a
     * page matches no child.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (ScrollView) object;
    }

    /**
     * Builds a page for type "10": question, optional essay and solution, with the question-number
     * strip and marks row shown but no options. Because the body sits inside a try block, a step
     * that throws leaves the later widgets in their layout defaults instead of ending
     * instantiateItem with an exception.
     */
    public  View createQt10Item(ViewGroup container, int position){
        // The system inflater is fetched per call, through the stored context.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that container supplies the layout parameters while the builder
        // decides when to call addView. Attaching here as well would make the later addView throw,
        // because the view would already have a parent.
        View view = inflater.inflate(R.layout.solution_viewpager_items_qt10, container, false);
        LinearLayout questionmarksll;
        // This is the only builder that catches failures. An exception anywhere, including a null
        // watermark object or a bad Base64 string, is printed. The view is still added to the
        // pager and returned.
        try {

            // Read again for every page. All builders use the same key, so one stored watermark
            // setting applies to every question type.
            InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

            // Only a publish flag of "1", after trimming and compared case-insensitively, paints
            // the watermark. " 1 " qualifies, "0" does not. A null flag throws
            // NullPointerException, which the catch below absorbs.
            if (waterMrkObject.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout Parent =  view.findViewById(R.id.qt2_main_ll);

                // The watermark image is stored Base64-encoded in AppPrefs and decoded again for
                // every page. Base64.decode throws IllegalArgumentException on malformed text, and
                // the catch block below handles that too.
                String waterMarkImagePath = AppPrefs.getInstance(context).getString("watermarkBase64Image", "");
                byte[] encodeByte = Base64.decode(waterMarkImagePath, Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a supported image. In that
                // case the drawable below has no bitmap to draw.
                Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

                // A repeat flag of "0" tiles the image across both axes. Any other value leaves
                // the drawable in its default untiled mode, stretched over the layout.
                if (waterMrkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                    drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                // Painted on the layout found as qt2_main_ll inside the qt10 layout, behind all
                // question content.
                Parent.setBackground(drawableBitmap);
            }

             // This builder makes the marks strip and its divider visible. The other builders hide
             // them both.
             questionmarksll= view.findViewById(R.id.questionmarksll);
            View divider = view.findViewById(R.id.questionmarksline);

            divider.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);

            TextView noofques = view.findViewById(R.id.qnnotxt);
            // Shown as the one-based position over the list size. For example, position 2 in a
            // list of 10 gives "3/10".
            noofques.setText((position+1) + "/" + questions.size());

            TextView rightans = view.findViewById(R.id.right_marks);
            // No marks are computed on solution pages. Every builder writes "NA" to both the
            // right-marks and wrong-marks labels and gives them the bold font.
            rightans.setText("NA");
            UiHelper.applyBoldFont(context, rightans);
            TextView wrongans = view.findViewById(R.id.wrong_marks);
            wrongans.setText("NA");
            UiHelper.applyBoldFont(context, wrongans);

            // The question-number and question-marks captions only get the regular font. Their
            // text comes from the layout.
            TextView queNo_textView = view.findViewById(R.id.txt_ques_no);
            TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
            UiHelper.applyRegularFont(context, queNo_textView);
            UiHelper.applyRegularFont(context, queMarks_textView);

            LinearLayout cardView_essay;
            ClickableWebView webView_essay;

            cardView_essay = view.findViewById(R.id.crdview_essay);
            webView_essay = view.findViewById(R.id.essaywebview);
            // JavaScript has to be on for the MathJax script that loadHtmlContent injects to run.
            // Without it, equation content stays as raw TeX markup.
            webView_essay.getSettings().setJavaScriptEnabled(true);

            // A tap inside the essay HTML passes the URL the web view reports to showNotice10,
            // which opens the photo dialog.
            webView_essay.setOnWebViewClickListener(url -> showNotice10(url));

            ClickableWebView questionWweb = view.findViewById(R.id.questionwebview);
            // The question web view gets the same JavaScript setting, so equations in the question
            // text render too.
            questionWweb.getSettings().setJavaScriptEnabled(true);

            questionWweb.setOnWebViewClickListener(url -> showNotice11(url));

            // An ESSAY_ID of "0", in any case, hides the essay card. Any other value shows the
            // card and loads EASSY_DETAILS into it. A null ID throws, and the catch block below
            // absorbs it.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                cardView_essay.setVisibility(View.GONE);
            } else {
                cardView_essay.setVisibility(View.VISIBLE);
                loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
            }

    // The question text is loaded whether the essay card is shown or not.
    loadHtmlContent(questionWweb, questions.get(position).getQUESTION_TEXT());


            RelativeLayout ll_fillintheblanks = view.findViewById(R.id.card_fillintheblank);
            RelativeLayout img_attachcard = view.findViewById(R.id.layout_img);
            // Type 10 pages have no blank to fill and no attached image, so both cards are hidden.
            ll_fillintheblanks.setVisibility(View.GONE);
            img_attachcard.setVisibility(View.GONE);


            TextView important_txt = view.findViewById(R.id.tv_solution);
            // The solution heading only gets the medium font.
            UiHelper.applyMediumFont(context, important_txt);


            // trim() turns a whitespace-only solution into an empty string, and the empty string
            // is then replaced with the "-NA-" placeholder. For example, "  " becomes "-NA-",
            // while " x " becomes "x".
            String solution_text = questions.get(position).getSOLUTION().trim();
            if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
                solution_text = "-NA-";
            }


            ClickableWebView wv_solution = view.findViewById(R.id.wv_solution);
            wv_solution.getSettings().setJavaScriptEnabled(true);
            // The transparent background is set here and again inside loadHtmlContent, so a
            // painted watermark shows through the solution area.
            wv_solution.setBackgroundColor(Color.TRANSPARENT);

            // Solution taps go to showNotice12.
            wv_solution.setOnWebViewClickListener(url -> showNotice12(url));

            // The page is attached only after every widget has been filled. A step that throws
            // therefore skips this addView and leaves attaching the view to the catch block.
            loadHtmlContent(wv_solution, solution_text);
            ((ViewPager) container).addView(view);

        }catch(Exception ex){
            // Logs the failure and adds the view if it was not added yet.
            ex.printStackTrace();
            // A second addView on a view that already has a parent would throw
            // IllegalStateException out of the catch block. Checking getParent keeps that from
            // happening.
            if (view.getParent() == null) {
                ((ViewPager) container).addView(view);
            }
        }

        // The view is returned even after a failure, so the pager still gets a page object for
        // this position.
        return view;
    }

    /**
     * Builds a true/false page for type "8". There are two options, taken from OPT1 and OPT2. The
     * first is marked correct when CORRECT_ANSWER is "true" and the second when it is "false", in
     * any letter case. There is no try block, so an exception here leaves instantiateItem
     * unhandled.
     */
    public  View createQt8Item(ViewGroup container, int position) {
        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated detached. The addView at the end of the method attaches it.
        view = inflater.inflate(R.layout.solution_viewpager_items_qt8, container, false);



        // Same watermark key as in every builder. Whether the watermark is painted depends on
        // EncryptionHelper.isPublishEnabled called with "1", and whether it tiles depends on
        // isRepeatEnabled called with "0".
        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout Parent = view.findViewById(R.id.qt8_main_ll);

            // The decoded bytes go straight into decodeByteArray. If they are not an image, it
            // returns null and the drawable draws nothing.
            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // Painted on qt8_main_ll, behind the page content.
            Parent.setBackground(drawableBitmap);
        }


        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // This page type hides both the marks strip and its divider.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);

        TextView noofques = view.findViewById(R.id.qnnotxt);
        // bindQuestionNumber receives the list, a StringBuilder holding the one-based number and a
        // slash ("4/" for position 3), the number label, the page, and the right-marks id. Its
        // return value is used below as the right-marks label.
        TextView rightans = EncryptionHelper.bindQuestionNumber(questions, new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.right_marks);
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        // The wrong-marks label is looked up directly and gets the same "NA" text and bold font.
        UiHelper.applyBoldFont(context, wrongans);

        TextView queNo_textView = view.findViewById(R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);

        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = view.findViewById(R.id.crdview_essay);
        webView_essay = view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);
        // Essay taps go to showNotice13 and question taps to showNotice14.
        webView_essay.setOnWebViewClickListener(url -> showNotice13(url));


        ClickableWebView webView_question = view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);
        webView_question.setOnWebViewClickListener(url -> showNotice14(url));



        RelativeLayout ll_option1 = view.findViewById(R.id.ll_option1);
        // Option row one goes through EncryptionHelper.setOptionVisibility with the one-based
        // position, its own code string and View.GONE before its content is known. The row is set
        // VISIBLE below only when OPT1 is non-empty.
        EncryptionHelper.setOptionVisibility(position + 1, "91081", ll_option1, View.GONE);
        ImageView option1_checkbox = view.findViewById(R.id.option1_checkbox);

        // findRelativeView receives the first checkbox, the page view and the second row's id, and
        // its result is cast to RelativeLayout. Any other view type coming back would throw
        // ClassCastException here. This is why option one's checkbox has to be fetched first.
        RelativeLayout ll_option2 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option1_checkbox, view, R.id.ll_option2);
        EncryptionHelper.setOptionVisibility(position + 1, "91082", ll_option2, View.GONE);
        ImageView option2_checkbox = view.findViewById(R.id.option2_checkbox);

        // The status label for option one is obtained the same way, through findRelativeView with
        // the second checkbox, and cast to TextView. Option two's label is looked up directly.
        TextView answerstatus_option1 = (TextView) EncryptionHelper.findRelativeView(100, option2_checkbox, view, R.id.answerstatus_option1);
        TextView answerstatus_option2 = view.findViewById(R.id.answerstatus_option2);

        ClickableWebView wv_option1 = view.findViewById(R.id.option1_webview);
        wv_option1.getSettings().setJavaScriptEnabled(true);
        // Taps on options one and two go to showNotice23 and showNotice24.
        wv_option1.setOnWebViewClickListener(url -> showNotice23(url));

        ClickableWebView wv_option2 = view.findViewById(R.id.option2_webview);
        wv_option2.getSettings().setJavaScriptEnabled(true);
        wv_option2.setOnWebViewClickListener(url -> showNotice24(url));

        // Same essay rule as in the other builders: an ESSAY_ID of "0" hides the card, and
        // anything else shows it with EASSY_DETAILS.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());


        // An empty OPT1 skips this whole block. The row then keeps whatever setOptionVisibility
        // left it with, and its radio image and status label are not styled.
        if (!questions.get(position).getOPT1().isEmpty()) {

            loadHtmlContent(wv_option1, questions.get(position).getOPT1());
            ll_option1.setVisibility(View.VISIBLE);
            // Lowercasing before equalsIgnoreCase does not change the result: "TRUE", "True" and
            // "true" all mark option one correct. Any other answer, including "false", gives
            // option one the plain border, the gray radio image and a hidden status label.
            if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true")) {
                ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option1_checkbox.setImageResource(R.mipmap.radio_button_green_selected);
                answerstatus_option1.setText("Correct Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            }else{
                ll_option1.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                option1_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option1.setVisibility(View.GONE);
            }
        }

        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(wv_option2, questions.get(position).getOPT2());
            ll_option2.setVisibility(View.VISIBLE);
            // Option two mirrors option one: a CORRECT_ANSWER of "false", in any case, marks it
            // correct. An answer that is neither word, such as "T" or "yes", leaves both options
            // with plain borders and no "Correct Answer" label.
            if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false")) {
                ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option2_checkbox.setImageResource(R.mipmap.radio_button_green_selected);
                answerstatus_option2.setText("Correct Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            }else{
                ll_option2.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                option2_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option2.setVisibility(View.GONE);
            }
        }




        TextView important_txt = view.findViewById(R.id.tv_solution);
        // The solution heading only gets the medium font.
        UiHelper.applyMediumFont(context, important_txt);


        // The solution is trimmed, and a result of zero length is shown as "-NA-". For example,
        // "\n" becomes "-NA-".
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }

        ClickableWebView wv_solution = view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        // Transparent so a painted watermark stays visible behind the solution HTML.
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice25.
        wv_solution.setOnWebViewClickListener(url -> showNotice25(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);


        // The returned view is the one just added to the pager. instantiateItem hands it back as
        // the page key.
        return view;
    }

    /**
     * Styles one single-choice option for createQt7Item. The match is a whole-string,
     * case-insensitive comparison. With CORRECT_ANSWER "C", the call for "c" gets the green border
     * and a "Correct Answer" label, and every other letter gets the plain border and a hidden
     * label. An answer that lists several letters, such as "a,c", matches no single letter. No
     * checkbox or radio image is changed here.
     */
    public void applyOptionStatus(String opt, RelativeLayout optionLayout, int index, TextView optionStatus) {
        if (opt.toLowerCase().equalsIgnoreCase(questions.get(index).getCORRECT_ANSWER().toLowerCase())) {
            optionLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            optionStatus.setText("Correct Answer");
            optionStatus.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }else{
            optionLayout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            optionStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a single-choice page for type "7", with up to eight options taken from OPT1 to OPT8
     * under the keys "a" to "h". Each non-empty option is loaded, shown and styled by
     * applyOptionStatus. Unlike createQt5Item, this builder looks up the option rows and labels
     * directly by id and never changes a checkbox image.
     */
    public  View createQt7Item(ViewGroup container, int position) {
        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.solution_viewpager_items_qt7, container, false);



        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is painted on qt7_main_ll when isPublishEnabled accepts the stored object.
        // It tiles when isRepeatEnabled does.
        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout Parent = view.findViewById(R.id.qt7_main_ll);

            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            Parent.setBackground(drawableBitmap);
        }



        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // Both the marks strip and its divider are hidden on this page type.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);
        TextView noofques = view.findViewById(R.id.qnnotxt);
        // Here the question-number label is the value bindQuestionNumber returns for txt_ques_no,
        // and it gets the regular font. The StringBuilder passed in holds "1/" for position 0.
        TextView queNo_textView = EncryptionHelper.bindQuestionNumber(questions, new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);


        TextView rightans = view.findViewById(R.id.right_marks);
        // The marks labels show "NA", in the bold font.
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        UiHelper.applyBoldFont(context, wrongans);


        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = view.findViewById(R.id.crdview_essay);
        webView_essay = view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);

        // Essay taps go to showNotice26 and question taps to showNotice27.
        webView_essay.setOnWebViewClickListener(url -> showNotice26(url));


        ClickableWebView webView_question = view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);

        webView_question.setOnWebViewClickListener(url -> showNotice27(url));



        RelativeLayout ll_option1 = view.findViewById(R.id.ll_option1);
        // Each of the eight option rows goes through setOptionVisibility with the one-based
        // position, its own code string and View.GONE. The rows are visited in the order of
        // options one to eight, and each is made visible again below only if its option text is
        // non-empty.
        EncryptionHelper.setOptionVisibility(position + 1, "91081", ll_option1, View.GONE);

        RelativeLayout ll_option2 = view.findViewById(R.id.ll_option2);
        EncryptionHelper.setOptionVisibility(position + 1, "91082", ll_option2, View.GONE);

        RelativeLayout ll_option3 = view.findViewById(R.id.ll_option3);
        EncryptionHelper.setOptionVisibility(position + 1, "91083", ll_option3, View.GONE);

        RelativeLayout ll_option4 = view.findViewById(R.id.ll_option4);
        EncryptionHelper.setOptionVisibility(position + 1, "91084", ll_option4, View.GONE);

        RelativeLayout ll_option5 = view.findViewById(R.id.ll_option5);
        EncryptionHelper.setOptionVisibility(position + 1, "91085", ll_option5, View.GONE);

        RelativeLayout ll_option6 = view.findViewById(R.id.ll_option6);
        EncryptionHelper.setOptionVisibility(position + 1, "91086", ll_option6, View.GONE);

        RelativeLayout ll_option7 = view.findViewById(R.id.ll_option7);
        EncryptionHelper.setOptionVisibility(position + 1, "91087", ll_option7, View.GONE);

        RelativeLayout ll_option8 = view.findViewById(R.id.ll_option8);
        EncryptionHelper.setOptionVisibility(position + 1, "91088", ll_option8, View.GONE);


        // Status labels are fetched directly by id. applyOptionStatus later either fills one with
        // "Correct Answer" on a green background or hides it.
        TextView answerstatus_option1 = (TextView) view.findViewById(R.id.answerstatus_option1);
        TextView answerstatus_option2 = (TextView) view.findViewById(R.id.answerstatus_option2);
        TextView answerstatus_option3 = (TextView) view.findViewById(R.id.answerstatus_option3);
        TextView answerstatus_option4 = (TextView) view.findViewById(R.id.answerstatus_option4);
        TextView answerstatus_option5 = (TextView) view.findViewById(R.id.answerstatus_option5);
        TextView answerstatus_option6 = (TextView) view.findViewById(R.id.answerstatus_option6);
        TextView answerstatus_option7 = (TextView) view.findViewById(R.id.answerstatus_option7);
        TextView answerstatus_option8 = (TextView) view.findViewById(R.id.answerstatus_option8);

        ClickableWebView wv_option1 = view.findViewById(R.id.option1_webview);
        wv_option1.getSettings().setJavaScriptEnabled(true);
        // The eight option web views forward taps to showNotice28 to showNotice35 in order. Each
        // has JavaScript on, so that MathJax can typeset equations in the options.
        wv_option1.setOnWebViewClickListener(url -> showNotice28(url));

        ClickableWebView wv_option2 = view.findViewById(R.id.option2_webview);
        wv_option2.getSettings().setJavaScriptEnabled(true);
        wv_option2.setOnWebViewClickListener(url -> showNotice29(url));

        ClickableWebView wv_option3 = view.findViewById(R.id.option3_webview);
        wv_option3.getSettings().setJavaScriptEnabled(true);
        wv_option3.setOnWebViewClickListener(url -> showNotice30(url));

        ClickableWebView wv_option4 = view.findViewById(R.id.option4_webview);
        wv_option4.getSettings().setJavaScriptEnabled(true);
        wv_option4.setOnWebViewClickListener(url -> showNotice31(url));

        ClickableWebView wv_option5 = view.findViewById(R.id.option5_webview);
        wv_option5.getSettings().setJavaScriptEnabled(true);
        wv_option5.setOnWebViewClickListener(url -> showNotice32(url));

        ClickableWebView wv_option6 = view.findViewById(R.id.option6_webview);
        wv_option6.getSettings().setJavaScriptEnabled(true);
        wv_option6.setOnWebViewClickListener(url -> showNotice33(url));

        ClickableWebView wv_option7 = view.findViewById(R.id.option7_webview);
        wv_option7.getSettings().setJavaScriptEnabled(true);
        wv_option7.setOnWebViewClickListener(url -> showNotice34(url));

        ClickableWebView wv_option8 = view.findViewById(R.id.option8_webview);
        wv_option8.getSettings().setJavaScriptEnabled(true);
        wv_option8.setOnWebViewClickListener(url -> showNotice35(url));

        // An essay ID of "0", in any case, hides the essay card. Anything else shows it with
        // EASSY_DETAILS.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        // The question HTML is loaded once, before the options.
        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());
        // Options are handled in order one to eight, each paired with the key "a" to "h" that
        // applyOptionStatus compares with CORRECT_ANSWER. An empty option is skipped, so gaps are
        // allowed: with OPT3 empty and OPT4 present, option four still shows, under key "d".
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtmlContent(wv_option1, questions.get(position).getOPT1());
            ll_option1.setVisibility(View.VISIBLE);
            applyOptionStatus("a", ll_option1, position, answerstatus_option1);
        }

        // Option two uses key "b". With CORRECT_ANSWER "B", this is the only row that gets the
        // green border.
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(wv_option2, questions.get(position).getOPT2());
            ll_option2.setVisibility(View.VISIBLE);
            applyOptionStatus("b", ll_option2, position, answerstatus_option2);
        }
        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(wv_option3, questions.get(position).getOPT3());
            ll_option3.setVisibility(View.VISIBLE);
            applyOptionStatus("c", ll_option3, position, answerstatus_option3);
        }
        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtmlContent(wv_option4, questions.get(position).getOPT4());
            ll_option4.setVisibility(View.VISIBLE);
            applyOptionStatus("d", ll_option4, position, answerstatus_option4);
        }
        // Options five to eight follow the same pattern with keys "e" to "h". Each is shown only
        // when its text is non-empty.
        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(wv_option5, questions.get(position).getOPT5());
            ll_option5.setVisibility(View.VISIBLE);
            applyOptionStatus("e", ll_option5, position, answerstatus_option5);
        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(wv_option6, questions.get(position).getOPT6());
            ll_option6.setVisibility(View.VISIBLE);
            applyOptionStatus("f", ll_option6, position, answerstatus_option6);
        }

        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtmlContent(wv_option7, questions.get(position).getOPT7());
            ll_option7.setVisibility(View.VISIBLE);

            applyOptionStatus("g", ll_option7, position, answerstatus_option7);
        }

        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtmlContent(wv_option8, questions.get(position).getOPT8());
            ll_option8.setVisibility(View.VISIBLE);

            // Key "h" closes the set. This builder has no ninth option slot.
            applyOptionStatus("h", ll_option8, position, answerstatus_option8);

        }


        TextView important_txt = view.findViewById(R.id.tv_solution);
        // The solution heading only gets the medium font.
        UiHelper.applyMediumFont(context, important_txt);


        // Whitespace-only solutions become "-NA-" after trimming. Non-empty text is loaded
        // trimmed.
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }

        ClickableWebView wv_solution = (ClickableWebView) view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice36.
        wv_solution.setOnWebViewClickListener(url -> showNotice36(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);


        // The page has already been added to container, so this only hands it back to
        // instantiateItem.
        return view;
    }



    /**
     * Dispatches on QUESTION_TYPE, compared case-insensitively with "7", "5", "8", "2", "4", "3",
     * "9" and "10". Type "4" goes to createQt4MatrixItem and type "3" to createQt4Item, and both
     * inflate the same layout. Each builder adds its page to container itself, so this method only
     * returns the view. Any other type, such as "1" or "6", builds nothing and returns null.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;

        // The comparisons use the exact stored string, so a value with padding, such as " 7",
        // matches no builder.
        BookMarkSingleQuestionObject singleQuestionObject = questions.get(position);
        if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("7")) {
            view = createQt7Item(container, position);
        } else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("5")) {
            view = createQt5Item(container, position);
        } else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("8")) {
            view = createQt8Item(container, position);
        } else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("2")) {
            view = createQt2Item(container, position);
        }
        else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("4")) {
            view = createQt4MatrixItem(container, position);

        }
        else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("3")) {
            view = createQt4Item(container, position);

        }
        else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("9")) {
            view = createQt9Item(container, position);
        }  else if (singleQuestionObject.getQUESTION_TYPE().equalsIgnoreCase("10")) {
            view = createQt10Item(container, position);
        }

        return  view;
    }

    /**
     * Removes the page view the pager passes back, casting it to ScrollView as isViewFromObject
     * does. The position is not read, and the question list is left untouched.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ScrollView) object);

    }


    /**
     * Styles one multiple-choice option for createQt5Item with a substring test: does the
     * lowercased CORRECT_ANSWER contain the lowercased key? With the answer "A,C", keys "a" and
     * "c" get the green border, the green checkbox and a "Correct Answer" label, while "b" gets
     * the gray checkbox and a hidden label. Any separator works, because only containment is
     * checked.
     */
    public void applyCheckboxStatus(String opt, RelativeLayout optionLayout, int index, ImageView optionCheckBox, TextView optionStatus ) {

        if (questions.get(index).getCORRECT_ANSWER().toLowerCase().contains(opt.toLowerCase())) {
            optionLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            optionCheckBox.setImageResource(R.mipmap.checkbox_green_selected);
            optionStatus.setText("Correct Answer");
            optionStatus.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }else{
            optionLayout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            optionCheckBox.setImageResource(R.mipmap.check_box_gray);
            optionStatus.setVisibility(View.GONE);
        }
    }




    /**
     * Builds a multiple-choice page for type "5" with up to eight options. Each non-empty option
     * is loaded and styled by applyCheckboxStatus, so several options can be marked correct at
     * once. Option rows two to eight, and the first status label, are fetched through
     * findRelativeView, each call taking the previous option's checkbox.
     */
    public  View createQt5Item(ViewGroup container, int position) {
        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.solution_viewpager_items_qt5, container, false);



        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is painted on qt5_main_ll when isPublishEnabled accepts the stored object,
        // and it tiles when isRepeatEnabled does.
        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout Parent = view.findViewById(R.id.qt5_main_ll);

            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            Parent.setBackground(drawableBitmap);
        }





        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // Both the marks strip and its divider are hidden here.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);

        TextView noofques = view.findViewById(R.id.qnnotxt);
        // bindQuestionNumber is given the number builder, for example "2/" for position 1. The
        // label it returns for txt_ques_no gets the regular font.
        TextView queNo_textView = EncryptionHelper.bindQuestionNumber(questions, new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);


        TextView rightans = view.findViewById(R.id.right_marks);
        // Both marks labels read "NA", in the bold font.
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        UiHelper.applyBoldFont(context, wrongans);


        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = view.findViewById(R.id.crdview_essay);
        webView_essay = view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);
        // Essay taps go to showNotice37 and question taps to showNotice38.
        webView_essay.setOnWebViewClickListener(url -> showNotice37(url));


        ClickableWebView webView_question = view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);

        webView_question.setOnWebViewClickListener(url -> showNotice38(url));


        RelativeLayout ll_option1 = view.findViewById(R.id.ll_option1);
        // Setup runs option by option: the row goes through setOptionVisibility, then its checkbox
        // is fetched, and that checkbox is passed to findRelativeView to obtain the next row.
        // Moving these lines apart would pass a checkbox that has not been fetched yet.
        EncryptionHelper.setOptionVisibility(position + 1, "91081", ll_option1, View.GONE);
        ImageView option1_checkbox = view.findViewById(R.id.option1_checkbox);

        // This row, like rows three to eight below, is cast to RelativeLayout. The cast throws
        // ClassCastException if findRelativeView returns another view type.
        RelativeLayout ll_option2 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option1_checkbox, view, R.id.ll_option2);
        EncryptionHelper.setOptionVisibility(position + 1, "91082", ll_option2, View.GONE);
        ImageView option2_checkbox = view.findViewById(R.id.option2_checkbox);

        RelativeLayout ll_option3 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option2_checkbox, view, R.id.ll_option3);
        EncryptionHelper.setOptionVisibility(position + 1, "91083", ll_option3, View.GONE);
        ImageView option3_checkbox = view.findViewById(R.id.option3_checkbox);

        RelativeLayout ll_option4 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option3_checkbox, view, R.id.ll_option4);
        EncryptionHelper.setOptionVisibility(position + 1, "91084", ll_option4, View.GONE);
        ImageView option4_checkbox = view.findViewById(R.id.option4_checkbox);

        RelativeLayout ll_option5 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option4_checkbox, view, R.id.ll_option5);
        EncryptionHelper.setOptionVisibility(position + 1, "91085", ll_option5, View.GONE);
        ImageView option5_checkbox = view.findViewById(R.id.option5_checkbox);

        RelativeLayout ll_option6 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option5_checkbox, view, R.id.ll_option6);
        EncryptionHelper.setOptionVisibility(position + 1, "91086", ll_option6, View.GONE);
        ImageView option6_checkbox = view.findViewById(R.id.option6_checkbox);

        RelativeLayout ll_option7 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option6_checkbox, view, R.id.ll_option7);
        EncryptionHelper.setOptionVisibility(position + 1, "91087", ll_option7, View.GONE);
        ImageView option7_checkbox = view.findViewById(R.id.option7_checkbox);

        RelativeLayout ll_option8 = (RelativeLayout) EncryptionHelper.findRelativeView(100, option7_checkbox, view, R.id.ll_option8);
        EncryptionHelper.setOptionVisibility(position + 1, "91088", ll_option8, View.GONE);
        ImageView option8_checkbox = view.findViewById(R.id.option8_checkbox);

        // The eighth checkbox is passed on to fetch the first status label. Labels two to eight
        // come straight from findViewById.
        TextView answerstatus_option1 = (TextView) EncryptionHelper.findRelativeView(100, option8_checkbox, view, R.id.answerstatus_option1);
        TextView answerstatus_option2 = view.findViewById(R.id.answerstatus_option2);
        TextView answerstatus_option3 = view.findViewById(R.id.answerstatus_option3);
        TextView answerstatus_option4 = view.findViewById(R.id.answerstatus_option4);
        TextView answerstatus_option5 = view.findViewById(R.id.answerstatus_option5);
        TextView answerstatus_option6 = view.findViewById(R.id.answerstatus_option6);
        TextView answerstatus_option7 = view.findViewById(R.id.answerstatus_option7);
        TextView answerstatus_option8 = view.findViewById(R.id.answerstatus_option8);

        ClickableWebView wv_option1 = view.findViewById(R.id.option1_webview);
        wv_option1.getSettings().setJavaScriptEnabled(true);
        // The option web views forward taps to showNotice39 to showNotice46 in order.
        wv_option1.setOnWebViewClickListener(url -> showNotice39(url));

        ClickableWebView wv_option2 = view.findViewById(R.id.option2_webview);
        wv_option2.getSettings().setJavaScriptEnabled(true);
        wv_option2.setOnWebViewClickListener(url -> showNotice40(url));

        ClickableWebView wv_option3 = view.findViewById(R.id.option3_webview);
        wv_option3.getSettings().setJavaScriptEnabled(true);
        wv_option3.setOnWebViewClickListener(url -> showNotice41(url));

        ClickableWebView wv_option4 = view.findViewById(R.id.option4_webview);
        wv_option4.getSettings().setJavaScriptEnabled(true);
        wv_option4.setOnWebViewClickListener(url -> showNotice42(url));

        ClickableWebView wv_option5 = view.findViewById(R.id.option5_webview);
        wv_option5.getSettings().setJavaScriptEnabled(true);
        wv_option5.setOnWebViewClickListener(url -> showNotice43(url));

        ClickableWebView wv_option6 = view.findViewById(R.id.option6_webview);
        wv_option6.getSettings().setJavaScriptEnabled(true);
        wv_option6.setOnWebViewClickListener(url -> showNotice44(url));

        ClickableWebView wv_option7 = view.findViewById(R.id.option7_webview);
        wv_option7.getSettings().setJavaScriptEnabled(true);
        wv_option7.setOnWebViewClickListener(url -> showNotice45(url));

        ClickableWebView wv_option8 = view.findViewById(R.id.option8_webview);
        wv_option8.getSettings().setJavaScriptEnabled(true);
        wv_option8.setOnWebViewClickListener(url -> showNotice46(url));

        // An essay ID of "0", in any case, hides the essay card. Any other value shows it and
        // loads EASSY_DETAILS.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());
        // Keys "a" to "h" follow option order. An empty option skips loading, showing and styling,
        // so its row stays as setOptionVisibility left it.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtmlContent(wv_option1, questions.get(position).getOPT1());
            ll_option1.setVisibility(View.VISIBLE);
            applyCheckboxStatus("a", ll_option1, position, option1_checkbox, answerstatus_option1);
        }

        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(wv_option2, questions.get(position).getOPT2());
            ll_option2.setVisibility(View.VISIBLE);
            // With CORRECT_ANSWER "a,b,d", this call and the calls for "a" and "d" turn green,
            // while "c" stays gray with its label hidden.
            applyCheckboxStatus( "b", ll_option2, position, option2_checkbox, answerstatus_option2);
        }
        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(wv_option3, questions.get(position).getOPT3());
            ll_option3.setVisibility(View.VISIBLE);
            applyCheckboxStatus("c", ll_option3, position, option3_checkbox, answerstatus_option3);

        }
        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtmlContent(wv_option4, questions.get(position).getOPT4());
            ll_option4.setVisibility(View.VISIBLE);

            applyCheckboxStatus("d", ll_option4, position, option4_checkbox, answerstatus_option4);

        }

        // Options five to eight repeat the pattern with keys "e" to "h".
        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(wv_option5, questions.get(position).getOPT5());
            ll_option5.setVisibility(View.VISIBLE);
            applyCheckboxStatus( "e", ll_option5, position, option5_checkbox, answerstatus_option5);

        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(wv_option6, questions.get(position).getOPT6());
            ll_option6.setVisibility(View.VISIBLE);

            applyCheckboxStatus("f", ll_option6, position, option6_checkbox, answerstatus_option6);

        }

        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtmlContent(wv_option7, questions.get(position).getOPT7());
            ll_option7.setVisibility(View.VISIBLE);
            applyCheckboxStatus("g", ll_option7, position, option7_checkbox, answerstatus_option7);

        }

        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtmlContent(wv_option8, questions.get(position).getOPT8());
            ll_option8.setVisibility(View.VISIBLE);

            applyCheckboxStatus( "h", ll_option8, position, option8_checkbox, answerstatus_option8);

        }




        TextView important_txt = view.findViewById(R.id.tv_solution);
        // The solution heading gets the medium font.
        UiHelper.applyMediumFont(context, important_txt);


        // A solution that trims to nothing is replaced by "-NA-" before it is loaded.
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }


        ClickableWebView wv_solution = view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice47.
        wv_solution.setOnWebViewClickListener(url -> showNotice47(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);


        // Already attached to container, so the view is only returned as the page key.
        return view;
    }

    /**
     * Loads an HTML fragment into a web view and turns off the view's long-press behaviour. A
     * fragment that contains class="equation" is wrapped in a page that configures and loads
     * MathJax 2.7.1 so that the TeX in it is typeset. Any other fragment loads unchanged. Every
     * builder sends its essay, question, option and solution HTML through here, so a change here
     * affects every page type.
     */
    public  void loadHtmlContent(ClickableWebView wv, String html_content){
        // Set both before and after loading, so the page background never covers a watermark
        // behind the web view.
        wv.setBackgroundColor(Color.TRANSPARENT);
        // UTF-8 is the default text encoding on both paths.
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        String mime_type = "text/html; charset=utf-8";
        String encoding = "utf-8";


        // Content with equations is wrapped in a page that loads MathJax to render them.
        boolean formatted = html_content.contains("class=\"equation\"");
        // This is a plain substring search for the exact attribute text, including its closing
        // quote. class='equation' in single quotes, or class="equation big", does not trigger the
        // wrapper.
        if(formatted){

            // MathJax is configured with the tex2jax extension, TeX input, HTML-CSS output and no
            // status messages. Inline math goes between dollar signs or between \( and \). The
            // script loads asynchronously from a remote URL, so equations render only when the
            // device can fetch it, and they appear after the first draw.
            html_content = "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>"
                    + html_content + "</body></html>";
            // For the wrapped page, the charset travels only in the MIME type and the encoding
            // argument is null. A plain fragment keeps "utf-8" in both.
            mime_type="text/html; charset=UTF-8";
            encoding=null;
        }

        // An empty base URL and an empty history URL are passed. The MathJax script is referenced
        // by an absolute URL, so it does not depend on the base URL.
        wv.loadDataWithBaseURL("", html_content, mime_type, encoding, "");
        wv.setBackgroundColor(Color.TRANSPARENT);

        // Each web view that passes through here draws into its own hardware layer.
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Consuming long clicks, turning off long-clickability and turning off haptic feedback
        // together stop press-and-hold, and its vibration, on every web view loaded here.
        wv.setOnLongClickListener(ForwarderHost::consumeLongClick);
        wv.setLongClickable(false);
        wv.setHapticFeedbackEnabled(false);
    }

    /**
     * POSITION_NONE tells the pager that every existing page is gone whenever notifyDataSetChanged
     * runs. Each live page is then destroyed and rebuilt from questions, so list edits show up
     * without any tracking of positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }





    /**
     * Styles one digit label for createQt9Item with a whole-string, case-insensitive comparison of
     * the digit and CORRECT_ANSWER. With the answer "7", label 7 gets the correct-answer circle
     * and white text, and the other nine labels get the unselected circle with text colour
     * #0163C6. The answer is not trimmed, so "7 " or "07" matches no label.
     */
    public  void applyDigitStatus(String opt, TextView optionDigit, int index ) {
        int color;

        // Since digits carry no letter case, the lowercasing and the ignore-case comparison only
        // matter for answers that contain letters, and such answers never match.
        if (opt.toLowerCase().equalsIgnoreCase(questions.get(index).getCORRECT_ANSWER().toLowerCase())) {
            optionDigit.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            color = Color.parseColor("#FFFFFF");
        }else{
            optionDigit.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            color = Color.parseColor("#0163C6");
        }
        // The text colour is set once, after the branch, from whichever colour was chosen.
        optionDigit.setTextColor(color);

    }

    /**
     * Builds a single-digit page for type "9": ten fixed labels for 0 to 9, each passed through
     * setDigitLabel and then applyDigitStatus, so at most one digit, the one equal to
     * CORRECT_ANSWER, is highlighted. There are no option web views; only the essay, question and
     * solution HTML are loaded.
     */
    public  View createQt9Item(ViewGroup container, int position) {

        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.solution_viewpager_items_qt9, container, false);


        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is painted on qt9_main_ll when isPublishEnabled accepts the stored object.
        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout Parent = view.findViewById(R.id.qt9_main_ll);

            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            Parent.setBackground(drawableBitmap);
        }


        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // Both the marks strip and its divider are hidden on digit pages.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);

        TextView noofques = view.findViewById(R.id.qnnotxt);
        // The number builder holds, for example, "5/" for position 4. The label bindQuestionNumber
        // returns for txt_ques_no gets the regular font.
        TextView queNo_textView = EncryptionHelper.bindQuestionNumber(questions,new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);

        TextView rightans = view.findViewById(R.id.right_marks);
        // The marks labels read "NA", in the bold font.
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        UiHelper.applyBoldFont(context, wrongans);


        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = view.findViewById(R.id.crdview_essay);
        webView_essay = view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);

        // Essay taps go to showNotice48 and question taps to showNotice49.
        webView_essay.setOnWebViewClickListener(url -> showNotice48(url));


        ClickableWebView webView_question = view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);

        webView_question.setOnWebViewClickListener(url -> showNotice49(url));



        TextView option0 = view.findViewById(R.id.txt_singledigit_0);
        // Each label first goes through setDigitLabel with the one-based position and its own code
        // string: "91080" for digit 0, rising to "91089" for digit 9. applyDigitStatus runs after
        // it, so its background and text colour are the last ones set here.
        EncryptionHelper.setDigitLabel(position+1, "91080", option0);
        applyDigitStatus("0", option0, position);

        TextView option1 = view.findViewById(R.id.txt_singledigit_1);
        EncryptionHelper.setDigitLabel(position + 1, "91081", option1);
        // Digit 1 is checked against the answer string "1". An answer of "10" matches neither this
        // label nor label 0.
        applyDigitStatus("1", option1, position);

        TextView option2 = view.findViewById(R.id.txt_singledigit_2);
        EncryptionHelper.setDigitLabel(position + 1, "91082", option2);
        applyDigitStatus("2", option2, position);

        TextView option3 = view.findViewById(R.id.txt_singledigit_3);
        EncryptionHelper.setDigitLabel(position + 1, "91083", option3);
        applyDigitStatus("3", option3, position);

        TextView option4 = view.findViewById(R.id.txt_singledigit_4);
        EncryptionHelper.setDigitLabel(position + 1, "91084", option4);
        applyDigitStatus("4", option4, position);

        TextView option5 = view.findViewById(R.id.txt_singledigit_5);
        EncryptionHelper.setDigitLabel(position + 1, "91085", option5);
        applyDigitStatus("5", option5, position);

        TextView option6 = view.findViewById(R.id.txt_singledigit_6);
        EncryptionHelper.setDigitLabel(position + 1, "91086", option6);
        applyDigitStatus(  "6", option6, position);

        TextView option7 = view.findViewById(R.id.txt_singledigit_7);
        EncryptionHelper.setDigitLabel(position + 1, "91087", option7);
        applyDigitStatus("7", option7, position);

        TextView option8 = view.findViewById(R.id.txt_singledigit_8);
        EncryptionHelper.setDigitLabel(position + 1, "91088", option8);
        applyDigitStatus("8", option8, position);

        TextView option9 = view.findViewById(R.id.txt_singledigit_9);
        EncryptionHelper.setDigitLabel(position + 1, "91089", option9);
        // Digit 9 is the last of the ten. With CORRECT_ANSWER "9", only this label gets the
        // correct-answer circle.
        applyDigitStatus("9", option9, position);



        // An essay ID of "0", in any case, hides the essay card. Anything else shows it with
        // EASSY_DETAILS.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        // The question HTML loads after the digits are styled. The order does not matter, because
        // they are separate widgets.
        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());


        TextView important_txt = view.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, important_txt);


        // Whitespace-only solutions become "-NA-" after trimming.
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }


        ClickableWebView wv_solution = view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice50.
        wv_solution.setOnWebViewClickListener(url -> showNotice50(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);


        // The page is already in container. Only the key object goes back to instantiateItem.
        return view;
    }

    /**
     * Builds a fill-in-the-blank page for type "2". The blank's EditText is filled with
     * CORRECT_ANSWER and framed as correct, without any comparison, and the page shows the essay,
     * question and solution HTML.
     */
    public  View createQt2Item (ViewGroup container, int position){
        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.solution_viewpager_items_qt2, container, false);



        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The watermark is painted on qt2_main_ll when isPublishEnabled accepts the stored object.
        // The qt10 layout uses the same id for its root layout.
        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout Parent = view.findViewById(R.id.qt2_main_ll);

            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            Parent.setBackground(drawableBitmap);
        }



        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // Both the marks strip and its divider are hidden.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);
        TextView noofques = view.findViewById(R.id.qnnotxt);
        // As in createQt8Item, the view bindQuestionNumber returns for right_marks becomes the
        // right-marks label. It receives "NA" and the bold font.
        TextView rightans = EncryptionHelper.bindQuestionNumber(questions, new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.right_marks);
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        UiHelper.applyBoldFont(context, wrongans);

        TextView queNo_textView = view.findViewById(R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        // The question-number and question-marks captions, fetched directly here, only get the
        // regular font.
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);



        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = (LinearLayout) view.findViewById(R.id.crdview_essay);
        webView_essay = (ClickableWebView) view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);
        // Essay taps go to showNotice51 and question taps to showNotice52.
        webView_essay.setOnWebViewClickListener(url -> showNotice51(url));


        ClickableWebView webView_question = (ClickableWebView) view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);
        webView_question.setOnWebViewClickListener(url -> showNotice52(url));



        // An essay ID of "0", in any case, hides the essay card. Any other value loads
        // EASSY_DETAILS into it.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());


        RelativeLayout ll_fillintheblanks = (RelativeLayout) view.findViewById(R.id.card_fillintheblank);
        EditText fillintheblanks = (EditText) view.findViewById(R.id.fillintheblanks_edittext);


        TextView answerstatus_option = (TextView) view.findViewById(R.id.answerstatus_option);

        // The answer is written exactly as stored, untrimmed. The card gets the green frame and
        // the "Correct Answer" label no matter what the answer is, even when it is empty.
        fillintheblanks.setText(questions.get(position).getCORRECT_ANSWER());
        ll_fillintheblanks.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
        answerstatus_option.setText("Correct Answer");
        answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        TextView important_txt = (TextView) view.findViewById(R.id.tv_solution);
        // The solution heading gets the medium font.
        UiHelper.applyMediumFont(context, important_txt);


        // A solution that trims to nothing is shown as "-NA-".
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }

        ClickableWebView wv_solution = view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice53.
        wv_solution.setOnWebViewClickListener(url -> showNotice53(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);

        // The page was added to container just above. Only the key object is returned here.
        return view;

    }

    /**
     * Builds a matrix-match page for type "4". It uses the layout createQt4Item uses and runs the
     * same steps in the same order; only local names and the showNotice forwarders differ. Rows A
     * to H show OPT1 to OPT8, the column options show OPTB1 to OPTB8, and the cell at row X,
     * column Y is optionX_Y_textview, with columns P to W. A cell gets the green border when
     * CORRECT_ANSWER contains its row-and-column marker.
     */
    public  View createQt4MatrixItem(ViewGroup container, int position) {

        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);


        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // One drawable instance is set on both the page root and the matrix layout, so both show
        // the same watermark with the same tiling.
        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout Parent = view.findViewById(R.id.qt4_main_ll);
            LinearLayout Parent1 = view.findViewById(R.id.layout_matrix);
            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            Parent.setBackground(drawableBitmap);
            Parent1.setBackground(drawableBitmap);
        }


        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // Both the marks strip and its divider are hidden on matrix pages.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);

        TextView noofques = view.findViewById(R.id.qnnotxt);
        // The number builder holds, for example, "6/" for position 5. The label bindQuestionNumber
        // returns for txt_ques_no gets the regular font.
        TextView queNo_textView = EncryptionHelper.bindQuestionNumber(questions, new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);


        TextView rightans = view.findViewById(R.id.right_marks);
        // The marks labels read "NA", in the bold font.
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        UiHelper.applyBoldFont(context, wrongans);

        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = view.findViewById(R.id.crdview_essay);
        webView_essay = view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);

        // Essay taps go to showNotice54 and question taps to showNotice55.
        webView_essay.setOnWebViewClickListener(url -> showNotice54(url));


        ClickableWebView webView_question = view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);

        webView_question.setOnWebViewClickListener(url -> showNotice55(url));



        // The eight column-option rows start GONE. Each is shown again only when its OPTB text is
        // non-empty.
        LinearLayout ll_option1 = view.findViewById(R.id.ll_option1);
        ll_option1.setVisibility(View.GONE);

        LinearLayout ll_option2 = view.findViewById(R.id.ll_option2);
        ll_option2.setVisibility(View.GONE);

        LinearLayout ll_option3 = view.findViewById(R.id.ll_option3);
        ll_option3.setVisibility(View.GONE);

        LinearLayout ll_option4 = view.findViewById(R.id.ll_option4);
        ll_option4.setVisibility(View.GONE);

        LinearLayout ll_option5 = view.findViewById(R.id.ll_option5);
        ll_option5.setVisibility(View.GONE);

        LinearLayout ll_option6 = view.findViewById(R.id.ll_option6);
        ll_option6.setVisibility(View.GONE);

        LinearLayout ll_option7 = view.findViewById(R.id.ll_option7);
        ll_option7.setVisibility(View.GONE);

        LinearLayout ll_option8 = view.findViewById(R.id.ll_option8);
        ll_option8.setVisibility(View.GONE);


        ClickableWebView wv_option1 = view.findViewById(R.id.option1_webview);
        wv_option1.getSettings().setJavaScriptEnabled(true);
        // The column-option web views forward taps to showNotice56 to showNotice63 in order.
        wv_option1.setOnWebViewClickListener(url -> showNotice56(url));

        ClickableWebView wv_option2 = view.findViewById(R.id.option2_webview);
        wv_option2.getSettings().setJavaScriptEnabled(true);
        wv_option2.setOnWebViewClickListener(url -> showNotice57(url));

        ClickableWebView wv_option3 = view.findViewById(R.id.option3_webview);
        wv_option3.getSettings().setJavaScriptEnabled(true);
        wv_option3.setOnWebViewClickListener(url -> showNotice58(url));

        ClickableWebView wv_option4 = view.findViewById(R.id.option4_webview);
        wv_option4.getSettings().setJavaScriptEnabled(true);
        wv_option4.setOnWebViewClickListener(url -> showNotice59(url));

        ClickableWebView wv_option5 = view.findViewById(R.id.option5_webview);
        wv_option5.getSettings().setJavaScriptEnabled(true);
        wv_option5.setOnWebViewClickListener(url -> showNotice60(url));

        ClickableWebView wv_option6 = view.findViewById(R.id.option6_webview);
        wv_option6.getSettings().setJavaScriptEnabled(true);
        wv_option6.setOnWebViewClickListener(url -> showNotice61(url));

        ClickableWebView wv_option7 = view.findViewById(R.id.option7_webview);
        wv_option7.getSettings().setJavaScriptEnabled(true);
        wv_option7.setOnWebViewClickListener(url -> showNotice62(url));

        ClickableWebView wv_option8 = view.findViewById(R.id.option8_webview);
        wv_option8.getSettings().setJavaScriptEnabled(true);
        wv_option8.setOnWebViewClickListener(url -> showNotice63(url));


        // An essay ID of "0", in any case, hides the essay card. Anything else shows it with
        // EASSY_DETAILS.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());
        // Column options come from OPTB1 to OPTB8 and go into the numbered rows ll_option1 to
        // ll_option8. An empty entry leaves its row hidden.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            loadHtmlContent(wv_option1, questions.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB2().isEmpty()) {
            loadHtmlContent(wv_option2, questions.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB3().isEmpty()) {
            loadHtmlContent(wv_option3, questions.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB4().isEmpty()) {
            loadHtmlContent(wv_option4, questions.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB5().isEmpty()) {
            loadHtmlContent(wv_option5, questions.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB6().isEmpty()) {
            loadHtmlContent(wv_option6, questions.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB7().isEmpty()) {
            loadHtmlContent(wv_option7, questions.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB8().isEmpty()) {
            loadHtmlContent(wv_option8, questions.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }

        RelativeLayout lloption_title = view.findViewById(R.id.ll_optionA);
        // The eight row blocks, ll_optionA to ll_optionH, go through setOptionVisibility with the
        // one-based position, codes "91081" to "91088" and View.GONE. Below, each is shown when
        // its OPT text is non-empty.
        EncryptionHelper.setOptionVisibility(position + 1, "91081", lloption_title, View.GONE);

        RelativeLayout eloption_title = (RelativeLayout) view.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(position + 1, "91082", eloption_title, View.GONE);

        RelativeLayout gloption_title = (RelativeLayout) view.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(position + 1, "91083", gloption_title, View.GONE);

        RelativeLayout h1option_title = (RelativeLayout) view.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(position + 1, "91084", h1option_title, View.GONE);

        RelativeLayout h2option_title = (RelativeLayout) view.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(position + 1, "91085", h2option_title, View.GONE);

        RelativeLayout h3option_title = (RelativeLayout) view.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(position + 1, "91086", h3option_title, View.GONE);

        RelativeLayout optionAUoptionl = (RelativeLayout) view.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(position + 1, "91087", optionAUoptionl, View.GONE);

        RelativeLayout optionAVoptionl = (RelativeLayout) view.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(position + 1, "91088", optionAVoptionl, View.GONE);


        ClickableWebView wv_o1 = (ClickableWebView) view.findViewById(R.id.wv_optionA);
        wv_o1.getSettings().setJavaScriptEnabled(true);
        // The row web views wv_optionA to wv_optionH forward taps to showNotice64 to showNotice71.
        wv_o1.setOnWebViewClickListener(url -> showNotice64(url));

        ClickableWebView wv_o2 = (ClickableWebView) view.findViewById(R.id.wv_optionB);
        wv_o2.getSettings().setJavaScriptEnabled(true);
        wv_o2.setOnWebViewClickListener(url -> showNotice65(url));

        ClickableWebView wv_o3 = (ClickableWebView) view.findViewById(R.id.wv_optionC);
        wv_o3.getSettings().setJavaScriptEnabled(true);
        wv_o3.setOnWebViewClickListener(url -> showNotice66(url));

        ClickableWebView wv_o4 = (ClickableWebView) view.findViewById(R.id.wv_optionD);
        wv_o4.getSettings().setJavaScriptEnabled(true);
        wv_o4.setOnWebViewClickListener(url -> showNotice67(url));

        ClickableWebView wv_o5 = (ClickableWebView) view.findViewById(R.id.wv_optionE);
        wv_o5.getSettings().setJavaScriptEnabled(true);
        wv_o5.setOnWebViewClickListener(url -> showNotice68(url));

        ClickableWebView wv_o6 = (ClickableWebView) view.findViewById(R.id.wv_optionF);
        wv_o6.getSettings().setJavaScriptEnabled(true);
        wv_o6.setOnWebViewClickListener(url -> showNotice69(url));

        ClickableWebView wv_o7 = (ClickableWebView) view.findViewById(R.id.wv_optionG);
        wv_o7.getSettings().setJavaScriptEnabled(true);
        wv_o7.setOnWebViewClickListener(url -> showNotice70(url));

        ClickableWebView wv_o8 = (ClickableWebView) view.findViewById(R.id.wv_optionH);
        wv_o8.getSettings().setJavaScriptEnabled(true);
        wv_o8.setOnWebViewClickListener(url -> showNotice71(url));



        // Row options come from OPT1 to OPT8 and go into wv_optionA to wv_optionH. Each non-empty
        // one also makes its row block visible.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtmlContent(wv_o1, questions.get(position).getOPT1());

            lloption_title.setVisibility(View.VISIBLE);
        }


        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(wv_o2, questions.get(position).getOPT2());

            eloption_title.setVisibility(View.VISIBLE);
        }


        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(wv_o3, questions.get(position).getOPT3());

            gloption_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtmlContent(wv_o4, questions.get(position).getOPT4());

            h1option_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(wv_o5, questions.get(position).getOPT5());

            h2option_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(wv_o6, questions.get(position).getOPT6());

            h3option_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtmlContent(wv_o7, questions.get(position).getOPT7());

            optionAUoptionl.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtmlContent(wv_o8, questions.get(position).getOPT8());

            optionAVoptionl.setVisibility(View.VISIBLE);
        }


        //.....1

        TextView optionA_a = (TextView) view.findViewById(R.id.optionA_P_textview);
        // Grid cells are fetched row by row. In optionX_y, X is the row, A to H, and y runs from a
        // to h for the columns P to W, so optionC_b is row C, column Q.
        TextView optionA_b = (TextView) view.findViewById(R.id.optionA_Q_textview);
        TextView optionA_c = (TextView) view.findViewById(R.id.optionA_R_textview);
        TextView optionA_d = (TextView) view.findViewById(R.id.optionA_S_textview);
        TextView optionA_e = (TextView) view.findViewById(R.id.optionA_T_textview);
        TextView optionA_f = (TextView) view.findViewById(R.id.optionA_U_textview);
        TextView optionA_g = (TextView) view.findViewById(R.id.optionA_V_textview);
        TextView optionA_h = (TextView) view.findViewById(R.id.optionA_W_textview);
        //......................2
        TextView optionB_a = (TextView) view.findViewById(R.id.optionB_P_textview);
        TextView optionB_b = (TextView) view.findViewById(R.id.optionB_Q_textview);
        TextView optionB_c = (TextView) view.findViewById(R.id.optionB_R_textview);
        TextView optionB_d = (TextView) view.findViewById(R.id.optionB_S_textview);
        TextView optionB_e = (TextView) view.findViewById(R.id.optionB_T_textview);
        TextView optionB_f = (TextView) view.findViewById(R.id.optionB_U_textview);
        TextView optionB_g = (TextView) view.findViewById(R.id.optionB_V_textview);
        TextView optionB_h = (TextView) view.findViewById(R.id.optionB_W_textview);
        //........................3
        TextView optionC_a = (TextView) view.findViewById(R.id.optionC_P_textview);
        TextView optionC_b = (TextView) view.findViewById(R.id.optionC_Q_textview);
        TextView optionC_c = (TextView) view.findViewById(R.id.optionC_R_textview);
        TextView optionC_d = (TextView) view.findViewById(R.id.optionC_S_textview);
        TextView optionC_e = (TextView) view.findViewById(R.id.optionC_T_textview);
        TextView optionC_f = (TextView) view.findViewById(R.id.optionC_U_textview);
        TextView optionC_g = (TextView) view.findViewById(R.id.optionC_V_textview);
        TextView optionC_h = (TextView) view.findViewById(R.id.optionC_W_textview);
        //........................4
        TextView optionD_a = (TextView) view.findViewById(R.id.optionD_P_textview);
        TextView optionD_b = (TextView) view.findViewById(R.id.optionD_Q_textview);
        TextView optionD_c = (TextView) view.findViewById(R.id.optionD_R_textview);
        TextView optionD_d = (TextView) view.findViewById(R.id.optionD_S_textview);
        TextView optionD_e = (TextView) view.findViewById(R.id.optionD_T_textview);
        TextView optionD_f = (TextView) view.findViewById(R.id.optionD_U_textview);
        TextView optionD_g = (TextView) view.findViewById(R.id.optionD_V_textview);
        TextView optionD_h = (TextView) view.findViewById(R.id.optionD_W_textview);
//...............................5
        TextView optionE_a = (TextView) view.findViewById(R.id.optionE_P_textview);
        TextView optionE_b = (TextView) view.findViewById(R.id.optionE_Q_textview);
        TextView optionE_c = (TextView) view.findViewById(R.id.optionE_R_textview);
        TextView optionE_d = (TextView) view.findViewById(R.id.optionE_S_textview);
        TextView optionE_e = (TextView) view.findViewById(R.id.optionE_T_textview);
        TextView optionE_f = (TextView) view.findViewById(R.id.optionE_U_textview);
        TextView optionE_g = (TextView) view.findViewById(R.id.optionE_V_textview);
        TextView optionE_h = (TextView) view.findViewById(R.id.optionE_W_textview);
        //...........................6
        TextView optionF_a = (TextView) view.findViewById(R.id.optionF_P_textview);
        TextView optionF_b = (TextView) view.findViewById(R.id.optionF_Q_textview);
        TextView optionF_c = (TextView) view.findViewById(R.id.optionF_R_textview);
        TextView optionF_d = (TextView) view.findViewById(R.id.optionF_S_textview);
        TextView optionF_e = (TextView) view.findViewById(R.id.optionF_T_textview);
        TextView optionF_f = (TextView) view.findViewById(R.id.optionF_U_textview);
        TextView optionF_g = (TextView) view.findViewById(R.id.optionF_V_textview);
        TextView optionF_h = (TextView) view.findViewById(R.id.optionF_W_textview);
        //............................7
        TextView optionG_a = (TextView) view.findViewById(R.id.optionG_P_textview);
        TextView optionG_b = (TextView) view.findViewById(R.id.optionG_Q_textview);
        TextView optionG_c = (TextView) view.findViewById(R.id.optionG_R_textview);
        TextView optionG_d = (TextView) view.findViewById(R.id.optionG_S_textview);
        TextView optionG_e = (TextView) view.findViewById(R.id.optionG_T_textview);
        TextView optionG_f = (TextView) view.findViewById(R.id.optionG_U_textview);
        TextView optionG_g = (TextView) view.findViewById(R.id.optionG_V_textview);
        TextView optionG_h = (TextView) view.findViewById(R.id.optionG_W_textview);
        //...............................8
        TextView optionH_a = (TextView) view.findViewById(R.id.optionH_P_textview);
        TextView optionH_b = (TextView) view.findViewById(R.id.optionH_Q_textview);
        TextView optionH_c = (TextView) view.findViewById(R.id.optionH_R_textview);
        TextView optionH_d = (TextView) view.findViewById(R.id.optionH_S_textview);
        TextView optionH_e = (TextView) view.findViewById(R.id.optionH_T_textview);
        TextView optionH_f = (TextView) view.findViewById(R.id.optionH_U_textview);
        TextView optionH_g = (TextView) view.findViewById(R.id.optionH_V_textview);
        TextView optionH_h = (TextView) view.findViewById(R.id.optionH_W_textview);


        // Each of the 64 cells goes through setOptionTextVisibility with View.GONE, the one-based
        // position and its own code string. Cells are made visible again column by column further
        // down, when their column's OPTB text is non-empty.
        EncryptionHelper.setOptionTextVisibility(optionA_a, View.GONE, position + 1, "9108101");
        EncryptionHelper.setOptionTextVisibility(optionA_b, View.GONE, position + 1, "9108102");
        EncryptionHelper.setOptionTextVisibility(optionA_c, View.GONE, position + 1, "9108103");
        EncryptionHelper.setOptionTextVisibility(optionA_d, View.GONE, position + 1, "9108104");
        EncryptionHelper.setOptionTextVisibility(optionA_e, View.GONE, position + 1, "9108105");
        EncryptionHelper.setOptionTextVisibility(optionA_f, View.GONE, position + 1, "9108106");
        EncryptionHelper.setOptionTextVisibility(optionA_g, View.GONE, position + 1, "9108107");
        EncryptionHelper.setOptionTextVisibility(optionA_h, View.GONE, position + 1, "9108108");
        //.........................2
        EncryptionHelper.setOptionTextVisibility(optionB_a, View.GONE, position + 1, "9108201");
        EncryptionHelper.setOptionTextVisibility(optionB_b, View.GONE, position + 1, "9108202");
        EncryptionHelper.setOptionTextVisibility(optionB_c, View.GONE, position + 1, "9108203");
        EncryptionHelper.setOptionTextVisibility(optionB_d, View.GONE, position + 1, "9108204");
        EncryptionHelper.setOptionTextVisibility(optionB_e, View.GONE, position + 1, "9108205");
        EncryptionHelper.setOptionTextVisibility(optionB_f, View.GONE, position + 1, "9108206");
        EncryptionHelper.setOptionTextVisibility(optionB_g, View.GONE, position + 1, "9108207");
        EncryptionHelper.setOptionTextVisibility(optionB_h, View.GONE, position + 1, "9108208");
        //.........................3
        EncryptionHelper.setOptionTextVisibility(optionC_a, View.GONE, position + 1, "9108301");
        EncryptionHelper.setOptionTextVisibility(optionC_b, View.GONE, position + 1, "9108302");
        EncryptionHelper.setOptionTextVisibility(optionC_c, View.GONE, position + 1, "9108303");
        EncryptionHelper.setOptionTextVisibility(optionC_d, View.GONE, position + 1, "9108304");
        EncryptionHelper.setOptionTextVisibility(optionC_e, View.GONE, position + 1, "9108305");
        EncryptionHelper.setOptionTextVisibility(optionC_f, View.GONE, position + 1, "9108306");
        EncryptionHelper.setOptionTextVisibility(optionC_g, View.GONE, position + 1, "9108307");
        EncryptionHelper.setOptionTextVisibility(optionC_h, View.GONE, position + 1, "9108308");
        //.........................4
        EncryptionHelper.setOptionTextVisibility(optionD_a, View.GONE, position + 1, "9108401");
        EncryptionHelper.setOptionTextVisibility(optionD_b, View.GONE, position + 1, "9108402");
        EncryptionHelper.setOptionTextVisibility(optionD_c, View.GONE, position + 1, "9108403");
        EncryptionHelper.setOptionTextVisibility(optionD_d, View.GONE, position + 1, "9108404");
        EncryptionHelper.setOptionTextVisibility(optionD_e, View.GONE, position + 1, "9108405");
        EncryptionHelper.setOptionTextVisibility(optionD_f, View.GONE, position + 1, "9108406");
        EncryptionHelper.setOptionTextVisibility(optionD_g, View.GONE, position + 1, "9108407");
        EncryptionHelper.setOptionTextVisibility(optionD_h, View.GONE, position + 1, "9108408");
        //.........................5
        EncryptionHelper.setOptionTextVisibility(optionE_a, View.GONE, position + 1, "9108501");
        EncryptionHelper.setOptionTextVisibility(optionE_b, View.GONE, position + 1, "9108502");
        EncryptionHelper.setOptionTextVisibility(optionE_c, View.GONE, position + 1, "9108503");
        EncryptionHelper.setOptionTextVisibility(optionE_d, View.GONE, position + 1, "9108504");
        EncryptionHelper.setOptionTextVisibility(optionE_e, View.GONE, position + 1, "9108505");
        EncryptionHelper.setOptionTextVisibility(optionE_f, View.GONE, position + 1, "9108506");
        EncryptionHelper.setOptionTextVisibility(optionE_g, View.GONE, position + 1, "9108507");
        EncryptionHelper.setOptionTextVisibility(optionE_h, View.GONE, position + 1, "9108508");
        //.........................6
        EncryptionHelper.setOptionTextVisibility(optionF_a, View.GONE, position + 1, "9108601");
        EncryptionHelper.setOptionTextVisibility(optionF_b, View.GONE, position + 1, "9108602");
        EncryptionHelper.setOptionTextVisibility(optionF_c, View.GONE, position + 1, "9108603");
        EncryptionHelper.setOptionTextVisibility(optionF_d, View.GONE, position + 1, "9108604");
        EncryptionHelper.setOptionTextVisibility(optionF_e, View.GONE, position + 1, "9108605");
        EncryptionHelper.setOptionTextVisibility(optionF_f, View.GONE, position + 1, "9108606");
        EncryptionHelper.setOptionTextVisibility(optionF_g, View.GONE, position + 1, "9108607");
        EncryptionHelper.setOptionTextVisibility(optionF_h, View.GONE, position + 1, "9108608");
//.........................................7
        EncryptionHelper.setOptionTextVisibility(optionG_a, View.GONE, position + 1, "9108701");
        EncryptionHelper.setOptionTextVisibility(optionG_b, View.GONE, position + 1, "9108702");
        EncryptionHelper.setOptionTextVisibility(optionG_c, View.GONE, position + 1, "9108703");
        EncryptionHelper.setOptionTextVisibility(optionG_d, View.GONE, position + 1, "9108704");
        EncryptionHelper.setOptionTextVisibility(optionG_e, View.GONE, position + 1, "9108705");
        EncryptionHelper.setOptionTextVisibility(optionG_f, View.GONE, position + 1, "9108706");
        EncryptionHelper.setOptionTextVisibility(optionG_g, View.GONE, position + 1, "9108707");
        EncryptionHelper.setOptionTextVisibility(optionG_h, View.GONE, position + 1, "9108708");
        //.........................8
        EncryptionHelper.setOptionTextVisibility(optionH_a, View.GONE, position + 1, "9108801");
        EncryptionHelper.setOptionTextVisibility(optionH_b, View.GONE, position + 1, "9108802");
        EncryptionHelper.setOptionTextVisibility(optionH_c, View.GONE, position + 1, "9108803");
        EncryptionHelper.setOptionTextVisibility(optionH_d, View.GONE, position + 1, "9108804");
        EncryptionHelper.setOptionTextVisibility(optionH_e, View.GONE, position + 1, "9108805");
        EncryptionHelper.setOptionTextVisibility(optionH_f, View.GONE, position + 1, "9108806");
        EncryptionHelper.setOptionTextVisibility(optionH_g, View.GONE, position + 1, "9108807");
        EncryptionHelper.setOptionTextVisibility(optionH_h, View.GONE, position + 1, "9108808");


        // For each right-hand column, outline the cells whose "<row>-<column>" pair is in the correct answer.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            // A non-empty column option P makes all eight of its cells visible, rows A to H,
            // including rows whose OPT text is empty.
            optionA_a.setVisibility(View.VISIBLE);
            optionB_a.setVisibility(View.VISIBLE);
            optionC_a.setVisibility(View.VISIBLE);
            optionD_a.setVisibility(View.VISIBLE);
            optionE_a.setVisibility(View.VISIBLE);
            optionF_a.setVisibility(View.VISIBLE);
            optionG_a.setVisibility(View.VISIBLE);
            optionH_a.setVisibility(View.VISIBLE);
            // These are the loop's working state for this column: the cell being styled, its
            // answer marker, and the Resources and border drawable id chosen for it. resources and
            // border need no initial value, because both branches of the if/else in the body
            // assign them before the update clause reads them.
            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            // j starts at 1 and the loop continues while j is at most 8. The update clause takes
            // the next j from EncryptionHelper.advanceOptionIndex, which is handed the Resources,
            // the drawable id and the cell chosen in the body, plus the current j and a step of 1.
            // The loop therefore ends only when that call returns a value above 8.
            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                // j from 1 to 8 selects rows A to H and pairs each with its lowercase row key, "a"
                // to "h".
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_a;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_a;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_a;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_a;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_a;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_a;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_a;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_a;
                }

                // The row key is replaced by what appendSuffix returns for it together with this
                // column's suffix "-p". The later blocks pass "-q" through "-w" for columns Q to
                // W.
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-p");

                // The test is a case-sensitive substring search on the trimmed CORRECT_ANSWER, so
                // one answer string can select several cells in the same column. If the marker for
                // row C comes back as "c-p", an answer "a-q,c-p" selects that cell. An answer
                // written in capitals matches nothing.
                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    // A match picks the green solution border, and anything else picks the plain
                    // question border. The drawable is only chosen here; it reaches the cell
                    // through the call in the update clause.
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column Q repeats the steps with OPTB2, the _b cells and the suffix "-q".
        if (!questions.get(position).getOPTB2().isEmpty()) {
            optionA_b.setVisibility(View.VISIBLE);
            optionB_b.setVisibility(View.VISIBLE);
            optionC_b.setVisibility(View.VISIBLE);
            optionD_b.setVisibility(View.VISIBLE);
            optionE_b.setVisibility(View.VISIBLE);
            optionF_b.setVisibility(View.VISIBLE);
            optionG_b.setVisibility(View.VISIBLE);
            optionH_b.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            // Same loop shape as for column P. The cell, Resources and drawable id chosen in the
            // body reach advanceOptionIndex, which returns the next j.
            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_b;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_b;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_b;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_b;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_b;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_b;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_b;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_b;
                }

                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-q");

                // With an answer containing the marker for row B and "-q", only optionB_b gets the
                // green border in this column.
                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column R repeats the steps with OPTB3, the _c cells and the suffix "-r".
        if (!questions.get(position).getOPTB3().isEmpty()) {
            optionA_c.setVisibility(View.VISIBLE);
            optionB_c.setVisibility(View.VISIBLE);
            optionC_c.setVisibility(View.VISIBLE);
            optionD_c.setVisibility(View.VISIBLE);
            optionE_c.setVisibility(View.VISIBLE);
            optionF_c.setVisibility(View.VISIBLE);
            optionG_c.setVisibility(View.VISIBLE);
            optionH_c.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_c;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_c;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_c;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_c;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_c;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_c;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_c;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_c;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-r");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }
        // Column S repeats the steps with OPTB4, the _d cells and the suffix "-s".
        if (!questions.get(position).getOPTB4().isEmpty()) {
            optionA_d.setVisibility(View.VISIBLE);
            optionB_d.setVisibility(View.VISIBLE);
            optionC_d.setVisibility(View.VISIBLE);
            optionD_d.setVisibility(View.VISIBLE);
            optionE_d.setVisibility(View.VISIBLE);
            optionF_d.setVisibility(View.VISIBLE);
            optionG_d.setVisibility(View.VISIBLE);
            optionH_d.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_d;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_d;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_d;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_d;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_d;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_d;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_d;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_d;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-s");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column T repeats the steps with OPTB5, the _e cells and the suffix "-t".
        if (!questions.get(position).getOPTB5().isEmpty()) {
            optionA_e.setVisibility(View.VISIBLE);
            optionB_e.setVisibility(View.VISIBLE);
            optionC_e.setVisibility(View.VISIBLE);
            optionD_e.setVisibility(View.VISIBLE);
            optionE_e.setVisibility(View.VISIBLE);
            optionF_e.setVisibility(View.VISIBLE);
            optionG_e.setVisibility(View.VISIBLE);
            optionH_e.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_e;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_e;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_e;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_e;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_e;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_e;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_e;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_e;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-t");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column U repeats the steps with OPTB6, the _f cells and the suffix "-u".
        if (!questions.get(position).getOPTB6().isEmpty()) {
            optionA_f.setVisibility(View.VISIBLE);
            optionB_f.setVisibility(View.VISIBLE);
            optionC_f.setVisibility(View.VISIBLE);
            optionD_f.setVisibility(View.VISIBLE);
            optionE_f.setVisibility(View.VISIBLE);
            optionF_f.setVisibility(View.VISIBLE);
            optionG_f.setVisibility(View.VISIBLE);
            optionH_f.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_f;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_f;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_f;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_f;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_f;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_f;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_f;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_f;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-u");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column V repeats the steps with OPTB7, the _g cells and the suffix "-v".
        if (!questions.get(position).getOPTB7().isEmpty()) {
            optionA_g.setVisibility(View.VISIBLE);
            optionB_g.setVisibility(View.VISIBLE);
            optionC_g.setVisibility(View.VISIBLE);
            optionD_g.setVisibility(View.VISIBLE);
            optionE_g.setVisibility(View.VISIBLE);
            optionF_g.setVisibility(View.VISIBLE);
            optionG_g.setVisibility(View.VISIBLE);
            optionH_g.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_g;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_g;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_g;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_g;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_g;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_g;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_g;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_g;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-v");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column W, the last, repeats the steps with OPTB8, the _h cells and the suffix "-w". An
        // empty OPTB8 leaves all eight W cells as setOptionTextVisibility left them.
        if (!questions.get(position).getOPTB8().isEmpty()) {
            optionA_h.setVisibility(View.VISIBLE);
            optionB_h.setVisibility(View.VISIBLE);
            optionC_h.setVisibility(View.VISIBLE);
            optionD_h.setVisibility(View.VISIBLE);
            optionE_h.setVisibility(View.VISIBLE);
            optionF_h.setVisibility(View.VISIBLE);
            optionG_h.setVisibility(View.VISIBLE);
            optionH_h.setVisibility(View.VISIBLE);
            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = optionA_h;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = optionB_h;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = optionC_h;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = optionD_h;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = optionE_h;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = optionF_h;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = optionG_h;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = optionH_h;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-w");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }


        TextView important_txt = (TextView) view.findViewById(R.id.tv_solution);
        // The solution heading gets the medium font.
        UiHelper.applyMediumFont(context, important_txt);


        // A solution that trims to nothing is shown as "-NA-".
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }


        ClickableWebView wv_solution = (ClickableWebView) view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice72.
        wv_solution.setOnWebViewClickListener(url -> showNotice72(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);


        // Attached to container already. The view is returned as this page's key object.
        return view;
    }



    /**
     * Builds the matrix page for type "3" with the same layout and steps as createQt4MatrixItem.
     * It differs only in local names and in its forwarders: showNotice1 to 9, 15 to 22, 73 and 74.
     * Each of the 64 grid cells is hidden first, then revealed column by column, and each revealed
     * cell is checked against CORRECT_ANSWER.
     */
    public  View createQt4Item(ViewGroup container, int position){

        View view = null;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);


        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // When isPublishEnabled accepts the stored object, one watermark drawable is set on both
        // qt4_main_ll and layout_matrix.
        if (EncryptionHelper.isPublishEnabled(waterMrkObject, "1")) {
            LinearLayout qt4_main_ll = view.findViewById(R.id.qt4_main_ll);
            LinearLayout layout_matrix = view.findViewById(R.id.layout_matrix);
            byte[] encodeByte = EncryptionHelper.getDecodedBase64(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            BitmapDrawable drawableBitmap = new BitmapDrawable(bitmap);

            if (EncryptionHelper.isRepeatEnabled(waterMrkObject, "0")) {
                drawableBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            qt4_main_ll.setBackground(drawableBitmap);
            layout_matrix.setBackground(drawableBitmap);
        }



        LinearLayout questionmarksll= view.findViewById(R.id.questionmarksll);
        View divider = view.findViewById(R.id.questionmarksline);

        // Both the marks strip and its divider are hidden.
        divider.setVisibility(View.GONE);
        questionmarksll.setVisibility(View.GONE);

        TextView noofques = view.findViewById(R.id.qnnotxt);
        // The number builder holds, for example, "8/" for position 7. The label bindQuestionNumber
        // returns for txt_ques_no gets the regular font.
        TextView queNo_textView = EncryptionHelper.bindQuestionNumber(questions, new StringBuilder().append(position + 1).append("/"), noofques, view, R.id.txt_ques_no);
        TextView queMarks_textView = view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, queNo_textView);
        UiHelper.applyRegularFont(context, queMarks_textView);


        TextView rightans = view.findViewById(R.id.right_marks);
        // The marks labels read "NA", in the bold font.
        rightans.setText("NA");
        UiHelper.applyBoldFont(context, rightans);
        TextView wrongans = view.findViewById(R.id.wrong_marks);
        wrongans.setText("NA");
        UiHelper.applyBoldFont(context, wrongans);


        LinearLayout cardView_essay;
        ClickableWebView webView_essay;

        cardView_essay = view.findViewById(R.id.crdview_essay);
        webView_essay = view.findViewById(R.id.essaywebview);
        webView_essay.getSettings().setJavaScriptEnabled(true);

        // Essay taps go to showNotice73 and question taps to showNotice74.
        webView_essay.setOnWebViewClickListener(url -> showNotice73(url));


        ClickableWebView webView_question = view.findViewById(R.id.questionwebview);
        webView_question.getSettings().setJavaScriptEnabled(true);

        webView_question.setOnWebViewClickListener(url -> showNotice74(url));



        // The column-option rows start GONE and are shown again only when their OPTB text is
        // non-empty.
        LinearLayout ll_option1 = view.findViewById(R.id.ll_option1);
        ll_option1.setVisibility(View.GONE);

        LinearLayout ll_option2 = view.findViewById(R.id.ll_option2);
        ll_option2.setVisibility(View.GONE);

        LinearLayout ll_option3 = view.findViewById(R.id.ll_option3);
        ll_option3.setVisibility(View.GONE);

        LinearLayout ll_option4 = view.findViewById(R.id.ll_option4);
        ll_option4.setVisibility(View.GONE);

        LinearLayout ll_option5 = view.findViewById(R.id.ll_option5);
        ll_option5.setVisibility(View.GONE);

        LinearLayout ll_option6 = view.findViewById(R.id.ll_option6);
        ll_option6.setVisibility(View.GONE);

        LinearLayout ll_option7 = view.findViewById(R.id.ll_option7);
        ll_option7.setVisibility(View.GONE);

        LinearLayout ll_option8 = view.findViewById(R.id.ll_option8);
        ll_option8.setVisibility(View.GONE);


        ClickableWebView wv_option1 = view.findViewById(R.id.option1_webview);
        wv_option1.getSettings().setJavaScriptEnabled(true);
        // The column-option web views forward taps to showNotice1 to showNotice8 in order.
        wv_option1.setOnWebViewClickListener(url -> showNotice1(url));

        ClickableWebView wv_option2 = view.findViewById(R.id.option2_webview);
        wv_option2.getSettings().setJavaScriptEnabled(true);
        wv_option2.setOnWebViewClickListener(url -> showNotice2(url));

        ClickableWebView wv_option3 = view.findViewById(R.id.option3_webview);
        wv_option3.getSettings().setJavaScriptEnabled(true);
        wv_option3.setOnWebViewClickListener(url -> showNotice3(url));

        ClickableWebView wv_option4 = view.findViewById(R.id.option4_webview);
        wv_option4.getSettings().setJavaScriptEnabled(true);
        wv_option4.setOnWebViewClickListener(url -> showNotice4(url));

        ClickableWebView wv_option5 = view.findViewById(R.id.option5_webview);
        wv_option5.getSettings().setJavaScriptEnabled(true);
        wv_option5.setOnWebViewClickListener(url -> showNotice5(url));

        ClickableWebView wv_option6 = view.findViewById(R.id.option6_webview);
        wv_option6.getSettings().setJavaScriptEnabled(true);
        wv_option6.setOnWebViewClickListener(url -> showNotice6(url));

        ClickableWebView wv_option7 = view.findViewById(R.id.option7_webview);
        wv_option7.getSettings().setJavaScriptEnabled(true);
        wv_option7.setOnWebViewClickListener(url -> showNotice7(url));

        ClickableWebView wv_option8 = view.findViewById(R.id.option8_webview);
        wv_option8.getSettings().setJavaScriptEnabled(true);
        wv_option8.setOnWebViewClickListener(url -> showNotice8(url));

        // An essay ID of "0", in any case, hides the essay card. Anything else loads EASSY_DETAILS
        // into it.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            cardView_essay.setVisibility(View.GONE);
        } else {
            cardView_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(webView_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(webView_question, questions.get(position).getQUESTION_TEXT());
        // OPTB1 to OPTB8 fill the numbered option rows. Empty entries leave their rows hidden.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            loadHtmlContent(wv_option1, questions.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB2().isEmpty()) {
            loadHtmlContent(wv_option2, questions.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB3().isEmpty()) {
            loadHtmlContent(wv_option3, questions.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB4().isEmpty()) {
            loadHtmlContent(wv_option4, questions.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB5().isEmpty()) {
            loadHtmlContent(wv_option5, questions.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB6().isEmpty()) {
            loadHtmlContent(wv_option6, questions.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB7().isEmpty()) {
            loadHtmlContent(wv_option7, questions.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB8().isEmpty()) {
            loadHtmlContent(wv_option8, questions.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }

        RelativeLayout lloption_title = (RelativeLayout) view.findViewById(R.id.ll_optionA);
        // The row blocks ll_optionA to ll_optionH go through setOptionVisibility with the
        // one-based position, codes "91081" to "91088" and View.GONE before their content is
        // checked.
        EncryptionHelper.setOptionVisibility(position + 1, "91081", lloption_title, View.GONE);

        RelativeLayout eloption_title = (RelativeLayout) view.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(position + 1, "91082", eloption_title, View.GONE);

        RelativeLayout gloption_title = (RelativeLayout) view.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(position + 1, "91083", gloption_title, View.GONE);

        RelativeLayout h1option_title = (RelativeLayout) view.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(position + 1, "91084", h1option_title, View.GONE);

        RelativeLayout h2option_title = (RelativeLayout) view.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(position + 1, "91085", h2option_title, View.GONE);

        RelativeLayout h3option_title = (RelativeLayout) view.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(position + 1, "91086", h3option_title, View.GONE);

        RelativeLayout lloptionAU_title = (RelativeLayout) view.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(position + 1, "91087", lloptionAU_title, View.GONE);

        RelativeLayout opraw_title = (RelativeLayout) view.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(position + 1, "91088", opraw_title, View.GONE);


        ClickableWebView wv_o1 = (ClickableWebView) view.findViewById(R.id.wv_optionA);
        wv_o1.getSettings().setJavaScriptEnabled(true);
        // Row A's web view uses showNotice9. Rows B to H use showNotice15 to showNotice21.
        wv_o1.setOnWebViewClickListener(url -> showNotice9(url));

        ClickableWebView wv_o2 = (ClickableWebView) view.findViewById(R.id.wv_optionB);
        wv_o2.getSettings().setJavaScriptEnabled(true);
        wv_o2.setOnWebViewClickListener(url -> showNotice15(url));

        ClickableWebView wv_o3 = (ClickableWebView) view.findViewById(R.id.wv_optionC);
        wv_o3.getSettings().setJavaScriptEnabled(true);
        wv_o3.setOnWebViewClickListener(url -> showNotice16(url));

        ClickableWebView wv_o4 = (ClickableWebView) view.findViewById(R.id.wv_optionD);
        wv_o4.getSettings().setJavaScriptEnabled(true);
        wv_o4.setOnWebViewClickListener(url -> showNotice17(url));

        ClickableWebView wv_o5 = (ClickableWebView) view.findViewById(R.id.wv_optionE);
        wv_o5.getSettings().setJavaScriptEnabled(true);
        wv_o5.setOnWebViewClickListener(url -> showNotice18(url));

        ClickableWebView wv_o6 = (ClickableWebView) view.findViewById(R.id.wv_optionF);
        wv_o6.getSettings().setJavaScriptEnabled(true);
        wv_o6.setOnWebViewClickListener(url -> showNotice19(url));

        ClickableWebView wv_o7 = (ClickableWebView) view.findViewById(R.id.wv_optionG);
        wv_o7.getSettings().setJavaScriptEnabled(true);
        wv_o7.setOnWebViewClickListener(url -> showNotice20(url));

        ClickableWebView wv_o8 = (ClickableWebView) view.findViewById(R.id.wv_optionH);
        wv_o8.getSettings().setJavaScriptEnabled(true);
        wv_o8.setOnWebViewClickListener(url -> showNotice21(url));



        // OPT1 to OPT8 fill the row web views. Each non-empty entry also makes its row block
        // visible.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtmlContent(wv_o1, questions.get(position).getOPT1());

            lloption_title.setVisibility(View.VISIBLE);
        }


        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtmlContent(wv_o2, questions.get(position).getOPT2());

            eloption_title.setVisibility(View.VISIBLE);
        }


        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtmlContent(wv_o3, questions.get(position).getOPT3());

            gloption_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtmlContent(wv_o4, questions.get(position).getOPT4());

            h1option_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtmlContent(wv_o5, questions.get(position).getOPT5());

            h2option_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtmlContent(wv_o6, questions.get(position).getOPT6());

            h3option_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtmlContent(wv_o7, questions.get(position).getOPT7());

            lloptionAU_title.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtmlContent(wv_o8, questions.get(position).getOPT8());

            opraw_title.setVisibility(View.VISIBLE);
        }

        //.....1

        TextView answerstatus_optAP = view.findViewById(R.id.optionA_P_textview);
        // Here the cell names read answerstatus_optXY, with row X from A to H and column Y from P
        // to W, matching the view ids directly.
        TextView answerstatus_optAQ = view.findViewById(R.id.optionA_Q_textview);
        TextView answerstatus_optAR = view.findViewById(R.id.optionA_R_textview);
        TextView answerstatus_optAS = view.findViewById(R.id.optionA_S_textview);
        TextView answerstatus_optAT = view.findViewById(R.id.optionA_T_textview);
        TextView answerstatus_optAU = view.findViewById(R.id.optionA_U_textview);
        TextView answerstatus_optAV = view.findViewById(R.id.optionA_V_textview);
        TextView answerstatus_optAW = view.findViewById(R.id.optionA_W_textview);

        //......................2

        TextView answerstatus_optBP = view.findViewById(R.id.optionB_P_textview);
        TextView answerstatus_optBQ = view.findViewById(R.id.optionB_Q_textview);
        TextView answerstatus_optBR = view.findViewById(R.id.optionB_R_textview);
        TextView answerstatus_optBS = view.findViewById(R.id.optionB_S_textview);
        TextView answerstatus_optBT = view.findViewById(R.id.optionB_T_textview);
        TextView answerstatus_optBU = view.findViewById(R.id.optionB_U_textview);
        TextView answerstatus_optBV = view.findViewById(R.id.optionB_V_textview);
        TextView answerstatus_optBW = view.findViewById(R.id.optionB_W_textview);
        //........................3

        TextView answerstatus_optCP = view.findViewById(R.id.optionC_P_textview);
        TextView answerstatus_optCQ = view.findViewById(R.id.optionC_Q_textview);
        TextView answerstatus_optCR = view.findViewById(R.id.optionC_R_textview);
        TextView answerstatus_optCS = view.findViewById(R.id.optionC_S_textview);
        TextView answerstatus_optCT = view.findViewById(R.id.optionC_T_textview);
        TextView answerstatus_optCU = view.findViewById(R.id.optionC_U_textview);
        TextView answerstatus_optCV = view.findViewById(R.id.optionC_V_textview);
        TextView answerstatus_optCW = view.findViewById(R.id.optionC_W_textview);

        //........................4

        TextView answerstatus_optDP = view.findViewById(R.id.optionD_P_textview);
        TextView answerstatus_optDQ = view.findViewById(R.id.optionD_Q_textview);
        TextView answerstatus_optDR = view.findViewById(R.id.optionD_R_textview);
        TextView answerstatus_optDS = view.findViewById(R.id.optionD_S_textview);
        TextView answerstatus_optDT = view.findViewById(R.id.optionD_T_textview);
        TextView answerstatus_optDU = view.findViewById(R.id.optionD_U_textview);
        TextView answerstatus_optDV = view.findViewById(R.id.optionD_V_textview);
        TextView answerstatus_optDW = view.findViewById(R.id.optionD_W_textview);

        //...............................5

        TextView answerstatus_optEP = view.findViewById(R.id.optionE_P_textview);
        TextView answerstatus_optEQ = view.findViewById(R.id.optionE_Q_textview);
        TextView answerstatus_optER = view.findViewById(R.id.optionE_R_textview);
        TextView answerstatus_optES = view.findViewById(R.id.optionE_S_textview);
        TextView answerstatus_optET = view.findViewById(R.id.optionE_T_textview);
        TextView answerstatus_optEU = view.findViewById(R.id.optionE_U_textview);
        TextView answerstatus_optEV = view.findViewById(R.id.optionE_V_textview);
        TextView answerstatus_optEW = view.findViewById(R.id.optionE_W_textview);

        //...........................6

        TextView answerstatus_optFP = view.findViewById(R.id.optionF_P_textview);
        TextView answerstatus_optFQ = view.findViewById(R.id.optionF_Q_textview);
        TextView answerstatus_optFR = view.findViewById(R.id.optionF_R_textview);
        TextView answerstatus_optFS = view.findViewById(R.id.optionF_S_textview);
        TextView answerstatus_optFT = view.findViewById(R.id.optionF_T_textview);
        TextView answerstatus_optFU = view.findViewById(R.id.optionF_U_textview);
        TextView answerstatus_optFV = view.findViewById(R.id.optionF_V_textview);
        TextView answerstatus_optFW = view.findViewById(R.id.optionF_W_textview);

        //............................7

        TextView answerstatus_optGP = view.findViewById(R.id.optionG_P_textview);
        TextView answerstatus_optGQ = view.findViewById(R.id.optionG_Q_textview);
        TextView answerstatus_optGR = view.findViewById(R.id.optionG_R_textview);
        TextView answerstatus_optGS = view.findViewById(R.id.optionG_S_textview);
        TextView answerstatus_optGT = view.findViewById(R.id.optionG_T_textview);
        TextView answerstatus_optGU = view.findViewById(R.id.optionG_U_textview);
        TextView answerstatus_optGV = view.findViewById(R.id.optionG_V_textview);
        TextView answerstatus_optGW = view.findViewById(R.id.optionG_W_textview);

        //...............................8

        TextView answerstatus_optHP = view.findViewById(R.id.optionH_P_textview);
        TextView answerstatus_optHQ = view.findViewById(R.id.optionH_Q_textview);
        TextView answerstatus_optHR = view.findViewById(R.id.optionH_R_textview);
        TextView answerstatus_optHS = view.findViewById(R.id.optionH_S_textview);
        TextView answerstatus_optHT = view.findViewById(R.id.optionH_T_textview);
        TextView answerstatus_optHU = view.findViewById(R.id.optionH_U_textview);
        TextView answerstatus_optHV = view.findViewById(R.id.optionH_V_textview);
        TextView answerstatus_optHW = view.findViewById(R.id.optionH_W_textview);


        // All 64 cells go through setOptionTextVisibility with View.GONE, the one-based position
        // and their own code strings before any column is revealed.
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAP, View.GONE, position + 1, "9108101");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAQ, View.GONE, position + 1, "9108102");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAR, View.GONE, position + 1, "9108103");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAS, View.GONE, position + 1, "9108104");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAT, View.GONE, position + 1, "9108105");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAU, View.GONE, position + 1, "9108106");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAV, View.GONE, position + 1, "9108107");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optAW, View.GONE, position + 1, "9108108");
        //.........................2
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBP, View.GONE, position + 1, "9108201");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBQ, View.GONE, position + 1, "9108202");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBR, View.GONE, position + 1, "9108203");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBS, View.GONE, position + 1, "9108204");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBT, View.GONE, position + 1, "9108205");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBU, View.GONE, position + 1, "9108206");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBV, View.GONE, position + 1, "9108207");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optBW, View.GONE, position + 1, "9108208");
        //.........................3
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCP, View.GONE, position + 1, "9108301");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCQ, View.GONE, position + 1, "9108302");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCR, View.GONE, position + 1, "9108303");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCS, View.GONE, position + 1, "9108304");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCT, View.GONE, position + 1, "9108305");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCU, View.GONE, position + 1, "9108306");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCV, View.GONE, position + 1, "9108307");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optCW, View.GONE, position + 1, "9108308");
        //.........................4
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDP, View.GONE, position + 1, "9108401");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDQ, View.GONE, position + 1, "9108402");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDR, View.GONE, position + 1, "9108403");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDS, View.GONE, position + 1, "9108404");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDT, View.GONE, position + 1, "9108405");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDU, View.GONE, position + 1, "9108406");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDV, View.GONE, position + 1, "9108407");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optDW, View.GONE, position + 1, "9108408");
        //.........................5
        EncryptionHelper.setOptionTextVisibility(answerstatus_optEP, View.GONE, position + 1, "9108501");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optEQ, View.GONE, position + 1, "9108502");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optER, View.GONE, position + 1, "9108503");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optES, View.GONE, position + 1, "9108504");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optET, View.GONE, position + 1, "9108505");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optEU, View.GONE, position + 1, "9108506");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optEV, View.GONE, position + 1, "9108507");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optEW, View.GONE, position + 1, "9108508");
        //.........................6
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFP, View.GONE, position + 1, "9108601");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFQ, View.GONE, position + 1, "9108602");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFR, View.GONE, position + 1, "9108603");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFS, View.GONE, position + 1, "9108604");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFT, View.GONE, position + 1, "9108605");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFU, View.GONE, position + 1, "9108606");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFV, View.GONE, position + 1, "9108607");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optFW, View.GONE, position + 1, "9108608");
//.........................................7
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGP, View.GONE, position + 1, "9108701");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGQ, View.GONE, position + 1, "9108702");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGR, View.GONE, position + 1, "9108703");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGS, View.GONE, position + 1, "9108704");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGT, View.GONE, position + 1, "9108705");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGU, View.GONE, position + 1, "9108706");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGV, View.GONE, position + 1, "9108707");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optGW, View.GONE, position + 1, "9108708");
        //.........................8
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHP, View.GONE, position + 1, "9108801");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHQ, View.GONE, position + 1, "9108802");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHR, View.GONE, position + 1, "9108803");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHS, View.GONE, position + 1, "9108804");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHT, View.GONE, position + 1, "9108805");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHU, View.GONE, position + 1, "9108806");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHV, View.GONE, position + 1, "9108807");
        EncryptionHelper.setOptionTextVisibility(answerstatus_optHW, View.GONE, position + 1, "9108808");


        // For each right-hand column, outline the cells whose "<row>-<column>" pair is in the correct answer.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            // A non-empty OPTB1 reveals the whole P column, rows A to H, whether or not each row
            // has option text.
            answerstatus_optAP.setVisibility(View.VISIBLE);
            answerstatus_optBP.setVisibility(View.VISIBLE);
            answerstatus_optCP.setVisibility(View.VISIBLE);
            answerstatus_optDP.setVisibility(View.VISIBLE);
            answerstatus_optEP.setVisibility(View.VISIBLE);
            answerstatus_optFP.setVisibility(View.VISIBLE);
            answerstatus_optGP.setVisibility(View.VISIBLE);
            answerstatus_optHP.setVisibility(View.VISIBLE);


            // The loop's working state for this column. Both branches of the if/else assign
            // resources and border before the update clause reads them, so they need no initial
            // value.
            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            // The loop runs while j is at most 8. Each next j is whatever advanceOptionIndex
            // returns after receiving this pass's Resources, drawable id, cell, j and a step of 1.
            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAP;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBP;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCP;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDP;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optEP;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFP;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGP;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHP;
                }
                // The marker is what appendSuffix returns for the row key and "-p". It is then
                // searched for, case-sensitively, in the trimmed answer.
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-p");

                // One answer string can hold markers for several rows, and each marker found gives
                // its cell the green border. Every other cell in the column gets the plain border.
                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column Q follows with OPTB2, the Q cells and the suffix "-q".
        if (!questions.get(position).getOPTB2().isEmpty()) {
            answerstatus_optAQ.setVisibility(View.VISIBLE);
            answerstatus_optBQ.setVisibility(View.VISIBLE);
            answerstatus_optCQ.setVisibility(View.VISIBLE);
            answerstatus_optDQ.setVisibility(View.VISIBLE);
            answerstatus_optEQ.setVisibility(View.VISIBLE);
            answerstatus_optFQ.setVisibility(View.VISIBLE);
            answerstatus_optGQ.setVisibility(View.VISIBLE);
            answerstatus_optHQ.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAQ;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBQ;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCQ;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDQ;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optEQ;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFQ;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGQ;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHQ;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-q");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column R follows with OPTB3, the R cells and the suffix "-r".
        if (!questions.get(position).getOPTB3().isEmpty()) {
            answerstatus_optAR.setVisibility(View.VISIBLE);
            answerstatus_optBR.setVisibility(View.VISIBLE);
            answerstatus_optCR.setVisibility(View.VISIBLE);
            answerstatus_optDR.setVisibility(View.VISIBLE);
            answerstatus_optER.setVisibility(View.VISIBLE);
            answerstatus_optFR.setVisibility(View.VISIBLE);
            answerstatus_optGR.setVisibility(View.VISIBLE);
            answerstatus_optHR.setVisibility(View.VISIBLE);
            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAR;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBR;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCR;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDR;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optER;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFR;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGR;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHR;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-r");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }
        // Column S follows with OPTB4, the S cells and the suffix "-s".
        if (!questions.get(position).getOPTB4().isEmpty()) {
            answerstatus_optAS.setVisibility(View.VISIBLE);
            answerstatus_optBS.setVisibility(View.VISIBLE);
            answerstatus_optCS.setVisibility(View.VISIBLE);
            answerstatus_optDS.setVisibility(View.VISIBLE);
            answerstatus_optES.setVisibility(View.VISIBLE);
            answerstatus_optFS.setVisibility(View.VISIBLE);
            answerstatus_optGS.setVisibility(View.VISIBLE);
            answerstatus_optHS.setVisibility(View.VISIBLE);

            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAS;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBS;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCS;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDS;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optES;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFS;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGS;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHS;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-s");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column T follows with OPTB5, the T cells and the suffix "-t".
        if (!questions.get(position).getOPTB5().isEmpty()) {
            answerstatus_optAT.setVisibility(View.VISIBLE);
            answerstatus_optBT.setVisibility(View.VISIBLE);
            answerstatus_optCT.setVisibility(View.VISIBLE);
            answerstatus_optDT.setVisibility(View.VISIBLE);
            answerstatus_optET.setVisibility(View.VISIBLE);
            answerstatus_optFT.setVisibility(View.VISIBLE);
            answerstatus_optGT.setVisibility(View.VISIBLE);
            answerstatus_optHT.setVisibility(View.VISIBLE);


            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {

                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAT;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBT;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCT;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDT;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optET;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFT;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGT;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHT;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-t");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column U follows with OPTB6, the U cells and the suffix "-u".
        if (!questions.get(position).getOPTB6().isEmpty()) {
            answerstatus_optAU.setVisibility(View.VISIBLE);
            answerstatus_optBU.setVisibility(View.VISIBLE);
            answerstatus_optCU.setVisibility(View.VISIBLE);
            answerstatus_optDU.setVisibility(View.VISIBLE);
            answerstatus_optEU.setVisibility(View.VISIBLE);
            answerstatus_optFU.setVisibility(View.VISIBLE);
            answerstatus_optGU.setVisibility(View.VISIBLE);
            answerstatus_optHU.setVisibility(View.VISIBLE);
            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAU;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBU;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCU;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDU;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optEU;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFU;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGU;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHU;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-u");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column V follows with OPTB7, the V cells and the suffix "-v".
        if (!questions.get(position).getOPTB7().isEmpty()) {
            answerstatus_optAV.setVisibility(View.VISIBLE);
            answerstatus_optBV.setVisibility(View.VISIBLE);
            answerstatus_optCV.setVisibility(View.VISIBLE);
            answerstatus_optDV.setVisibility(View.VISIBLE);
            answerstatus_optEV.setVisibility(View.VISIBLE);
            answerstatus_optFV.setVisibility(View.VISIBLE);
            answerstatus_optGV.setVisibility(View.VISIBLE);
            answerstatus_optHV.setVisibility(View.VISIBLE);


            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAV;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBV;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCV;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDV;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optEV;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFV;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGV;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHV;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-v");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }

        // Column W closes the grid with OPTB8, the W cells and the suffix "-w".
        if (!questions.get(position).getOPTB8().isEmpty()) {
            answerstatus_optAW.setVisibility(View.VISIBLE);
            answerstatus_optBW.setVisibility(View.VISIBLE);
            answerstatus_optCW.setVisibility(View.VISIBLE);
            answerstatus_optDW.setVisibility(View.VISIBLE);
            answerstatus_optEW.setVisibility(View.VISIBLE);
            answerstatus_optFW.setVisibility(View.VISIBLE);
            answerstatus_optGW.setVisibility(View.VISIBLE);
            answerstatus_optHW.setVisibility(View.VISIBLE);


            TextView optionS = null;
            String qt_marker = null;
            Resources resources;
            int border;

            for (int j = 1; j <= 8; j = EncryptionHelper.advanceOptionIndex(resources, border, optionS, j, 1)) {
                if (j == 1) {
                    qt_marker = "a";
                    optionS = answerstatus_optAW;
                } else if (j == 2) {
                    qt_marker = "b";
                    optionS = answerstatus_optBW;
                } else if (j == 3) {
                    qt_marker = "c";
                    optionS = answerstatus_optCW;
                } else if (j == 4) {
                    qt_marker = "d";
                    optionS = answerstatus_optDW;
                } else if (j == 5) {
                    qt_marker = "e";
                    optionS = answerstatus_optEW;
                } else if (j == 6) {
                    qt_marker = "f";
                    optionS = answerstatus_optFW;
                } else if (j == 7) {
                    qt_marker = "g";
                    optionS = answerstatus_optGW;
                } else if (j == 8) {
                    qt_marker = "h";
                    optionS = answerstatus_optHW;
                }
                qt_marker = EncryptionHelper.appendSuffix(qt_marker, "-w");

                if (questions.get(position).getCORRECT_ANSWER().trim().contains(qt_marker)) {
                    resources = context.getResources();
                    border = R.drawable.solution_border_green_selected;
                }else{
                    resources = context.getResources();
                    border = R.drawable.question_border;
                }
            }
        }


        TextView important_txt = (TextView) view.findViewById(R.id.tv_solution);
        // The solution heading gets the medium font.
        UiHelper.applyMediumFont(context, important_txt);


        // A solution that trims to nothing is replaced with "-NA-" before loading.
        String solution_text = questions.get(position).getSOLUTION().trim();
        if (solution_text.isEmpty() || solution_text.length() == 0 || solution_text.equalsIgnoreCase("")) {
            solution_text = "-NA-";
        }

        ClickableWebView wv_solution = (ClickableWebView) view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution taps go to showNotice22.
        wv_solution.setOnWebViewClickListener(url -> showNotice22(url));

        loadHtmlContent(wv_solution, solution_text);
        ((ViewPager) container).addView(view);


        // The page is already in container. Only the key object goes back to instantiateItem.
        return view;

    }
}
