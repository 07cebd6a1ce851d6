/*
 * Runs a conversation about a flagged exam question: it renders the question HTML with math
 * markup, loads the flag's chat messages from the server into a list, and lets the user post text
 * or attach an image or PDF. loadFlagDetails copies intent extras into fields that every request
 * reads, then fetchFlagChat requests the chat. Both submitDoubt and the file-pick result in
 * onActivityResult feed sendDoubt, and a successful send reloads the chat. Whenever the network is
 * missing, NoInternetActivity is started with request code 1501; its result either reloads
 * everything or closes the screen. EventBus registration follows resume and pause, so connectivity
 * events arrive only while the screen is in the foreground.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.FlaggedQuestionChatAdapter;
import com.ixnorex.thinkexam.pojos.FlaggedQuestionChatPojo;
import com.ixnorex.thinkexam.pojos.InsertFlagPojo;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class FlaggedQuestionChatActivity extends BaseActivity {
    /**
     * Request code for the file picker, used by openFilePicker and onActivityResult.
     */
    private static final int REQUEST_CODE_FILE = 1;
    @BindView(R.id.edit_askQuestion)
    public AppCompatEditText edit_askQuestion;
    @BindView(R.id.img_fileAttach)
    public AppCompatImageView img_fileAttach;
    @BindView(R.id.img_fileAttached)
    public AppCompatImageView img_fileAttached;
    @BindView(R.id.layout_fileDetail)
    public RelativeLayout layout_fileDetail;
    @BindView(R.id.layout_post)
    public LinearLayout layout_post;
    @BindView(R.id.layout_satisfy)
    public LinearLayout layout_satisfy;
    @BindView(R.id.nestedScrollChat)
    public NestedScrollView nestedScrollChat;
    @BindView(R.id.test_listView)
    public RecyclerView test_listView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_fileName)
    public AppCompatTextView txt_fileName;
    @BindView(R.id.txt_fileSize)
    public AppCompatTextView txt_fileSize;
    @BindView(R.id.webview_question)
    public ClickableWebView webview_question;
    /**
     * Trimmed text of the last text message sent through submitDoubt.
     */
    public String doubtText = "";
    /**
     * Sent in both the getFlagChat and sendDoubt requests.
     */
    public String flagId = "";
    /**
     * qnId, qnType and testId are sent only in the getFlagChat request.
     */
    public String qnId = "";
    public String qnType = "";
    public String questionText = "";
    /**
     * Set when a file is picked in onActivityResult and reset to "" by the img_crossFile click.
     */
    public String selectedFileName = "";
    public String selectedFilePath = "";
    public String testId = "";

    /**
     * Used as a method reference in renderQuestion; returning true consumes the long press.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    private void fetchFlagChat() {
        // Builds the JSON from the ids set by loadFlagDetails, so it is only meaningful after that
        // method has run.
        loadFlagChat(UiHelper.buildRequestBody(this.appContext, "TEMbl", "getFlagChat", "{\"flagId\":\"" + this.flagId + "\",\"qnId\":\"" + this.qnId + "\",\"testId\":\"" + this.testId + "\",\"qnType\":\"" + this.qnType + "\"}"));
    }

    /**
     * Runs from onCreate and again when NoInternetActivity returns RESULT_OK, re-rendering the
     * question and refetching the chat each time.
     */
    private void loadFlagDetails() {
        try {
            this.flagId = getIntent().getStringExtra("str_FlagId");
            this.questionText = getIntent().getStringExtra("str_QuestionText");
            this.qnId = getIntent().getStringExtra("str_QnId");
            this.qnType = getIntent().getStringExtra("str_QnType");
            this.testId = getIntent().getStringExtra("str_TestId");
            // Rendering needs webview_question, which ButterKnife.bind in onCreate must already
            // have set.
            renderQuestion(this.webview_question, this.questionText);
            fetchFlagChat();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate is inside the try as well, so any setup failure is only printed.
        try {
            super.onCreate(bundle);
            setContentView( R.layout.activity_flaggedquestion_chat);
            ButterKnife.bind(this);
            setSupportActionBar(this.toolbar);
            ActionBar actionBar = getSupportActionBar();
            // The title comes from the "testName" extra.
            UiHelper.applyActionBarTheme(this.appContext, actionBar, getWindow(), getIntent().getStringExtra("testName"));
            // As with the document screen, only the stored value "0" selects the first title
            // colour.
            if (AppPrefs.getInstance(this.appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                this.toolbar.setTitleTextColor(-1);
            } else {
                this.toolbar.setTitleTextColor(-16777216);
            }
            loadFlagDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching item triggers a back press, but the method still returns the superclass
        // result instead of true.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so each resume/pause cycle registers and unregisters
        // exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Static entry point that sendDoubt's callback uses to refetch the chat after a successful
     * post.
     */
    public static void reloadChat(FlaggedQuestionChatActivity flaggedQuestionChatActivity) {
        flaggedQuestionChatActivity.fetchFlagChat();
    }

    private void submitDoubt() {
        try {
            // Blank or whitespace-only input shows an error dialog, moves focus back to the field,
            // and sends nothing; a null Editable makes requireNonNull throw, which the catch below
            // prints.
            if (TextUtils.isEmpty(Objects.requireNonNull(this.edit_askQuestion.getText()).toString().trim())) {
                UiHelper.showMessageDialog(this.appContext, getResources().getString(R.string.askQuestion_error));
                this.edit_askQuestion.requestFocus();
                return;
            }
            this.doubtText = this.edit_askQuestion.getText().toString().trim();
            // The typed text is quoted so that quotes and backslashes keep the JSON valid
            sendDoubt(UiHelper.buildRequestBody(this.appContext, "TEMbl", "sendDoubt", "{\"doubtText\":" + JSONObject.quote(this.doubtText) + ",\"userType\":\"0\",\"flagId\":\"" + this.flagId + "\",\"parentId\":\"1\",\"chatType\":\"0\"}"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity before showing a progress dialog; both callbacks dismiss the dialog, so
     * it never stays up after the call ends.
     */
    private void loadFlagChat(String requestBody) {
        if (!UiHelper.isNetworkConnected(this.appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance().getApiService(this.appContext).getFlaggedQuestionChat(requestBody).enqueue(new Callback<FlaggedQuestionChatPojo>() {
                @Override
                public void onResponse(Call<FlaggedQuestionChatPojo> call, Response<FlaggedQuestionChatPojo> response) {
                    FlaggedQuestionChatActivity.this.dismissProgressDialog();
                    try {
                        FlaggedQuestionChatPojo flaggedQuestionChatPojo = response.body();
                        if (flaggedQuestionChatPojo != null) {
                            // Only a "Success" result, in any letter case, goes on; any other
                            // result stops without a message, and only a null body shows the
                            // connection dialog.
                            if (flaggedQuestionChatPojo.getResult().equalsIgnoreCase("Success")) {
                                // The response carries a fresh access token, which is stored in
                                // preferences for later requests.
                                AppPrefs.getInstance(FlaggedQuestionChatActivity.this.appContext).putString("ACCESS_TOKEN", flaggedQuestionChatPojo.getACCESS_TOKEN());
                                // A null or empty data list leaves the list as it was.
                                if (flaggedQuestionChatPojo.getData() != null && !flaggedQuestionChatPojo.getData().isEmpty()) {
                                    // Each successful load builds a new adapter and replaces the
                                    // previous list contents.
                                    FlaggedQuestionChatAdapter adapter = new FlaggedQuestionChatAdapter(FlaggedQuestionChatActivity.this.appContext, flaggedQuestionChatPojo.getData());
                                    FlaggedQuestionChatActivity.this.test_listView.setHasFixedSize(true);
                                    FlaggedQuestionChatActivity.this.test_listView.setItemAnimator(new DefaultItemAnimator());
                                    FlaggedQuestionChatActivity.this.test_listView.setAdapter(adapter);
                                    // fullScroll and then smoothScrollTo the bottom bring the
                                    // newest messages into view.
                                    FlaggedQuestionChatActivity.this.nestedScrollChat.fullScroll(View.FOCUS_DOWN);
                                    FlaggedQuestionChatActivity.this.nestedScrollChat.smoothScrollTo(0, FlaggedQuestionChatActivity.this.nestedScrollChat.getBottom());
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        UiHelper.showMessageDialog(FlaggedQuestionChatActivity.this.appContext, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FlaggedQuestionChatPojo> call, Throwable th) {
                    th.printStackTrace();
                    FlaggedQuestionChatActivity.this.dismissProgressDialog();
                    // Only a timeout or an unknown host opens NoInternetActivity; other failures
                    // just close the progress dialog.
                    if ((th instanceof SocketTimeoutException) || (th instanceof UnknownHostException)) {
                        FlaggedQuestionChatActivity.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFilePicker() {
        try {
            // EXTRA_MIME_TYPES limits the choice to PNG, JPEG and PDF. The pick comes back with
            // REQUEST_CODE_FILE.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // setType gets a single combined string; the per-type filter comes from
            // EXTRA_MIME_TYPES on the next line.
            intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/png", "image/jpeg", "image/jpg", "application/pdf"});
            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), REQUEST_CODE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a text or file message with the same connectivity check and progress-dialog handling
     * as loadFlagChat.
     */
    private void sendDoubt(String requestBody) {
        if (!UiHelper.isNetworkConnected(this.appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance().getApiService(this.appContext).insertFlagEntry(requestBody).enqueue(new Callback<InsertFlagPojo>() {
                @Override
                public void onResponse(Call<InsertFlagPojo> call, Response<InsertFlagPojo> response) {
                    FlaggedQuestionChatActivity.this.dismissProgressDialog();
                    try {
                        InsertFlagPojo insertFlagPojo = response.body();
                        if (insertFlagPojo != null) {
                            if (insertFlagPojo.getResult().equalsIgnoreCase("Success")) {
                                // The input is cleared after any successful send, including a file
                                // send, and the chat is then fetched again.
                                FlaggedQuestionChatActivity.this.edit_askQuestion.setText("");
                                FlaggedQuestionChatActivity.reloadChat(FlaggedQuestionChatActivity.this);
                            }
                        } else {
                            UiHelper.showMessageDialog(FlaggedQuestionChatActivity.this.appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<InsertFlagPojo> call, Throwable th) {
                    th.printStackTrace();
                    FlaggedQuestionChatActivity.this.dismissProgressDialog();
                    if ((th instanceof SocketTimeoutException) || (th instanceof UnknownHostException)) {
                        FlaggedQuestionChatActivity.this.startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives connectivity changes posted on the default EventBus while the screen is registered;
     * false opens NoInternetActivity.
     */
    @Subscribe
    public void onEvent(Boolean isOnline) {
        if (!isOnline.booleanValue()) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Receives clicks from the views wired in the ViewBinding class and dispatches on the view id.
     */
    @OnClick({2131230889, 2131230882, 2131230883, 2131231151, 2131231150})
    public void onActivityClick(View view) {
        try {
            int id = view.getId();
            // btn_no is ignored explicitly; any id not matched below also does nothing.
            if (id != R.id.btn_no) {
                if (id == R.id.btn_post) {
                    submitDoubt();
                } else if (id == R.id.img_crossFile) {
                    // Removing an attachment hides the detail panel, clears its labels and stored
                    // path/name, and shows the attach icon again.
                    this.layout_fileDetail.setVisibility(View.GONE);
                    this.txt_fileSize.setText("");
                    this.txt_fileName.setText("");
                    this.selectedFilePath = "";
                    this.selectedFileName = "";
                    this.img_fileAttach.setVisibility(View.VISIBLE);
                } else if (id == R.id.img_fileAttach) {
                    openFilePicker();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @TargetApi(19)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker does nothing, while cancelling NoInternetActivity (1501) closes
        // this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILE) {
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // FilePathResolver turns the picked content Uri into a file path; a null or empty
                // result shows the fileAttach_error toast and sends nothing.
                this.selectedFilePath = FilePathResolver.getPath(this.appContext, uri);
                String message = "Selected File Path:" + this.selectedFilePath;
                String chatType = "";
                Log.i("", message);
                String path = this.selectedFilePath;
                if (path == null || path.equals("")) {
                    Toast.makeText(this.appContext, getResources().getString(R.string.fileAttach_error), Toast.LENGTH_LONG).show();
                } else {
                    // Takes the text after the last '/' as the file name and the text after its
                    // last '.' as the extension. Example: "/storage/docs/scan.PDF" gives
                    // "scan.PDF" and "PDF", so chatType becomes "2". A name without a dot makes
                    // the whole name the extension, which matches no type.
                    this.selectedFileName = path.substring(path.lastIndexOf("/") + 1);
                    String fileName = this.selectedFileName;
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    // chatType: "2" for a PDF, "1" for an image
                    if (extension.equalsIgnoreCase("pdf")) {
                        chatType = "2";
                    } else if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                        chatType = "1";
                    }
                    // An unrecognised extension leaves chatType empty, so nothing is sent and no
                    // message is shown.
                    if (!TextUtils.isEmpty(chatType)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("{\"doubtText\":\"");
                        // The file's Base64 content is sent in the doubtText field, with chatType
                        // telling the server which kind of file it is.
                        sb.append(UiHelper.fileToBase64(this.selectedFilePath));
                        sb.append("\",\"userType\":\"0\",\"flagId\":\"");
                        sb.append(this.flagId);
                        sb.append("\",\"parentId\":\"1\",\"chatType\":\"");
                        sb.append(chatType);
                        sb.append("\"}");
                        sendDoubt(UiHelper.buildRequestBody(this.appContext, "TEMbl", "sendDoubt", sb.toString()));
                    }
                }
            }
            // Checked apart from the file request, so a successful return from NoInternetActivity
            // reloads the question and the chat.
            if (requestCode == 1501) {
                loadFlagDetails();
            }
        } else if (requestCode == 1501) {
            finish();
        }
    }

    /**
     * Wraps the question HTML with a MathJax configuration and script so that inline math between
     * $...$ or \(...\) is typeset. The page is loaded with an empty base URL, with UTF-8 given in
     * the MIME type instead of the encoding argument.
     */
    public void renderQuestion(ClickableWebView clickableWebView, String questionHtml) {
        StringBuilder sb = new StringBuilder();
        sb.append("<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.1/MathJax.js?config=TeX-AMS-MML_HTMLorMML-full\"></script></head><body>");
        sb.append(questionHtml);
        sb.append("</body></html>");
        clickableWebView.loadDataWithBaseURL("", sb.toString(), "text/html; charset=UTF-8", null, "");
        // A transparent background lets the layout background show through.
        clickableWebView.setBackgroundColor(Color.TRANSPARENT);
        // Draws the WebView on a hardware layer.
        clickableWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Long press is consumed and disabled, with no haptic feedback, so the question text
        // cannot be selected.
        clickableWebView.setOnLongClickListener(FlaggedQuestionChatActivity::consumeLongClick);
        clickableWebView.setLongClickable(false);
        clickableWebView.setHapticFeedbackEnabled(false);
    }
}
