package app.exam.pager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.NoInternetActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;
import com.ixnorex.thinkexam.activities.SolutionReportPager;
import com.ixnorex.thinkexam.activities.VideoPlayerActivity;
import com.ixnorex.thinkexam.activities.YoutubeVideoPlayerActivity;
import com.ixnorex.thinkexam.pojos.InsertFlagPojo;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;
import com.squareup.picasso.Picasso;

import app.common.helper.EncryptionHelper;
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
 * The suppression covers the setJavaScriptEnabled(true) calls made on every question, essay,
 * option and solution web view. JavaScript has to run for the MathJax script that loadHtml adds to
 * equation content.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SolutionPagerAdapter extends PagerAdapter {

    /**
     * Holds one QuestionObject per page, by reference. The page position is the index into this
     * list, getCount returns its size, and every builder reads questions.get(position) for type,
     * text, options, marks, SR_NO and TEST_ID.
     */
    private ArrayList<QuestionObject> questions;
    /**
     * solutions and videoUrls are read at the page position. solutions needs an entry for every
     * position, while a null or empty videoUrls hides the video icon on every page.
     * flaggedQuestions holds flag numbers as decimal strings such as "7", and flagComments holds
     * the comment for the number at the same index; both stay mutable so submitFlagReport can
     * append to them.
     */
    private ArrayList<String> solutions, flaggedQuestions=new ArrayList<>(), videoUrls, flagComments=new ArrayList<>();
    /**
     * Used for inflation, resources, preferences, dialogs and starting activities.
     * submitFlagReport also casts it to SolutionReportPager for the progress dialog, so flag
     * submission needs that activity as the context.
     */
    private Context context;
    /**
     * Both start empty and are replaced in the constructor by the '#'-split answer and status
     * strings. Index i then holds the answer and the status of the question at page position i.
     */
    private List<String> userAnswers=new ArrayList<>(), answerStatuses=new ArrayList<>();
    /**
     * testFlag is the test's testFlag. "2" means the questions came through the API with their
     * SR_NO, and every page then numbers flags by SR_NO instead of by position.
     */
    private String attemptNumber="", testFlag="";
    /**
     * The flag icon of the page whose dialog is open. Each flag tap sets it just before
     * showFlagDialog, and the success branch of submitFlagReport swaps its image and removes its
     * listener. One field serves all pages, so whichever page set it last is the one updated.
     */
    private ImageView flagImage;
    /**
     * The subjectiveResponse object of the result JSON. Only createQt10Item reads it, and it stays
     * null when the constructor stopped before reaching that key.
     */
    private JSONObject jsonObj;
    /**
     * Read from preferences once in the constructor. Every builder calls getQuestionFlag on it
     * with no null check on the module itself, and shows the flag icon only when that value is
     * "1".
     */
    private InstituteUrlResponse.StudentModule studentModule;

    // Parses the student's answers, question statuses and earlier flag reports from the result JSON.
    public SolutionPagerAdapter(Context context, String result, ArrayList<QuestionObject> questions, ArrayList<String> solutions, ArrayList<String> videoUrls, String attemptNumber) {
        // The fields keep the caller's lists by reference; nothing here copies them, so later
        // changes to those lists are seen by getCount and by every page built afterwards.
        this.context = context;
        this.questions = questions;
        this.solutions = solutions;
        this.videoUrls = videoUrls;
        this.attemptNumber=attemptNumber;

        // The module is read before the JSON parse, so it is set even when the parse below fails.
        studentModule = AppPrefs.getInstance(this.context).getStudentModule("studentModule");

        // Any missing required key throws JSONException and skips every later step. For example,
        // with no testInformation, testFlag stays empty, jsonObj stays null, and the lists stay
        // empty.
        try {
            // A result that is not valid JSON throws here, before any field below is touched, and
            // the catch leaves every parsed field at its initial value.
            JSONObject resultJson = new JSONObject(result);

            // The answer string holds one answer per question in page order, separated by '#'. For
            // example, "a#c#b" gives position 0 the answer "a" and position 2 the answer "b".
            String answer = resultJson.getJSONObject("studentResponse").getJSONObject("data")
                    .getString("response");

            // Statuses use the same '#' layout and order as the answers. Only createQt2View reads
            // them, comparing each with "r" and "w".
            String quesStatus = resultJson.getJSONObject("studentResponse").getJSONObject("data")
                    .getString("quesStatus");

            // Both start empty, so a result without questionFlagData leaves both flag arrays empty
            // below.
            String flagQues="", flagMsgsForMbl="";
            // Inside questionFlagData, questionFlag is required because getString throws when it
            // is absent, while flagMsgsForMbl is read only when present.
            if (resultJson.has("questionFlagData")) {
                flagQues = resultJson.getJSONObject("questionFlagData").getString("questionFlag");
                if(resultJson.getJSONObject("questionFlagData").has("flagMsgsForMbl"))
                    flagMsgsForMbl = resultJson.getJSONObject("questionFlagData").getString("flagMsgsForMbl");
            }

            testFlag=resultJson.getJSONObject("testInformation").getJSONObject("data").getString("testFlag");

            // If testInformation is present but subjectiveResponse is missing, the exception comes
            // after testFlag is set. jsonObj and the four lists then stay as initialized, so pages
            // number flags by SR_NO but see no answers.
            jsonObj=resultJson.getJSONObject("subjectiveResponse");

            // The clears run only after every key above has been read, so a parse failure never
            // leaves the lists half filled.
            userAnswers.clear();
            answerStatuses.clear();
            flaggedQuestions.clear();
            flagComments.clear();

            // String.split drops trailing empty strings, so "a#b##" gives two answers, not four. A
            // "##" in the middle gives an empty answer at that position.
            String[] answerArray = answer.split("#");

            // Split the same way as the answers. For example, "r#w#r" gives statuses for positions
            // 0 to 2, in step with the answers.
            String[] statusArray = quesStatus.split("#");

            // With no flag data the array stays empty, since splitting "" would yield one empty
            // string and leave flaggedQuestions out of step with flagComments.
            String[] flagQuesArray = TextUtils.isEmpty(flagQues) ? new String[]{} : flagQues.split(",");

            // Messages are split on the literal "$#$", escaped in the regular expression because
            // '$' is special there. For example, "Typo$#$Wrong key" gives two comments.
            String[] flagMsgsArray = new String[]{};

            if(!TextUtils.isEmpty(flagMsgsForMbl))
                flagMsgsArray=flagMsgsForMbl.split("\\$#\\$");

            // Arrays.asList returns a fixed-size list backed by the split array, and it replaces
            // the empty ArrayList. It can be read and set by index, but add or remove would throw
            // UnsupportedOperationException.
            userAnswers = Arrays.asList(answerArray);

            answerStatuses = Arrays.asList(statusArray);

            // addAll keeps flaggedQuestions an ArrayList that submitFlagReport can append to
            // later. With questionFlag "3,7" and the two comments above, number "3" pairs with
            // "Typo" and "7" with "Wrong key".
            flaggedQuestions.addAll(Arrays.asList(flagQuesArray));

            // Comments pair with numbers only by index, so both server lists must have the same
            // length and order. The builders read flagComments at the index where they find the
            // number.
            flagComments.addAll(Arrays.asList(flagMsgsArray));

        } catch (JSONException e) {
            // The failure is only printed. The adapter is still built, and pages then read
            // whatever state the parse reached before it stopped.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the tapped icon in flagImage before opening the dialog, so a successful submission can
     * update it. The test id comes from the question at position, while questionSrlNo is the
     * number sent to the server and stored in flaggedQuestions.
     */
    public void onFlagIconOne(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    /**
     * Same steps as onFlagIconOne. position must index into questions, or get throws
     * IndexOutOfBoundsException before any dialog is built.
     */
    public void onFlagIconTwo(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    /**
     * quesId is the flag number the page computed (SR_NO when testFlag is "2", otherwise position
     * plus one), not the list index. cvFlagComments and txtFlagMsg belong to the same page and are
     * filled only on a successful reply.
     */
    private void showFlagDialog(String testId, int quesId, CardView cvFlagComments, TextView txtFlagMsg) {
        try {
            // The dialog opens over the adapter's context, which must be an activity for Android
            // to attach a dialog window.
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, because Android rejects window
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_flag_report);
            // Back presses and outside touches cannot close the dialog; only the Cancel text or a
            // successful reply does. Until then flagImage keeps pointing at this page's icon.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // These lookups rely on the ids in dialog_flag_report. A missing id gives null, and
            // the first call on it throws into the catch below, so no dialog appears.
            final EditText reportNote = dialog.findViewById(R.id.edit_reportNote);

            final Button btnSubmit = dialog.findViewById(R.id.btn_submit);

            final TextView txtCancel = dialog.findViewById(R.id.txt_cancel);

            final TextView txtError = dialog.findViewById(R.id.txt_errorReport);

            // The watcher only hides the error once text is entered; only another empty submit
            // shows the error again.
            reportNote.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                    // Any character clears the error, including a space.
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

                // TextUtils.isEmpty tests length only, so a note made of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(reportNote.getText().toString())) {
                    txtError.setVisibility(View.VISIBLE);
                    txtError.setText(context.getResources().getString(R.string.quesReportError));
                } else {

                    // Base64 with NO_WRAP gives a single line of letters, digits, '+', '/' and
                    // '=', so any quotes, newlines or backslashes in the note cannot break the
                    // hand-built JSON below. getBytes uses the platform default charset.
                    String msgBase64 = Base64.encodeToString(reportNote.getText().toString().getBytes(), Base64.NO_WRAP);

                    // Every value is quoted, including the number. With testId "T1", attemptNumber
                    // "1" and quesId 5, the string is
                    // {"testId":"T1","flagMsg":"<base64>","attemptNumber":"1","quesId":"5"}.
                    String reqParam="{\"testId\":\""+testId+"\",\"flagMsg\":\""+msgBase64+"\",\"attemptNumber\":\""+attemptNumber+"\",\"quesId\":\""+quesId+"\"}";

                    // UiHelper.buildRequestBody receives the context, the two fixed names and the
                    // JSON parameters; its result is the body that submitFlagReport posts.
                    String requestBody = UiHelper.buildRequestBody(context, "TEMbl", "insertFlag", reqParam);

                    // The plain note goes along, not its Base64 form, so the success branch can
                    // show it on the page and store it in flagComments.
                    submitFlagReport(requestBody, dialog, cvFlagComments, txtFlagMsg, reportNote.getText().toString(),quesId);
                }
            });

            // Cancel closes the dialog without sending, so the icon, the lists and the comment
            // card stay unchanged.
            txtCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            });

            // show() runs last, after every listener is attached.
            dialog.show();

        } catch (Exception e) {
            // Any failure while building the dialog is only printed, and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Posts the flag request. On a reply whose result reads "Successfully Submit", the page turns
     * into its flagged state. Any other outcome leaves the flag dialog open with the note, so it
     * can be submitted again.
     */
    private void submitFlagReport(String requestBody, Dialog dialog, CardView cvFlagComments, TextView txtFlagMsg, String reportNote, int quesId) {
        try {
            // When UiHelper.isNetworkConnected returns false nothing happens at all: no progress
            // dialog, no message, and the flag dialog stays open.
            if (UiHelper.isNetworkConnected(context)) {

                ((SolutionReportPager)context).showProgressDialog();

                // enqueue runs the call off the main thread, and Retrofit on Android delivers both
                // callbacks on the main thread, so the views can be changed directly inside them.
                ApiClient.getInstance().getApiService(context).insertFlag(requestBody).enqueue(new Callback<InsertFlagPojo>() {
                    @Override
                    public void onResponse(Call<InsertFlagPojo> call, Response<InsertFlagPojo> response) {
                        try{

                            ((SolutionReportPager)context).dismissProgressDialog();

                            // Retrofit gives a null body for unsuccessful HTTP codes. This check
                            // turns that case into a silent no-op after the progress dialog is
                            // closed.
                            InsertFlagPojo myData = response.body();

                            if (myData != null) {
                                // The result text is compared ignoring case. A null result throws,
                                // and the catch below only prints it.
                                if (myData.getResult().equalsIgnoreCase("Successfully Submit")) {
                                    // The reply's access token is handed to AppPrefs.putString
                                    // under ACCESS_TOKEN before any view changes.
                                    AppPrefs.getInstance(context).putString("ACCESS_TOKEN", myData.getACCESS_TOKEN());
                                    // The comment card and text of the page that opened the dialog
                                    // show the note at once, without rebuilding the page.
                                    cvFlagComments.setVisibility(View.VISIBLE);
                                    txtFlagMsg.setText(reportNote);
                                    dialog.dismiss();
                                    dialog.cancel();
                                    // The icon switches to the flagged image and loses its
                                    // listener, so the same question cannot be reported twice from
                                    // this page.
                                    flagImage.setImageResource(R.mipmap.img_flaged);
                                    flagImage.setClickable(false);
                                    flagImage.setOnClickListener(null);
                                    // The number is stored as its decimal string, the form the
                                    // builders look up with String.valueOf. A page rebuilt after
                                    // destroyItem therefore finds it and shows the note.
                                    flaggedQuestions.add(String.valueOf(quesId));
                                    // Appended together with the number, so both lists keep the
                                    // same length and stay paired by index.
                                    flagComments.add(reportNote);
                                }
                            }
                        }catch(Exception e){e.printStackTrace();}
                    }

                    @Override
                    public void onFailure(Call<InsertFlagPojo> call, Throwable t) {
                        // Calls that reach here failed at the transport level. The progress dialog
                        // is closed before anything else is decided.
                        t.printStackTrace();
                        ((SolutionReportPager)context).dismissProgressDialog();
                        // Only a timeout or an unresolved host asks startActivityForResultWithFade
                        // to open NoInternetActivity, with request code 1501. Other failures just
                        // close the progress dialog and leave the flag dialog open.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            ((SolutionReportPager)context).startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A context that is not a SolutionReportPager fails the cast before the request is
            // sent, and the exception is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Runs the same empty check, encoding and request as the submit button in showFlagDialog, but
     * takes the dialog's views as parameters instead of capturing them.
     */
    private void onSubmitFlagReport(EditText reportNote, TextView txtError, String testId, int quesId, Dialog dialog, CardView cvFlagComments, TextView txtFlagMsg,
            View view) {
        // An empty note shows the error text and sends nothing.
        if (TextUtils.isEmpty(reportNote.getText().toString())) {
            txtError.setVisibility(View.VISIBLE);
            txtError.setText(context.getResources().getString(R.string.quesReportError));
        } else {
            String msgBase64 = Base64.encodeToString(reportNote.getText().toString().getBytes(), Base64.NO_WRAP);

            String reqParam="{\"testId\":\""+testId+"\",\"flagMsg\":\""+msgBase64+"\",\"attemptNumber\":\""+attemptNumber+"\",\"quesId\":\""+quesId+"\"}";

            submitFlagReport(UiHelper.buildRequestBody(context, "TEMbl", "insertFlag", reqParam), dialog, cvFlagComments, txtFlagMsg, reportNote.getText().toString(), quesId);
        }
    }

    /**
     * Closes a dialog by calling cancel and then dismiss, in the same order as the Cancel text in
     * showFlagDialog.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Has the shape of View.OnLongClickListener.onLongClick. Returning true tells the framework
     * the long press was handled, so no default long-press action follows.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    /**
     * Private twin of onFlagIconOne: it stores the icon, then opens the dialog for the question at
     * position with the given number.
     */
    private void onFlagIconThree(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    /**
     * Same as onFlagIconThree. flagImage is overwritten before the dialog opens, so whichever icon
     * was stored earlier is no longer updated by a success.
     */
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

    /**
     * Like the other numbered variants, this does not check position; an index outside questions
     * throws before any dialog is built.
     */
    private void onFlagIconTen(ImageView flagImage, int position, int questionSrlNo, CardView cvFlagComments, TextView txtFlagMsg, View finalRowView) {
        this.flagImage = flagImage;
        showFlagDialog(questions.get(position).getTEST_ID(), questionSrlNo, cvFlagComments, txtFlagMsg);
    }

    /**
     * Passes the text to UiHelper.showPhotoDialog with the adapter's context. Every numbered
     * showToast method below does the same with its own argument.
     */
    private void showToastOne(String msg)
    {
        UiHelper.showPhotoDialog(msg, context);
    }

    // Marks an option as the user's answer and/or the correct one; other options get the plain border.
    private void highlightAnswer(String ansId, RelativeLayout ll_question, int position, TextView txtMyAnswer) {
        try {
            // Both sides are lowercased and then compared ignoring case. With user "b" and correct
            // "c", option "c" gets the green border and "Correct Answer", "b" gets the red border
            // and "My Answer", and every other option gets the plain border with its label hidden.
            if (ansId.toLowerCase().equalsIgnoreCase(userAnswers.get(position).toLowerCase())
                    && ansId.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {
                // The chosen option is also the correct one: green border, "My Answer" label on
                // the green colour.
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                txtMyAnswer.setText("My Answer");
                txtMyAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (ansId.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                txtMyAnswer.setText("Correct Answer");
                txtMyAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (!userAnswers.get(position).toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())
                    && userAnswers.get(position).toLowerCase().equalsIgnoreCase(ansId.toLowerCase())) {
                // Red is reached only when the user's answer is wrong and equals this option's
                // key.
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                txtMyAnswer.setText("My Answer");
                txtMyAnswer.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                ll_question.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                // Options that are neither chosen nor correct show no status text at all.
                txtMyAnswer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A userAnswers list shorter than position, or a null CORRECT_ANSWER, throws here. The
            // option then keeps whatever border and label it had, and the page continues.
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

    /**
     * Forwards only the URL to playVideo, which applies the mirroring check and picks the player.
     */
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

    /**
     * Static accessors read the private state of the adapter passed in.
     */
    public static Context getContext(SolutionPagerAdapter sp)
    {
        return sp.context;
    }

    public static ImageView getFlagImage(SolutionPagerAdapter sp)
    {
        // Returns the icon of the page whose flag dialog was opened last, or null before any flag
        // tap.
        return sp.flagImage;
    }

    /**
     * Returns the live list, not a copy, so anything added through it is seen by pages built
     * later. The raw ArrayList type skips generic checks on what is added.
     */
    public static ArrayList getFlaggedQuestions(SolutionPagerAdapter sp)
    {
        return sp.flaggedQuestions;
    }

    /**
     * Returns the live flagComments list. Additions must stay paired by index with
     * getFlaggedQuestions, or pages show the wrong comment.
     */
    public static ArrayList getFlagMessages(SolutionPagerAdapter sp)
    {
        return sp.flagComments;
    }

    /**
     * Opens the PDF viewer with the path in the "imgUrl" extra. When a second display is present,
     * it shows only a message instead.
     */
    private void openRemotePdf(String remotePdfPath, View finalRowView) {
        // More than one display reported by DisplayManagerCompat is treated as mirroring.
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

    /**
     * Shows the dialog only for text that is neither null nor empty.
     */
    private void showAnswerImageOrAnswer(String jsonText, View view) {
        if (jsonText != null && !TextUtils.isEmpty(jsonText)) {
            UiHelper.showPhotoDialog(jsonText, context);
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

            // The same display-count test as openRemotePdf: with two or more displays, only the
            // message is shown and no player starts.
            if (DisplayManagerCompat.getInstance(context).getDisplays().length > 1) {
                UiHelper.showMessageDialog(context,
                        "Screen Mirroring is detected! Please disable first to see the video.");
            } else {

                // The match is case-sensitive and may sit anywhere in the URL. A URL containing
                // "youtube" or "youtu.be" in lower case goes to the YouTube player, and every
                // other URL goes to the plain player.
                if(videoUrl.contains("youtube")||videoUrl.contains("youtu.be")) {
                    Intent intent = new Intent(context, YoutubeVideoPlayerActivity.class);
                    // Only the id that YoutubeIdParser extracts is passed, under "videoId", not
                    // the full URL.
                    intent.putExtra("videoId", new YoutubeIdParser().extractVideoId(videoUrl));
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    // Any other URL is passed whole under "videoLink".
                    intent.putExtra("videoLink", videoUrl);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // A null URL throws at contains, and the exception is only printed, so nothing opens.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of every page layout to be a ScrollView; any other root would
        // throw ClassCastException here.
        container.removeView((ScrollView) object);
    }

    @Override
    public int getCount() {
        // One page per question. solutions, userAnswers and a non-empty videoUrls must be at least
        // this long, because pages read them at the same position.
        return questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionObject mQuestion = questions.get(position);
        // Dispatches on the QUESTION_TYPE string. A null type throws NullPointerException in the
        // switch, and an unknown type returns null without adding a view.
        switch (mQuestion.getQUESTION_TYPE()) {
            case "7":
                // Type "7" marks exactly one option per question, through the equality test in
                // highlightAnswer.
                return inflateQuestionPage(container, position);

            case "5":
                // Type "5" marks options through markOptionAnswer's substring test, so several
                // options can be the user's or the correct one at once.
                return createQt5View(container, position);

            //true false
            case "8":
                return createQt8Item(container, position);

            // Type "2" shows a typed answer box instead of options.
            case "2":
                return createQt2View(container, position);

            // Types "4" and "3" both build the letter grid from the same layout.
            case "4":
                return createQt4View(container, position);

            case "3":
                return createQt3View(container, position);

            case "9":
                // Type "9" shows ten digit circles, each styled by styleOption.
                return createQt9View(container, position);

            case "10":
                // Type "10" shows an uploaded file or typed text read from subjectiveResponse.
                return createQt10Item(container, position);

            default:
                return null;

        }
    }


    /**
     * Builds the page for type "10", whose answer comes from jsonObj rather than from option
     * fields. Requires jsonObj to be set, or the answer area is skipped by an exception.
     */
    public View createQt10Item(ViewGroup container, int position) {
        View itemView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt10, container,
                        false);
        // Any exception here, such as a missing JSON key or a non-numeric SR_NO, is only printed.
        // The view is then added to the container and returned as far as it was filled, because
        // addView runs after the catch.
        try {
            // The watermark settings come from preferences. A trimmed publish of "1" turns the
            // background on, and a trimmed repeat of "0" tiles it.
            InstituteUrlResponse.waterMrkObject publish = AppPrefs.getInstance(context).getWaterMark("watermark_key");
            if (publish.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout mainLayout = itemView.findViewById(R.id.qt2_main_ll);
                // The stored image is Base64 text, decoded to bytes and then to a bitmap.
                byte imagebase[] = Base64.decode(AppPrefs.getInstance(context).getString("watermarkBase64Image", ""), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imagebase, 0, imagebase.length);
                BitmapDrawable drawableBg = new BitmapDrawable(bitmap);

                // repeat "0" tiles both axes; any other value leaves BitmapDrawable's default of
                // drawing one image.
                if (publish.getRepeat().trim().equalsIgnoreCase("0"))
                    drawableBg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                // Set on the page's main layout, so all content draws on top of it.
                mainLayout.setBackground(drawableBg);
            }
            // The marks line and box are made visible on every page of this type.
            View lineView = itemView.findViewById(R.id.questionmarksline);
            LinearLayout llQustionMarks = itemView.findViewById(R.id.questionmarksll);
            lineView.setVisibility(View.VISIBLE);
            llQustionMarks.setVisibility(View.VISIBLE);

            final TextView txtYourComment = itemView.findViewById(R.id.txt_yourComment);
            CardView cardYourComment = itemView.findViewById(R.id.cardYourComment);
            final ImageView imgFlag = itemView.findViewById(R.id.img_QuesFlag);

            // The icon is shown only when getQuestionFlag is "1", ignoring case; otherwise it
            // keeps the visibility the layout gives it.
            if (studentModule.getQuestionFlag() != null) {
                if (studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
                    imgFlag.setVisibility(View.VISIBLE);
                }
            }
            // Example: with testFlag "2" and SR_NO "12", the flag number is 12 whatever the
            // position; in any other mode, position 4 gives 5.
            int srNo = 0;
            if (testFlag.equalsIgnoreCase("2")) {
                String srno = questions.get(position).getSR_NO();
                // Integer.valueOf throws NumberFormatException on a non-numeric SR_NO. The catch
                // below then skips the rest of the page, including solution and video.
                srNo = Integer.valueOf((srno == null || srno.equalsIgnoreCase("")) ? "0" : srno);
            } else {
                srNo = (position + 1);
            }


            // The number is looked up as a string, the same form in which the constructor and
            // submitFlagReport store it.
            if (flaggedQuestions.contains(String.valueOf(srNo))) {
                cardYourComment.setVisibility(View.VISIBLE);
                // The comment shown is the one in flagComments at the index UiHelper.indexOfString
                // reports for this number.
                txtYourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(srNo))));
                imgFlag.setImageResource(R.mipmap.img_flaged);
                // A flagged question's icon gets no listener, so it cannot be reported again.
                imgFlag.setOnClickListener(null);
                imgFlag.setClickable(false);
            } else {
                cardYourComment.setVisibility(View.GONE);
                imgFlag.setImageResource(R.mipmap.flag_icon);
                // srNo is reassigned above, so the lambda needs this effectively final copy.
                final int finalSrNo = srNo;
                imgFlag.setOnClickListener(v -> {
                    // The icon is stored at tap time, not at build time, because several pages
                    // exist at once and only the tapped one should change on success.
                    flagImage = imgFlag;
                    showFlagDialog(questions.get(position).getTEST_ID(), finalSrNo, cardYourComment, txtYourComment);
                });
            }

            TextView mQusNo = itemView.findViewById(R.id.qnnotxt);
            // The position label always follows position, even when the flag number comes from
            // SR_NO. For example, position 4 of 20 questions shows "5/20".
            mQusNo.setText(position + 1 + "/" + questions.size());
            // Question Marks
            TextView txtRightMarks = itemView.findViewById(R.id.right_marks);
            // Marks are shown exactly as the question object gives them, without formatting.
            txtRightMarks.setText(questions.get(position).getRIGHT_MARKS());
            UiHelper.applyBoldFont(context, txtRightMarks);
            TextView txtWrongMarks = itemView.findViewById(R.id.wrong_marks);
            txtWrongMarks.setText(questions.get(position).getWRONG_MARKS());
            UiHelper.applyBoldFont(context, txtWrongMarks);
            TextView txtQusNo = itemView.findViewById(R.id.txt_ques_no);
            TextView txtMarks = itemView.findViewById(R.id.txt_ques_marks);
            UiHelper.applyRegularFont(context, txtQusNo);
            UiHelper.applyRegularFont(context, txtMarks);

            /*Essay webview*/
            LinearLayout essayCardView = itemView.findViewById(R.id.crdview_essay);
            final ClickableWebView essayWebView = itemView.findViewById(R.id.essaywebview);
            // JavaScript is enabled so MathJax can run when loadHtml wraps equation markup.
            essayWebView.getSettings().setJavaScriptEnabled(true);
            // A tap the web view reports hands its string to showPhotoDialog.
            essayWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
            final ClickableWebView quesWebView = itemView.findViewById(R.id.questionwebview);
            quesWebView.getSettings().setJavaScriptEnabled(true);
            quesWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));

            // ESSAY_ID "0" hides the essay card; any other value shows it and loads EASSY_DETAILS.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                essayCardView.setVisibility(View.GONE);
            } else {
                essayCardView.setVisibility(View.VISIBLE);
                loadHtml(essayWebView, questions.get(position).getEASSY_DETAILS());

            }
            // The question text is always loaded, essay or not.
            loadHtml(quesWebView, questions.get(position).getQUESTION_TEXT());


            RelativeLayout attachmentCardView = itemView.findViewById(R.id.card_fillintheblank);
            RelativeLayout imgAttachmentCardView = itemView.findViewById(R.id.layout_img);
            EditText subjAnswer = itemView.findViewById(R.id.fillintheblanks_edittext);
            ImageView imgAttach = itemView.findViewById(R.id.img_attach);
            // Only a subjectiveResponse with status "1" fills the answer area; otherwise both
            // answer cards keep the layout's visibility. A null jsonObj throws here and ends the
            // page's setup.
            if (jsonObj.getString("status").equalsIgnoreCase("1")) {
                // Entries are keyed "s" plus the one-based number: position 0 reads "s1", and
                // position 9 reads "s10".
                int actualPosition = position + 1;
                String answerOfcurrentQuestion = userAnswers.get(position);
                // The '#'-split answer at this position picks the kind: "i" for a file, "s" for
                // typed text. Any other value leaves the answer area untouched.
                if (answerOfcurrentQuestion.equalsIgnoreCase("i")) {
                    String encodedImgString = jsonObj.getJSONObject("data")
                            .getJSONObject("s" + actualPosition).getString("response");
                    // An empty response skips the whole attachment block, so neither card is
                    // switched.
                    if (encodedImgString.length() != 0) {
                        // The response is the file's URL encoded in Base64. new String decodes the
                        // bytes with the default charset.
                        byte[] data = Base64.decode(encodedImgString, Base64.NO_WRAP);
                        String imgUrl = new String(data);
                        String ext = jsonObj.getJSONObject("data")
                                .getJSONObject("s" + actualPosition).getString("file_type");
                        // file_type picks the preview. "pdf" gets a fixed icon that opens the
                        // viewer, "png", "jpg" and "jpeg" load the image itself, and any other
                        // type shows no preview but still switches the cards.
                        if (ext.equalsIgnoreCase("pdf")) {
                            imgAttach.setImageResource(R.mipmap.pdf);
                            imgAttach.setOnClickListener(view -> {
                                // Applies the same display-count check as playVideo before opening
                                // the PDF viewer.
                                if (DisplayManagerCompat.getInstance(context).getDisplays().length > 1) {
                                    UiHelper.showMessageDialog(context, "Screen Mirroring is detected! Please disable first to see the video.");
                                } else {
                                    Intent intent = new Intent(context, Remote_PDF_Activity.class);
                                    // The decoded URL goes under "imgUrl", the same extra name
                                    // openRemotePdf uses.
                                    intent.putExtra("imgUrl", imgUrl);
                                    context.startActivity(intent);
                                }
                            });

                        } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {

                            // Picasso loads asynchronously; only the failure callback does
                            // anything.
                            Picasso.get().load(imgUrl).into(imgAttach, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(final Exception ex) {
                                    // A failed load hides the preview instead of leaving an empty
                                    // frame.
                                    imgAttach.setVisibility(View.GONE);
                                }
                            });

                            imgAttach.setOnClickListener(view -> {
                                // Tapping the image passes its URL to the photo dialog; the check
                                // skips an empty URL.
                                if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
                                    UiHelper.showPhotoDialog(imgUrl, context);
                                }
                            });
                        }
                        // The image card replaces the text-answer card.
                        imgAttachmentCardView.setVisibility(View.VISIBLE);
                        attachmentCardView.setVisibility(View.GONE);
                    }
                } else if (answerOfcurrentQuestion.equalsIgnoreCase("s")) {
                    // Typed answers also arrive Base64-encoded, under the same "response" key.
                    String encodedImgString = jsonObj.getJSONObject("data")
                            .getJSONObject("s" + actualPosition).getString("response");
                    byte[] data = Base64.decode(encodedImgString, Base64.NO_WRAP);
                    String subjectiveAnswer = new String(data);
                    // The decoded text fills the EditText of the text-answer card, which is shown
                    // instead of the image card.
                    subjAnswer.setText(subjectiveAnswer);
                    imgAttachmentCardView.setVisibility(View.GONE);
                    attachmentCardView.setVisibility(View.VISIBLE);
                }
            }

            TextView solutionText = itemView.findViewById(R.id.tv_solution);
            UiHelper.applyMediumFont(context, solutionText);

            // Trimmed first, so a solution made only of whitespace also becomes "-NA-".
            String solution = solutions.get(position).trim();
            if (solution == null || TextUtils.isEmpty(solution)) {
                solution = "-NA-";
            }

            ClickableWebView solWebView = itemView.findViewById(R.id.wv_solution);
            solWebView.getSettings().setJavaScriptEnabled(true);
            solWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
            // A transparent background lets the page background and any watermark show behind the
            // solution text.
            solWebView.setBackgroundColor(Color.TRANSPARENT);
            loadHtml(solWebView, solution);

            final ImageView videoUrlTxt = itemView.findViewById(R.id.videoimg);
            // A null or empty videoUrls hides the icon; a non-empty list must reach position.
            if (videoUrls != null && !videoUrls.isEmpty()) {
                // The trimmed URL is captured by the click lambda; a blank one hides the icon.
                String videoUrl = videoUrls.get(position).trim();
                if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
                    videoUrlTxt.setVisibility(View.VISIBLE);
                    // The click plays through playVideo, so the mirroring check runs at tap time,
                    // not at build time.
                    videoUrlTxt.setOnClickListener(v -> {
                        playVideo(videoUrl);
                    });
                } else {
                    videoUrlTxt.setVisibility(View.GONE);
                }
            } else {
                videoUrlTxt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The exception is only printed. The partly filled view is still added and returned,
            // so the pager keeps a page for this position.
            e.printStackTrace();
        }
        ((ViewPager) container).addView(itemView);
        // The returned view is both the page and its key for isViewFromObject and destroyItem.
        return itemView;
    }

    /**
     * Builds the page for type "8", where option 1 stands for "true" and option 2 for "false".
     * There is no try block, so any exception here, such as NumberFormatException from SR_NO,
     * leaves instantiateItem without adding a page.
     */
    public View createQt8Item(ViewGroup container, int position) {
        View itemView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt8, container,
                        false);
        InstituteUrlResponse.waterMrkObject publish = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // Same watermark rule as the other builders, applied to qt8_main_ll: publish "1" draws it,
        // repeat "0" tiles it.
        if (publish.getPublish().trim().equalsIgnoreCase("1")) {
            LinearLayout mainLayout = itemView.findViewById(R.id.qt8_main_ll);
            byte imagebase[] = Base64.decode(AppPrefs.getInstance(context).getString("watermarkBase64Image", ""), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imagebase, 0, imagebase.length);
            BitmapDrawable drawableBg = new BitmapDrawable(bitmap);

            if (publish.getRepeat().trim().equalsIgnoreCase("0"))
                drawableBg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            mainLayout.setBackground(drawableBg);
        }
        View lineView = itemView.findViewById(R.id.questionmarksline);
        LinearLayout llQustionMarks = itemView.findViewById(R.id.questionmarksll);
        lineView.setVisibility(View.VISIBLE);
        llQustionMarks.setVisibility(View.VISIBLE);

        CardView cardYourComment = itemView.findViewById(R.id.cardYourComment);
        final TextView txtYourComment = itemView.findViewById(R.id.txt_yourComment);
        final ImageView imgFlag = itemView.findViewById(R.id.img_QuesFlag);

        // The icon is shown only for a module whose getQuestionFlag is "1"; the listener below is
        // attached either way.
        if (studentModule.getQuestionFlag() != null) {
            if (studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
                imgFlag.setVisibility(View.VISIBLE);
            }
        }
        int srNo = 0;
        if (testFlag.equalsIgnoreCase("2")) {
            String srno = questions.get(position).getSR_NO();
            // An empty or null SR_NO counts as 0, so such pages share flag number 0.
            srNo = Integer.valueOf((srno == null || srno.equalsIgnoreCase("")) ? "0" : srno);
        } else {
            srNo = (position + 1);
        }

        // A stored number means the question was flagged earlier or during this session, so the
        // saved note is shown and the icon is frozen.
        if (flaggedQuestions.contains(String.valueOf(srNo))) {
            cardYourComment.setVisibility(View.VISIBLE);
            txtYourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(srNo))));
            imgFlag.setImageResource(R.mipmap.img_flaged);
            imgFlag.setOnClickListener(null);
            imgFlag.setClickable(false);
        } else {
            cardYourComment.setVisibility(View.GONE);
            imgFlag.setImageResource(R.mipmap.flag_icon);
            // srNo is reassigned above, so the lambda captures this effectively final copy.
            final int finalSrNo = srNo;
            imgFlag.setOnClickListener(v -> {
                flagImage = imgFlag;
                showFlagDialog(questions.get(position).getTEST_ID(), finalSrNo, cardYourComment, txtYourComment);
            });
        }

        TextView mQusNo = itemView.findViewById(R.id.qnnotxt);
        int actualPosition = position + 1;
        // The position label is one-based: position 2 of 10 gives "3/10".
        mQusNo.setText(actualPosition + "/" + questions.size());
        // Question Marks
        TextView txtRightMarks = itemView.findViewById(R.id.right_marks);
        txtRightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, txtRightMarks);
        TextView txtWrongMarks = itemView.findViewById(R.id.wrong_marks);
        txtWrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, txtWrongMarks);
        TextView txtQusNo = itemView.findViewById(R.id.txt_ques_no);
        TextView txtMarks = itemView.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(context, txtQusNo);
        UiHelper.applyRegularFont(context, txtMarks);

        /*Essay webview*/
        LinearLayout essayCardView = itemView.findViewById(R.id.crdview_essay);
        final ClickableWebView essayWebView = itemView.findViewById(R.id.essaywebview);
        essayWebView.getSettings().setJavaScriptEnabled(true);
        essayWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
        final ClickableWebView quesWebView = itemView.findViewById(R.id.questionwebview);
        quesWebView.getSettings().setJavaScriptEnabled(true);
        quesWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));

        RelativeLayout option1Layout = itemView.findViewById(R.id.ll_option1);
        // Tags join the one-based page number and a fixed suffix as text, so position 2 gives
        // "391081". The check images get the Integer 100 as their tag.
        option1Layout.setTag(actualPosition + "91081");
        // Both options start hidden and appear only when their text is non-empty.
        option1Layout.setVisibility(View.GONE);
        ImageView option1CheckImage = itemView.findViewById(R.id.option1_checkbox);
        option1CheckImage.setTag(100);
        RelativeLayout option2Layout = itemView.findViewById(R.id.ll_option2);
        option2Layout.setTag(actualPosition + "91082");
        option2Layout.setVisibility(View.GONE);
        ImageView option2CheckImage = itemView.findViewById(R.id.option2_checkbox);
        option2CheckImage.setTag(100);
        TextView mAnswerStatusOption1 = itemView.findViewById(R.id.answerstatus_option1);
        TextView mAnswerStatusOption2 = itemView.findViewById(R.id.answerstatus_option2);
        final ClickableWebView optionWebView1 = itemView.findViewById(R.id.option1_webview);
        optionWebView1.getSettings().setJavaScriptEnabled(true);
        optionWebView1.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
        final ClickableWebView optionWebView2 = itemView.findViewById(R.id.option2_webview);
        optionWebView2.getSettings().setJavaScriptEnabled(true);
        optionWebView2.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));

        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            essayCardView.setVisibility(View.GONE);
        } else {
            essayCardView.setVisibility(View.VISIBLE);
            loadHtml(essayWebView, questions.get(position).getEASSY_DETAILS());
        }
        loadHtml(quesWebView, questions.get(position).getQUESTION_TEXT());

        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtml(optionWebView1, questions.get(position).getOPT1());
            option1Layout.setVisibility(View.VISIBLE);
            // Option 1 is compared with "true" on both sides. With correct "false" and user
            // "true", option 1 gets the red radio and "My Answer", and option 2 gets the green
            // border, grey radio and "Correct Answer".
            if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true") &&
                    userAnswers.get(position).toLowerCase().equalsIgnoreCase("true")) {
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option1CheckImage.setImageResource(R.mipmap.radio_button_green_selected);
                mAnswerStatusOption1.setText("My Answer");
                mAnswerStatusOption1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true")) {
                // Correct but not chosen: green border with a grey radio, so the radio still marks
                // only what the user picked.
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option1CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption1.setText("Correct Answer");
                mAnswerStatusOption1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase("true")) {
                // Chosen and wrong: red border and red radio.
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                option1CheckImage.setImageResource(R.mipmap.radio_button_red_selected);
                mAnswerStatusOption1.setText("My Answer");
                mAnswerStatusOption1.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                // Neither chosen nor correct: plain border, grey radio, status hidden. This also
                // covers an unanswered question when this option is the wrong one.
                option1Layout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                option1CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption1.setVisibility(View.GONE);
            }
        }
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtml(optionWebView2, questions.get(position).getOPT2());
            option2Layout.setVisibility(View.VISIBLE);
            // The same four cases for option 2, compared with "false".
            if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false") &&
                    userAnswers.get(position).toLowerCase().equalsIgnoreCase("false")) {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option2CheckImage.setImageResource(R.mipmap.radio_button_green_selected);
                mAnswerStatusOption2.setText("My Answer");
                mAnswerStatusOption2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (questions.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false")) {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                option2CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption2.setText("Correct Answer");
                mAnswerStatusOption2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            } else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase("false")) {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                option2CheckImage.setImageResource(R.mipmap.radio_button_red_selected);
                mAnswerStatusOption2.setText("My Answer");
                mAnswerStatusOption2.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                option2Layout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                option2CheckImage.setImageResource(R.mipmap.radio_button_gray);
                mAnswerStatusOption2.setVisibility(View.GONE);
            }

        }
        TextView solutionText = itemView.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, solutionText);

        String solution = solutions.get(position).trim();
        // Trimmed, then replaced with "-NA-" when nothing is left.
        if (solution.isEmpty() || solution.length() == 0 || solution.equalsIgnoreCase("")) {
            solution = "-NA-";
        }

        ClickableWebView solWebView = itemView.findViewById(R.id.wv_solution);
        solWebView.getSettings().setJavaScriptEnabled(true);
        solWebView.setBackgroundColor(Color.TRANSPARENT);
        solWebView.setOnWebViewClickListener((url -> UiHelper.showPhotoDialog(url, context)));
        loadHtml(solWebView, solution);

        final ImageView videoUrlTxt = itemView.findViewById(R.id.videoimg);
        if (videoUrls != null && !videoUrls.isEmpty()) {
            String videoUrl = videoUrls.get(position).trim();
            // The trimmed URL decides the icon; only a non-empty URL shows it and wires playVideo.
            if (!videoUrl.isEmpty() && videoUrl.length() != 0 && !videoUrl.equalsIgnoreCase("")) {
                videoUrlTxt.setVisibility(View.VISIBLE);
                videoUrlTxt.setOnClickListener(v -> {
                    playVideo(videoUrl);
                });
            } else {
                videoUrlTxt.setVisibility(View.GONE);
            }
        } else {
            videoUrlTxt.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    /**
     * Inflate the question view, set the watermark as its background, number the question,
     * set up flagging, render question/option/solution HTML, highlight the options, and
     * set up the solution video icon.
     */
    public View inflateQuestionPage(ViewGroup container, int position) {
        View itemView;
        // questionIndex is assigned exactly once in either branch below, which keeps it
        // effectively final for the flag lambda.
        int questionIndex;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = inflater.inflate(R.layout.solution_viewpager_items_qt7, container, false);
        try {
            String bitmapString;
            InstituteUrlResponse.waterMrkObject waterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
            // The trimmed publish value "1" draws the stored watermark behind qt7_main_ll.
            if (waterMark.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout questionContainer = (LinearLayout) itemView.findViewById(R.id.qt7_main_ll);
                bitmapString = AppPrefs.getInstance(context).getString("watermarkBase64Image", "");
                byte[] bytearray = Base64.decode(bitmapString, Base64.DEFAULT);
                Bitmap bitmp = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmp);
                // Only repeat "0" tiles the image; any other value draws it once.
                if(waterMark.getRepeat().trim().equalsIgnoreCase("0")){
                    bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                questionContainer.setBackground(bitmapDrawable);
            }
            View questionmarksline = itemView.findViewById(R.id.questionmarksline);
            LinearLayout questionmarksll = (LinearLayout) itemView.findViewById(R.id.questionmarksll);
            questionmarksline.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
            final CardView crdcomment = (CardView) itemView.findViewById(R.id.cardYourComment);
            final TextView yourcomment = (TextView) itemView.findViewById(R.id.txt_yourComment);
            final ImageView img_flag = (ImageView) itemView.findViewById(R.id.img_QuesFlag);
            // One combined test: a null flag setting and any value other than "1" both leave the
            // icon as the layout sets it.
            if(studentModule.getQuestionFlag()!=null && studentModule.getQuestionFlag().equalsIgnoreCase("1"))
                img_flag.setVisibility(View.VISIBLE);

            if(testFlag.equalsIgnoreCase("2")){
                String questionNohidden = questions.get(position).getSR_NO();
                if(questionNohidden==null || questionNohidden.equalsIgnoreCase(""))
                    questionNohidden = "0";
                // Example: SR_NO "12" gives 12, and an empty SR_NO gives 0. A non-numeric SR_NO
                // throws NumberFormatException, which the catch below only prints.
                questionIndex = Integer.valueOf(questionNohidden);
            }else{
                questionIndex = position + 1;
            }
            // Flag state comes from the shared lists, so a page rebuilt after a successful report
            // shows the note and a frozen icon.
            if (flaggedQuestions.contains(String.valueOf(questionIndex))) {
                crdcomment.setVisibility(View.VISIBLE);
                int index = UiHelper.indexOfString(flaggedQuestions, String.valueOf(questionIndex));
                yourcomment.setText(flagComments.get(index));
                img_flag.setImageResource(R.mipmap.img_flaged);
                img_flag.setOnClickListener(null);
                img_flag.setClickable(false);
            } else {
                crdcomment.setVisibility(View.GONE);
                img_flag.setImageResource(R.mipmap.flag_icon);
                // The lambda reads questionIndex directly, which Java allows because it is never
                // reassigned.
                img_flag.setOnClickListener(v -> {
                    flagImage = img_flag;
                    showFlagDialog(questions.get(position).getTEST_ID(), questionIndex, crdcomment, yourcomment);
                });
            }
            TextView qnnotxt = (TextView) itemView.findViewById(R.id.qnnotxt);
            // Built from position alone, so the label stays in page order when flag numbers come
            // from SR_NO.
            qnnotxt.setText((position + 1) + "/" + questions.size());
            TextView txtQuesNo = (TextView) itemView.findViewById(R.id.txt_ques_no);
            TextView txtQuesMarks = (TextView) itemView.findViewById(R.id.txt_ques_marks);
            UiHelper.applyRegularFont(context, txtQuesNo);
            UiHelper.applyRegularFont(context, txtQuesMarks);

            TextView right_marks = (TextView) itemView.findViewById(R.id.right_marks);
            right_marks.setText(questions.get(position).getRIGHT_MARKS());
            UiHelper.applyBoldFont(context, right_marks);

            TextView wrong_marks = (TextView) itemView.findViewById(R.id.wrong_marks);
            wrong_marks.setText(questions.get(position).getWRONG_MARKS());
            UiHelper.applyBoldFont(context, wrong_marks);

            LinearLayout essayquestioncard = (LinearLayout) itemView.findViewById(R.id.crdview_essay);

            ClickableWebView essayWebview = (ClickableWebView) itemView.findViewById(R.id.essaywebview);
            essayWebview.getSettings().setJavaScriptEnabled(true);
            essayWebview.setOnWebViewClickListener(photoURL -> {
               UiHelper.showPhotoDialog(photoURL, context);
            });


            ClickableWebView questionWebview = (ClickableWebView) itemView.findViewById(R.id.questionwebview);
            questionWebview.getSettings().setJavaScriptEnabled(true);
            questionWebview.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            RelativeLayout ll_option1 = (RelativeLayout) itemView.findViewById(R.id.ll_option1);
            // Each option row is tagged with the one-based page number followed by a fixed suffix,
            // and it starts hidden until its text is found non-empty.
            ll_option1.setTag((position+1)+"91081");
            ll_option1.setVisibility(View.GONE);
            RelativeLayout ll_option2 = (RelativeLayout) itemView.findViewById(R.id.ll_option2);
            ll_option2.setTag((position+1)+"91082");
            ll_option2.setVisibility(View.GONE);
            RelativeLayout ll_option3 = (RelativeLayout) itemView.findViewById(R.id.ll_option3);
            ll_option3.setTag((position+1)+"91083");
            ll_option3.setVisibility(View.GONE);
            RelativeLayout ll_option4 = (RelativeLayout) itemView.findViewById(R.id.ll_option4);
            ll_option4.setTag((position+1)+"91084");
            ll_option4.setVisibility(View.GONE);
            RelativeLayout ll_option5 = (RelativeLayout) itemView.findViewById(R.id.ll_option5);
            ll_option5.setTag((position+1)+"91085");
            ll_option5.setVisibility(View.GONE);
            RelativeLayout ll_option6 = (RelativeLayout) itemView.findViewById(R.id.ll_option6);
            ll_option6.setTag((position+1)+"91086");
            ll_option6.setVisibility(View.GONE);
            RelativeLayout ll_option7 = (RelativeLayout) itemView.findViewById(R.id.ll_option7);
            ll_option7.setTag((position+1)+"91087");
            ll_option7.setVisibility(View.GONE);
            RelativeLayout ll_option8 = (RelativeLayout) itemView.findViewById(R.id.ll_option8);
            ll_option8.setTag((position+1)+"91088");
            ll_option8.setVisibility(View.GONE);

            // Status labels pair with the option rows by number; highlightAnswer sets or hides
            // each one.
            TextView answerStatus_option1 = (TextView) itemView.findViewById(R.id.answerstatus_option1);
            TextView answerStatus_option2 = (TextView) itemView.findViewById(R.id.answerstatus_option2);
            TextView answerStatus_option3 = (TextView) itemView.findViewById(R.id.answerstatus_option3);
            TextView answerStatus_option4 = (TextView) itemView.findViewById(R.id.answerstatus_option4);
            TextView answerStatus_option5 = (TextView) itemView.findViewById(R.id.answerstatus_option5);
            TextView answerStatus_option6 = (TextView) itemView.findViewById(R.id.answerstatus_option6);
            TextView answerStatus_option7 = (TextView) itemView.findViewById(R.id.answerstatus_option7);
            TextView answerStatus_option8 = (TextView) itemView.findViewById(R.id.answerstatus_option8);

            // Every option web view gets JavaScript and the photo-dialog tap handler before any
            // content is loaded.
            ClickableWebView option1_webView = (ClickableWebView) itemView.findViewById(R.id.option1_webview);
            option1_webView.getSettings().setJavaScriptEnabled(true);
            option1_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option2_webView = (ClickableWebView) itemView.findViewById(R.id.option2_webview);
            option2_webView.getSettings().setJavaScriptEnabled(true);
            option2_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option3_webView = (ClickableWebView) itemView.findViewById(R.id.option3_webview);
            option3_webView.getSettings().setJavaScriptEnabled(true);
            option3_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option4_webView = (ClickableWebView) itemView.findViewById(R.id.option4_webview);
            option4_webView.getSettings().setJavaScriptEnabled(true);
            option4_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option5_webView = (ClickableWebView) itemView.findViewById(R.id.option5_webview);
            option5_webView.getSettings().setJavaScriptEnabled(true);
            option5_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option6_webView = (ClickableWebView) itemView.findViewById(R.id.option6_webview);
            option6_webView.getSettings().setJavaScriptEnabled(true);
            option6_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option7_webView = (ClickableWebView) itemView.findViewById(R.id.option7_webview);
            option7_webView.getSettings().setJavaScriptEnabled(true);
            option7_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            ClickableWebView option8_webView = (ClickableWebView) itemView.findViewById(R.id.option8_webview);
            option8_webView.getSettings().setJavaScriptEnabled(true);
            option8_webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            // ESSAY_ID "0" hides the essay card; otherwise EASSY_DETAILS fills it.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                essayquestioncard.setVisibility(View.GONE);
            } else {
                essayquestioncard.setVisibility(View.VISIBLE);
                loadHtml(essayWebview, questions.get(position).getEASSY_DETAILS());
            }
            String questionText = questions.get(position).getQUESTION_TEXT();
            loadHtml(questionWebview, questionText);

            // Options 1 to 8 map to the keys "a" to "h" passed to highlightAnswer; only options
            // with non-empty text are shown and marked.
            if (!questions.get(position).getOPT1().isEmpty()) {
                String opt1Text = questions.get(position).getOPT1();
                loadHtml(option1_webView, opt1Text);
                ll_option1.setVisibility(View.VISIBLE);
                // Marking runs after the row is made visible, and highlightAnswer may hide only
                // the status label, never the row.
                highlightAnswer("a", ll_option1, position, answerStatus_option1);

            }
            if (!questions.get(position).getOPT2().isEmpty()) {
                String opt2Text = questions.get(position).getOPT2();
                loadHtml(option2_webView, opt2Text);
                ll_option2.setVisibility(View.VISIBLE);
                highlightAnswer("b", ll_option2, position, answerStatus_option2);

            }
            if (!questions.get(position).getOPT3().isEmpty()) {
                String opt3Text = questions.get(position).getOPT3();
                loadHtml(option3_webView, opt3Text);
                ll_option3.setVisibility(View.VISIBLE);
                highlightAnswer("c", ll_option3, position, answerStatus_option3);
            }
            if (!questions.get(position).getOPT4().isEmpty()) {
                String opt4Text = questions.get(position).getOPT4();
                loadHtml(option4_webView, opt4Text);
                ll_option4.setVisibility(View.VISIBLE);
                highlightAnswer("d", ll_option4, position, answerStatus_option4);

            }
            if (!questions.get(position).getOPT5().isEmpty()) {
                String opt5Text = questions.get(position).getOPT5();
                loadHtml(option5_webView, opt5Text);
                ll_option5.setVisibility(View.VISIBLE);
                highlightAnswer("e", ll_option5, position, answerStatus_option5);

            }
            if (!questions.get(position).getOPT6().isEmpty()) {
                String opt6Text = questions.get(position).getOPT6();
                loadHtml(option6_webView, opt6Text);
                ll_option6.setVisibility(View.VISIBLE);
                highlightAnswer("f", ll_option6, position, answerStatus_option6);

            }
            if (!questions.get(position).getOPT7().isEmpty()) {
                String opt7Text = questions.get(position).getOPT7();

                loadHtml(option7_webView, opt7Text);
                ll_option7.setVisibility(View.VISIBLE);
                highlightAnswer("g", ll_option7, position, answerStatus_option7);

            }
            if (!questions.get(position).getOPT8().isEmpty()) {
                String opt8Text = questions.get(position).getOPT8();
                loadHtml(option8_webView, opt8Text);
                ll_option8.setVisibility(View.VISIBLE);
                highlightAnswer("h", ll_option8, position, answerStatus_option8);


            }

            TextView tv_solution = (TextView) itemView.findViewById(R.id.tv_solution);
            UiHelper.applyMediumFont(context, tv_solution);
            // Trimmed, then replaced with "-NA-" when empty.
            String solution = solutions.get(position).trim();
            if (solution == null || TextUtils.isEmpty(solution))
                solution = "-NA-";
            ClickableWebView webView = (ClickableWebView) itemView.findViewById(R.id.wv_solution);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setOnWebViewClickListener(photoURL -> {
                UiHelper.showPhotoDialog(photoURL, context);
            });

            webView.setBackgroundColor(Color.TRANSPARENT);
            loadHtml(webView, solution);
            ImageView videoimg = (ImageView) itemView.findViewById(R.id.videoimg);
            // A null or empty list hides the icon on this page; otherwise the entry at position
            // decides it.
            if(videoUrls==null || videoUrls.isEmpty()) {
                videoimg.setVisibility(View.GONE);
            }else{
                String videoUrl = videoUrls.get(position).trim();
                if(videoUrl==null || TextUtils.isEmpty(videoUrl)){
                    videoimg.setVisibility(View.GONE);
                }else {
                    videoimg.setVisibility(View.VISIBLE);
                    videoimg.setOnClickListener(v->{
                        playVideo(videoUrl);
                    });
                }
            }
        } catch (Exception e) {
            // Any exception is printed. The view is still added below with whatever was set before
            // the failure.
            e.printStackTrace();
        }

        // Adds the view through the plain ViewGroup call; the result is the key returned to the
        // pager.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Marks one option of a multiple-answer question. The key is searched with contains inside the
     * whole user and correct answer strings, so one string can select several options.
     */
    public void markOptionAnswer(String key, RelativeLayout ll_option, int position, ImageView answerStatus, TextView tv_answerStatus) {
        try {
            // The colour is picked per branch and applied once after the chain. The last branch
            // returns before that, so its hidden label gets no colour.
            int color = 0;
            // Example: user "ac" and correct "ab". Key "a" is in both, so it gets the green check
            // and "My Answer"; "b" is only correct, so grey check and "Correct Answer"; "c" is
            // only chosen, so red; "d" is plain.
            if (userAnswers.get(position).toLowerCase().contains(key.toLowerCase()) && questions.get(position).getCORRECT_ANSWER().toLowerCase().contains(key.toLowerCase())) {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                answerStatus.setImageResource(R.mipmap.checkbox_green_selected);
                tv_answerStatus.setText("My Answer");
                color = context.getResources().getColor(R.color.colorSignInbtn);
            } else if (questions.get(position).getCORRECT_ANSWER().toLowerCase().contains(key.toLowerCase())) {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                answerStatus.setImageResource(R.mipmap.check_box_gray);
                tv_answerStatus.setText("Correct Answer");
                color = context.getResources().getColor(R.color.colorSignInbtn);
            } else if (!(questions.get(position).getCORRECT_ANSWER().toLowerCase().contains(userAnswers.get(position).toLowerCase())) && userAnswers.get(position).toLowerCase().contains(key.toLowerCase())) {
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                answerStatus.setImageResource(R.mipmap.checkbox_red_selected);
                tv_answerStatus.setText("My Answer");
                color = context.getResources().getColor(R.color.red);
            } else {
                // Neither chosen nor correct: plain border, grey box, label hidden.
                ll_option.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                answerStatus.setImageResource(R.mipmap.check_box_gray);
                tv_answerStatus.setVisibility(View.GONE);
                return;
            }
            tv_answerStatus.setBackgroundColor(color);
        } catch (Exception e) {
            // An index beyond userAnswers, or a null CORRECT_ANSWER, is printed and leaves this
            // option as the layout drew it.
            e.printStackTrace();
        }
    }

    /**
     * Builds the page for type "5", where several options can be chosen and several can be
     * correct. Everything up to the video icon sits in one try block, so a failure stops the setup
     * but the page is still added.
     */
    public View createQt5View(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.solution_viewpager_items_qt5, parent, false);
        try {

            InstituteUrlResponse.waterMrkObject waterMarkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");
            // The trimmed publish value "1" draws the stored watermark behind qt5_main_ll; repeat
            // "0" tiles it.
            if (waterMarkObject.getPublish().trim().equalsIgnoreCase("1")) {
                LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.qt5_main_ll);
                byte[] decodedString = Base64.decode(AppPrefs.getInstance(context).getString("watermarkBase64Image", ""), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(decodedByte);
                if (waterMarkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                    bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                linearLayout.setBackground(bitmapDrawable);
            }


            View quest_marks_line = v.findViewById(R.id.questionmarksline);
            final LinearLayout ques_marks_ll = (LinearLayout) v.findViewById(R.id.questionmarksll);

            quest_marks_line.setVisibility(View.VISIBLE);
            ques_marks_ll.setVisibility(View.VISIBLE);
            final TextView txt_yourComment = v.findViewById(R.id.txt_yourComment);
            final CardView card_your_comment = v.findViewById(R.id.cardYourComment);
            final ImageView iv_qflag = (ImageView) v.findViewById(R.id.img_QuesFlag);

            if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1"))
                iv_qflag.setVisibility(View.VISIBLE);

            int question_no;
            if (testFlag.equalsIgnoreCase("2")) {
                String sr_No = questions.get(position).getSR_NO();
                // Same numbering rule as the other builders: SR_NO when testFlag is "2", with
                // empty or null read as 0, otherwise position plus one.
                question_no = Integer.valueOf(sr_No == null || sr_No.equalsIgnoreCase("") ? "0" : sr_No);
            } else {
                question_no = position + 1;
            }


            // A number already in flaggedQuestions shows the saved comment and removes the icon's
            // listener.
            if (flaggedQuestions.contains(String.valueOf(question_no))) {
                card_your_comment.setVisibility(View.VISIBLE);
                txt_yourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(question_no))));
                iv_qflag.setImageResource(R.mipmap.img_flaged);
                iv_qflag.setOnClickListener(null);
                iv_qflag.setClickable(false);
            } else {
                card_your_comment.setVisibility(View.GONE);
                iv_qflag.setImageResource(R.mipmap.flag_icon);
                // The listener receives this adapter, the icon, the position, the flag number and
                // the page's comment views, which are the same values the other builders capture
                // in their lambdas.
                iv_qflag.setOnClickListener(new CardClickListener(this, iv_qflag, position, question_no, card_your_comment, txt_yourComment));
            }
            TextView qNumber_Total = (TextView) v.findViewById(R.id.qnnotxt);

            // The label is one-based: position 0 of 30 shows "1/30".
            qNumber_Total.setText((position + 1) + "/" + questions.size());

            TextView txt_ques_no = (TextView) v.findViewById(R.id.txt_ques_no);
            TextView txt_ques_marks = (TextView) v.findViewById(R.id.txt_ques_marks);

            UiHelper.applyRegularFont(context, txt_ques_no);
            UiHelper.applyRegularFont(context, txt_ques_marks);

            TextView txt_rightMarks = (TextView) v.findViewById(R.id.right_marks);

            txt_rightMarks.setText(questions.get(position).getRIGHT_MARKS());

            UiHelper.applyBoldFont(context, txt_rightMarks);

            TextView txt_wrongMarks = (TextView) v.findViewById(R.id.wrong_marks);
            txt_wrongMarks.setText(questions.get(position).getWRONG_MARKS());
            UiHelper.applyBoldFont(context, txt_wrongMarks);


            final LinearLayout crdview_essay = (LinearLayout) v.findViewById(R.id.crdview_essay);
            final ClickableWebView et_essay = (ClickableWebView) v.findViewById(R.id.essaywebview);

            // One WebSettings variable is reused for each web view in turn; every view gets
            // JavaScript enabled before content is loaded.
            WebSettings webSettings = et_essay.getSettings();
            webSettings.setJavaScriptEnabled(true);

            et_essay.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView txt_question = (ClickableWebView) v.findViewById(R.id.questionwebview);

            webSettings = txt_question.getSettings();
            webSettings.setJavaScriptEnabled(true);

            txt_question.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final RelativeLayout ll_option1 = (RelativeLayout) v.findViewById(R.id.ll_option1);
            // The row tag is the one-based page number plus a fixed suffix; the check box gets the
            // Integer 100 as its tag.
            ll_option1.setTag((position + 1) + "91081");
            ll_option1.setVisibility(View.GONE);
            final ImageView option1_checkbox = (ImageView) v.findViewById(R.id.option1_checkbox);
            option1_checkbox.setTag(100);

            final RelativeLayout ll_option2 = (RelativeLayout) v.findViewById(R.id.ll_option2);
            ll_option2.setTag((position + 1) + "91082");
            ll_option2.setVisibility(View.GONE);
            final ImageView option2_checkbox = (ImageView) v.findViewById(R.id.option2_checkbox);
            option2_checkbox.setTag(100);

            final RelativeLayout ll_option3 = (RelativeLayout) v.findViewById(R.id.ll_option3);
            ll_option3.setTag((position + 1) + "91083");
            ll_option3.setVisibility(View.GONE);
            final ImageView option3_checkbox = (ImageView) v.findViewById(R.id.option3_checkbox);
            option3_checkbox.setTag(100);

            final RelativeLayout ll_option4 = (RelativeLayout) v.findViewById(R.id.ll_option4);
            ll_option4.setTag((position + 1) + "91084");
            ll_option4.setVisibility(View.GONE);
            final ImageView option4_checkbox = (ImageView) v.findViewById(R.id.option4_checkbox);
            option4_checkbox.setTag(100);

            final RelativeLayout ll_option5 = (RelativeLayout) v.findViewById(R.id.ll_option5);
            ll_option5.setTag((position + 1) + "91085");
            ll_option5.setVisibility(View.GONE);
            final ImageView option5_checkbox = (ImageView) v.findViewById(R.id.option5_checkbox);
            option5_checkbox.setTag(100);

            final RelativeLayout ll_option6 = (RelativeLayout) v.findViewById(R.id.ll_option6);
            ll_option6.setTag((position + 1) + "91086");
            ll_option6.setVisibility(View.GONE);
            final ImageView option6_checkbox = (ImageView) v.findViewById(R.id.option6_checkbox);
            option6_checkbox.setTag(100);

            final RelativeLayout ll_option7 = (RelativeLayout) v.findViewById(R.id.ll_option7);
            ll_option7.setTag((position + 1) + "91087");
            ll_option7.setVisibility(View.GONE);
            final ImageView option7_checkbox = (ImageView) v.findViewById(R.id.option7_checkbox);
            option7_checkbox.setTag(100);

            final RelativeLayout ll_option8 = (RelativeLayout) v.findViewById(R.id.ll_option8);
            ll_option8.setTag((position + 1) + "91088");
            ll_option8.setVisibility(View.GONE);
            final ImageView option8_checkbox = (ImageView) v.findViewById(R.id.option8_checkbox);
            option8_checkbox.setTag(100);

            // The eight status labels are passed to markOptionAnswer with the matching row and
            // check box.
            final TextView answerstatusOption1 = v.findViewById(R.id.answerstatus_option1);
            final TextView answerstatusOption2 = v.findViewById(R.id.answerstatus_option2);
            final TextView answerstatusOption3 = v.findViewById(R.id.answerstatus_option3);
            final TextView answerstatusOption4 = v.findViewById(R.id.answerstatus_option4);
            final TextView answerstatusOption5 = v.findViewById(R.id.answerstatus_option5);
            final TextView answerstatusOption6 = v.findViewById(R.id.answerstatus_option6);
            final TextView answerstatusOption7 = v.findViewById(R.id.answerstatus_option7);
            final TextView answerstatusOption8 = v.findViewById(R.id.answerstatus_option8);

            final ClickableWebView option1_webview = (ClickableWebView) v.findViewById(R.id.option1_webview);

            webSettings = option1_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option1_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView option2_webview = (ClickableWebView) v.findViewById(R.id.option2_webview);

            webSettings = option2_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option2_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView option3_webview = (ClickableWebView) v.findViewById(R.id.option3_webview);

            webSettings = option3_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option3_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });

            final ClickableWebView option4_webview = (ClickableWebView) v.findViewById(R.id.option4_webview);

            webSettings = option4_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option4_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option5_webview = (ClickableWebView) v.findViewById(R.id.option5_webview);

            webSettings = option5_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option5_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option6_webview = (ClickableWebView) v.findViewById(R.id.option6_webview);

            webSettings = option6_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option6_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option7_webview = (ClickableWebView) v.findViewById(R.id.option7_webview);

            webSettings = option7_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option7_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            final ClickableWebView option8_webview = (ClickableWebView) v.findViewById(R.id.option8_webview);

            webSettings = option8_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            option8_webview.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            // ESSAY_ID "0" hides the essay card; otherwise EASSY_DETAILS fills it.
            if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
                crdview_essay.setVisibility(View.GONE);
            } else {
                crdview_essay.setVisibility(View.VISIBLE);
                loadHtml(et_essay, questions.get(position).getEASSY_DETAILS());
            }
            loadHtml(txt_question, questions.get(position).getQUESTION_TEXT());

            // Only options with non-empty text are shown. Each is marked with its key, from "a"
            // for option 1 to "h" for option 8.
            if (!questions.get(position).getOPT1().isEmpty()) {
                loadHtml(option1_webview, questions.get(position).getOPT1());
                ll_option1.setVisibility(View.VISIBLE);

                // markOptionAnswer uses substring tests, so the key "a" is matched anywhere in the
                // answer strings.
                markOptionAnswer("a", ll_option1, position, option1_checkbox, answerstatusOption1);


            }

            if (!questions.get(position).getOPT2().isEmpty()) {
                loadHtml(option2_webview, questions.get(position).getOPT2());
                ll_option2.setVisibility(View.VISIBLE);

                markOptionAnswer("b", ll_option2, position, option2_checkbox, answerstatusOption2);
            }

            if (!questions.get(position).getOPT3().isEmpty()) {
                loadHtml(option3_webview, questions.get(position).getOPT3());
                ll_option3.setVisibility(View.VISIBLE);

                markOptionAnswer("c", ll_option3, position, option3_checkbox, answerstatusOption3);
            }

            if (!questions.get(position).getOPT4().isEmpty()) {
                loadHtml(option4_webview, questions.get(position).getOPT4());
                ll_option4.setVisibility(View.VISIBLE);
                markOptionAnswer("d", ll_option4, position, option4_checkbox, answerstatusOption4);
            }

            if (!questions.get(position).getOPT5().isEmpty()) {
                loadHtml(option5_webview, questions.get(position).getOPT5());
                ll_option5.setVisibility(View.VISIBLE);

                markOptionAnswer("e", ll_option5, position, option5_checkbox, answerstatusOption5);
            }
            if (!questions.get(position).getOPT6().isEmpty()) {
                loadHtml(option6_webview, questions.get(position).getOPT6());
                ll_option6.setVisibility(View.VISIBLE);

                markOptionAnswer("f", ll_option6, position, option6_checkbox, answerstatusOption6);
            }

            if (!questions.get(position).getOPT7().isEmpty()) {
                loadHtml(option7_webview, questions.get(position).getOPT7());
                ll_option7.setVisibility(View.VISIBLE);

                markOptionAnswer("g", ll_option7, position, option7_checkbox, answerstatusOption7);
            }

            if (!questions.get(position).getOPT8().isEmpty()) {
                loadHtml(option8_webview, questions.get(position).getOPT8());
                ll_option8.setVisibility(View.VISIBLE);

                markOptionAnswer("h", ll_option8, position, option8_checkbox, answerstatusOption8);
            }

            TextView tv_solution_head = v.findViewById(R.id.tv_solution);
            UiHelper.applyMediumFont(context, tv_solution_head);


            // Read without trimming, so a solution made only of whitespace is loaded as it is
            // instead of becoming "-NA-".
            String solution = solutions.get(position);

            if (solution.isEmpty() || solution.length() == 0 || solution.equalsIgnoreCase(""))
                solution = "-NA-";

            ClickableWebView wv_solution = v.findViewById(R.id.wv_solution);

            //get a WebSettings object for the WebView
            webSettings = wv_solution.getSettings();
            webSettings.setJavaScriptEnabled(true);
            wv_solution.setBackgroundColor(Color.TRANSPARENT);

            wv_solution.setOnWebViewClickListener(url -> {
                UiHelper.showPhotoDialog(url, context);
            });


            loadHtml(wv_solution, solution);

            ImageView video_img = (ImageView) v.findViewById(R.id.videoimg);
            if (videoUrls != null && !videoUrls.isEmpty()) {
                // Trimmed before the test; only a non-empty URL shows the icon.
                String url_vide = videoUrls.get(position).trim();
                if (!url_vide.isEmpty() && url_vide.length() != 0 && !url_vide.equalsIgnoreCase("")) {
                    video_img.setVisibility(View.VISIBLE);
                    video_img.setOnClickListener(clicked -> {
                        playVideo(url_vide);
                    });
                } else video_img.setVisibility(View.GONE);
            } else video_img.setVisibility(View.GONE);
        } catch (Exception e) {
            // The exception is only printed, and the page is added below regardless.
            e.printStackTrace();
        }

        // parent is the pager passed through instantiateItem; the added view is also returned as
        // the key.
        parent.addView(v);
        return v;
    }




    /**
     * Renders text into a web view, wraps equation markup with a MathJax setup, and blocks long
     * presses. text must not be null, because contains runs on it first.
     */
    public void loadHtml(ClickableWebView webView, String text) {
        // Transparent, so the page background shows through every HTML block.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // UTF-8 becomes the default encoding for content that declares none.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Content with equations is wrapped in a page that loads MathJax
        if (text.contains("class=\"equation\"")) {
            // The setup uses the tex2jax extension with "$...$" and "\(...\)" as inline
            // delimiters, hides MathJax status messages, and renders TeX input as HTML-CSS. The
            // result of EncryptionHelper.concat over the prefix, the text and the closing tags
            // replaces text.
            text = EncryptionHelper.concat("<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>",
                    text, "</body></html>");
        }

        // The base URL and history URL are both empty strings; the MIME type and the encoding both
        // name UTF-8, so non-ASCII text renders as sent.
        webView.loadDataWithBaseURL("",
                text,
                "text/html; charset=utf-8", "utf-8", "");
        // Hardware layer rendering for the web view.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // setOnLongClickListener makes a view long-clickable, so setLongClickable(false) has to
        // come after it. The listener still consumes any long press that arrives.
        webView.setOnLongClickListener(ConsumeLongClickListenerAlt.INSTANCE);
        webView.setLongClickable(false);
        // No haptic feedback for presses on the HTML content.
        webView.setHapticFeedbackEnabled(false);
    }


    /**
     * Builds the page for type "2", which compares a typed answer with the correct text. There is
     * no try block, so an exception here leaves instantiateItem without adding a page.
     */
    public View createQt2View(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.solution_viewpager_items_qt2, parent, false);

        InstituteUrlResponse.waterMrkObject waterMarkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // The watermark publish test, the byte lookup and the repeat test all go through
        // EncryptionHelper. When the first passes, the decoded bitmap becomes the background of
        // qt2_main_ll, tiled when the last one passes.
        if (EncryptionHelper.equalsOne(waterMarkObject, "1")) {
            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.qt2_main_ll);
            byte[] decodedString = EncryptionHelper.getPrefBytes(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(decodedByte);
            if (EncryptionHelper.equalsZero(waterMarkObject, "0")) {
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            linearLayout.setBackground(bitmapDrawable);
        }


        View quest_marks_line = v.findViewById(R.id.questionmarksline);
        final LinearLayout ques_marks_ll = (LinearLayout) v.findViewById(R.id.questionmarksll);

        quest_marks_line.setVisibility(View.VISIBLE);
        ques_marks_ll.setVisibility(View.VISIBLE);
        final TextView txt_yourComment = v.findViewById(R.id.txt_yourComment);
        final CardView card_your_comment = v.findViewById(R.id.cardYourComment);
        final ImageView iv_qflag = (ImageView) v.findViewById(R.id.img_QuesFlag);

        if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1"))
            iv_qflag.setVisibility(View.VISIBLE);
        int question_no;

        if (testFlag.equalsIgnoreCase("2")) {
            String sr_No = questions.get(position).getSR_NO();
            // An empty or null SR_NO becomes 0; a non-numeric one throws NumberFormatException out
            // of the builder.
            question_no = Integer.valueOf(sr_No == null || sr_No.equalsIgnoreCase("") ? "0" : sr_No);

        } else {
            question_no = position + 1;
        }

        // A stored number shows the saved comment and freezes the icon; otherwise the icon opens
        // the report dialog.
        if (flaggedQuestions.contains(String.valueOf(question_no))) {
            card_your_comment.setVisibility(View.VISIBLE);
            txt_yourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(question_no))));

            iv_qflag.setImageResource(R.mipmap.img_flaged);
            iv_qflag.setOnClickListener(null);
            iv_qflag.setClickable(false);
        } else {
            card_your_comment.setVisibility(View.GONE);

            iv_qflag.setImageResource(R.mipmap.flag_icon);
            // question_no is assigned once in each branch above, so the lambda may capture it as
            // it is.
            iv_qflag.setOnClickListener(clicked -> {
                flagImage = iv_qflag;
                showFlagDialog(questions.get(position).getTEST_ID(), question_no, card_your_comment, txt_yourComment);
            });
        }

        TextView qNumber_Total = (TextView) v.findViewById(R.id.qnnotxt);
        // The builder holds the one-based page number and a slash, for example "5/" for position
        // 4.
        StringBuilder pageLabel = new StringBuilder().append(position + 1).append("/");
        // bindNumberLabel receives questions, the prefix, the qnnotxt view and the page, and
        // returns the view that the next line fills with RIGHT_MARKS.
        TextView txt_rightMarks = EncryptionHelper.bindNumberLabel(questions, pageLabel, qNumber_Total, v, R.id.right_marks);
        txt_rightMarks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, txt_rightMarks);
        TextView txt_wrongMarks = (TextView) v.findViewById(R.id.wrong_marks);
        txt_wrongMarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, txt_wrongMarks);

        TextView txt_ques_no = (TextView) v.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) v.findViewById(R.id.txt_ques_marks);

        UiHelper.applyRegularFont(context, txt_ques_no);
        UiHelper.applyRegularFont(context, txt_ques_marks);


        final LinearLayout crdview_essay = (LinearLayout) v.findViewById(R.id.crdview_essay);
        final ClickableWebView et_essay = (ClickableWebView) v.findViewById(R.id.essaywebview);
        final ClickableWebView txt_question = (ClickableWebView) v.findViewById(R.id.questionwebview);

        WebSettings webSettings = et_essay.getSettings();
        webSettings.setJavaScriptEnabled(true);

        et_essay.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        webSettings = txt_question.getSettings();
        webSettings.setJavaScriptEnabled(true);

        txt_question.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        // ESSAY_ID "0" hides the essay card; otherwise EASSY_DETAILS fills it.
        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtml(et_essay, questions.get(position).getEASSY_DETAILS());
        }

        loadHtml(txt_question, questions.get(position).getQUESTION_TEXT());

        RelativeLayout rl_fillintheblank = v.findViewById(R.id.card_fillintheblank);
        EditText et_fillintheblank = v.findViewById(R.id.fillintheblanks_edittext);

        TextView answerstatusOption = v.findViewById(R.id.answerstatus_option);

        // The first box always shows a green answer; only its label text depends on the status.
        String answerstatus = "";
        // Status "r" shows the user's own answer labelled "My Answer"; any other status shows
        // CORRECT_ANSWER labelled "Correct Answer".
        if (answerStatuses.get(position).toLowerCase().equalsIgnoreCase("r")) {
            et_fillintheblank.setText(userAnswers.get(position));
            rl_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            answerstatus = "My Answer";
        } else {
            et_fillintheblank.setText(questions.get(position).getCORRECT_ANSWER());
            rl_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            answerstatus = "Correct Answer";
        }

        answerstatusOption.setText(answerstatus);
        // The label colour is the same green in both cases.
        answerstatusOption.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        // Example: status "w", user "42", correct "40" gives a first box with "40" as the correct
        // answer and a red second box with "42". With user "x", only the correct answer is shown.
        if (answerStatuses.get(position).toLowerCase().equalsIgnoreCase("w") && !userAnswers.get(position).toLowerCase().equalsIgnoreCase("x")) {
            RelativeLayout rl_fillintheblank_new = v.findViewById(R.id.card_fillintheblank_new);
            EditText et_fillintheblank_new = v.findViewById(R.id.fillintheblanks_edittext_new);
            rl_fillintheblank_new.setVisibility(View.VISIBLE);
            et_fillintheblank_new.setText(userAnswers.get(position));
            rl_fillintheblank_new.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));

        }
        TextView tv_solution_head = v.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, tv_solution_head);


        // Trimmed, then replaced with "-NA-" when empty.
        String solution = solutions.get(position).trim();

        if (solution.isEmpty() || solution.length() == 0 || solution.equalsIgnoreCase(""))
            solution = "-NA-";

        ClickableWebView wv_solution = v.findViewById(R.id.wv_solution);

        //get a WebSettings object for the WebView
        webSettings = wv_solution.getSettings();
        webSettings.setJavaScriptEnabled(true);

        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        wv_solution.setOnWebViewClickListener(url -> {
            UiHelper.showPhotoDialog(url, context);
        });

        loadHtml(wv_solution, solution);
        ImageView video_img = (ImageView) v.findViewById(R.id.videoimg);
        if (videoUrls != null && !videoUrls.isEmpty()) {
            // The trimmed URL at position decides the icon; the click goes through playVideo.
            String url_vide = videoUrls.get(position).trim();
            if (!url_vide.isEmpty() && url_vide.length() != 0 && !url_vide.equalsIgnoreCase("")) {
                video_img.setVisibility(View.VISIBLE);
                video_img.setOnClickListener(clicked -> {
                    playVideo(url_vide);
                });
            } else video_img.setVisibility(View.GONE);
        } else video_img.setVisibility(View.GONE);


        // The view is added to parent and returned as the page key.
        parent.addView(v);
        return v;

    }

    /**
     * Builds the letter-grid page for type "4". Rows come from OPT1 to OPT8 and use letters "a" to
     * "h"; columns come from OPTB1 to OPTB8 and use suffixes "-p" to "-w". A cell's border
     * compares the user's answer and the correct pairs for its row and column.
     */
    public View createQt4View(final ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);
        InstituteUrlResponse.waterMrkObject wm = AppPrefs.getInstance(this.context).getWaterMark("watermark_key");
        // When the publish test passes, the stored image becomes the background of both the main
        // layout and the grid layout.
        if (EncryptionHelper.equalsOne(wm, "1")) {
            LinearLayout linearLayout = view.findViewById(R.id.qt4_main_ll);
            LinearLayout layoutMatrix = view.findViewById(R.id.layout_matrix);
            byte[] decodedString = EncryptionHelper.getPrefBytes(this.context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable background = new BitmapDrawable(decodedByte);
            if (EncryptionHelper.equalsZero(wm, "0")) {
                background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // The main layout gets the drawable and the matrix layout gets its own copy built from
            // the same constant state.
            linearLayout.setBackground(background);
            layoutMatrix.setBackground(background.getConstantState().newDrawable());
        }
        View questionMarksLine = view.findViewById(R.id.questionmarksline);
        LinearLayout questionMarksLL = view.findViewById(R.id.questionmarksll);
        // n starts as the one-based position and is replaced by SR_NO only when testFlag is "2".
        int n = position + 1;
        questionMarksLine.setVisibility(View.VISIBLE);
        questionMarksLL.setVisibility(View.VISIBLE);
        final TextView txt_yourComment = view.findViewById(R.id.txt_yourComment);
        final CardView cardYourComment = (CardView) view.findViewById(R.id.cardYourComment);
        final ImageView img_flag = (ImageView) view.findViewById(R.id.img_QuesFlag);
        if (this.studentModule.getQuestionFlag() != null && this.studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
            img_flag.setVisibility(View.VISIBLE);
        }
        // In numbering mode "2", the question number comes from SR_NO rather than the page
        // position. testFlag must be non-null.
        if (this.testFlag.equalsIgnoreCase("2")) {
            String SR_NO = this.questions.get(position).getSR_NO();
            if (SR_NO == null || SR_NO.equalsIgnoreCase("")) {
                SR_NO = "0";
            }
            // intValue unboxes the parsed number; empty SR_NO was already turned into "0".
            n = Integer.valueOf(SR_NO).intValue();
        }
        if (this.flaggedQuestions.contains(String.valueOf(n))) {
            cardYourComment.setVisibility(View.VISIBLE);
            txt_yourComment.setText(this.flagComments.get(UiHelper.indexOfString(this.flaggedQuestions, String.valueOf(n))));
            img_flag.setImageResource(R.mipmap.img_flaged);
            img_flag.setOnClickListener(null);
            img_flag.setClickable(false);
        } else {
            cardYourComment.setVisibility(View.GONE);
            img_flag.setImageResource(R.mipmap.flag_icon);
            // n may be reassigned above, so the listener captures this final copy.
            final int finalN = n;
            img_flag.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The anonymous class reaches the adapter's fields through
                    // SolutionPagerAdapter.this.
                    SolutionPagerAdapter.this.flagImage = img_flag;
                    SolutionPagerAdapter.this.showFlagDialog(SolutionPagerAdapter.this.questions.get(position).getTEST_ID(), finalN, cardYourComment, txt_yourComment);
                }
            });
        }
        TextView tv_questionNo = (TextView) view.findViewById(R.id.qnnotxt);
        StringBuilder sb = new StringBuilder();
        int pageNumber = position + 1;
        // The prefix is the one-based page number and a slash, for example "3/".
        StringBuilder numberLabel = sb.append(pageNumber).append("/");
        // bindNumberLabel returns the view that then gets the regular font as the question-number
        // text.
        TextView tv_questionNo2 = EncryptionHelper.bindNumberLabel(this.questions, numberLabel, tv_questionNo, view, R.id.txt_ques_no);
        TextView tv_question_marks = (TextView) view.findViewById(R.id.txt_ques_marks);
        UiHelper.applyRegularFont(this.context, tv_questionNo2);
        UiHelper.applyRegularFont(this.context, tv_question_marks);
        TextView right_marks = (TextView) view.findViewById(R.id.right_marks);
        right_marks.setText(this.questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(this.context, right_marks);
        TextView wrong_marks = (TextView) view.findViewById(R.id.wrong_marks);
        wrong_marks.setText(this.questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(this.context, wrong_marks);
        LinearLayout crdview_essay = (LinearLayout) view.findViewById(R.id.crdview_essay);
        ClickableWebView essaywebview = (ClickableWebView) view.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);
        essaywebview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView ques_text_webview = (ClickableWebView) view.findViewById(R.id.questionwebview);
        ques_text_webview.getSettings().setJavaScriptEnabled(true);
        ques_text_webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        // In this layout the OPTB rows are LinearLayouts, so the casts must match it. All eight
        // start hidden.
        LinearLayout ll_option1 = (LinearLayout) view.findViewById(R.id.ll_option1);
        ll_option1.setVisibility(View.GONE);
        LinearLayout ll_option2 = (LinearLayout) view.findViewById(R.id.ll_option2);
        ll_option2.setVisibility(View.GONE);
        LinearLayout ll_option3 = (LinearLayout) view.findViewById(R.id.ll_option3);
        ll_option3.setVisibility(View.GONE);
        LinearLayout ll_option4 = (LinearLayout) view.findViewById(R.id.ll_option4);
        ll_option4.setVisibility(View.GONE);
        LinearLayout ll_option5 = (LinearLayout) view.findViewById(R.id.ll_option5);
        ll_option5.setVisibility(View.GONE);
        LinearLayout ll_option6 = (LinearLayout) view.findViewById(R.id.ll_option6);
        ll_option6.setVisibility(View.GONE);
        LinearLayout ll_option7 = (LinearLayout) view.findViewById(R.id.ll_option7);
        ll_option7.setVisibility(View.GONE);
        LinearLayout ll_option8 = (LinearLayout) view.findViewById(R.id.ll_option8);
        ll_option8.setVisibility(View.GONE);
        ClickableWebView Option1webview = (ClickableWebView) view.findViewById(R.id.option1_webview);
        Option1webview.getSettings().setJavaScriptEnabled(true);
        Option1webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option2webview = (ClickableWebView) view.findViewById(R.id.option2_webview);
        Option2webview.getSettings().setJavaScriptEnabled(true);
        Option2webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option3webview = (ClickableWebView) view.findViewById(R.id.option3_webview);
        Option3webview.getSettings().setJavaScriptEnabled(true);
        Option3webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option4webview = (ClickableWebView) view.findViewById(R.id.option4_webview);
        Option4webview.getSettings().setJavaScriptEnabled(true);
        Option4webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option5webview = (ClickableWebView) view.findViewById(R.id.option5_webview);
        Option5webview.getSettings().setJavaScriptEnabled(true);
        Option5webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option6webview = (ClickableWebView) view.findViewById(R.id.option6_webview);
        Option6webview.getSettings().setJavaScriptEnabled(true);
        Option6webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option7webview = (ClickableWebView) view.findViewById(R.id.option7_webview);
        Option7webview.getSettings().setJavaScriptEnabled(true);
        Option7webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView Option8webview = (ClickableWebView) view.findViewById(R.id.option8_webview);
        Option8webview.getSettings().setJavaScriptEnabled(true);
        Option8webview.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        if (this.questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            loadHtml(essaywebview, this.questions.get(position).getEASSY_DETAILS());
        }
        loadHtml(ques_text_webview, this.questions.get(position).getQUESTION_TEXT());
        // OPTB1 to OPTB8 fill ll_option1 to ll_option8; each row appears only when its text is
        // non-empty.
        if (!this.questions.get(position).getOPTB1().isEmpty()) {
            loadHtml(Option1webview, this.questions.get(position).getOPTB1());
            ll_option1.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB2().isEmpty()) {
            loadHtml(Option2webview, this.questions.get(position).getOPTB2());
            ll_option2.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB3().isEmpty()) {
            loadHtml(Option3webview, this.questions.get(position).getOPTB3());
            ll_option3.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB4().isEmpty()) {
            loadHtml(Option4webview, this.questions.get(position).getOPTB4());
            ll_option4.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB5().isEmpty()) {
            loadHtml(Option5webview, this.questions.get(position).getOPTB5());
            ll_option5.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB6().isEmpty()) {
            loadHtml(Option6webview, this.questions.get(position).getOPTB6());
            ll_option6.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB7().isEmpty()) {
            loadHtml(Option7webview, this.questions.get(position).getOPTB7());
            ll_option7.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPTB8().isEmpty()) {
            loadHtml(Option8webview, this.questions.get(position).getOPTB8());
            ll_option8.setVisibility(View.VISIBLE);
        }
        RelativeLayout ll_optionA = (RelativeLayout) view.findViewById(R.id.ll_optionA);
        // 8 is the value of View.GONE, which createQt3View passes by name in the same calls.
        EncryptionHelper.setOptionVisibility(pageNumber, "91081", ll_optionA, 8);
        RelativeLayout ll_optionB = (RelativeLayout) view.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(pageNumber, "91082", ll_optionB, 8);
        RelativeLayout ll_optionC = (RelativeLayout) view.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(pageNumber, "91083", ll_optionC, 8);
        RelativeLayout ll_optionD = (RelativeLayout) view.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(pageNumber, "91084", ll_optionD, 8);
        RelativeLayout ll_optionE = (RelativeLayout) view.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(pageNumber, "91085", ll_optionE, 8);
        RelativeLayout ll_optionF = (RelativeLayout) view.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(pageNumber, "91086", ll_optionF, 8);
        RelativeLayout ll_optionG = (RelativeLayout) view.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(pageNumber, "91087", ll_optionG, 8);
        RelativeLayout ll_optionH2 = (RelativeLayout) view.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(pageNumber, "91088", ll_optionH2, 8);
        ClickableWebView WVoptionA = (ClickableWebView) view.findViewById(R.id.wv_optionA);
        WVoptionA.getSettings().setJavaScriptEnabled(true);
        WVoptionA.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionB = (ClickableWebView) view.findViewById(R.id.wv_optionB);
        WVoptionB.getSettings().setJavaScriptEnabled(true);
        WVoptionB.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionC = (ClickableWebView) view.findViewById(R.id.wv_optionC);
        WVoptionC.getSettings().setJavaScriptEnabled(true);
        WVoptionC.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionD = (ClickableWebView) view.findViewById(R.id.wv_optionD);
        WVoptionD.getSettings().setJavaScriptEnabled(true);
        WVoptionD.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionE = (ClickableWebView) view.findViewById(R.id.wv_optionE);
        WVoptionE.getSettings().setJavaScriptEnabled(true);
        WVoptionE.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionF = (ClickableWebView) view.findViewById(R.id.wv_optionF);
        WVoptionF.getSettings().setJavaScriptEnabled(true);
        WVoptionF.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionG = (ClickableWebView) view.findViewById(R.id.wv_optionG);
        WVoptionG.getSettings().setJavaScriptEnabled(true);
        WVoptionG.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        ClickableWebView WVoptionH = (ClickableWebView) view.findViewById(R.id.wv_optionH);
        WVoptionH.getSettings().setJavaScriptEnabled(true);
        WVoptionH.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        // OPT1 to OPT8 fill the rows A to H of the grid, shown only when their text is non-empty.
        if (!this.questions.get(position).getOPT1().isEmpty()) {
            loadHtml(WVoptionA, this.questions.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT2().isEmpty()) {
            loadHtml(WVoptionB, this.questions.get(position).getOPT2());
            ll_optionB.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT3().isEmpty()) {
            loadHtml(WVoptionC, this.questions.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT4().isEmpty()) {
            loadHtml(WVoptionD, this.questions.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT5().isEmpty()) {
            loadHtml(WVoptionE, this.questions.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT6().isEmpty()) {
            loadHtml(WVoptionF, this.questions.get(position).getOPT6());
            ll_optionF.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT7().isEmpty()) {
            loadHtml(WVoptionG, this.questions.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }
        if (!this.questions.get(position).getOPT8().isEmpty()) {
            loadHtml(WVoptionH, this.questions.get(position).getOPT8());
            ll_optionH2.setVisibility(View.VISIBLE);
        }
        // Cell names join the row letter A to H with the column letter P to W, for 64 cells in
        // all.
        TextView optionA_P_textview = (TextView) view.findViewById(R.id.optionA_P_textview);
        TextView optionA_Q_textview = (TextView) view.findViewById(R.id.optionA_Q_textview);
        TextView optionA_R_textview = (TextView) view.findViewById(R.id.optionA_R_textview);
        TextView optionA_S_textview = (TextView) view.findViewById(R.id.optionA_S_textview);
        TextView optionA_T_textview = (TextView) view.findViewById(R.id.optionA_T_textview);
        TextView optionA_U_textview = (TextView) view.findViewById(R.id.optionA_U_textview);
        TextView optionA_V_textview = (TextView) view.findViewById(R.id.optionA_V_textview);
        TextView optionA_W_textview = (TextView) view.findViewById(R.id.optionA_W_textview);
        TextView optionB_P_textview = (TextView) view.findViewById(R.id.optionB_P_textview);
        TextView optionB_Q_textview = (TextView) view.findViewById(R.id.optionB_Q_textview);
        TextView optionB_R_textview = (TextView) view.findViewById(R.id.optionB_R_textview);
        TextView optionB_S_textview = (TextView) view.findViewById(R.id.optionB_S_textview);
        TextView optionB_T_textview = (TextView) view.findViewById(R.id.optionB_T_textview);
        TextView optionB_U_textview = (TextView) view.findViewById(R.id.optionB_U_textview);
        TextView optionB_V_textview = (TextView) view.findViewById(R.id.optionB_V_textview);
        TextView optionB_W_textview = (TextView) view.findViewById(R.id.optionB_W_textview);
        TextView optionC_P_textview = (TextView) view.findViewById(R.id.optionC_P_textview);
        TextView optionC_Q_textview = (TextView) view.findViewById(R.id.optionC_Q_textview);
        TextView optionC_R_textview = (TextView) view.findViewById(R.id.optionC_R_textview);
        TextView optionC_S_textview = (TextView) view.findViewById(R.id.optionC_S_textview);
        TextView optionC_T_textview = (TextView) view.findViewById(R.id.optionC_T_textview);
        TextView optionC_U_textview = (TextView) view.findViewById(R.id.optionC_U_textview);
        TextView optionC_V_textview = (TextView) view.findViewById(R.id.optionC_V_textview);
        TextView optionC_W_textview = (TextView) view.findViewById(R.id.optionC_W_textview);
        TextView optionD_P_textview = (TextView) view.findViewById(R.id.optionD_P_textview);
        TextView optionD_Q_textview = (TextView) view.findViewById(R.id.optionD_Q_textview);
        TextView optionD_R_textview = (TextView) view.findViewById(R.id.optionD_R_textview);
        TextView optionD_S_textview = (TextView) view.findViewById(R.id.optionD_S_textview);
        TextView optionD_T_textview = (TextView) view.findViewById(R.id.optionD_T_textview);
        TextView optionD_U_textview = (TextView) view.findViewById(R.id.optionD_U_textview);
        TextView optionD_V_textview = (TextView) view.findViewById(R.id.optionD_V_textview);
        TextView optionD_W_textview = (TextView) view.findViewById(R.id.optionD_W_textview);
        TextView optionE_P_textview = (TextView) view.findViewById(R.id.optionE_P_textview);
        TextView optionE_Q_textview = (TextView) view.findViewById(R.id.optionE_Q_textview);
        TextView optionE_R_textview = (TextView) view.findViewById(R.id.optionE_R_textview);
        TextView optionE_S_textview = (TextView) view.findViewById(R.id.optionE_S_textview);
        TextView optionE_T_textview = (TextView) view.findViewById(R.id.optionE_T_textview);
        TextView optionE_U_textview = (TextView) view.findViewById(R.id.optionE_U_textview);
        TextView optionE_V_textview = (TextView) view.findViewById(R.id.optionE_V_textview);
        TextView optionE_W_textview = (TextView) view.findViewById(R.id.optionE_W_textview);
        TextView optionF_P_textview = (TextView) view.findViewById(R.id.optionF_P_textview);
        TextView optionF_Q_textview = (TextView) view.findViewById(R.id.optionF_Q_textview);
        TextView optionF_R_textview = (TextView) view.findViewById(R.id.optionF_R_textview);
        TextView optionF_S_textview = (TextView) view.findViewById(R.id.optionF_S_textview);
        TextView optionF_T_textview = (TextView) view.findViewById(R.id.optionF_T_textview);
        TextView optionF_U_textview = (TextView) view.findViewById(R.id.optionF_U_textview);
        TextView optionF_V_textview = (TextView) view.findViewById(R.id.optionF_V_textview);
        TextView optionF_W_textview = (TextView) view.findViewById(R.id.optionF_W_textview);
        TextView optionG_P_textview = (TextView) view.findViewById(R.id.optionG_P_textview);
        TextView optionG_Q_textview = (TextView) view.findViewById(R.id.optionG_Q_textview);
        TextView optionG_R_textview = (TextView) view.findViewById(R.id.optionG_R_textview);
        TextView optionG_S_textview = (TextView) view.findViewById(R.id.optionG_S_textview);
        TextView optionG_T_textview = (TextView) view.findViewById(R.id.optionG_T_textview);
        TextView optionG_U_textview = (TextView) view.findViewById(R.id.optionG_U_textview);
        TextView optionG_V_textview = (TextView) view.findViewById(R.id.optionG_V_textview);
        TextView optionG_W_textview = (TextView) view.findViewById(R.id.optionG_W_textview);
        TextView optionH_P_textview = (TextView) view.findViewById(R.id.optionH_P_textview);
        TextView optionH_Q_textview = (TextView) view.findViewById(R.id.optionH_Q_textview);
        TextView optionH_R_textview = (TextView) view.findViewById(R.id.optionH_R_textview);
        TextView optionH_S_textview = (TextView) view.findViewById(R.id.optionH_S_textview);
        TextView optionH_T_textview = (TextView) view.findViewById(R.id.optionH_T_textview);
        TextView optionH_U_textview = (TextView) view.findViewById(R.id.optionH_U_textview);
        TextView optionH_V_textview = (TextView) view.findViewById(R.id.optionH_V_textview);
        TextView optionH_W_textview = (TextView) view.findViewById(R.id.optionH_W_textview);
        // Each cell is passed with 8, the page number and its own code, before any column block
        // turns cells visible.
        EncryptionHelper.setPartVisibility(optionA_P_textview, 8, pageNumber, "9108101");
        EncryptionHelper.setPartVisibility(optionA_Q_textview, 8, pageNumber, "9108102");
        EncryptionHelper.setPartVisibility(optionA_R_textview, 8, pageNumber, "9108103");
        EncryptionHelper.setPartVisibility(optionA_S_textview, 8, pageNumber, "9108104");
        EncryptionHelper.setPartVisibility(optionA_T_textview, 8, pageNumber, "9108105");
        EncryptionHelper.setPartVisibility(optionA_U_textview, 8, pageNumber, "9108106");
        EncryptionHelper.setPartVisibility(optionA_V_textview, 8, pageNumber, "9108107");
        EncryptionHelper.setPartVisibility(optionA_W_textview, 8, pageNumber, "9108108");
        EncryptionHelper.setPartVisibility(optionB_P_textview, 8, pageNumber, "9108201");
        EncryptionHelper.setPartVisibility(optionB_Q_textview, 8, pageNumber, "9108202");
        EncryptionHelper.setPartVisibility(optionB_R_textview, 8, pageNumber, "9108203");
        EncryptionHelper.setPartVisibility(optionB_S_textview, 8, pageNumber, "9108204");
        EncryptionHelper.setPartVisibility(optionB_T_textview, 8, pageNumber, "9108205");
        EncryptionHelper.setPartVisibility(optionB_U_textview, 8, pageNumber, "9108206");
        EncryptionHelper.setPartVisibility(optionB_V_textview, 8, pageNumber, "9108207");
        EncryptionHelper.setPartVisibility(optionB_W_textview, 8, pageNumber, "9108208");
        EncryptionHelper.setPartVisibility(optionC_P_textview, 8, pageNumber, "9108301");
        EncryptionHelper.setPartVisibility(optionC_Q_textview, 8, pageNumber, "9108302");
        EncryptionHelper.setPartVisibility(optionC_R_textview, 8, pageNumber, "9108303");
        EncryptionHelper.setPartVisibility(optionC_S_textview, 8, pageNumber, "9108304");
        EncryptionHelper.setPartVisibility(optionC_T_textview, 8, pageNumber, "9108305");
        EncryptionHelper.setPartVisibility(optionC_U_textview, 8, pageNumber, "9108306");
        EncryptionHelper.setPartVisibility(optionC_V_textview, 8, pageNumber, "9108307");
        EncryptionHelper.setPartVisibility(optionC_W_textview, 8, pageNumber, "9108308");
        EncryptionHelper.setPartVisibility(optionD_P_textview, 8, pageNumber, "9108401");
        EncryptionHelper.setPartVisibility(optionD_Q_textview, 8, pageNumber, "9108402");
        EncryptionHelper.setPartVisibility(optionD_R_textview, 8, pageNumber, "9108403");
        EncryptionHelper.setPartVisibility(optionD_S_textview, 8, pageNumber, "9108404");
        EncryptionHelper.setPartVisibility(optionD_T_textview, 8, pageNumber, "9108405");
        EncryptionHelper.setPartVisibility(optionD_U_textview, 8, pageNumber, "9108406");
        EncryptionHelper.setPartVisibility(optionD_V_textview, 8, pageNumber, "9108407");
        EncryptionHelper.setPartVisibility(optionD_W_textview, 8, pageNumber, "9108408");
        EncryptionHelper.setPartVisibility(optionE_P_textview, 8, pageNumber, "9108501");
        EncryptionHelper.setPartVisibility(optionE_Q_textview, 8, pageNumber, "9108502");
        EncryptionHelper.setPartVisibility(optionE_R_textview, 8, pageNumber, "9108503");
        EncryptionHelper.setPartVisibility(optionE_S_textview, 8, pageNumber, "9108504");
        EncryptionHelper.setPartVisibility(optionE_T_textview, 8, pageNumber, "9108505");
        EncryptionHelper.setPartVisibility(optionE_U_textview, 8, pageNumber, "9108506");
        EncryptionHelper.setPartVisibility(optionE_V_textview, 8, pageNumber, "9108507");
        EncryptionHelper.setPartVisibility(optionE_W_textview, 8, pageNumber, "9108508");
        EncryptionHelper.setPartVisibility(optionF_P_textview, 8, pageNumber, "9108601");
        EncryptionHelper.setPartVisibility(optionF_Q_textview, 8, pageNumber, "9108602");
        EncryptionHelper.setPartVisibility(optionF_R_textview, 8, pageNumber, "9108603");
        EncryptionHelper.setPartVisibility(optionF_S_textview, 8, pageNumber, "9108604");
        EncryptionHelper.setPartVisibility(optionF_T_textview, 8, pageNumber, "9108605");
        EncryptionHelper.setPartVisibility(optionF_U_textview, 8, pageNumber, "9108606");
        EncryptionHelper.setPartVisibility(optionF_V_textview, 8, pageNumber, "9108607");
        EncryptionHelper.setPartVisibility(optionF_W_textview, 8, pageNumber, "9108608");
        EncryptionHelper.setPartVisibility(optionG_P_textview, 8, pageNumber, "9108701");
        EncryptionHelper.setPartVisibility(optionG_Q_textview, 8, pageNumber, "9108702");
        EncryptionHelper.setPartVisibility(optionG_R_textview, 8, pageNumber, "9108703");
        EncryptionHelper.setPartVisibility(optionG_S_textview, 8, pageNumber, "9108704");
        EncryptionHelper.setPartVisibility(optionG_T_textview, 8, pageNumber, "9108705");
        EncryptionHelper.setPartVisibility(optionG_U_textview, 8, pageNumber, "9108706");
        EncryptionHelper.setPartVisibility(optionG_V_textview, 8, pageNumber, "9108707");
        EncryptionHelper.setPartVisibility(optionG_W_textview, 8, pageNumber, "9108708");
        EncryptionHelper.setPartVisibility(optionH_P_textview, 8, pageNumber, "9108801");
        EncryptionHelper.setPartVisibility(optionH_Q_textview, 8, pageNumber, "9108802");
        EncryptionHelper.setPartVisibility(optionH_R_textview, 8, pageNumber, "9108803");
        EncryptionHelper.setPartVisibility(optionH_S_textview, 8, pageNumber, "9108804");
        EncryptionHelper.setPartVisibility(optionH_T_textview, 8, pageNumber, "9108805");
        EncryptionHelper.setPartVisibility(optionH_U_textview, 8, pageNumber, "9108806");
        EncryptionHelper.setPartVisibility(optionH_V_textview, 8, pageNumber, "9108807");
        EncryptionHelper.setPartVisibility(optionH_W_textview, 8, pageNumber, "9108808");
        // Each matrix cell gets a green border when the pair is correct, red when it was chosen but is wrong.
        if (!this.questions.get(position).getOPTB1().isEmpty()) {
            // When OPTB1 has text, all eight cells of its column become visible, including rows
            // whose OPT text is empty.
            optionA_P_textview.setVisibility(View.VISIBLE);
            optionB_P_textview.setVisibility(View.VISIBLE);
            optionC_P_textview.setVisibility(View.VISIBLE);
            optionD_P_textview.setVisibility(View.VISIBLE);
            optionE_P_textview.setVisibility(View.VISIBLE);
            optionF_P_textview.setVisibility(View.VISIBLE);
            optionG_P_textview.setVisibility(View.VISIBLE);
            optionH_P_textview.setVisibility(View.VISIBLE);
            // rowLetter and cell are set by the if chain on every pass, since row runs from 1 to
            // 8.
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            // The loop body never steps row. The update clause calls setBackgroundAndStep with the
            // border chosen in the body, and row takes its return value. Every path assigns
            // resources and borderRes, which Java requires before the update runs.
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_P_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_P_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_P_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_P_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_P_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_P_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_P_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_P_textview;
                    rowLetter = "h";
                }
                // Builds the key for this row and column from the row letter and "-p".
                String finalValueB = EncryptionHelper.buildKey(rowLetter, "-p");
                // The answer is lowercased before the substring test, so the key must be lowercase
                // to match.
                if (this.userAnswers.get(position).toLowerCase().contains(finalValueB)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), finalValueB)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        // continue skips the green assignment below, so the update clause applies
                        // the red border for a chosen pair that is not correct.
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), finalValueB)) {
                    // Not chosen and not correct: plain border.
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                // Reached when the pair is correct, whether or not the user chose it, so every
                // correct pair shows green.
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column Q follows the same steps as column P, with OPTB2 deciding visibility and "-q" as
        // the key suffix.
        if (!this.questions.get(position).getOPTB2().isEmpty()) {
            optionA_Q_textview.setVisibility(View.VISIBLE);
            optionB_Q_textview.setVisibility(View.VISIBLE);
            optionC_Q_textview.setVisibility(View.VISIBLE);
            optionD_Q_textview.setVisibility(View.VISIBLE);
            optionE_Q_textview.setVisibility(View.VISIBLE);
            optionF_Q_textview.setVisibility(View.VISIBLE);
            optionG_Q_textview.setVisibility(View.VISIBLE);
            optionH_Q_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_Q_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_Q_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_Q_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_Q_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_Q_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_Q_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_Q_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_Q_textview;
                    rowLetter = "h";
                }
                String nextValueBText4 = EncryptionHelper.buildKey(rowLetter, "-q");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText4)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText4)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText4)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column R follows the same steps with OPTB3 and "-r"; a chosen wrong pair is red, a
        // correct pair green, others plain.
        if (!this.questions.get(position).getOPTB3().isEmpty()) {
            optionA_R_textview.setVisibility(View.VISIBLE);
            optionB_R_textview.setVisibility(View.VISIBLE);
            optionC_R_textview.setVisibility(View.VISIBLE);
            optionD_R_textview.setVisibility(View.VISIBLE);
            optionE_R_textview.setVisibility(View.VISIBLE);
            optionF_R_textview.setVisibility(View.VISIBLE);
            optionG_R_textview.setVisibility(View.VISIBLE);
            optionH_R_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_R_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_R_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_R_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_R_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_R_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_R_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_R_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_R_textview;
                    rowLetter = "h";
                }
                String nextValueBText5 = EncryptionHelper.buildKey(rowLetter, "-r");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText5)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText5)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText5)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column S uses OPTB4 and "-s"; the cells of this column stay hidden when OPTB4 is empty.
        if (!this.questions.get(position).getOPTB4().isEmpty()) {
            optionA_S_textview.setVisibility(View.VISIBLE);
            optionB_S_textview.setVisibility(View.VISIBLE);
            optionC_S_textview.setVisibility(View.VISIBLE);
            optionD_S_textview.setVisibility(View.VISIBLE);
            optionE_S_textview.setVisibility(View.VISIBLE);
            optionF_S_textview.setVisibility(View.VISIBLE);
            optionG_S_textview.setVisibility(View.VISIBLE);
            optionH_S_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_S_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_S_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_S_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_S_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_S_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_S_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_S_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_S_textview;
                    rowLetter = "h";
                }
                String nextValueBText6 = EncryptionHelper.buildKey(rowLetter, "-s");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText6)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText6)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText6)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column T uses OPTB5 and "-t", with the border applied by the loop's update clause.
        if (!this.questions.get(position).getOPTB5().isEmpty()) {
            optionA_T_textview.setVisibility(View.VISIBLE);
            optionB_T_textview.setVisibility(View.VISIBLE);
            optionC_T_textview.setVisibility(View.VISIBLE);
            optionD_T_textview.setVisibility(View.VISIBLE);
            optionE_T_textview.setVisibility(View.VISIBLE);
            optionF_T_textview.setVisibility(View.VISIBLE);
            optionG_T_textview.setVisibility(View.VISIBLE);
            optionH_T_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_T_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_T_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_T_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_T_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_T_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_T_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_T_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_T_textview;
                    rowLetter = "h";
                }
                String nextValueBText7 = EncryptionHelper.buildKey(rowLetter, "-t");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText7)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText7)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText7)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column U uses OPTB6 and "-u".
        if (!this.questions.get(position).getOPTB6().isEmpty()) {
            optionA_U_textview.setVisibility(View.VISIBLE);
            optionB_U_textview.setVisibility(View.VISIBLE);
            optionC_U_textview.setVisibility(View.VISIBLE);
            optionD_U_textview.setVisibility(View.VISIBLE);
            optionE_U_textview.setVisibility(View.VISIBLE);
            optionF_U_textview.setVisibility(View.VISIBLE);
            optionG_U_textview.setVisibility(View.VISIBLE);
            optionH_U_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_U_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_U_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_U_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_U_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_U_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_U_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_U_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_U_textview;
                    rowLetter = "h";
                }
                String nextValueBText9 = EncryptionHelper.buildKey(rowLetter, "-u");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText9)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText9)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText9)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column V uses OPTB7 and "-v".
        if (!this.questions.get(position).getOPTB7().isEmpty()) {
            optionA_V_textview.setVisibility(View.VISIBLE);
            optionB_V_textview.setVisibility(View.VISIBLE);
            optionC_V_textview.setVisibility(View.VISIBLE);
            optionD_V_textview.setVisibility(View.VISIBLE);
            optionE_V_textview.setVisibility(View.VISIBLE);
            optionF_V_textview.setVisibility(View.VISIBLE);
            optionG_V_textview.setVisibility(View.VISIBLE);
            optionH_V_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_V_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_V_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_V_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_V_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_V_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_V_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_V_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_V_textview;
                    rowLetter = "h";
                }
                String nextValueBText10 = EncryptionHelper.buildKey(rowLetter, "-v");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText10)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText10)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText10)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        // Column W uses OPTB8 and "-w", the last of the eight column blocks.
        if (!this.questions.get(position).getOPTB8().isEmpty()) {
            optionA_W_textview.setVisibility(View.VISIBLE);
            optionB_W_textview.setVisibility(View.VISIBLE);
            optionC_W_textview.setVisibility(View.VISIBLE);
            optionD_W_textview.setVisibility(View.VISIBLE);
            optionE_W_textview.setVisibility(View.VISIBLE);
            optionF_W_textview.setVisibility(View.VISIBLE);
            optionG_W_textview.setVisibility(View.VISIBLE);
            optionH_W_textview.setVisibility(View.VISIBLE);
            String rowLetter = null;
            TextView cell = null;
            Resources resources;
            int borderRes;
            for (int row = 1; row <= 8; row = EncryptionHelper.setBackgroundAndStep(resources, borderRes, cell, row, 1)) {
                if (row == 1) {
                    cell = optionA_W_textview;
                    rowLetter = "a";
                } else if (row == 2) {
                    cell = optionB_W_textview;
                    rowLetter = "b";
                } else if (row == 3) {
                    cell = optionC_W_textview;
                    rowLetter = "c";
                } else if (row == 4) {
                    cell = optionD_W_textview;
                    rowLetter = "d";
                } else if (row == 5) {
                    cell = optionE_W_textview;
                    rowLetter = "e";
                } else if (row == 6) {
                    cell = optionF_W_textview;
                    rowLetter = "f";
                } else if (row == 7) {
                    cell = optionG_W_textview;
                    rowLetter = "g";
                } else if (row == 8) {
                    cell = optionH_W_textview;
                    rowLetter = "h";
                }
                String nextValueBText11 = EncryptionHelper.buildKey(rowLetter, "-w");
                if (this.userAnswers.get(position).toLowerCase().contains(nextValueBText11)) {
                    if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText11)) {
                        resources = this.context.getResources();
                        borderRes = R.drawable.solution_border_red_selected;
                        continue;
                    }
                } else if (!EncryptionHelper.isCorrectOption(this.questions.get(position), nextValueBText11)) {
                    resources = this.context.getResources();
                    borderRes = R.drawable.question_border;
                    continue;
                }
                resources = this.context.getResources();
                borderRes = R.drawable.solution_border_green_selected;
            }
        }
        TextView txt_SolutionAns = (TextView) view.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(this.context, txt_SolutionAns);
        // Trimmed, then replaced with "-NA-" when empty.
        String solutionText = this.solutions.get(position).trim();
        if (solutionText.isEmpty() || solutionText.length() == 0) {
            solutionText = "-NA-";
        }
        if (solutionText.equalsIgnoreCase("")) {
            solutionText = "-NA-";
        }
        ClickableWebView wv_solution = (ClickableWebView) view.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        // A transparent background lets whatever sits behind the solution WebView show through
        // it.
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        wv_solution.setOnWebViewClickListener(image -> UiHelper.showPhotoDialog(image, this.context));
        loadHtml(wv_solution, solutionText);
        ImageView videoImage = (ImageView) view.findViewById(R.id.videoimg);
        final String videolink;
        // videolink is assigned inside the condition. The && short-circuits, so the assignment
        // happens only when the list is non-empty, and Java treats videolink as assigned in the
        // true branch.
        if (this.videoUrls != null && !this.videoUrls.isEmpty()
                && !(videolink = this.videoUrls.get(position).trim()).isEmpty() && videolink.length() != 0
                && !videolink.equalsIgnoreCase("")) {
            videoImage.setVisibility(View.VISIBLE);
            // The anonymous listener calls playVideo on the adapter through
            // SolutionPagerAdapter.this.
            videoImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SolutionPagerAdapter.this.playVideo(videolink);
                }
            });
        } else {
            videoImage.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(view);
        // The page is added to the pager before being returned as its key.
        return view;
    }

    /**
     * Builds the type "3" page from the same grid layout as type "4", with the same numbering,
     * rows, columns and border rules. Here each branch of the loops calls setBackgroundAndStep
     * itself instead of leaving it to the update clause.
     */
    public View createQt3View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);

        InstituteUrlResponse.waterMrkObject videoWaterMark = AppPrefs.getInstance(context).getWaterMark("watermark_key");
        // When the publish test passes, both the main layout and the grid layout get the
        // watermark.
        if (EncryptionHelper.equalsOne(videoWaterMark, "1")) {
            LinearLayout ll_layoutMatrix = itemView.findViewById(R.id.qt4_main_ll);
            LinearLayout ll_internal_main = itemView.findViewById(R.id.layout_matrix);
            byte[] imageBytes = EncryptionHelper.getPrefBytes(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap watrmrkBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            BitmapDrawable watrmrkBitmapDrawable = new BitmapDrawable(watrmrkBitmap);
            if (EncryptionHelper.equalsZero(videoWaterMark, "0")) {
                watrmrkBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // The main layout gets the drawable and the matrix layout gets its own copy.
            ll_layoutMatrix.setBackground(watrmrkBitmapDrawable);
            ll_internal_main.setBackground(watrmrkBitmapDrawable.getConstantState().newDrawable());
        }

        View questionmarksline = itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll = itemView.findViewById(R.id.questionmarksll);
        questionmarksline.setVisibility(View.VISIBLE);
        questionmarksll.setVisibility(View.VISIBLE);

        TextView txt_yourComment = itemView.findViewById(R.id.txt_yourComment);
        CardView cardView_yourComment = itemView.findViewById(R.id.cardYourComment);
        ImageView img_QuesFlag = itemView.findViewById(R.id.img_QuesFlag);

        if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
            img_QuesFlag.setVisibility(View.VISIBLE);
        }

        // Declared final and assigned once in either branch, so the flag lambda can capture it.
        final int questionNo;
        // Mode "2" takes the number from SR_NO, reading null or empty as 0. A non-numeric SR_NO
        // throws NumberFormatException. Any other mode numbers by position, so position 0 is
        // question 1. testFlag must be non-null.
        if (testFlag.equalsIgnoreCase("2")) {
            String srno = questions.get(position).getSR_NO();
            if (srno == null || srno.equalsIgnoreCase("")) srno = "0";
            questionNo = Integer.valueOf(srno);
        } else {
            questionNo = position + 1;
        }

        // A stored number shows the saved comment and freezes the icon; otherwise a tap opens the
        // dialog with questionNo.
        if (flaggedQuestions.contains(String.valueOf(questionNo))) {
            cardView_yourComment.setVisibility(View.VISIBLE);
            txt_yourComment.setText(flagComments.get(UiHelper.indexOfString(flaggedQuestions, String.valueOf(questionNo))));
            img_QuesFlag.setImageResource(R.mipmap.img_flaged);
            img_QuesFlag.setOnClickListener(null);
            img_QuesFlag.setClickable(false);
        } else {
            cardView_yourComment.setVisibility(View.GONE);
            img_QuesFlag.setImageResource(R.mipmap.flag_icon);
            // The tap records this page's icon in flagImage, then opens the dialog for this
            // question's test id.
            img_QuesFlag.setOnClickListener(view -> {
                flagImage = img_QuesFlag;
                showFlagDialog(questions.get(position).getTEST_ID(), questionNo, cardView_yourComment, txt_yourComment);
            });
        }

        TextView qno = itemView.findViewById(R.id.qnnotxt);

        // pageNo always follows position, even when questionNo comes from SR_NO. For example,
        // position 4 gives "5/". pageNo also feeds setOptionVisibility and setPartVisibility
        // below.
        int pageNo = position + 1;
        TextView qnoLabel = EncryptionHelper.bindNumberLabel(questions, new StringBuilder().append(pageNo).append("/"), qno, itemView, R.id.txt_ques_no);

        TextView qmarks = itemView.findViewById(R.id.txt_ques_marks);

        UiHelper.applyRegularFont(context, qnoLabel);
        UiHelper.applyRegularFont(context, qmarks);

        TextView marks = itemView.findViewById(R.id.right_marks);
        marks.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, marks);

        TextView wrngmarks = itemView.findViewById(R.id.wrong_marks);
        wrngmarks.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, wrngmarks);

        LinearLayout ll_eassywbview = itemView.findViewById(R.id.crdview_essay);
        ClickableWebView essayview = itemView.findViewById(R.id.essaywebview);
        essayview.getSettings().setJavaScriptEnabled(true);
        essayview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        ClickableWebView questionview = itemView.findViewById(R.id.questionwebview);
        questionview.getSettings().setJavaScriptEnabled(true);
        questionview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        // The eight OPTB rows start hidden and appear only when their text is non-empty.
        LinearLayout rl_option1 = itemView.findViewById(R.id.ll_option1);
        rl_option1.setVisibility(View.GONE);
        LinearLayout rl_option2 = itemView.findViewById(R.id.ll_option2);
        rl_option2.setVisibility(View.GONE);
        LinearLayout rl_option3 = itemView.findViewById(R.id.ll_option3);
        rl_option3.setVisibility(View.GONE);
        LinearLayout rl_option4 = itemView.findViewById(R.id.ll_option4);
        rl_option4.setVisibility(View.GONE);
        LinearLayout rl_option5 = itemView.findViewById(R.id.ll_option5);
        rl_option5.setVisibility(View.GONE);
        LinearLayout rl_option6 = itemView.findViewById(R.id.ll_option6);
        rl_option6.setVisibility(View.GONE);
        LinearLayout rl_option7 = itemView.findViewById(R.id.ll_option7);
        rl_option7.setVisibility(View.GONE);
        LinearLayout rl_option8 = itemView.findViewById(R.id.ll_option8);
        rl_option8.setVisibility(View.GONE);

        // These eight views show OPTB1 to OPTB8. Their variable names run from B to I, while their
        // ids run from 1 to 8.
        ClickableWebView optionBview = itemView.findViewById(R.id.option1_webview);
        optionBview.getSettings().setJavaScriptEnabled(true);
        optionBview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionCview = itemView.findViewById(R.id.option2_webview);
        optionCview.getSettings().setJavaScriptEnabled(true);
        optionCview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionDview = itemView.findViewById(R.id.option3_webview);
        optionDview.getSettings().setJavaScriptEnabled(true);
        optionDview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionEview = itemView.findViewById(R.id.option4_webview);
        optionEview.getSettings().setJavaScriptEnabled(true);
        optionEview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionFview = itemView.findViewById(R.id.option5_webview);
        optionFview.getSettings().setJavaScriptEnabled(true);
        optionFview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionGview = itemView.findViewById(R.id.option6_webview);
        optionGview.getSettings().setJavaScriptEnabled(true);
        optionGview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionHview = itemView.findViewById(R.id.option7_webview);
        optionHview.getSettings().setJavaScriptEnabled(true);
        optionHview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionIview = itemView.findViewById(R.id.option8_webview);
        optionIview.getSettings().setJavaScriptEnabled(true);
        optionIview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        if (questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            ll_eassywbview.setVisibility(View.GONE);
        } else {
            ll_eassywbview.setVisibility(View.VISIBLE);
            loadHtml(essayview, questions.get(position).getEASSY_DETAILS());
        }

        loadHtml(questionview, questions.get(position).getQUESTION_TEXT());
        // OPTB1 goes to option1_webview through optionBview, and the same offset holds for the
        // rest.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            loadHtml(optionBview, questions.get(position).getOPTB1());
            rl_option1.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB2().isEmpty()) {
            loadHtml(optionCview, questions.get(position).getOPTB2());
            rl_option2.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB3().isEmpty()) {
            loadHtml(optionDview, questions.get(position).getOPTB3());
            rl_option3.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB4().isEmpty()) {
            loadHtml(optionEview, questions.get(position).getOPTB4());
            rl_option4.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPTB5().isEmpty()) {
            loadHtml(optionFview, questions.get(position).getOPTB5());
            rl_option5.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB6().isEmpty()) {
            loadHtml(optionGview, questions.get(position).getOPTB6());
            rl_option6.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB7().isEmpty()) {
            loadHtml(optionHview, questions.get(position).getOPTB7());
            rl_option7.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPTB8().isEmpty()) {
            loadHtml(optionIview, questions.get(position).getOPTB8());
            rl_option8.setVisibility(View.VISIBLE);
        }

        // Each grid row is passed to setOptionVisibility with View.GONE, the page number and its
        // code, before the OPT texts decide which rows show.
        RelativeLayout rl_optionA = itemView.findViewById(R.id.ll_optionA);
        EncryptionHelper.setOptionVisibility(pageNo, "91081", rl_optionA, View.GONE);
        RelativeLayout rl_optionB = itemView.findViewById(R.id.ll_optionB);
        EncryptionHelper.setOptionVisibility(pageNo, "91082", rl_optionB, View.GONE);
        RelativeLayout rl_optionC = itemView.findViewById(R.id.ll_optionC);
        EncryptionHelper.setOptionVisibility(pageNo, "91083", rl_optionC, View.GONE);
        RelativeLayout rl_optionD = itemView.findViewById(R.id.ll_optionD);
        EncryptionHelper.setOptionVisibility(pageNo, "91084", rl_optionD, View.GONE);
        RelativeLayout rl_optionE = itemView.findViewById(R.id.ll_optionE);
        EncryptionHelper.setOptionVisibility(pageNo, "91085", rl_optionE, View.GONE);
        RelativeLayout rl_optionF = itemView.findViewById(R.id.ll_optionF);
        EncryptionHelper.setOptionVisibility(pageNo, "91086", rl_optionF, View.GONE);
        RelativeLayout rl_optionG = itemView.findViewById(R.id.ll_optionG);
        EncryptionHelper.setOptionVisibility(pageNo, "91087", rl_optionG, View.GONE);
        RelativeLayout rl_optionH = itemView.findViewById(R.id.ll_optionH);
        EncryptionHelper.setOptionVisibility(pageNo, "91088", rl_optionH, View.GONE);

        // These web views hold OPT1 to OPT8 for rows A to H.
        ClickableWebView optionAview = itemView.findViewById(R.id.wv_optionA);
        optionAview.getSettings().setJavaScriptEnabled(true);
        optionAview.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionBview1 = itemView.findViewById(R.id.wv_optionB);
        optionBview1.getSettings().setJavaScriptEnabled(true);
        optionBview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionCview1 = itemView.findViewById(R.id.wv_optionC);
        optionCview1.getSettings().setJavaScriptEnabled(true);
        optionCview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionDview1 = itemView.findViewById(R.id.wv_optionD);
        optionDview1.getSettings().setJavaScriptEnabled(true);
        optionDview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionEview1 = itemView.findViewById(R.id.wv_optionE);
        optionEview1.getSettings().setJavaScriptEnabled(true);
        optionEview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionFview1 = itemView.findViewById(R.id.wv_optionF);
        optionFview1.getSettings().setJavaScriptEnabled(true);
        optionFview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionGview1 = itemView.findViewById(R.id.wv_optionG);
        optionGview1.getSettings().setJavaScriptEnabled(true);
        optionGview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        ClickableWebView optionHview1 = itemView.findViewById(R.id.wv_optionH);
        optionHview1.getSettings().setJavaScriptEnabled(true);
        optionHview1.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));

        // A row appears only when its OPT text is non-empty; its cells still follow the column
        // blocks below.
        if (!questions.get(position).getOPT1().isEmpty()) {
            loadHtml(optionAview, questions.get(position).getOPT1());
            rl_optionA.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT2().isEmpty()) {
            loadHtml(optionBview1, questions.get(position).getOPT2());
            rl_optionB.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT3().isEmpty()) {
            loadHtml(optionCview1, questions.get(position).getOPT3());
            rl_optionC.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT4().isEmpty()) {
            loadHtml(optionDview1, questions.get(position).getOPT4());
            rl_optionD.setVisibility(View.VISIBLE);
        }

        if (!questions.get(position).getOPT5().isEmpty()) {
            loadHtml(optionEview1, questions.get(position).getOPT5());
            rl_optionE.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT6().isEmpty()) {
            loadHtml(optionFview1, questions.get(position).getOPT6());
            rl_optionF.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT7().isEmpty()) {
            loadHtml(optionGview1, questions.get(position).getOPT7());
            rl_optionG.setVisibility(View.VISIBLE);
        }
        if (!questions.get(position).getOPT8().isEmpty()) {
            loadHtml(optionHview1, questions.get(position).getOPT8());
            rl_optionH.setVisibility(View.VISIBLE);
        }

        TextView tv_optionA_P = itemView.findViewById(R.id.optionA_P_textview);
        TextView tv_optionA_Q = itemView.findViewById(R.id.optionA_Q_textview);
        TextView tv_optionA_R = itemView.findViewById(R.id.optionA_R_textview);
        TextView tv_optionA_S = itemView.findViewById(R.id.optionA_S_textview);
        TextView tv_optionA_T = itemView.findViewById(R.id.optionA_T_textview);
        TextView tv_optionA_U = itemView.findViewById(R.id.optionA_U_textview);
        TextView tv_optionA_V = itemView.findViewById(R.id.optionA_V_textview);
        TextView tv_optionA_W = itemView.findViewById(R.id.optionA_W_textview);
        TextView tv_optionB_P = itemView.findViewById(R.id.optionB_P_textview);
        TextView tv_optionB_Q = itemView.findViewById(R.id.optionB_Q_textview);
        TextView tv_optionB_R = itemView.findViewById(R.id.optionB_R_textview);
        TextView tv_optionB_S = itemView.findViewById(R.id.optionB_S_textview);
        TextView tv_optionB_T = itemView.findViewById(R.id.optionB_T_textview);
        TextView tv_optionB_U = itemView.findViewById(R.id.optionB_U_textview);
        TextView tv_optionB_V = itemView.findViewById(R.id.optionB_V_textview);
        TextView tv_optionB_W = itemView.findViewById(R.id.optionB_W_textview);
        TextView tv_optionC_P = itemView.findViewById(R.id.optionC_P_textview);
        TextView tv_optionC_Q = itemView.findViewById(R.id.optionC_Q_textview);
        TextView tv_optionC_R = itemView.findViewById(R.id.optionC_R_textview);
        TextView tv_optionC_S = itemView.findViewById(R.id.optionC_S_textview);
        TextView tv_optionC_T = itemView.findViewById(R.id.optionC_T_textview);
        TextView tv_optionC_U = itemView.findViewById(R.id.optionC_U_textview);
        TextView tv_optionC_V = itemView.findViewById(R.id.optionC_V_textview);
        TextView tv_optionC_W = itemView.findViewById(R.id.optionC_W_textview);
        TextView tv_optionD_P = itemView.findViewById(R.id.optionD_P_textview);
        TextView tv_optionD_Q = itemView.findViewById(R.id.optionD_Q_textview);
        TextView tv_optionD_R = itemView.findViewById(R.id.optionD_R_textview);
        TextView tv_optionD_S = itemView.findViewById(R.id.optionD_S_textview);
        TextView tv_optionD_T = itemView.findViewById(R.id.optionD_T_textview);
        TextView tv_optionD_U = itemView.findViewById(R.id.optionD_U_textview);
        TextView tv_optionD_V = itemView.findViewById(R.id.optionD_V_textview);
        TextView tv_optionD_W = itemView.findViewById(R.id.optionD_W_textview);
        TextView tv_optionE_P = itemView.findViewById(R.id.optionE_P_textview);
        TextView tv_optionE_Q = itemView.findViewById(R.id.optionE_Q_textview);
        TextView tv_optionE_R = itemView.findViewById(R.id.optionE_R_textview);
        TextView tv_optionE_S = itemView.findViewById(R.id.optionE_S_textview);
        TextView tv_optionE_T = itemView.findViewById(R.id.optionE_T_textview);
        TextView tv_optionE_U = itemView.findViewById(R.id.optionE_U_textview);
        TextView tv_optionE_V = itemView.findViewById(R.id.optionE_V_textview);
        TextView tv_optionE_W = itemView.findViewById(R.id.optionE_W_textview);
        TextView tv_optionF_P = itemView.findViewById(R.id.optionF_P_textview);
        TextView tv_optionF_Q = itemView.findViewById(R.id.optionF_Q_textview);
        TextView tv_optionF_R = itemView.findViewById(R.id.optionF_R_textview);
        TextView tv_optionF_S = itemView.findViewById(R.id.optionF_S_textview);
        TextView tv_optionF_T = itemView.findViewById(R.id.optionF_T_textview);
        TextView tv_optionF_U = itemView.findViewById(R.id.optionF_U_textview);
        TextView tv_optionF_V = itemView.findViewById(R.id.optionF_V_textview);
        TextView tv_optionF_W = itemView.findViewById(R.id.optionF_W_textview);
        TextView tv_optionG_P = itemView.findViewById(R.id.optionG_P_textview);
        TextView tv_optionG_Q = itemView.findViewById(R.id.optionG_Q_textview);
        TextView tv_optionG_R = itemView.findViewById(R.id.optionG_R_textview);
        TextView tv_optionG_S = itemView.findViewById(R.id.optionG_S_textview);
        TextView tv_optionG_T = itemView.findViewById(R.id.optionG_T_textview);
        TextView tv_optionG_U = itemView.findViewById(R.id.optionG_U_textview);
        TextView tv_optionG_V = itemView.findViewById(R.id.optionG_V_textview);
        TextView tv_optionG_W = itemView.findViewById(R.id.optionG_W_textview);
        TextView tv_optionH_P = itemView.findViewById(R.id.optionH_P_textview);
        TextView tv_optionH_Q = itemView.findViewById(R.id.optionH_Q_textview);
        TextView tv_optionH_R = itemView.findViewById(R.id.optionH_R_textview);
        TextView tv_optionH_S = itemView.findViewById(R.id.optionH_S_textview);
        TextView tv_optionH_T = itemView.findViewById(R.id.optionH_T_textview);
        TextView tv_optionH_U = itemView.findViewById(R.id.optionH_U_textview);
        TextView tv_optionH_V = itemView.findViewById(R.id.optionH_V_textview);
        TextView tv_optionH_W = itemView.findViewById(R.id.optionH_W_textview);

        // Every cell is first passed to setPartVisibility with View.GONE. The column blocks below
        // set a whole column VISIBLE only when its OPTB text is non-empty.
        EncryptionHelper.setPartVisibility(tv_optionA_P, View.GONE, pageNo, "9108101");
        EncryptionHelper.setPartVisibility(tv_optionA_Q, View.GONE, pageNo, "9108102");
        EncryptionHelper.setPartVisibility(tv_optionA_R, View.GONE, pageNo, "9108103");
        EncryptionHelper.setPartVisibility(tv_optionA_S, View.GONE, pageNo, "9108104");
        EncryptionHelper.setPartVisibility(tv_optionA_T, View.GONE, pageNo, "9108105");
        EncryptionHelper.setPartVisibility(tv_optionA_U, View.GONE, pageNo, "9108106");
        EncryptionHelper.setPartVisibility(tv_optionA_V, View.GONE, pageNo, "9108107");
        EncryptionHelper.setPartVisibility(tv_optionA_W, View.GONE, pageNo, "9108108");
        EncryptionHelper.setPartVisibility(tv_optionB_P, View.GONE, pageNo, "9108201");
        EncryptionHelper.setPartVisibility(tv_optionB_Q, View.GONE, pageNo, "9108202");
        EncryptionHelper.setPartVisibility(tv_optionB_R, View.GONE, pageNo, "9108203");
        EncryptionHelper.setPartVisibility(tv_optionB_S, View.GONE, pageNo, "9108204");
        EncryptionHelper.setPartVisibility(tv_optionB_T, View.GONE, pageNo, "9108205");
        EncryptionHelper.setPartVisibility(tv_optionB_U, View.GONE, pageNo, "9108206");
        EncryptionHelper.setPartVisibility(tv_optionB_V, View.GONE, pageNo, "9108207");
        EncryptionHelper.setPartVisibility(tv_optionB_W, View.GONE, pageNo, "9108208");
        EncryptionHelper.setPartVisibility(tv_optionC_P, View.GONE, pageNo, "9108301");
        EncryptionHelper.setPartVisibility(tv_optionC_Q, View.GONE, pageNo, "9108302");
        EncryptionHelper.setPartVisibility(tv_optionC_R, View.GONE, pageNo, "9108303");
        EncryptionHelper.setPartVisibility(tv_optionC_S, View.GONE, pageNo, "9108304");
        EncryptionHelper.setPartVisibility(tv_optionC_T, View.GONE, pageNo, "9108305");
        EncryptionHelper.setPartVisibility(tv_optionC_U, View.GONE, pageNo, "9108306");
        EncryptionHelper.setPartVisibility(tv_optionC_V, View.GONE, pageNo, "9108307");
        EncryptionHelper.setPartVisibility(tv_optionC_W, View.GONE, pageNo, "9108308");
        EncryptionHelper.setPartVisibility(tv_optionD_P, View.GONE, pageNo, "9108401");
        EncryptionHelper.setPartVisibility(tv_optionD_Q, View.GONE, pageNo, "9108402");
        EncryptionHelper.setPartVisibility(tv_optionD_R, View.GONE, pageNo, "9108403");
        EncryptionHelper.setPartVisibility(tv_optionD_S, View.GONE, pageNo, "9108404");
        EncryptionHelper.setPartVisibility(tv_optionD_T, View.GONE, pageNo, "9108405");
        EncryptionHelper.setPartVisibility(tv_optionD_U, View.GONE, pageNo, "9108406");
        EncryptionHelper.setPartVisibility(tv_optionD_V, View.GONE, pageNo, "9108407");
        EncryptionHelper.setPartVisibility(tv_optionD_W, View.GONE, pageNo, "9108408");
        EncryptionHelper.setPartVisibility(tv_optionE_P, View.GONE, pageNo, "9108501");
        EncryptionHelper.setPartVisibility(tv_optionE_Q, View.GONE, pageNo, "9108502");
        EncryptionHelper.setPartVisibility(tv_optionE_R, View.GONE, pageNo, "9108503");
        EncryptionHelper.setPartVisibility(tv_optionE_S, View.GONE, pageNo, "9108504");
        EncryptionHelper.setPartVisibility(tv_optionE_T, View.GONE, pageNo, "9108505");
        EncryptionHelper.setPartVisibility(tv_optionE_U, View.GONE, pageNo, "9108506");
        EncryptionHelper.setPartVisibility(tv_optionE_V, View.GONE, pageNo, "9108507");
        EncryptionHelper.setPartVisibility(tv_optionE_W, View.GONE, pageNo, "9108508");
        EncryptionHelper.setPartVisibility(tv_optionF_P, View.GONE, pageNo, "9108601");
        EncryptionHelper.setPartVisibility(tv_optionF_Q, View.GONE, pageNo, "9108602");
        EncryptionHelper.setPartVisibility(tv_optionF_R, View.GONE, pageNo, "9108603");
        EncryptionHelper.setPartVisibility(tv_optionF_S, View.GONE, pageNo, "9108604");
        EncryptionHelper.setPartVisibility(tv_optionF_T, View.GONE, pageNo, "9108605");
        EncryptionHelper.setPartVisibility(tv_optionF_U, View.GONE, pageNo, "9108606");
        EncryptionHelper.setPartVisibility(tv_optionF_V, View.GONE, pageNo, "9108607");
        EncryptionHelper.setPartVisibility(tv_optionF_W, View.GONE, pageNo, "9108608");
        EncryptionHelper.setPartVisibility(tv_optionG_P, View.GONE, pageNo, "9108701");
        EncryptionHelper.setPartVisibility(tv_optionG_Q, View.GONE, pageNo, "9108702");
        EncryptionHelper.setPartVisibility(tv_optionG_R, View.GONE, pageNo, "9108703");
        EncryptionHelper.setPartVisibility(tv_optionG_S, View.GONE, pageNo, "9108704");
        EncryptionHelper.setPartVisibility(tv_optionG_T, View.GONE, pageNo, "9108705");
        EncryptionHelper.setPartVisibility(tv_optionG_U, View.GONE, pageNo, "9108706");
        EncryptionHelper.setPartVisibility(tv_optionG_V, View.GONE, pageNo, "9108707");
        EncryptionHelper.setPartVisibility(tv_optionG_W, View.GONE, pageNo, "9108708");
        EncryptionHelper.setPartVisibility(tv_optionH_P, View.GONE, pageNo, "9108801");
        EncryptionHelper.setPartVisibility(tv_optionH_Q, View.GONE, pageNo, "9108802");
        EncryptionHelper.setPartVisibility(tv_optionH_R, View.GONE, pageNo, "9108803");
        EncryptionHelper.setPartVisibility(tv_optionH_S, View.GONE, pageNo, "9108804");
        EncryptionHelper.setPartVisibility(tv_optionH_T, View.GONE, pageNo, "9108805");
        EncryptionHelper.setPartVisibility(tv_optionH_U, View.GONE, pageNo, "9108806");
        EncryptionHelper.setPartVisibility(tv_optionH_V, View.GONE, pageNo, "9108807");
        EncryptionHelper.setPartVisibility(tv_optionH_W, View.GONE, pageNo, "9108808");

        // Each matrix cell gets a border: green where the pair is correct, red where the
        // user picked a wrong pair. setBackgroundAndStep sets the border and returns the next index.
        if (!questions.get(position).getOPTB1().isEmpty()) {
            // All eight cells of column P appear when OPTB1 has text, whatever the OPT rows hold.
            tv_optionA_P.setVisibility(View.VISIBLE);
            tv_optionB_P.setVisibility(View.VISIBLE);
            tv_optionC_P.setVisibility(View.VISIBLE);
            tv_optionD_P.setVisibility(View.VISIBLE);
            tv_optionE_P.setVisibility(View.VISIBLE);
            tv_optionF_P.setVisibility(View.VISIBLE);
            tv_optionG_P.setVisibility(View.VISIBLE);
            tv_optionH_P.setVisibility(View.VISIBLE);

            // cellView and sectionPrnt hold the current row's cell and letter for the key and
            // border below.
            TextView cellView = null;
            String sectionPrnt = null;
            // The loop has no increment clause, so index moves only by the value setBackgroundAndStep
            // returns, and every branch calls it with a step of 1. It must return 9 after row h or
            // the loop never ends. Any value other than the next row skips or repeats a cell. The
            // seven column blocks below follow the same rule.
            for (int index = 1; index <= 8; ) {
                // The chain maps index 1 to 8 onto rows "a" to "h" and their cells in column P.
                if (index == 1) {
                    sectionPrnt = "a";
                    cellView = tv_optionA_P;
                } else if (index == 2) {
                    sectionPrnt = "b";
                    cellView = tv_optionB_P;
                } else if (index == 3) {
                    sectionPrnt = "c";
                    cellView = tv_optionC_P;
                } else if (index == 4) {
                    sectionPrnt = "d";
                    cellView = tv_optionD_P;
                } else if (index == 5) {
                    sectionPrnt = "e";
                    cellView = tv_optionE_P;
                } else if (index == 6) {
                    sectionPrnt = "f";
                    cellView = tv_optionF_P;
                } else if (index == 7) {
                    sectionPrnt = "g";
                    cellView = tv_optionG_P;
                } else if (index == 8) {
                    sectionPrnt = "h";
                    cellView = tv_optionH_P;
                }
                // buildKey builds the key from the row letter and this column's suffix "-p".
                // Only the answer string is lowercased before the contains check, so the keys must
                // stay lowercase. contains is a substring test, so the key matches wherever it
                // appears in the answer string.
                String sectionQuestionNoPrnt = EncryptionHelper.buildKey(sectionPrnt, "-p");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionNoPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionNoPrnt)) {
                        // Chosen and not correct: red border.
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        // Chosen and correct: green border.
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionNoPrnt)) {
                    // Not chosen and not correct: plain border.
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    // Correct but not chosen still gets green, so every correct pair is visible.
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column Q repeats column P's steps with OPTB2 deciding visibility and "-q" in the key.
        if (!questions.get(position).getOPTB2().isEmpty()) {
            tv_optionA_Q.setVisibility(View.VISIBLE);
            tv_optionB_Q.setVisibility(View.VISIBLE);
            tv_optionC_Q.setVisibility(View.VISIBLE);
            tv_optionD_Q.setVisibility(View.VISIBLE);
            tv_optionE_Q.setVisibility(View.VISIBLE);
            tv_optionF_Q.setVisibility(View.VISIBLE);
            tv_optionG_Q.setVisibility(View.VISIBLE);
            tv_optionH_Q.setVisibility(View.VISIBLE);

            TextView cellView = null;
            String sectionQrnt = null;
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_Q;
                    sectionQrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_Q;
                    sectionQrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_Q;
                    sectionQrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_Q;
                    sectionQrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_Q;
                    sectionQrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_Q;
                    sectionQrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_Q;
                    sectionQrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_Q;
                    sectionQrnt = "h";
                }

                String sectionQuestionQPrnt = EncryptionHelper.buildKey(sectionQrnt, "-q");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionQPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionQPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionQPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column R uses OPTB3 and "-r", with one setBackgroundAndStep call per branch.
        if (!questions.get(position).getOPTB3().isEmpty()) {
            tv_optionA_R.setVisibility(View.VISIBLE);
            tv_optionB_R.setVisibility(View.VISIBLE);
            tv_optionC_R.setVisibility(View.VISIBLE);
            tv_optionD_R.setVisibility(View.VISIBLE);
            tv_optionE_R.setVisibility(View.VISIBLE);
            tv_optionF_R.setVisibility(View.VISIBLE);
            tv_optionG_R.setVisibility(View.VISIBLE);
            tv_optionH_R.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionRrnt = null;
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_R;
                    sectionRrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_R;
                    sectionRrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_R;
                    sectionRrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_R;
                    sectionRrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_R;
                    sectionRrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_R;
                    sectionRrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_R;
                    sectionRrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_R;
                    sectionRrnt = "h";
                }

                String sectionQuestionRPrnt = EncryptionHelper.buildKey(sectionRrnt, "-r");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionRPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionRPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionRPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column S uses OPTB4 and "-s".
        if (!questions.get(position).getOPTB4().isEmpty()) {
            tv_optionA_S.setVisibility(View.VISIBLE);
            tv_optionB_S.setVisibility(View.VISIBLE);
            tv_optionC_S.setVisibility(View.VISIBLE);
            tv_optionD_S.setVisibility(View.VISIBLE);
            tv_optionE_S.setVisibility(View.VISIBLE);
            tv_optionF_S.setVisibility(View.VISIBLE);
            tv_optionG_S.setVisibility(View.VISIBLE);
            tv_optionH_S.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionSrnt = null;
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_S;
                    sectionSrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_S;
                    sectionSrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_S;
                    sectionSrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_S;
                    sectionSrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_S;
                    sectionSrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_S;
                    sectionSrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_S;
                    sectionSrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_S;
                    sectionSrnt = "h";
                }

                String sectionQuestionSPrnt = EncryptionHelper.buildKey(sectionSrnt, "-s");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionSPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionSPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionSPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        // Column T uses OPTB5 and "-t".
        if (!questions.get(position).getOPTB5().isEmpty()) {
            tv_optionA_T.setVisibility(View.VISIBLE);
            tv_optionB_T.setVisibility(View.VISIBLE);
            tv_optionC_T.setVisibility(View.VISIBLE);
            tv_optionD_T.setVisibility(View.VISIBLE);
            tv_optionE_T.setVisibility(View.VISIBLE);
            tv_optionF_T.setVisibility(View.VISIBLE);
            tv_optionG_T.setVisibility(View.VISIBLE);
            tv_optionH_T.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionTrnt = null;
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_T;
                    sectionTrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_T;
                    sectionTrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_T;
                    sectionTrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_T;
                    sectionTrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_T;
                    sectionTrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_T;
                    sectionTrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_T;
                    sectionTrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_T;
                    sectionTrnt = "h";
                }

                String sectionQuestionTPrnt = EncryptionHelper.buildKey(sectionTrnt, "-t");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionTPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionTPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionTPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }
        // Column U uses OPTB6 and "-u".
        if (!questions.get(position).getOPTB6().isEmpty()) {
            tv_optionA_U.setVisibility(View.VISIBLE);
            tv_optionB_U.setVisibility(View.VISIBLE);
            tv_optionC_U.setVisibility(View.VISIBLE);
            tv_optionD_U.setVisibility(View.VISIBLE);
            tv_optionE_U.setVisibility(View.VISIBLE);
            tv_optionF_U.setVisibility(View.VISIBLE);
            tv_optionG_U.setVisibility(View.VISIBLE);
            tv_optionH_U.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionUrnt = null;
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_U;
                    sectionUrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_U;
                    sectionUrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_U;
                    sectionUrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_U;
                    sectionUrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_U;
                    sectionUrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_U;
                    sectionUrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_U;
                    sectionUrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_U;
                    sectionUrnt = "h";
                }

                String sectionQuestionUPrnt = EncryptionHelper.buildKey(sectionUrnt, "-u");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionUPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionUPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionUPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }
        // Column V uses OPTB7 and "-v".
        if (!questions.get(position).getOPTB7().isEmpty()) {
            tv_optionA_V.setVisibility(View.VISIBLE);
            tv_optionB_V.setVisibility(View.VISIBLE);
            tv_optionC_V.setVisibility(View.VISIBLE);
            tv_optionD_V.setVisibility(View.VISIBLE);
            tv_optionE_V.setVisibility(View.VISIBLE);
            tv_optionF_V.setVisibility(View.VISIBLE);
            tv_optionG_V.setVisibility(View.VISIBLE);
            tv_optionH_V.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionVrnt = null;
            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_V;
                    sectionVrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_V;
                    sectionVrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_V;
                    sectionVrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_V;
                    sectionVrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_V;
                    sectionVrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_V;
                    sectionVrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_V;
                    sectionVrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_V;
                    sectionVrnt = "h";
                }

                String sectionQuestionVPrnt = EncryptionHelper.buildKey(sectionVrnt, "-v");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionVPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionVPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionVPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }
        // Column W uses OPTB8 and "-w", the last column.
        if (!questions.get(position).getOPTB8().isEmpty()) {
            tv_optionA_W.setVisibility(View.VISIBLE);
            tv_optionB_W.setVisibility(View.VISIBLE);
            tv_optionC_W.setVisibility(View.VISIBLE);
            tv_optionD_W.setVisibility(View.VISIBLE);
            tv_optionE_W.setVisibility(View.VISIBLE);
            tv_optionF_W.setVisibility(View.VISIBLE);
            tv_optionG_W.setVisibility(View.VISIBLE);
            tv_optionH_W.setVisibility(View.VISIBLE);
            TextView cellView = null;
            String sectionWrnt = null;

            for (int index = 1; index <= 8; ) {
                if (index == 1) {
                    cellView = tv_optionA_W;
                    sectionWrnt = "a";
                } else if (index == 2) {
                    cellView = tv_optionB_W;
                    sectionWrnt = "b";
                } else if (index == 3) {
                    cellView = tv_optionC_W;
                    sectionWrnt = "c";
                } else if (index == 4) {
                    cellView = tv_optionD_W;
                    sectionWrnt = "d";
                } else if (index == 5) {
                    cellView = tv_optionE_W;
                    sectionWrnt = "e";
                } else if (index == 6) {
                    cellView = tv_optionF_W;
                    sectionWrnt = "f";
                } else if (index == 7) {
                    cellView = tv_optionG_W;
                    sectionWrnt = "g";
                } else if (index == 8) {
                    cellView = tv_optionH_W;
                    sectionWrnt = "h";
                }

                String sectionQuestionWPrnt = EncryptionHelper.buildKey(sectionWrnt, "-w");
                if (userAnswers.get(position).toLowerCase().contains(sectionQuestionWPrnt)) {
                    if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionWPrnt)) {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_red_selected, cellView, index, 1);
                    } else {
                        index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                    }
                } else if (!EncryptionHelper.isCorrectOption(questions.get(position), sectionQuestionWPrnt)) {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.question_border, cellView, index, 1);
                } else {
                    index = EncryptionHelper.setBackgroundAndStep(context.getResources(), R.drawable.solution_border_green_selected, cellView, index, 1);
                }
            }
        }

        TextView solutionHeading = itemView.findViewById(R.id.tv_solution);

        UiHelper.applyMediumFont(context, solutionHeading);

        // Trimmed, then replaced with "-NA-" when empty.
        String solutionStr = solutions.get(position).trim();
        if (solutionStr.isEmpty() || solutionStr.length() == 0 || solutionStr.equalsIgnoreCase(""))
            solutionStr = "-NA-";

        final ClickableWebView solutionviews = itemView.findViewById(R.id.wv_solution);
        solutionviews.getSettings().setJavaScriptEnabled(true);
        solutionviews.setBackgroundColor(Color.TRANSPARENT);
        solutionviews.setOnWebViewClickListener(src -> UiHelper.showPhotoDialog(src, context));
        loadHtml(solutionviews, solutionStr);

        ImageView videoimg = itemView.findViewById(R.id.videoimg);

        // A null or empty list hides the icon; otherwise the trimmed entry at position decides it.
        if (videoUrls != null && !videoUrls.isEmpty()) {
            String videoURL = videoUrls.get(position).trim();
            if (videoURL.isEmpty() || videoURL.length() == 0 || videoURL.equalsIgnoreCase("")) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
                videoimg.setOnClickListener(view -> playVideo(videoURL));
            }
        } else {
            videoimg.setVisibility(View.GONE);
        }

        ((ViewPager) container).addView(itemView);
        // The page is added to the pager and returned as its key.
        return itemView;
    }

    /**
     * Styles one digit circle of a single-digit question. Example: with user "3" and correct "7",
     * circle "7" gets the correct-answer background, "3" gets the wrong-answer background, and
     * every other digit stays unselected. When the user answered correctly, only that digit is
     * filled.
     */
    public void styleOption(String digit, TextView optionSingdigit, int position) {

        if (digit.toLowerCase().equalsIgnoreCase(userAnswers.get(position).toLowerCase()) &&
                digit.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase()))
        {
            // User selected the right answer
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_selected_bg));
            // Filled backgrounds take white text, so the digit stays readable on them.
            optionSingdigit.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (digit.toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {
            // It'digit the correct option, but the user marked some other answer
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_correctans_bg));
            optionSingdigit.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase(questions.get(position).getCORRECT_ANSWER().toLowerCase())) {

            // We'll just show the original view here
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_unselected_bg));
            // A correct answer elsewhere leaves this digit in the unselected style with blue text.
            optionSingdigit.setTextColor(Color.parseColor("#0163C6"));
        } else if (userAnswers.get(position).toLowerCase().equalsIgnoreCase(digit.toLowerCase())) {
            // User selected this answer and it'digit the wrong one
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_wrongans_bg));
            // Chosen and wrong: the wrong-answer background with white text.
            optionSingdigit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // We'll just show the original view here
            optionSingdigit.setBackground(context.getResources().getDrawable
                    (R.drawable.singledigit_options_circular_unselected_bg));
            // Neither chosen nor correct, which also covers an unanswered question: unselected
            // style.
            optionSingdigit.setTextColor(Color.parseColor("#0163C6"));
        }
    }

    /**
     * Builds one solution page and attaches it to container before returning it. questions,
     * solutions, userAnswers, testFlag and studentModule must be set, and each list must
     * cover position.
     */
    public View createQt9View(final ViewGroup container, int position)
    {
        // Inflates the single-digit layout, whose circles carry the digits 0 to 9.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.solution_viewpager_items_qt9, container, false);


        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(context).getWaterMark("watermark_key");

        // When the publish test passes, the decoded watermark becomes the background of
        // qt9_main_ll, tiled when the repeat test passes.
        if (EncryptionHelper.equalsOne(waterMrkObject, "1")) {

            LinearLayout qt9LL = (LinearLayout) view.findViewById(R.id.qt9_main_ll);
            // Receive image
            byte[] bytes = EncryptionHelper.getPrefBytes(context, "watermarkBase64Image", "", Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);

            if (EncryptionHelper.equalsZero(waterMrkObject, "0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }

            qt9LL.setBackground(drawable);

        }



            // The marks line and box are always made visible on this page type.
            View lineView= view.findViewById(R.id.questionmarksline);
            LinearLayout ll_questionmarks= view.findViewById(R.id.questionmarksll);

            lineView.setVisibility(View.VISIBLE);
            ll_questionmarks.setVisibility(View.VISIBLE);

        // Flag Stuff


        TextView comment = view.findViewById(R.id.txt_yourComment);
        CardView card = view.findViewById(R.id.cardYourComment);
        ImageView flag = view.findViewById(R.id.img_QuesFlag);


        // The icon is shown only for a module whose getQuestionFlag is "1".
        if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
            flag.setVisibility(View.VISIBLE);
        }

        int srNo;

        if (testFlag.equalsIgnoreCase("2")) {

            String srNoStr = questions.get(position).getSR_NO();

            if (srNoStr == null || srNoStr.equalsIgnoreCase("")) {
                srNoStr = "0";
            }
            // A non-numeric SR_NO throws NumberFormatException; this builder has no try block, so
            // the page is not added.
            srNo = Integer.valueOf(srNoStr);

        } else {
            srNo = position + 1;
        }

        // The saved comment is read at the index where the number sits in flaggedQuestions.
        if (flaggedQuestions.contains(String.valueOf(srNo))) {
            card.setVisibility(View.VISIBLE);
            int index = UiHelper.indexOfString(flaggedQuestions, String.valueOf(srNo));

            comment.setText(flagComments.get(index));

            flag.setImageResource(R.mipmap.img_flaged);
            flag.setOnClickListener(null);
            flag.setClickable(false);
        } else {
            card.setVisibility(View.GONE);
            flag.setImageResource(R.mipmap.flag_icon);

            // srNo is assigned in two branches after its declaration, so the lambda needs this
            // copy.
            int finalSrNo = srNo;
            flag.setOnClickListener(clicked -> {
                // Now we need to show Dialog Here
                flagImage = flag;

                // Opens the dialog with the page's card and text views, which the success reply
                // fills.
                showFlagDialog(questions.get(position).getTEST_ID(), finalSrNo, card, comment);
            });
        }

        TextView txt_quesno = (TextView) view.findViewById(R.id.qnnotxt);
        // bindNumberLabel receives the "N/" prefix and the qnnotxt view, and returns the view
        // given the regular font as the question-number text.
        TextView txt_quesNote_solution = EncryptionHelper.bindNumberLabel(questions,
                new StringBuilder().append(position + 1).append("/"), txt_quesno, view, R.id.txt_ques_no);

        TextView txt_marksLabel = (TextView) view.findViewById(R.id.txt_ques_marks);

        UiHelper.applyRegularFont(context, txt_quesNote_solution);
        UiHelper.applyRegularFont(context, txt_marksLabel);

        TextView txt_rightmarks_sol_q8 = (TextView) view.findViewById(R.id.right_marks);
        txt_rightmarks_sol_q8.setText(questions.get(position).getRIGHT_MARKS());
        UiHelper.applyBoldFont(context, txt_rightmarks_sol_q8);

        TextView txt_wrongmarks_sol_q8 = (TextView) view.findViewById(R.id.wrong_marks);
        txt_wrongmarks_sol_q8.setText(questions.get(position).getWRONG_MARKS());
        UiHelper.applyBoldFont(context, txt_wrongmarks_sol_q8);

        final LinearLayout essayContainer= view.findViewById(R.id.crdview_essay);
        final ClickableWebView essayWebView= view.findViewById(R.id.essaywebview);
        essayWebView.getSettings().setJavaScriptEnabled(true);
        essayWebView.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));

        final ClickableWebView questionWebView= view.findViewById(R.id.questionwebview);
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));
        TextView txt_singledigit_0 = view.findViewById(R.id.txt_singledigit_0);
        // bindOptionLabel receives the one-based page number, a fixed suffix and the circle;
        // styleOption then compares the circle's digit with the answers.
        EncryptionHelper.bindOptionLabel(position + 1, "91080", txt_singledigit_0);
        // Digits are passed as strings "0" to "9" and compared with the answer strings ignoring
        // case.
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
        // The last circle carries digit 9. An answer outside "0" to "9" matches no circle, so only
        // the correct digit is filled.
        styleOption("9", txt_singledigit_9, position);

        // Essay

        if(questions.get(position).getESSAY_ID().equalsIgnoreCase("0")) {

            essayContainer.setVisibility(View.GONE);
        } else {
            essayContainer.setVisibility(View.VISIBLE);
            loadHtml(essayWebView,questions.get(position).getEASSY_DETAILS());
        }




        loadHtml(questionWebView,questions.get(position).getQUESTION_TEXT());

        TextView tv_solution = (TextView) view.findViewById(R.id.tv_solution);
        UiHelper.applyMediumFont(context, tv_solution);
        // Trimmed, then replaced with "-NA-" when empty.
        String sol1 = solutions.get(position).trim();


        if (sol1 == null ||  TextUtils.isEmpty(sol1)) {
            sol1 = "-NA-";
        }

        ClickableWebView webViewSol1= view.findViewById(R.id.wv_solution);
        webViewSol1.getSettings().setJavaScriptEnabled(true);
        webViewSol1.setBackgroundColor(Color.TRANSPARENT);
        webViewSol1.setOnWebViewClickListener(s -> UiHelper.showPhotoDialog(s,context));
        loadHtml(webViewSol1,sol1);

        ImageView iv = view.findViewById(R.id.videoimg);
        if (videoUrls != null && !videoUrls.isEmpty()) {
            // Declared final and assigned once, so the click lambda can capture it.
            final String videoUrl_comp;
                videoUrl_comp = videoUrls.get(position).trim();
                if (videoUrl_comp == null || TextUtils.isEmpty(videoUrl_comp)) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    iv.setOnClickListener(clicked -> playVideo(videoUrl_comp));
                }

        } else {
            iv.setVisibility(View.GONE);
        }


        // Added with the plain ViewGroup call and returned as the page key.
        container.addView(view);
        return view;
    }
}
