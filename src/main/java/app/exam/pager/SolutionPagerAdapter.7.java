/*
 * Builds one review page of a pager for a question answered with a single digit from 0 to 9,
 * showing the question, an optional essay, the marks, ten option labels, the solution and an
 * optional video icon. Every per-question list is read at the same pager position, so questions,
 * userAnswers, solutions and videoUrls (when it has entries) must line up index for index. Flag
 * state comes from two parallel lists keyed by serial number, and tapping an unflagged page stores
 * its icon in flagImage before calling showFlagDialog. styleOption colours each option by
 * comparing it with the user's answer and the correct answer.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.shared.EncryptionHelper;
import app.util.AppPrefs;
import app.util.UiHelper;
import d.a0.a.a;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends a {

    /**
     * Used for the inflater, drawables, preferences and fonts, so it must be set before any page
     * is built.
     */
    private Context context;
    /**
     * Indexed by pager position; the same index is used for userAnswers, solutions and videoUrls.
     */
    private ArrayList<QuestionObject> questions ;
    /**
     * One answer per position; styleOption calls toLowerCase on the entry, so a null entry throws.
     */
    private List<String> userAnswers = new ArrayList<>();
    /**
     * HTML solution per position; it is trimmed, and a blank value is shown as "-NA-".
     */
    private ArrayList<String> solutions ;
    /**
     * May be null or empty, which hides the video icon on every page.
     */
    private ArrayList<String> videoUrls ;
    /**
     * Holds the flag icon of the page tapped most recently; it is assigned in the click handler
     * just before showFlagDialog.
     */
    private ImageView flagImage;
    /**
     * Serial numbers as strings; the comment for entry i is at index i of flagComments.
     */
    private ArrayList<String> flaggedQuestions = new ArrayList<>();
    private ArrayList<String> flagComments = new ArrayList<>();


    /**
     * "2" takes the serial number from the question's SR_NO, and any other value uses position +
     * 1; it must not be null.
     */
    private String numberingMode;
    /**
     * The flag icon is shown only when its question flag equals "1".
     */
    private InstituteUrlResponse.StudentModule studentModule;


    /**
     * Branch order matters: the user's own correct pick is tested first, then the correct option,
     * then the case where the user answered correctly. For example, with the correct answer "3"
     * and the user's answer "5", option "3" gets the correct-answer background, "5" gets the
     * wrong-answer background and the rest stay plain. If the user answered "3", only "3" is
     * highlighted.
     */
    public void styleOption(String s, TextView optionSingdigit, int position) {

        if (s.toLowerCase().equalsIgnoreCase(userAnswers.get(position).toLowerCase()) &&
                s.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase()))
        {
            // User selected the right answer
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_selected_bg));
            // Filled backgrounds use white text; plain ones use blue text.
            optionSingdigit.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (s.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {
            // It's the correct option, but the user marked some other answer
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_correctans_bg));
            optionSingdigit.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {

            // We'll just show the original view here
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_unselected_bg));
            // Reached when the user answered correctly and s is some other option, so it stays
            // plain before the wrong-answer test is ever made.
            optionSingdigit.setTextColor(Color.parseColor("#0163C6"));
        } else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase(s.toLowerCase())) {
            // User selected this answer and it's the wrong one
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_wrongans_bg));
            // Reached only when s is the user's answer and that answer is not the correct one.
            optionSingdigit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // We'll just show the original view here
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_unselected_bg));
            optionSingdigit.setTextColor(Color.parseColor("#0163C6"));
        }
    }

    /**
     * Builds the page in order: watermark, flag and comment, numbering, marks, web views, options,
     * essay, solution and video. It then adds the view to the container and returns it.
     */
    public View instantiateItem2(final ViewGroup container, int position)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching to the parent because the view is added explicitly at the
        // end.
        View view= inflater.inflate(R.layout.solution_viewpager_items_qt9, container, false);


        // Watermark settings are read from stored preferences each time a page is built.
        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // The background is replaced only when the watermark flag equals "1".
        if (EncryptionHelper.watermarkFlagEquals(waterMrkObject, "1")) {

            LinearLayout qt9LL = (LinearLayout) view.findViewById(R.id.qt9_main_ll);
            // Receive image
            byte[] bytes = EncryptionHelper.readBase64Preference(context, "watermarkBase64Image", "", 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);

            // Mode "0" tiles the image in both directions; any other mode leaves the drawable's
            // default single drawing.
            if (EncryptionHelper.watermarkModeEquals(waterMrkObject, "0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }

            qt9LL.setBackground(drawable);

        }



            // The marks row and its divider are made visible on every page.
            View lineView= view.findViewById(R.id.questionmarksline);
            LinearLayout ll_questionmarks= view.findViewById(R.id.questionmarksll);

            lineView.setVisibility(View.VISIBLE);
            ll_questionmarks.setVisibility(View.VISIBLE);

        // Flag Stuff


        TextView comment = view.findViewById(R.id.txt_yourComment);
        CardView card = view.findViewById(R.id.cardYourComment);
        ImageView flag = view.findViewById(R.id.img_QuesFlag);


        // The null check guards equalsIgnoreCase; otherwise the flag keeps its inflated
        // visibility.
        if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
            flag.setVisibility(View.VISIBLE);
        }

        int srNo;

        if (numberingMode.equalsIgnoreCase("2")) {

            String srNoStr = questions.get(position).getSR_NO();

            // A null or blank SR_NO becomes 0, and Integer.valueOf throws NumberFormatException on
            // any other non-numeric text.
            if (srNoStr == null || srNoStr.equalsIgnoreCase("")) {
                srNoStr = "0";
            }
            srNo = Integer.valueOf(srNoStr);

        } else {
            // Position 0 becomes question 1.
            srNo = position + 1;
        }

        // The lookup uses the number as a string, so srNo 12 matches the entry "12".
        if (flaggedQuestions.contains(String.valueOf(srNo))) {
            card.setVisibility(View.VISIBLE);
            // The index found here is reused in the parallel comment list.
            int index = UiHelper.indexOfString(flaggedQuestions, String.valueOf(srNo));

            comment.setText(flagComments.get(index));

            // A flagged question shows its comment and a flagged icon, and its listener is removed
            // so it cannot be flagged again.
            flag.setImageResource(R.mipmap.img_flaged);
            flag.setOnClickListener(null);
            flag.setClickable(false);
        } else {
            card.setVisibility(View.GONE);
            flag.setImageResource(R.mipmap.flag_icon);

            // This copy exists because the lambda needs an effectively final value, and srNo is
            // assigned in two branches.
            int finalSrNo = srNo;
            flag.setOnClickListener(view12 -> {
                // Now we need to show Dialog Here
                flagImage = flag;

                showFlagDialog(questions.get(position).getTEST_ID(), finalSrNo, card, comment);
            });
        }

        TextView txt_quesno = (TextView) view.findViewById(R.id.qnnotxt);
        // Passes a prefix of position + 1 and a slash, for example "3/" for position 2; the
        // returned view is used as the question-number label.
        TextView txt_quesNote_solution = (TextView) EncryptionHelper.setCountAndFind(questions,
                new StringBuilder().append(position + 1).append("/"), txt_quesno, view, R.id.txt_ques_no);

        TextView txt_marksLabel = (TextView) view.findViewById(R.id.txt_ques_marks);

        UiHelper.applyRegularFont(context, txt_quesNote_solution);
        UiHelper.applyRegularFont(context, txt_marksLabel);

        TextView txt_rightmarks_sol_q8 = (TextView) view.findViewById(R.id.right_marks);
        // Right and wrong marks are shown as the strings stored on the question.
        txt_rightmarks_sol_q8.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, txt_rightmarks_sol_q8);

        TextView txt_wrongmarks_sol_q8 = (TextView) view.findViewById(R.id.wrong_marks);
        txt_wrongmarks_sol_q8.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, txt_wrongmarks_sol_q8);

        final LinearLayout essayContainer= view.findViewById(R.id.crdview_essay);
        final ClickableWebView essayWebView= view.findViewById(R.id.essaywebview);
        // JavaScript is enabled, and taps send the clicked string to the photo dialog; the
        // question and solution views are set up the same way.
        essayWebView.getSettings().setJavaScriptEnabled(true);
        essayWebView.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));

        final ClickableWebView questionWebView= view.findViewById(R.id.questionwebview);
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));
        TextView txt_singledigit_0 = view.findViewById(R.id.txt_singledigit_0);
        // Each of the ten labels is bound with position + 1 and its own code, then styled for its
        // digit.
        EncryptionHelper.bindOptionLabel(position + 1, "91080", txt_singledigit_0);
        styleOption("0", txt_singledigit_0, position);

        TextView txt_singledigit_1 = view.findViewById(R.id.txt_singledigit_1);
        EncryptionHelper.bindOptionLabel(position + 1, "91081", txt_singledigit_1);
        styleOption("1", txt_singledigit_1, position);

        TextView txt_singledigit_2 = view.findViewById(R.id.txt_singledigit_2);
        EncryptionHelper.bindOptionLabel(position + 1, "91082", txt_singledigit_2);
        styleOption("2", txt_singledigit_2, position);

        TextView txt_singledigit_3 = view.findViewById(R.id.txt_singledigit_3);
        EncryptionHelper.bindOptionLabel(position + 1, "91083", txt_singledigit_3);
        styleOption("3", txt_singledigit_3, position);

        TextView txt_singledigit_4 = view.findViewById(R.id.txt_singledigit_4);
        EncryptionHelper.bindOptionLabel(position + 1, "91084", txt_singledigit_4);
        styleOption("4", txt_singledigit_4, position);

        TextView txt_singledigit_5 = view.findViewById(R.id.txt_singledigit_5);
        EncryptionHelper.bindOptionLabel(position + 1, "91085", txt_singledigit_5);
        styleOption("5", txt_singledigit_5, position);

        TextView txt_singledigit_6 = view.findViewById(R.id.txt_singledigit_6);
        EncryptionHelper.bindOptionLabel(position + 1, "91086", txt_singledigit_6);
        styleOption("6", txt_singledigit_6, position);

        TextView txt_singledigit_7 = view.findViewById(R.id.txt_singledigit_7);
        EncryptionHelper.bindOptionLabel(position + 1, "91087", txt_singledigit_7);
        styleOption("7", txt_singledigit_7, position);

        TextView txt_singledigit_8 = view.findViewById(R.id.txt_singledigit_8);
        EncryptionHelper.bindOptionLabel(position + 1, "91088", txt_singledigit_8);
        styleOption("8", txt_singledigit_8, position);

        TextView txt_singledigit_9 = view.findViewById(R.id.txt_singledigit_9);
        EncryptionHelper.bindOptionLabel(position + 1, "91089", txt_singledigit_9);
        styleOption("9", txt_singledigit_9, position);

        // Essay

        if(questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {

            // An ESSAY_ID of "0" hides the essay block; any other value shows it and loads the
            // essay details.
            essayContainer.setVisibility(View.GONE);
        } else {
            essayContainer.setVisibility(View.VISIBLE);
            loadHtml(essayWebView,questions.get(position).getEASSY_DETAILS());
        }




        loadHtml(questionWebView,questions.get(position).getQUESTION_TEXT());

        TextView tv_solution = (TextView) view.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, tv_solution);
        // Trimming comes before the emptiness test, so whitespace-only solutions also show "-NA-".
        String sol1 = solutions.get(position).trim();


        if (sol1 == null ||  TextUtils.isEmpty(sol1)) {
            sol1 = "-NA-";
        }

        ClickableWebView webViewSol1= view.findViewById(R.id.wv_solution);
        webViewSol1.getSettings().setJavaScriptEnabled(true);
        // A transparent background lets the card behind the solution show through.
        webViewSol1.setBackgroundColor(Color.TRANSPARENT);
        webViewSol1.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));
        loadHtml(webViewSol1,sol1);

        ImageView iv = view.findViewById(R.id.videoimg);
        if (videoUrls != null && !videoUrls.isEmpty()) {
            final String videoUrl_comp;
                // The URL is trimmed, and a blank one hides the icon for this page only.
                videoUrl_comp = videoUrls.get(position).trim();
                if (videoUrl_comp == null || TextUtils.isEmpty(videoUrl_comp)) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    // The final local lets the click lambda capture this page's URL.
                    iv.setOnClickListener(view1 -> playVideo(videoUrl_comp));
                }

        } else {
            iv.setVisibility(View.GONE);
        }


        // The view is added here because inflation did not attach it, and it is returned as the
        // page's object.
        container.addView(view);
        return view;
    }


}
