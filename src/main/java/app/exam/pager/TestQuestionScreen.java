/*
 * Builds one page per test question for a swiping question pager. Each page is inflated, gets an
 * optional watermark background, and shows or hides marks, timer and calculator from settings in
 * the test JSON. The essay and question HTML are loaded into web views. Subjective answers are
 * either a file attachment (image or PDF) or free text. Text is stored Base64-encoded in the local
 * test database on every change. Clearing the text, or removing an attachment, sends a delete
 * request built with the attempt count. When activityType is "1", per-topic limits block new
 * answers once enough questions in that topic are answered. Picker state sits in instance fields
 * shared by all pages.
 */
package app.exam.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.QwertyKeyListener;
import android.text.method.TextKeyListener;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import d.a0.a.a;
import app.util.AppPrefs;
import app.util.UiHelper;
import app.support.EncryptionHelper;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class TestQuestionScreen extends a implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and page. It is set to true only after a browse
     * tap passes the topic limit check, and nothing here resets it.
     */
    public static boolean isEnabled = false;
    /**
     * Position of the page whose file chooser was opened last. It is reset to 0 whenever a page is
     * built and set in the browse handler.
     */
    private int lastPosition = 0;
    private final Context mContext;
    private final ArrayList<QuestionObject> alquestion;

    /**
     * Question whose subjective response is being changed. It is set by the browse and remove
     * handlers and when the text answer is cleared.
     */
    private QuestionObject questionToInsert;
    private final DBHelper db1;
    /**
     * Topic ids whose list index, not the id itself, is what the first field of each topicLengths
     * entry is compared against.
     */
    private final ArrayList<String> topicIds;
    /**
     * Entries of the form "index,limit" split on a comma. For example, "2,5" lets the topic at
     * index 2 of topicIds have at most 5 answered questions. The second part must parse as an int.
     */
    private final ArrayList<String> topicLengths;
    /**
     * Only the value "1" turns on the per-topic attempt limits below.
     */
    private final String activityType;
    /**
     * Sent as currentAttemptCount in every deleteSubjectiveResponse request body.
     */
    private final String attemptCount;
    /**
     * Parsed again on every page build, to read testSetting.data.showMarks and
     * instruction.data.template.
     */
    private final String testJson;
    /**
     * Together with img_attach, btn_remove and photo_browse, points at the views of the page whose
     * chooser was opened. These fields are cleared on each page build and filled only after a
     * successful browse tap.
     */
    private TextView fileName;

    /**
     * Public and replaced every time a text-type page is built. The lock and unlock code adds or
     * removes whatever watcher this field holds at that moment, which is the most recently built
     * one.
     */
    public TextWatcher afterTextChangedWatcher;

    /**
     * Only "1" makes the per-question time row visible.
     */
    private final String timerType;

    private TextView btn_remove;
    private TextView photo_browse;
    private ImageView img_attach;

    /**
     * String.valueOf turns a null into the text "null" before escaping. sqlEscapeString wraps the
     * value in single quotes and doubles any quote inside, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }




    /**
     * Builds the page view for position, adds it to container, and returns the same view.
     * Listeners here capture position and this page's views, so each page acts on its own
     * question.
     */
    public View createItemView(ViewGroup container, int position) {

        // set while the saved answer is restored, so that restoring it is not saved again
        final boolean[] onTextChangedEnableCheck = {false};

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemLayoutView = inflater.inflate(R.layout.viewpager_items_qt10, container, false);


        // The watermark applies only when the stored flag equals "1". The Base64 image kept in
        // preferences is decoded into the main layout's background, and it is tiled on both axes
        // when isRepeatMode(..., "0") holds.
        InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(mContext).getWaterMark("watermark_key");
        if (EncryptionHelper.isValueEqual(waterMark, "1")) {
            LinearLayout mainLayout = (LinearLayout) itemLayoutView.findViewById(R.id.qt2_main_ll);
            byte[] bytearray1 = EncryptionHelper.readBytesPref(mContext, "watermarkBase64Image", "", 0);
            BitmapDrawable backgrndImage;
            // decodeByteArray returns null for bytes it cannot decode. The drawable is still built
            // and set.
            Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytearray1, 0, bytearray1.length);
            backgrndImage = new BitmapDrawable(Resources.getSystem(), bitmap1);
            if (EncryptionHelper.isRepeatMode(waterMark, "0")) {
                backgrndImage.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            mainLayout.setBackground(backgrndImage);
        }


        View questionmarksline = itemLayoutView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll= (LinearLayout)itemLayoutView.findViewById(R.id.questionmarksll);
        String showMarks = null, templateId = null;
        JSONObject object = null;

        // Both settings are read in one try block, so a failure in the testSetting lookup also
        // skips reading the template.
        try {
                object = new JSONObject(testJson);
                object = object.getJSONObject("testSetting");
                JSONObject jsonObject1 = object.getJSONObject("data");
                showMarks = jsonObject1.getString("showMarks");

            // testJson is parsed again from the top because object now points at the testSetting
            // node.
            object = new JSONObject(testJson);
            object = object.getJSONObject("instruction");
            JSONObject jsonObject2 = object.getJSONObject("data");
            templateId = jsonObject2.getString("template");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The marks row is hidden only when showMarks is "0", ignoring surrounding spaces and
        // case. Any other value shows it.
        if (showMarks.trim().equalsIgnoreCase("0")) {
            questionmarksline.setVisibility(View.GONE);
            questionmarksll.setVisibility(View.GONE);
        } else {
            questionmarksline.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
        }
        TextView qnnotxt = (TextView) itemLayoutView.findViewById(R.id.qnnotxt);
        // The counter is 1-based. For example, position 4 in a list of 20 questions shows "5/20".
        qnnotxt.setText((position + 1) + "/" + alquestion.size());
        TextView rightmark_tv = (TextView) itemLayoutView.findViewById(R.id.right_marks);
        rightmark_tv.setText(alquestion.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(mContext, rightmark_tv);

        TextView wrongmark_tv = (TextView) itemLayoutView.findViewById(R.id.wrong_marks);
        wrongmark_tv.setText(alquestion.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(mContext, wrongmark_tv);
        TextView txt_ques_no = (TextView) itemLayoutView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) itemLayoutView.findViewById(R.id.txt_ques_marks);
        TextView quesTime = (TextView) itemLayoutView.findViewById(R.id.ques_time);
        TextView txt_ques_time = (TextView) itemLayoutView.findViewById(R.id.txt_ques_time);

        View viewQuestionTime = (View) itemLayoutView.findViewById(R.id.viewQuestionTime);
        LinearLayout layoutQuestionTime = (LinearLayout) itemLayoutView.findViewById(R.id.layoutQuestionTime);
        // Gives each page's time label a distinct tag, such as "ViewTime3" for the fourth page.
        quesTime.setTag("ViewTime" + position);
        // There is no else branch, so for any other timer type the row keeps the visibility set in
        // the layout.
        if (timerType.equals("1")) {

            layoutQuestionTime.setVisibility(View.VISIBLE);
            viewQuestionTime.setVisibility(View.VISIBLE);
        }

        UiHelper.applyRegularFont(mContext, txt_ques_no);
        UiHelper.applyRegularFont(mContext, txt_ques_time);
        UiHelper.applyBoldFont(mContext,quesTime);
        UiHelper.applyRegularFont(mContext, txt_ques_marks);


        View calculatorline = itemLayoutView.findViewById(R.id.calculatorline);

        ImageView calculatorimg = (ImageView) itemLayoutView.findViewById(R.id.calculatorimg);
        // The calculator icon and its divider are shown only for template "2". The click handler
        // further down opens it.
        if (templateId.trim().equalsIgnoreCase("2")) {
            calculatorline.setVisibility(View.VISIBLE);
            calculatorimg.setVisibility(View.VISIBLE);
        }
        else
        {
            calculatorline.setVisibility(View.GONE);
            calculatorimg.setVisibility(View.GONE);
        }


        LinearLayout crdview_essay = (LinearLayout) itemLayoutView.findViewById(R.id.crdview_essay);
        ClickableWebView wv_essay = (ClickableWebView) itemLayoutView.findViewById(R.id.essaywebview);
        wv_essay.getSettings().setJavaScriptEnabled(true);
        // In either web view, tapping an image opens that image's URL in the photo dialog.
        wv_essay.setOnWebViewClickListener(imageUrl -> {
            UiHelper.showPhotoDialog(imageUrl, mContext);
        });
        ClickableWebView wv_ques = (ClickableWebView) itemLayoutView.findViewById(R.id.questionwebview);
        wv_ques.getSettings().setJavaScriptEnabled(true);
        wv_ques.setOnWebViewClickListener(imageUrl -> {
            UiHelper.showPhotoDialog(imageUrl, mContext);
        });
        // The essay card is hidden when ESSAY_ID is "0". Otherwise the essay HTML is loaded into
        // it.
        if (alquestion.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);

        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtmlContent(wv_essay, alquestion.get(position).getEASSY_DETAILS());
        }

        loadHtmlContent(wv_ques, alquestion.get(position).getQUESTION_TEXT());







            TextInputLayout textInput_subjective =  itemLayoutView.findViewById(R.id.textInput_subjective);
            EditText edit_subjective_ans =  itemLayoutView.findViewById(R.id.edit_subjective_ans);

            LinearLayout layoutImagetype =  itemLayoutView.findViewById(R.id.layout_imagetype);
            TextView txtFileName = (TextView) itemLayoutView.findViewById(R.id.txt_fileName);
            TextView photoBrowse = itemLayoutView.findViewById(R.id.photo_browse);
            ImageView imgAttach =  itemLayoutView.findViewById(R.id.img_attach);

            TextView btnRemove = itemLayoutView.findViewById(R.id.btn_remove);
            // Shared picker fields are reset on each build, so they refer to a page only after its
            // browse button passes the limit check.
            fileName = null;
            img_attach = null;
            btn_remove = null;
            photo_browse = null;

            lastPosition=0;
            // IS_IMAGE_TYPE "1" swaps the text input for the attachment controls. Any other value
            // uses the text answer path.
            if (alquestion.get(position).getIS_IMAGE_TYPE().equalsIgnoreCase("1")) {

                textInput_subjective.setVisibility(View.GONE);
                layoutImagetype.setVisibility(View.VISIBLE);

                // Alias captured by the remove handler, which points btn_remove back at this
                // page's button.
                TextView btnroundbutton = btnRemove;
                photoBrowse.setOnClickListener(v ->
                {
                    try
                    {


                        questionToInsert = alquestion.get(position);
                        // Counts this user's rows for the same test, subject and topic that have a
                        // non-empty STUDENT_ANSWER_RESPONSE. That is the number of questions
                        // already answered in the topic.
                        int count = db1.getRowsCount("SELECT * FROM TEST_QUESTION WHERE TEST_ID = " + sqlLiteral(questionToInsert.getTEST_ID().trim())
                                + " AND STUDENT_ANSWER_RESPONSE != \"\" AND STUDENT_EMAILID = "
                                + sqlLiteral(AppPrefs.getInstance(mContext).getString("userEmail", "")) + " AND SUBJECT_NAME = "
                                + sqlLiteral(questionToInsert.getSUBJECT_NAME()) + " AND TOPIC_NAME = "
                                + sqlLiteral(questionToInsert.getTOPIC_NAME()));


                        // indexOf gives -1 for an unknown topic, so only an entry starting with
                        // "-1" could then match. For example, a question at topic index 2 with
                        // entry "2,5" and count 5 shows the dialog and returns without opening the
                        // chooser.
                        if (activityType.equals("1")) {
                            int topicId = this.topicIds.indexOf(questionToInsert.getTOPIC_ID());
                            for (int i = 0; i < this.topicLengths.size(); i++) {
                                String[] topicAndLimit = this.topicLengths.get(i).split(",");
                                if (topicAndLimit[0].equals(String.valueOf(topicId))) {
                                    if (count >= Integer.parseInt(topicAndLimit[1])) {
                                        UiHelper.showMessageDialog(mContext, "You are allowed to attempt only " + topicAndLimit[1] + " Questions of " + questionToInsert.getTOPIC_NAME() + " Topic.");
                                        return;
                                    }
                                }
                            }
                        }


                        // Reached only when no limit blocked the tap. From here on the shared
                        // fields point at this page's views.
                        isEnabled = true;

                        lastPosition = position;
                        fileName = txtFileName;
                        img_attach = imgAttach;
                        btn_remove = btnRemove;
                        photo_browse = photoBrowse;
                        // Opens a document chooser limited through EXTRA_MIME_TYPES to PNG, JPEG
                        // and PDF files, with request code 2.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
                        String[] uploadImageExt = new String[]{"image/png", "image/jpeg", "image/jpg", "application/pdf"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, uploadImageExt);
                        ((d.b.k.e_2) mContext).startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), 2);
                    }
                    catch (Exception exception)
                    {
                        // Any exception in the handler ends in this toast. That includes the
                        // database count and the chooser launch.
                        Toast.makeText(mContext, "Some Error Occured With your Mobile!! Please Enable Gallery First!!", Toast.LENGTH_SHORT).show();
                    }
                });

                // Points the shared fields at this page, then sends a deleteSubjectiveResponse
                // request for the question. Nothing on screen changes here.
                btnRemove.setOnClickListener(v ->
                {
                    btn_remove = null;
                    photo_browse = null;
                    fileName = null;
                    img_attach = null;
                    btn_remove = btnroundbutton;
                    photo_browse = photoBrowse;
                    fileName = txtFileName;
                    img_attach = imgAttach;
                    questionToInsert = null;
                    questionToInsert = alquestion.get(position);
                    String positionNumber = String.valueOf(position + 1);
                    // Values are concatenated straight into the JSON. For example, TEST_ID "T9" at
                    // position 0 with attemptCount "1" gives
                    // {"testId":"T9","serialNo":"1","currentAttemptCount":"1"}.
                    String jsonBody = "{\"testId\":\"" + questionToInsert.getTEST_ID() + "\",\"serialNo\":\"" + positionNumber + "\",\"currentAttemptCount\":\"" + attemptCount + "\"}";
                    String encrypted_json_body = UiHelper.buildRequestBody(mContext, "TEMbl", "deleteSubjectiveResponse", jsonBody);
                    submitSubjectiveRemote(encrypted_json_body, "Image");
                });

                // The saved attachment is read from the database row, not from alquestion, so it
                // reflects the latest stored state.
                QuestionObject qo = db1.getSingleTestData(alquestion.get(position).getID_PRIMARY());
                String filename = qo.getImgFileName().trim();


                // An empty stored file name means nothing is restored, and the layout's default
                // button visibility stays.
                if (filename.length() != 0) {

                    txtFileName.setText(filename);
                    // If the decoded answer contains "http", it is treated as a URL. The text
                    // after the last "." then decides between Picasso and the PDF icon, so
                    // ".../scan.pdf" gives "pdf" and shows the icon. Otherwise the decoded bytes
                    // are drawn as a bitmap unless the file name equals "PDF".
                    byte[] decodedBytes = Base64.decode(qo.getSUBJECTIVE_ANS_BASE64(), Base64.NO_WRAP);
                    String base64Decoded = new String(decodedBytes);
                    if (base64Decoded.contains("http")) {
                        String imageUrl = base64Decoded.substring(base64Decoded.lastIndexOf("/")+1);
                        String fileNameExt = imageUrl.substring(imageUrl.lastIndexOf(".")+1);
                        if (!fileNameExt.equalsIgnoreCase("PDF")) {
                            Picasso.get().load(base64Decoded).into(imgAttach);
                        } else {
                            imgAttach.setImageResource(R.mipmap.pdf);

                        }


                    } else {
                        if (!filename.equalsIgnoreCase("PDF")) {
                            imgAttach.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));
                        } else {
                            imgAttach.setImageResource(R.mipmap.pdf);

                        }
                    }


                    // With a restored attachment, the remove button takes the place of the browse
                    // button.
                    btnRemove.setVisibility(View.VISIBLE);
                    photoBrowse.setVisibility(View.GONE);
                }
            }


            else {
                textInput_subjective.setVisibility(View.VISIBLE);
                layoutImagetype.setVisibility(View.GONE);
                // Each page gets its own watcher instance. It captures position,
                // edit_subjective_ans and the restore flag of the page being built.
                afterTextChangedWatcher = new TextWatcher() {
                    // Re-enables the locked answer field once the topic's attempt limit allows it.
                    private void onLockedAnswerClick(int index, EditText answerInput, View clicked) {
                        try {
                            QuestionObject question = alquestion.get(index);
                            int count = db1.getRowsCount("SELECT * FROM TEST_QUESTION WHERE TEST_ID = " +
                                    sqlLiteral(question.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\"" +
                                    " AND STUDENT_EMAILID = " +
                                    sqlLiteral(AppPrefs.getInstance(mContext).getString("userEmail", "")) +
                                    " AND SUBJECT_NAME = " + sqlLiteral(question.getSUBJECT_NAME()) +
                                    " AND TOPIC_NAME = " + sqlLiteral(question.getTOPIC_NAME())
                            );
                            // Unlocking happens only when activityType is "1" and a topicLengths
                            // entry matches. If the count is below the limit, the current watcher
                            // is added back, typing and focus are restored, and this click handler
                            // is dropped.
                            if (activityType.equals("1")) {
                                String topicIndex = String.valueOf(topicIds.indexOf(question.getTOPIC_ID()));
                                for (int i = 0; i < topicLengths.size(); i++) {
                                    String[] topicAndLimit = topicLengths.get(i).split(",");
                                    if (topicAndLimit[0].equals(topicIndex)) {
                                        if (count >= Integer.parseInt(topicAndLimit[1])) {
                                            // While the topic is still at its limit, a tap clears
                                            // the field and shows the limit message again.
                                            answerInput.setText("");
                                            UiHelper.showMessageDialog(mContext, "You are allowed to attempt only " + topicAndLimit[1] + " Questions of " + question.getTOPIC_NAME() + " Topic.");
                                        } else {
                                            answerInput.addTextChangedListener(afterTextChangedWatcher);
                                            answerInput.setKeyListener(new QwertyKeyListener(TextKeyListener.Capitalize.NONE, false));
                                            answerInput.setFocusable(true);
                                            answerInput.setFocusableInTouchMode(true);
                                            answerInput.setOnClickListener(null);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Runs on every edit, so the database count query runs once per keystroke.
                        QuestionObject qo = alquestion.get(position);
                        int count_ans = db1.getRowsCount("SELECT * FROM TEST_QUESTION WHERE TEST_ID = " +
                                        sqlLiteral(qo.getTEST_ID().trim()) + " AND STUDENT_ANSWER_RESPONSE != \"\"" +
                                        " AND STUDENT_EMAILID = " +
                                        sqlLiteral(AppPrefs.getInstance(mContext).getString("userEmail", "")) +
                                        " AND SUBJECT_NAME = " + sqlLiteral(qo.getSUBJECT_NAME()) +
                                        " AND TOPIC_NAME = " + sqlLiteral(qo.getTOPIC_NAME())
                        );
                        boolean give_permission = true;
                        // The limit applies only while this question has no stored response. With
                        // limit 5 and count 5, a new question is blocked, but one already answered
                        // stays editable.
                        if (activityType.equals("1") &&
                                TextUtils.isEmpty(
                                        db1.getSingleTestData(
                                                        qo.getID_PRIMARY()
                                                ).
                                                getSTUDENT_ANSWER_RESPONSE().trim().trim()))


                        {
                            // Same index-based lookup as in the browse handler. The last matching
                            // entry at or over its limit turns permission off.
                            int topicId = topicIds.indexOf(
                                    qo.getTOPIC_ID()
                            );
                            for (int i = 0; i < topicLengths.size(); i++)
                            {
                                String[] topicAndLimit = topicLengths.get(i).split(",");
                                if (topicAndLimit[0].equals(String.valueOf(topicId)))
                                {
                                    if (count_ans >= Integer.parseInt(topicAndLimit[1]))
                                    {
                                        give_permission = false;
                                    }
                                }
                            }
                        }


                        if (give_permission)
                        {
                            // The first change after the saved text is restored is skipped, and
                            // the flag is cleared, so restoring does not write the answer back.
                            if (onTextChangedEnableCheck[0])
                            {
                                onTextChangedEnableCheck[0] = false;
                                return;
                            }


                            // Non-empty trimmed text is stored Base64-encoded with NO_WRAP, using
                            // the platform default charset. The row is then marked with "s"
                            // through updateTestData.
                            if (!TextUtils.isEmpty(s.toString().trim()))
                            {
                                String encodedByte = new String(Base64.encode(s.toString().trim().getBytes(), Base64.NO_WRAP));

                                db1.updateTestDataSubjectiveAns(
                                        qo.getID_PRIMARY(),
                                        encodedByte,
                                        ""
                                );
                                db1.updateTestData(
                                        qo.getID_PRIMARY(),
                                        "s"
                                );
                            }
                            else
                            {


                                // Text that becomes empty or whitespace-only sends a delete
                                // request of kind "Text". The local Base64 answer is not touched
                                // on this path.
                                questionToInsert = null;
                                questionToInsert =  alquestion.get(position);
                                String positionNumber = String.valueOf(position + 1);
                                String jsonBody = "{\"testId\":\""+
                                        questionToInsert.getTEST_ID()
                                        +"\",\"serialNo\":\""+
                                        positionNumber+"\",\"currentAttemptCount\":\""+attemptCount+"\"}";
                                String encrypted_json_body = UiHelper.buildRequestBody(

                                        mContext,
                                        "TEMbl",
                                        "deleteSubjectiveResponse",
                                        jsonBody
                                );
                                submitSubjectiveRemote(encrypted_json_body,"Text");
                            }
                        }
                        else
                        {
                            // Locks the field when the topic limit is reached. It stops listening,
                            // removes the key listener and focus, and routes taps to
                            // onLockedAnswerClick to check the limit again.
                            edit_subjective_ans.removeTextChangedListener(afterTextChangedWatcher);
                            edit_subjective_ans.setKeyListener(null);
                            edit_subjective_ans.setFocusable(false);
                            edit_subjective_ans.setOnClickListener(
                                    v -> onLockedAnswerClick(position, edit_subjective_ans, v)
                            );
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // The watcher is added before the saved text is restored, so setText fires
                // onTextChanged. The flag set just before it stops that call from saving.
                edit_subjective_ans.addTextChangedListener(afterTextChangedWatcher);
                String answerText = db1.getSingleTestData(alquestion.get(position).
                        getID_PRIMARY()).
                        getSUBJECTIVE_ANS_BASE64().trim();

                // A blank stored answer leaves the field empty and the restore flag false.
                if (answerText.length() != 0) {
                    onTextChangedEnableCheck[0] = true;
                    String decodedText = new String(Base64.decode(answerText, Base64.NO_WRAP));
                    edit_subjective_ans.setText(decodedText);
                }

            }

            // The calculator opens only when the context is a TestPager. For any other context the
            // tap does nothing.
            calculatorimg.setOnClickListener(v ->
            {
                if(mContext instanceof TestPager) {
                    TestPager qz = (TestPager) mContext;
                    qz.openCalculator();
                }
            });



        // The view must be added to container before it is returned, since the returned view is
        // this page's item.
        container.addView(itemLayoutView);
        return itemLayoutView;
    }



    /**
     * Lets page JavaScript trigger a click on layout. It uses the outer mContext rather than its
     * own context field.
     */
    public class JsBridge {
        public WebView webView;
        public Context context;
        public LinearLayout layout;

        // Constructor
        public JsBridge(Context context, WebView webView, LinearLayout layout) {
            this.context = context;
            this.webView = webView;
            this.layout = layout;
        }

        /**
         * Runs the layout's click listener as if it had been tapped. It must run on the UI thread.
         */
        private void clickLayout() {
            layout.performClick();
        }

        /**
         * JavaScript interface calls arrive off the UI thread, so the click is posted with
         * runOnUiThread. The flag argument is ignored, and despite the name no toast is shown.
         */
        @JavascriptInterface
        public void showToast(String flag) {
            ((d.b.k.e_2) mContext).runOnUiThread(() -> clickLayout());
        }
    }
}
