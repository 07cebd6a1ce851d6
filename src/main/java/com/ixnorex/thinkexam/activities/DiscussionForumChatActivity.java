/*
 * Shows one discussion thread and lets the user post to it. onCreate reads the question's id,
 * text, image path, number, date and closed flag from the launching intent, shows the question,
 * and calls fetchChat, which loads the messages into a RecyclerView. Typed text and picked files
 * are each built into a JSON payload, wrapped by UiHelper.buildRequestBody and sent by
 * sendChatMessage; a successful send refetches the chat and switches between the input bar and the
 * closed panel. A failed connectivity check, a timeout or unknown host, or a false EventBus event
 * opens NoInternetActivity with request code 1501, and its result either refetches or finishes
 * this screen.
 */
package com.ixnorex.thinkexam.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.DiscussionForumChatAdapter;
import com.ixnorex.thinkexam.pojos.DiscussionforumchatPojo;
import com.ixnorex.thinkexam.pojos.SendDiscussionChatPojo;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.TokenHolder;
import app.util.UiHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


public class DiscussionForumChatActivity extends BaseActivity {

    /**
     * Request code for the document picker, matched in the RESULT_OK branch of onActivityResult.
     */
    private final static int filePickerRequestCode = 1;
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult.
     */
    private final static int storagePermissionRequestCode = 22;

    /*--------------------------------------ButterKnife Binding----------------------*/
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textview_question)
    public AppCompatTextView textview_question;
    @BindView(R.id.imgview_Question)
    public AppCompatImageView imgview_Question;
    @BindView(R.id.test_listView)
    public RecyclerView test_listView;
    @BindView(R.id.edit_askQuestion)
    public AppCompatEditText edit_askQuestion;
    @BindView(R.id.nestedScrollChat)
    public NestedScrollView nestedScrollChat;
    @BindView(R.id.txt_expertDate)
    public AppCompatTextView txt_expertDate;
    @BindView(R.id.txt_quesNo)
    public AppCompatTextView txt_quesNo;
    @BindView(R.id.discussion_closed)
    public LinearLayout discussion_closed;
    @BindView(R.id.send_chat)
    public LinearLayout send_chat;

    /*--------------------------------------To get the values from previous activity----------------------*/
    public String closedFlag = "";
    /**
     * These defaults are replaced in onCreate by getStringExtra, which returns null for a missing
     * extra, so each can be null afterwards. dqId and subjectId are pasted as-is into every JSON
     * payload.
     */
    public String subjectId = "";
    public String doubtText = "";
    public String dqId = "";
    /**
     * Loaded into the question image with Picasso unless it contains ".pdf". Otherwise it is
     * handed to the PDF viewer as "imgUrl".
     */
    public String imagePath = "";
    public String questionNo = "";
    public String date = "";

    /*---------------Path of the file selected for upload------------------*/
    public String selectedFilePath = "";

    /**
     * Static entry point that only forwards to fetchChat. The send callback calls it with the
     * outer activity instance.
     */
    public static void reloadChat(DiscussionForumChatActivity activity) {
        activity.fetchChat();
    }

    /**
     * Results come back through onActivityResult under filePickerRequestCode. Any exception while
     * starting the chooser is only logged.
     */
    private void openFilePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
            // The extra array limits the choice to PNG, JPEG and PDF, the same set that
            // onActivityResult maps to a chatType.
            String[] mimeTypes = {"image/png", "image/jpeg", "image/jpg", "application/pdf"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."),
                    filePickerRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payload by string concatenation, so dqId "42" gives {"doubtId":"42"}, and passes
     * the wrapped body to loadChatList.
     */
    private void fetchChat() {
        StringBuilder payload = new StringBuilder();
        payload.append("{\"doubtId\":\"")
                .append(dqId)
                .append("\"}");
        String body = UiHelper.buildRequestBody(appContext, "TEMbl",
                "getdoubtchat", payload.toString());
        loadChatList(body);
    }

    /**
     * If the device is offline, opens NoInternetActivity instead of making a request. Otherwise it
     * shows the progress dialog and enqueues getDiscussionChat, whose callback runs on the main
     * thread under Retrofit's Android default.
     */
    private void loadChatList(String body) {
        try {
            if (UiHelper.isNetworkConnected(appContext)) {
                showProgressDialog();
                Call<DiscussionforumchatPojo> call = ApiClient.getInstance().getApiService(appContext).getDiscussionChat(body);
                call.enqueue(new Callback<DiscussionforumchatPojo>() {
                    @Override
                    public void onResponse(Call<DiscussionforumchatPojo> call,
                                  Response<DiscussionforumchatPojo> response) {
                        dismissProgressDialog();
                        try {
                            DiscussionforumchatPojo forumchatPojo = response.body();
                            if (forumchatPojo != null) {
                                // A null or empty list leaves the current adapter in place. A
                                // non-empty list replaces the adapter, so each reload rebuilds the
                                // whole list.
                                if (forumchatPojo.getData() != null && !forumchatPojo.getData().isEmpty()) {
                                    DiscussionForumChatAdapter adapter =
                                            new DiscussionForumChatAdapter(appContext, forumchatPojo.getData());
                                    test_listView.setHasFixedSize(true);
                                    test_listView.setItemAnimator(new DefaultItemAnimator());
                                    test_listView.setAdapter(adapter);
                                    // Scrolls the outer NestedScrollView to the end so the newest
                                    // messages are in view.
                                    nestedScrollChat.fullScroll(View.FOCUS_DOWN);
                                    nestedScrollChat.smoothScrollTo(0, nestedScrollChat.getBottom());
                                }
                            } else {
                                // response.body() is null for non-2xx responses as well as empty
                                // ones, and both reach this dialog.
                                UiHelper.showMessageDialog(appContext,
                                        "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DiscussionforumchatPojo> call, Throwable e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        dismissProgressDialog();
                        // Only timeouts and unknown-host errors open NoInternetActivity. Any other
                        // failure is only logged.
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                            startActivityForResultWithFade(NoInternetActivity.class,
                                    1501);
                    }
                });
            } else startActivityForResultWithFade(NoInternetActivity.class,
                    1501);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view argument is unused; it exists so the method fits View.OnClickListener as a method
     * reference in onCreate.
     */
    private void openPdfViewer(final View view) {
        Intent pdfintent = new Intent(appContext, Remote_PDF_Activity.class);
        pdfintent.putExtra("imgUrl", imagePath);
        appContext.startActivity(pdfintent);
    }

    /**
     * Same connectivity and failure handling as loadChatList, but for posting text or files. A
     * result other than "Success" changes nothing on screen. A null result throws inside the try
     * block and is only logged.
     */
    private void sendChatMessage(String body) {
        try {
            if (UiHelper.isNetworkConnected(appContext)) {
                showProgressDialog();
                Call<SendDiscussionChatPojo> call = ApiClient.getInstance().getApiService(appContext).sendDiscussionChat(body);
                call.enqueue(new Callback<SendDiscussionChatPojo>() {
                    @Override
                    public void onResponse(Call<SendDiscussionChatPojo> call, Response<SendDiscussionChatPojo> response) {
                        dismissProgressDialog();
                        try {
                            SendDiscussionChatPojo sendDiscussionChatPojo = response.body();
                            if (sendDiscussionChatPojo != null) {
                                if (sendDiscussionChatPojo.getResult().equalsIgnoreCase("Success")) {
                                    // The token returned by the server is stored under
                                    // "ACCESS_TOKEN" in AppPrefs on every successful send.
                                    String accessToken = sendDiscussionChatPojo.getACCESS_TOKEN();
                                    AppPrefs.getInstance(appContext)
                                            .putString("ACCESS_TOKEN", accessToken);
                                    // The input is cleared before the reload, so a sent message is
                                    // not left in the box while the list refreshes.
                                    edit_askQuestion.setText("");
                                    reloadChat(DiscussionForumChatActivity.this);
                                    String chatClosed = sendDiscussionChatPojo.getClose();
                                    // A close value of "1", in any case, hides the input bar and
                                    // shows the closed panel. null or any other value restores the
                                    // input bar.
                                    if (chatClosed != null && chatClosed.equalsIgnoreCase("1")) {
                                        discussion_closed.setVisibility(View.VISIBLE);
                                        send_chat.setVisibility(View.GONE);
                                    } else {
                                        send_chat.setVisibility(View.VISIBLE);
                                        discussion_closed.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                UiHelper.showMessageDialog(appContext,
                                        "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendDiscussionChatPojo> call, Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                            startActivityForResultWithFade(NoInternetActivity.class,
                                    1501);
                    }
                });
            } else startActivityForResultWithFade(NoInternetActivity.class,
                    1501);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is trimmed and stripped of backslashes and both quote kinds, so the JSON built
     * below can hold it. For example, it's "ok" becomes its ok, which Base64 encodes to aXRzIG9r.
     */
    private void postMessage() {
        try {
            Editable text = edit_askQuestion.getText();
            // Throws NullPointerException when the editor has no text object; the catch below only
            // logs it.
            Objects.requireNonNull(text);
            String message = text.toString()
                    .trim()
                    .replace("\\", "")
                    .replace("'", "")
                    .replace("\"", "");
            // Input made only of spaces or quote characters ends up empty here, so it shows the
            // askQuestion_error dialog instead of being sent.
            if (TextUtils.isEmpty(message)) {
                UiHelper.showMessageDialog(appContext,
                        getResources().getString(R.string.askQuestion_error));
                edit_askQuestion.requestFocus();
            } else {
                StringBuilder jsonString = new StringBuilder();
                // getBytes uses the platform default charset. NO_WRAP keeps the Base64 output on
                // one line, with no newline inside the JSON string.
                byte[] bytes = message.getBytes();
                String postString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                jsonString.append("{\"text\":\"").append(postString)
                        .append("\",\"dqId\":\"").append(dqId)
                        .append("\",\"subjectId\":\"").append(subjectId)
                        .append("\", \"chatType\":\"0\"}");
                String body = UiHelper.buildRequestBody(appContext, "TEMbl",
                        "sendDisscussionDoubt", jsonString.toString());
                sendChatMessage(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 30 and above, shows a dialog, then opens the all-files-access settings screen for
     * this package. If that intent fails, it opens the general all-files screen instead; both
     * report back under 2296. Older versions request WRITE_EXTERNAL_STORAGE at runtime.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            UiHelper.showMessageDialog(appContext,
                    "Because of some security reasons file attachment is not supported in Android 11");
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s",
                        getApplicationContext().getPackageName())));
                startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2296);
            }
        } else {
            /*Requesting storage permission*/
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    storagePermissionRequestCode);
        }
    }

    /**
     * Branches on resultCode first, so each request code is handled only in the OK branch or only
     * in the other branch.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case filePickerRequestCode:
                    if (intent != null) {
                        Uri selectedFileUri = intent.getData();
                        if (selectedFileUri != null) {
                            // The resolver may return null or an empty path, and either one shows
                            // the fileAttach_error toast.
                            selectedFilePath = FilePathResolver
                                    .getPath(appContext, selectedFileUri);

                            if (selectedFilePath != null &&
                                    !TextUtils.isEmpty(selectedFilePath)) {
                                String chatType = "";
                                File selectedFile = new File(selectedFilePath);
                                // File.length() is in bytes and returns 0 for a path that does not
                                // exist. Such a file still passes the size check and fails later,
                                // when no Base64 data is produced.
                                long fileSize = selectedFile.length();
                                // A 4,800,000-byte file is sent. A 5,000,000-byte file clears
                                // selectedFilePath and shows fileSize_error.
                                if (fileSize < 5000000) {
                                    // The extension is taken after the last "/" and then the last
                                    // ".". For example, /x/notes.final.PDF gives notes.final.PDF,
                                    // then PDF, so chatType is "2". A name without a dot uses the
                                    // whole name as the extension, so no type matches and nothing
                                    // is sent.
                                    String fileNameWithext =
                                            selectedFilePath.substring(selectedFilePath
                                                    .lastIndexOf("/") + 1);
                                    String extension = fileNameWithext.substring(
                                            fileNameWithext.lastIndexOf(".") +
                                                    1);
                                    if (extension.equalsIgnoreCase("pdf")) {
                                        chatType = "2";
                                    } else if (extension.equalsIgnoreCase("png") ||
                                            extension.equalsIgnoreCase("jpg") ||
                                            extension.equalsIgnoreCase("jpeg")) {
                                        chatType = "1";
                                    }
                                    // Files of any other extension are dropped without a message.
                                    if (!TextUtils.isEmpty(chatType)) {
                                        String base64String = UiHelper
                                                .fileToBase64(selectedFilePath);
                                        if (!TextUtils.isEmpty(base64String)) {
                                            StringBuilder payload = new StringBuilder();
                                            payload.append("{\"text\":\"")
                                                    .append(base64String)
                                                    .append("\",\"dqId\":\"")
                                                    .append(dqId)
                                                    .append("\",\"subjectId\":\"")
                                                    .append(subjectId)
                                                    .append("\",\"chatType\":\"")
                                                    .append(chatType)
                                                    .append("\"}");
                                            String body =
                                                    UiHelper.buildRequestBody(appContext,
                                                            "TEMbl",
                                                            "sendDisscussionDoubt",
                                                            payload.toString());
                                            sendChatMessage(body);
                                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            if (!Environment.isExternalStorageManager()) {
                                                UiHelper.showMessageDialog(appContext, "Because of some security reasons file attachment is not supported in Android 11");
                                            }
                                        }
                                    }
                                } else {
                                    selectedFilePath = "";
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.fileSize_error),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(appContext,
                                        getResources().getString(R.string.fileAttach_error),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.invalid_selected_file),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    break;

                // NoInternetActivity returned OK, so the chat is fetched again.
                case 1501:
                    fetchChat();
                    break;
            }
        } else {
            switch (requestCode) {
                // Any non-OK return from NoInternetActivity closes this screen.
                case 1501:
                    finish();
                    break;

                // The settings screen for all-files access is handled in this branch. The picker
                // opens only if access has now been granted.
                case 2296:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            openFilePicker();
                        } else {
                            Toast.makeText(this,
                                    "Allow permission for storage access!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setContentView must run before ButterKnife.bind, because the binder looks up views in the
     * inflated layout. setSupportActionBar must run before getSupportActionBar. Any exception is
     * only logged, which can leave the screen partly set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_discussion_forum_chat);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);

            /*------------------Toolbar Title----------------------------*/
            final ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(),
                    getString(R.string.discussionForum));
            String test_textColor = AppPrefs.getInstance(appContext)
                    .getString("theme_textColor", "");
            // A theme_textColor of "0" gives a white title. Any other value, including the ""
            // default, gives black.
            if (test_textColor.trim().equalsIgnoreCase(("0")))
                toolbar.setTitleTextColor(Color.WHITE);
            else toolbar.setTitleTextColor(Color.BLACK);

            dqId = getIntent().getStringExtra("DQ_ID");
            doubtText = getIntent().getStringExtra("DOUBT_TEXT");
            subjectId = getIntent().getStringExtra("SUB_ID");
            imagePath = getIntent().getStringExtra("Image_Path");
            questionNo = getIntent().getStringExtra("Question_No");
            date = getIntent().getStringExtra("Date");
            closedFlag = getIntent().getStringExtra("CLOSED");
            txt_quesNo.setText(questionNo);
            txt_expertDate.setText(date);

            if (!TextUtils.isEmpty(doubtText)) {
                textview_question.setVisibility(View.VISIBLE);
                textview_question.setText(doubtText);
            }
            if (!TextUtils.isEmpty(imagePath)) {
                // The check is a substring test, so ".pdf" anywhere in the path selects the PDF
                // icon.
                if (!imagePath.contains(".pdf")) {
                    imgview_Question.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePath).into(imgview_Question);
                } else {
                    imgview_Question.setVisibility(View.VISIBLE);
                    imgview_Question.setImageResource(R.mipmap.pdf);
                    // This replaces the ButterKnife listener set during bind, so tapping a PDF
                    // question opens the viewer and does not reach showPhotoDialog in onclick.
                    imgview_Question.setOnClickListener(this::openPdfViewer);
                }
            }
            // Same closed-panel toggle as after a send: "1" in any case locks input, and anything
            // else, including null, allows it.
            if (closedFlag != null && closedFlag.equalsIgnoreCase("1")) {
                discussion_closed.setVisibility(View.VISIBLE);
                send_chat.setVisibility(View.GONE);
            } else {
                send_chat.setVisibility(View.VISIBLE);
                discussion_closed.setVisibility(View.GONE);
            }

            TokenHolder.getInstance().setToken("SendDiscussionChat");
            fetchChat();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives Boolean connectivity events posted on the default EventBus, but only between
     * onResume and onPause. false opens NoInternetActivity under request code 1501.
     */
    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class,
                    1501);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button, and the superclass result is
        // still returned.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here balances the register call in onResume, so no events reach a paused
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            // An empty grantResults array, as when the request is cancelled, does nothing.
            if (grantResults.length > 0) {
                boolean readFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // The picker opens only when both checked entries are granted; otherwise a toast
                // asks for storage access.
                if (readFile && writeFile) {
                    openFilePicker();
                } else
                    Toast.makeText(this,
                            "Allow permission for storage access!",
                            Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause. Registering twice without unregistering
        // would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    /**
     * Called through the debounced listeners set up by the view binding. imgview_Question's
     * listener is replaced in onCreate when the question is a PDF.
     */
    @OnClick({R.id.btn_post, R.id.img_attachfile, R.id.imgview_Question})
    public void onclick(View v) {
        try {
            switch (v.getId()) {
                case R.id.imgview_Question:
                    UiHelper.showPhotoDialog(imagePath, appContext);
                    break;

                case R.id.img_attachfile:
                    openFilePicker();
                    break;

                case R.id.btn_post:
                    postMessage();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
