package app.exam.pager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.NoInternetActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.activities.VideoPlayerActivity;
import com.ixnorex.thinkexam.activities.YoutubeVideoPlayerActivity;
import com.ixnorex.thinkexam.pojos.InsertFlagPojo;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.UiHelper;
import app.util.YoutubeIdParser;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pager adapter for the solution review screen. highlightAnswer reads questions and userAnswers at
 * the same position, so the response string must list answers in question order. Flag state lives
 * in flaggedQuestions and flagComments and grows as the student submits reports.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends PagerAdapter {

    private ArrayList<QuestionObject> questions;
    /**
     * flaggedQuestions and flagComments start as empty growable lists, so they are never null and
     * can be appended to even when the constructor's parsing stops early.
     */
    private ArrayList<String> solutions, flaggedQuestions=new ArrayList<>(), videoUrls, flagComments=new ArrayList<>();
    private Context context;
    private List<String> userAnswers=new ArrayList<>(), answerStatuses=new ArrayList<>();
    private String attemptNumber="", testFlagmation="";
    private ImageView flagImage;
    private JSONObject jsonObj;
    private InstituteUrlResponse.StudentModule studentModule;

    // Parses the student's answers, question statuses and earlier flag reports from the result JSON.
    public SolutionPagerAdapter(Context context, String result, ArrayList<QuestionObject> questions, ArrayList<String> solutions, ArrayList<String> videoUrls, String attemptNumber) {
        this.context = context;
        this.questions = questions;
        this.solutions = solutions;
        this.videoUrls = videoUrls;
        this.attemptNumber=attemptNumber;

        // Any missing required key throws JSONException and skips every later step. For example,
        // with no testInformation, testFlagmation stays empty, jsonObj and studentModule stay
        // null, and the lists stay empty.
        try {
            JSONObject obj = new JSONObject(result);

            String answer = obj.getJSONObject("studentResponse").getJSONObject("data")
                    .getString("response");

            String quesStatus = obj.getJSONObject("studentResponse").getJSONObject("data")
                    .getString("quesStatus");

            String flagQues="", flagMsgsForMbl="";
            // questionFlagData and its flagMsgsForMbl are optional. Without them flagQues and
            // flagMsgsForMbl stay empty.
            if (obj.has("questionFlagData")) {
                flagQues = obj.getJSONObject("questionFlagData").getString("questionFlag");
                if(obj.getJSONObject("questionFlagData").has("flagMsgsForMbl"))
                    flagMsgsForMbl = obj.getJSONObject("questionFlagData").getString("flagMsgsForMbl");
            }

            testFlagmation=obj.getJSONObject("testInformation").getJSONObject("data").getString("testFlag");

            jsonObj=obj.getJSONObject("subjectiveResponse");

            studentModule = AppPrefs.getInstance(this.context).getStudentModule("studentModule");

            userAnswers.clear();
            answerStatuses.clear();
            flaggedQuestions.clear();
            flagComments.clear();

            // String.split drops trailing empty strings: "A#B##" gives [A, B]. A question after
            // the last non-empty answer then has no entry, and highlightAnswer's get(position)
            // throws, which its catch swallows.
            String[] answerArray = answer.split("#");

            String[] statusArray = quesStatus.split("#");

            // With no flag data this splits "" and yields one empty string, so flaggedQuestions
            // then holds [""] rather than being empty.
            String[] flagQuesArray = flagQues.split(",");

            String[] flagMsgsArray = new String[]{};

            // The guard keeps flagComments empty when there are no messages, since splitting ""
            // would add one empty entry. Messages are separated by the literal "$#$", escaped
            // because $ is a regex anchor.
            if(!TextUtils.isEmpty(flagMsgsForMbl))
                flagMsgsArray=flagMsgsForMbl.split("\\$#\\$");

            // Arrays.asList returns a fixed-size list backed by the array, so userAnswers and
            // answerStatuses can no longer be added to or removed from after this point.
            userAnswers = Arrays.asList(answerArray);

            answerStatuses = Arrays.asList(statusArray);

            // addAll, not assignment, keeps flaggedQuestions and flagComments growable, because
            // submitFlagReport appends to them after each successful report.
            flaggedQuestions.addAll(Arrays.asList(flagQuesArray));

            flagComments.addAll(Arrays.asList(flagMsgsArray));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onFlagIconOne(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        // Kept in a field because the network callback in submitFlagReport reads it to show the
        // flagged icon. Each tap on a flag icon overwrites it.
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    public void onFlagIconTwo(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void showFlagDialog(String testId, int quesId, CardView cvFlagComments, TextView txtFlagMsg) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_flag_report);
            // Back press and outside taps cannot close the dialog. Only Cancel or a successful
            // submit does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // A transparent window background means only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            final EditText reportNote = dialog.findViewById(R.id.edit_reportNote);

            final Button btnSubmit = dialog.findViewById(R.id.btn_submit);

            final TextView txtCancel = dialog.findViewById(R.id.txt_cancel);

            final TextView txtError = dialog.findViewById(R.id.txt_errorReport);

            reportNote.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                    // Hides the error once text is entered. Clearing the text again does not
                    // re-show it; only pressing Submit does.
                    if(reportNote.getText().toString().length()>0) {
                        txtError.setVisibility(View.GONE);
                        txtError.setText("");
                    }
                }
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });

            btnSubmit.setOnClickListener(v -> {

                // Empty notes are rejected before any request is built. Whitespace-only text
                // passes, since isEmpty checks length only.
                if (TextUtils.isEmpty(reportNote.getText().toString())) {
                    txtError.setVisibility(View.VISIBLE);
                    txtError.setText(context.getResources().getString(R.string.quesReportError));
                } else {

                    // NO_WRAP keeps the encoding on one line, and the Base64 alphabet has no quote
                    // or backslash, so the note can go straight into the JSON string below. For
                    // example, "ok" encodes to "b2s=". getBytes uses the platform default charset.
                    String msgBase64 = Base64.encodeToString(reportNote.getText().toString().getBytes(), Base64.NO_WRAP);

                    // quesId is sent as a quoted string, so 12 becomes "12".
                    String reqParam="{\"testId\":\""+testId+"\",\"flagMsg\":\""+msgBase64+"\",\"attemptNumber\":\""+attemptNumber+"\",\"quesId\":\""+quesId+"\"}";

                    String requestBody = UiHelper.buildRequestBody(context, "TEMbl", "insertFlag", reqParam);

                    submitFlagReport(requestBody, dialog, cvFlagComments, txtFlagMsg, reportNote.getText().toString(),quesId);
                }
            });

            txtCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // cancel already dismisses the dialog, so the dismiss after it has no further
                    // effect.
                    dialog.cancel();
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the flag report and, on success, updates the row and the in-memory flag lists. context
     * must be a SolutionReportPager. A failed cast here is caught before the request is queued.
     */
    private void submitFlagReport(String requestBody, Dialog dialog, CardView cvFlagComments, TextView txtFlagMsg, String reportNote, int quesId) {
        try {
            // When offline nothing is sent and no message is shown, and the dialog stays open.
            if (UiHelper.isNetworkConnected(context)) {

                ((SolutionReportPager)context).showProgressDialog();

                ApiClient.getInstance().createService(context).insertFlag(requestBody).enqueue(new Callback<InsertFlagPojo>() {
                    @Override
                    public void onResponse(Call<InsertFlagPojo> call, Response<InsertFlagPojo> response) {
                        try{

                            ((SolutionReportPager)context).dismissProgressDialog();

                            // body() is null for non-2xx responses, so those close the progress
                            // dialog but leave the report dialog open.
                            InsertFlagPojo myData = response.body();

                            if (myData != null) {
                                // Only this exact result text, ignoring case, counts as success.
                                // Any other result leaves the dialog open and the icon unchanged.
                                if (myData.getResult().equalsIgnoreCase("Successfully Submit")) {
                                    // The response carries a new access token, which is stored
                                    // before the row is updated.
                                    AppPrefs.getInstance(context).putString2("ACCESS_TOKEN", myData.getACCESS_TOKEN());
                                    cvFlagComments.setVisibility(View.VISIBLE);
                                    txtFlagMsg.setText(reportNote);
                                    dialog.dismiss();
                                    dialog.cancel();
                                    flagImage.setImageResource(R.mipmap.img_flaged);
                                    // Clickable is turned off and the listener removed so the same
                                    // question cannot be reported again from this row.
                                    flagImage.setClickable(false);
                                    flagImage.setOnClickListener(null);
                                    // Appended so getFlaggedQuestions and getFlagMessages reflect
                                    // the new report without reloading. The id is stored as its
                                    // decimal string.
                                    flaggedQuestions.add(String.valueOf(quesId));
                                    flagComments.add(reportNote);
                                }
                            }
                        }catch(Exception e){e.printStackTrace();}
                    }

                    @Override
                    public void onFailure(Call<InsertFlagPojo> call, Throwable t) {
                        t.printStackTrace();
                        ((SolutionReportPager)context).dismissProgressDialog();
                        // Only timeouts and unresolved hosts open NoInternetActivity, with request
                        // code 1501. Other failures just close the progress dialog and leave the
                        // report dialog open.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            ((SolutionReportPager)context).startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same validation and request as the Submit button in showFlagDialog. A change to one needs
     * the same change in the other.
     */
    private void onSubmitFlagReport(EditText reportNote, TextView txtError, String testId, int quesId, Dialog dialog, CardView cvFlagComments, TextView txtFlagMsg,
            View view) {
        if (TextUtils.isEmpty(reportNote.getText().toString())) {
            txtError.setVisibility(View.VISIBLE);
            txtError.setText(context.getResources().getString(R.string.quesReportError));
        } else {
            String msgBase64 = Base64.encodeToString(reportNote.getText().toString().getBytes(), Base64.NO_WRAP);

            String reqParam="{\"testId\":\""+testId+"\",\"flagMsg\":\""+msgBase64+"\",\"attemptNumber\":\""+attemptNumber+"\",\"quesId\":\""+quesId+"\"}";

            submitFlagReport(UiHelper.buildRequestBody(context, "TEMbl", "insertFlag", reqParam), dialog, cvFlagComments, txtFlagMsg, reportNote.getText().toString(), quesId);
        }
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Returning true marks a long click as consumed, so no further long-click handling runs.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    private void onFlagIconThree(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconFour(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconFive(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconSix(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconSeven(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconEight(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconNine(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void onFlagIconTen(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    private void showToastOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    // Marks an option as the user's answer and/or the correct one; other options get the plain border.
    private void highlightAnswer(String ansId, RelativeLayout ll_question, int position, TextView txtMyAnswer) {
        // Matching ignores case. Example: if the user answered B and the correct answer is C,
        // option C gets green and "Correct Answer", B gets red and "My Answer", and the rest get
        // the plain border with the label hidden. If the user chose C, C gets green and "My
        // Answer". A missing answer at this position or a null correct answer throws and is
        // swallowed, leaving the option as it was.
        try {
            if (ansId.toLowerCase().equalsIgnoreCase(userAnswers.get(position).toLowerCase())
                    && ansId.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                txtMyAnswer.setText("My Answer");
                txtMyAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (ansId.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                txtMyAnswer.setText("Correct Answer");
                txtMyAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (!userAnswers.get(position).toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())
                    && userAnswers.get(position).toLowerCase().equalsIgnoreCase(ansId.toLowerCase())) {
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                txtMyAnswer.setText("My Answer");
                txtMyAnswer.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                txtMyAnswer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToastTwo(String ansText)
    {
        UiHelper.showPhotoDialog(ansText, context);
    }

    private void showToastThree(String jsonText)
    {
        UiHelper.showPhotoDialog(jsonText, context);
    }

    private void showToastFour(String ansText)
    {
        UiHelper.showPhotoDialog(ansText, context);
    }

    private void playVideoFirst(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void playVideoSecond(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void showToastSix(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    public static Context getContext(SolutionPagerAdapter sp)
    {
        return sp.context;
    }

    public static ImageView getFlagImage(SolutionPagerAdapter sp)
    {
        return sp.flagImage;
    }

    /**
     * Returns the adapter's own list, so callers see reports added later.
     */
    public static ArrayList getFlaggedQuestions(SolutionPagerAdapter sp)
    {
        return sp.flaggedQuestions;
    }

    public static ArrayList getFlagMessages(SolutionPagerAdapter sp)
    {
        return sp.flagComments;
    }

    private void openRemotePdf(String remotePdfPath, View finalRowView) {
        // More than one display is treated as mirroring and blocks opening the PDF.
        if (DisplayManagerCompat.getInstance(context).getDisplays().length > 1) {
            UiHelper.showMessageDialog(context,
                    "Screen Mirroring is detected! Please disable first to see the video.");
        } else {
            Intent remotePdfIntent = new Intent(context, Remote_PDF_Activity.class);
            remotePdfIntent.putExtra("imgUrl",remotePdfPath);
            context.startActivity(remotePdfIntent);
        }
    }

    private void showToastFive(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void playVideoThird(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void showToastSeven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastEight(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastNine(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showAnswerImageOrAnswer(String jsonText, View view) {
        // null and empty text open nothing. The showToast helpers pass text through without this
        // check.
        if (jsonText != null && !TextUtils.isEmpty(jsonText)) {
            String str = jsonText;
            UiHelper.showPhotoDialog(str, context);
        }
    }

    private void showToastTen(String ansText)
    {
        UiHelper.showPhotoDialog(ansText, context);
    }

    private void showToastEleven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwelve(String ansText)
    {
        UiHelper.showPhotoDialog(ansText, context);
    }

    private void showToastThirteen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFourteen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFifteen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void playVideoFourth(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void showToastSixteen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSeventeen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastEighteen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void playVideoFifth(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void playVideoSixth(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void playVideoSeventh(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void playVideoEighth(String videoUrl, View finalRowView) {

        playVideo(videoUrl);
    }

    private void showToastNineteen(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwenty(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyTwo(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyThree(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyFour(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyFive(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentySix(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentySeven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyEight(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastTwentyNine(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirty(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyTwo(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyThree(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyFour(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyFive(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtySix(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtySeven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyEight(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastThirtyNine(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastForty(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyTwo(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyThree(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyFour(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyFive(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortySix(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortySeven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyEight(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFortyNine(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFifty(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyTwo(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyThree(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyFour(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyFive(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftySix(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftySeven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyEight(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastFiftyNine(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixty(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyTwo(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyThree(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyFour(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyFive(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtySix(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtySeven(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyEight(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSixtyNine(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSeventy(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSeventyOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSeventyTwo(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSeventyThree(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    private void showToastSeventyFour(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    // YouTube links open in the YouTube player, other links in the plain video player; blocked while the screen is mirrored.
    private void playVideo(String videoUrl) {
        try {

            // More than one display is treated as mirroring and blocks playback of both YouTube
            // and plain links.
            if (DisplayManagerCompat.getInstance(context).getDisplays().length > 1) {
                UiHelper.showMessageDialog(context,
                        "Screen Mirroring is detected! Please disable first to see the video.");
            } else {

                // This is a case-sensitive substring test anywhere in the URL, so a link with
                // "youtube" only in its path or query also goes to the YouTube player.
                if(videoUrl.contains("youtube")||videoUrl.contains("youtu.be")) {
                    Intent intent = new Intent(context, YoutubeVideoPlayerActivity.class);
                    intent.putExtra("videoId", new YoutubeIdParser().extractVideoId(videoUrl));
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("videoLink", videoUrl);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
