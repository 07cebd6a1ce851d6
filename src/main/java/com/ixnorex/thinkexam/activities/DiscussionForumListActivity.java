/*
 * Lists the user's discussion-forum questions and lets them ask a new one through a bottom-sheet
 * form with a subject and an optional image or PDF. On start, loadDoubts fetches the question
 * list, and its response chains into fetchSubjects, which fills the parallel
 * subjectNames/subjectIds lists the subject picker reads. The form keeps its state in fields
 * (selected subject, attached path, chatType), which onActivityResult and submitQuestion share;
 * submitQuestion encodes the payload and sendQuestion posts it, then on success it clears the form
 * and calls refreshDoubts. Every network path sends the user to NoInternetActivity under request
 * code 1501, and onActivityResult closes this screen when that activity returns RESULT_OK.
 */
package com.ixnorex.thinkexam.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.DiscussionForumListAdapter;
import com.ixnorex.thinkexam.pojos.DicussionForumListPojo;
import com.ixnorex.thinkexam.pojos.DiscussionSubjectPojo;
import com.ixnorex.thinkexam.pojos.SendDiscussionChatPojo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.FilePathResolver;
import app.util.ApiClient;
import app.util.TokenHolder;
import app.util.UiHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also serves as the adapter's item click listener, so a tapped row reaches onClick here with the
 * row's view.
 */
public class DiscussionForumListActivity extends BaseActivity implements DiscussionForumListAdapter.ItemClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ask_question_listView)
    public RecyclerView ask_question_listView;
    @BindView(R.id.layout_emptyState)
    public LinearLayout layout_emptyState;
    @BindView(R.id.txt_emptyNote)
    public AppCompatTextView txt_emptyNote;

    /**
     * Request code for the ACTION_GET_CONTENT picker, matched in onActivityResult to read the
     * chosen file.
     */
    private static final int REQUEST_PICK_FILE = 1;
    /**
     * Request code for the runtime storage permission prompt, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 22;

    public TextInputLayout questionInputLayout;
    public RelativeLayout fileAttachedLayout;
    public AppCompatTextView attachFileText, fileNameText, attachNoteText;
    public AppCompatImageView attachedImageView, removeFileButton;
    /**
     * Holds this activity as the adapter listener, so adapters built inside anonymous Retrofit
     * callbacks get the activity and not the callback.
     */
    public DiscussionForumListAdapter.ItemClickListener adapterItemListener;
    /**
     * Last list response; onClick indexes into its data by adapter position, so it must match what
     * the adapter currently shows.
     */
    public DicussionForumListPojo forumList;
    public SendDiscussionChatPojo sendChatResult;
    public DiscussionForumListAdapter discussionAdapter;
    public BottomSheetDialog askDialog;
    /**
     * Parallel to subjectIds: index i of both lists describes the same subject, and the picker's
     * chosen index reads both.
     */
    public ArrayList<String> subjectNames = new ArrayList<>();
    public ArrayList<String> subjectIds = new ArrayList<>();
    /**
     * Empty means no subject chosen yet; submitQuestion refuses to send while it is empty.
     */
    public String selectedSubjectId = "";
    /**
     * attachedFilePath is empty when nothing is attached. chatType is "0" for text, "1" for an
     * image and "2" for a PDF, and onActivityResult resets it to "" before it checks a new pick.
     */
    public String attachedFilePath = "", chatType = "";
    /**
     * Checked item for the subject dialog; -1 shows the list with nothing pre-selected.
     */
    public int selectedSubjectIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup runs in one try, so a failure at any step skips everything after it,
        // including the first list load.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_discussion_forum_list);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            /*theme color*/
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), getString(R.string.discussionForum));
            // A stored theme text color of "0" gives a white toolbar title; any other value,
            // including the empty default, gives black.
            String textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            if (textColor.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            // Set before loadDoubts so the callback that builds the adapter already has the
            // listener.
            adapterItemListener = this;
            txt_emptyNote.setText("Ask Questions to " + getString(R.string.app_name) + " ?");
            loadDoubts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // A one-shot flag in the shared TokenHolder: when it holds "SendDiscussionChat" the list
        // reloads on return to this screen, and clearing it first keeps later resumes from
        // reloading again.
        if (TokenHolder.getInstance().getToken().equalsIgnoreCase("SendDiscussionChat")) {
            TokenHolder.getInstance().setToken("");
            String reqBody = UiHelper.buildRequestBody(appContext, "TEMbl", "getdoubtDetails", "{\"dummy\":\"dummy\"}");
            // Unlike fetchDoubts, this path neither shows a progress dialog nor reloads subjects,
            // and it reuses the existing adapter.
            refreshDoubts(reqBody);
        }
    }

    /**
     * Receives connectivity changes posted on the default EventBus while the screen is resumed; a
     * false value opens the no-internet screen.
     */
    @Subscribe
    public void onEvent(Boolean connected) {
        if (!connected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so the subscription lives only while the
        // screen is in the foreground and never registers twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both the inline button and the floating button open the same ask form.
     */
    @OnClick({R.id.btn_askQuestion, R.id.floatingbtn})
    public void onActivityClicks(View view) {
        switch (view.getId()) {
            case R.id.floatingbtn:
            case R.id.btn_askQuestion:
                showAskDialog();
                break;
        }
    }

    private void showAskDialog() {
        try {
            // A new sheet is built only when none exists or the current one is hidden, so a second
            // tap while the form is open doesn't stack another copy.
            if (askDialog == null || !askDialog.isShowing()) {
                askDialog = new BottomSheetDialog(appContext, R.style.AppBottomSheetDialogTheme);
                // Outside taps and back presses can't dismiss it, so the form closes only through
                // cancel (resetForm) or a successful send, and both clear its state.
                askDialog.setCancelable(false);
                askDialog.setCanceledOnTouchOutside(false);
                askDialog.setContentView(R.layout.dialog_discussionforum_layout);
                askDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                AppCompatTextView selectSubject = askDialog.findViewById(R.id.txt_selectSubject);
                // These views are kept in fields because onActivityResult and submitQuestion,
                // which run outside this method, update and read them.
                questionInputLayout = askDialog.findViewById(R.id.inputTxt_AskQuestion);
                AppCompatButton cancelBtn = askDialog.findViewById(R.id.btn_cancel);
                AppCompatButton submitBtn = askDialog.findViewById(R.id.btn_submit);
                attachFileText = askDialog.findViewById(R.id.txt_attachfile);
                attachedImageView = askDialog.findViewById(R.id.img_AttachedFile);
                fileAttachedLayout = askDialog.findViewById(R.id.layout_fileAttached);
                fileNameText = askDialog.findViewById(R.id.txt_FileName);
                removeFileButton = askDialog.findViewById(R.id.img_crossFile);
                attachNoteText = askDialog.findViewById(R.id.txt_AttachNote);
                removeFileButton.setOnClickListener(clicked -> removeAttachment(clicked));
                Objects.requireNonNull(cancelBtn).setOnClickListener(clicked -> resetForm(clicked));
                Objects.requireNonNull(submitBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitQuestion();
                    }
                });
                attachFileText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFilePicker();
                    }
                });
                Objects.requireNonNull(questionInputLayout.getEditText()).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    // Any edit clears the input's error state, so an error shown earlier goes away
                    // as soon as the user types.
                    @Override
                    public void afterTextChanged(Editable s) {
                        questionInputLayout.setErrorEnabled(false);
                        questionInputLayout.setError("");
                    }
                });
                Objects.requireNonNull(selectSubject).setOnClickListener(clicked -> showSubjectDialog(selectSubject, clicked));
                askDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSubjectDialog(AppCompatTextView targetTextView, View dialogLayout) {
        // Subjects come from the last fetchSubjects response; if that failed or returned nothing,
        // the dialog opens with an empty list.
        CharSequence[] subjectArray = subjectNames.toArray(new CharSequence[subjectNames.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("SELECT SUBJECT");
        // Passing selectedSubjectIndex re-checks the earlier choice when the picker is reopened.
        builder.setSingleChoiceItems(subjectArray, selectedSubjectIndex,
                (dialogInterface, itemIndex) -> onSubjectSelected(targetTextView, dialogInterface, itemIndex));
        AlertDialog subjectDialog = builder.create();
        subjectDialog.show();
    }

    /**
     * Records both the index and the id so reopening the picker and submitting agree. For example,
     * choosing index 2 stores subjectIds[2] and shows subjectNames[2].
     */
    private void onSubjectSelected(AppCompatTextView targetTextView, DialogInterface dialogInterface, int itemIndex) {
        selectedSubjectIndex = itemIndex;
        selectedSubjectId = subjectIds.get(itemIndex);
        targetTextView.setText(subjectNames.get(itemIndex));
        dialogInterface.dismiss();
    }

    private void onAttachClicked(final View attachFileText) {
        openFilePicker();
    }

    private void onSubmitClicked(View submitClicked) {
        submitQuestion();
    }

    /**
     * Dismisses the sheet and nulls it so showAskDialog builds a fresh one next time, then clears
     * every piece of form state so no earlier subject or attachment carries into a new question.
     */
    private void resetForm(View resetClicked) {
        askDialog.dismiss();
        askDialog = null;
        selectedSubjectId = "";
        Objects.requireNonNull(questionInputLayout.getEditText()).setText("");
        attachFileText.setText("");
        attachedFilePath = "";
        selectedSubjectIndex = -1;
    }

    /**
     * Restores the "attach" prompt and clears the path, so submitQuestion then needs text to send.
     */
    private void removeAttachment(View removeClicked) {
        fileAttachedLayout.setVisibility(View.GONE);
        attachFileText.setVisibility(View.VISIBLE);
        fileNameText.setText("");
        attachedFilePath = "";
    }

    private void loadDoubts() {
        // The JSON placeholder body goes through the shared request builder with the list method
        // name.
        String reqBody = UiHelper.buildRequestBody(appContext, "TEMbl", "getdoubtDetails", "{\"dummy\":\"dummy\"}");
        fetchDoubts(reqBody);
    }

    /**
     * First-load path: shows the progress dialog and leaves it up on success, because the chained
     * fetchSubjects response dismisses it.
     */
    private void fetchDoubts(String reqBody) {
        try {
            if (!UiHelper.isNetworkConnected(appContext)) {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            showProgressDialog();
            Call<DicussionForumListPojo> call = ApiClient.getInstance().getApiService(appContext).getDiscussionForums(reqBody);
            call.enqueue(new Callback<DicussionForumListPojo>() {

                @Override
                public void onResponse(Call<DicussionForumListPojo> call, Response<DicussionForumListPojo> response) {
                    try {

                        // Stored in the field so row clicks can read the same data the adapter was
                        // built from.
                        forumList = response.body();
                        if (forumList != null && forumList.getData() != null && !forumList.getData().isEmpty()) {
                            ask_question_listView.setVisibility(View.VISIBLE);
                            layout_emptyState.setVisibility(View.GONE);
                            // A new adapter is created on every first load; refreshDoubts instead
                            // swaps the items into the existing one.
                            discussionAdapter = new DiscussionForumListAdapter(appContext, forumList.getData(), adapterItemListener);
                            ask_question_listView.setHasFixedSize(true);
                            ask_question_listView.setItemAnimator(new DefaultItemAnimator());
                            ask_question_listView.setAdapter(discussionAdapter);
                        } else {
                            // A null body, null data and an empty list all show the empty-state
                            // prompt.
                            layout_emptyState.setVisibility(View.VISIBLE);
                            ask_question_listView.setVisibility(View.GONE);
                        }
                        // Subjects load only after a list response arrives, so the picker stays
                        // empty until this chain completes.
                        String subjectBody = UiHelper.buildRequestBody(appContext, "TEMbl", "discussionSubject", "{\"dummy\":\"dummy\"}");
                        fetchSubjects(subjectBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DicussionForumListPojo> call, Throwable t) {
                    // Only timeouts, unknown hosts and refused connections open the no-internet
                    // screen; other failures just close the progress dialog.
                    dismissProgressDialog();
                    t.printStackTrace();
                    if (t instanceof SocketTimeoutException ||
                            t instanceof UnknownHostException ||
                            t instanceof ConnectException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reload path used after a send and on resume. It shows no progress dialog itself but
     * dismisses one left open by sendQuestion.
     */
    private void refreshDoubts(String reqBody) {
        try {
            if (!UiHelper.isNetworkConnected(appContext)) {
                dismissProgressDialog();
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }

            Call<DicussionForumListPojo> call = ApiClient.getInstance().getApiService(appContext).getDiscussionForums(reqBody);
            call.enqueue(new Callback<DicussionForumListPojo>() {

                @Override
                public void onResponse(Call<DicussionForumListPojo> call, Response<DicussionForumListPojo> response) {
                    dismissProgressDialog();
                    try {
                        forumList = response.body();
                        if (forumList != null && forumList.getData() != null && !forumList.getData().isEmpty()) {
                            ask_question_listView.setVisibility(View.VISIBLE);
                            layout_emptyState.setVisibility(View.GONE);
                            // Reuses the adapter when one exists, so scroll state and the click
                            // listener stay in place; otherwise it sets up the list as on first
                            // load.
                            if (discussionAdapter != null) {
                                discussionAdapter.setItems(forumList.getData());
                                discussionAdapter.notifyDataSetChanged();
                            } else {
                                discussionAdapter = new DiscussionForumListAdapter(appContext, forumList.getData(), adapterItemListener);
                                ask_question_listView.setHasFixedSize(true);
                                ask_question_listView.setItemAnimator(new DefaultItemAnimator());
                                ask_question_listView.setAdapter(discussionAdapter);
                            }
                        } else {
                            layout_emptyState.setVisibility(View.VISIBLE);
                            ask_question_listView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DicussionForumListPojo> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException ||
                            t instanceof UnknownHostException ||
                            t instanceof ConnectException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last link of the first-load chain, and the one that dismisses the progress dialog shown in
     * fetchDoubts.
     */
    private void fetchSubjects(String subjectBody) {
        try {
            if (!UiHelper.isNetworkConnected(appContext)) {
                dismissProgressDialog();
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            Call<DiscussionSubjectPojo> call = ApiClient.getInstance().getApiService(appContext).getDiscussionSubjects(subjectBody);
            call.enqueue(new Callback<DiscussionSubjectPojo>() {
                @Override
                public void onResponse(Call<DiscussionSubjectPojo> call, Response<DiscussionSubjectPojo> response) {
                    dismissProgressDialog();
                    try {
                        DiscussionSubjectPojo subjectPojo = response.body();
                        // A null body counts as a server failure. A body with no data leaves the
                        // previous subject lists as they were.
                        if (subjectPojo == null) {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        } else if (subjectPojo.getData() != null && !subjectPojo.getData().isEmpty()) {
                            // Both lists are cleared and filled in the same loop, so their indexes
                            // stay aligned for onSubjectSelected.
                            subjectIds.clear();
                            subjectNames.clear();
                            for (DiscussionSubjectPojo.Data item : subjectPojo.getData()) {
                                subjectNames.add(item.getNAME());
                                subjectIds.add(item.getID());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DiscussionSubjectPojo> call, Throwable t) {
                    dismissProgressDialog();
                    t.printStackTrace();
                    if (t instanceof SocketTimeoutException ||
                            t instanceof UnknownHostException ||
                            t instanceof ConnectException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFilePicker() {
        try {
            // The type string and the EXTRA_MIME_TYPES array together limit the picker to PNG,
            // JPEG and PDF; onActivityResult checks the file extension again.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/jpg,image/png,image/jpeg,application/pdf");
            final String[] validFileTypes = {"image/png", "image/jpeg", "image/jpg", "application/pdf"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, validFileTypes);
            startActivityForResult(intent, REQUEST_PICK_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendQuestion(String reqBody) {
        try {
            if (!UiHelper.isNetworkConnected(appContext)) {
                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                return;
            }
            // On success this progress dialog stays up through refreshDoubts, whose response
            // dismisses it; every other outcome dismisses it here.
            showProgressDialog();
            Call<SendDiscussionChatPojo> call = ApiClient.getInstance().getApiService(appContext).sendDiscussionChat(reqBody);
            call.enqueue(new Callback<SendDiscussionChatPojo>() {

                @Override
                public void onResponse(Call<SendDiscussionChatPojo> call, Response<SendDiscussionChatPojo> response) {
                    try {
                        sendChatResult = response.body();
                        if (sendChatResult != null) {
                            String result = sendChatResult.getResult();
                            if (result.equalsIgnoreCase("Success")) {
                                // A successful send returns a new access token, which is saved to
                                // preferences for later requests.
                                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", sendChatResult.getACCESS_TOKEN());
                                selectedSubjectId = "";
                                Objects.requireNonNull(questionInputLayout.getEditText()).setText("");
                                attachedFilePath = "";
                                // Clears the form the same way resetForm does, then reloads the
                                // list so the new question appears.
                                askDialog.dismiss();
                                askDialog = null;
                                selectedSubjectIndex = -1;
                                String refreshBody = UiHelper.buildRequestBody(appContext, "TEMbl", "getdoubtDetails", "{\"dummy\":\"dummy\"}");
                                refreshDoubts(refreshBody);
                            } else if (sendChatResult.getResult().equalsIgnoreCase("Error")) {
                                dismissProgressDialog();
                                UiHelper.showMessageDialog(appContext, sendChatResult.getError().getMsg());
                            } else {
                                dismissProgressDialog();
                                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } else {
                            dismissProgressDialog();
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendDiscussionChatPojo> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException ||
                            t instanceof UnknownHostException ||
                            t instanceof ConnectException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitQuestion() {
        try {
            // Backslashes and both quote kinds are stripped from the trimmed text before encoding.
            // For example, He said "hi" becomes He said hi.
            String question = Objects.requireNonNull(questionInputLayout.getEditText()).getText().toString().trim();
            question = question.replace("\\", "");
            question = question.replace("'", "");
            question = question.replace("\"", "");
            // A subject is required first. After that, at least one of text or an attachment must
            // be present.
            if (TextUtils.isEmpty(selectedSubjectId)) {
                UiHelper.showMessageDialog(appContext, getString(R.string.selectSubjectError));
                return;
            } else if ((TextUtils.isEmpty(question)) && (attachedFilePath == null || TextUtils.isEmpty(attachedFilePath.trim()))) {
                UiHelper.showMessageDialog(appContext, getString(R.string.attachFileError));
                return;
            } else if (!question.equalsIgnoreCase("")) {
                chatType = "0";
                // NO_WRAP keeps the Base64 output on one line so it fits inside the JSON string
                // below. getBytes uses the platform default charset.
                question = Base64.encodeToString(question.getBytes(), Base64.NO_WRAP);
            } else {
                // With no text, the attached file goes in "text", as the chat screen sends it.
                question = UiHelper.fileToBase64(attachedFilePath);
            }
            // dqId is empty because this creates a new question and not a reply. chatType tells
            // the server whether text holds text ("0"), an image ("1") or a PDF ("2").
            String reqBody = "{\"text\":\"" + question + "\",\"dqId\":\""
                    + "\",\"subjectId\":\"" + selectedSubjectId + "\",\"chatType\":\"" + chatType + "\"}";
            reqBody = UiHelper.buildRequestBody(appContext, "TEMbl", "sendDisscussionDoubt", reqBody);
            sendQuestion(reqBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestStoragePermission() {
        // On Android 11 and later it opens the all-files-access settings page for this package, or
        // the general page if that intent fails. Earlier versions use the runtime write-storage
        // prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                // Request code 2296 is checked in onActivityResult, which opens the picker once
                // access is granted.
                startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2296);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The adapter position maps directly into forumList's data, and it is shown 1-based.
            // For example, position 0 becomes the ques_no string followed by "1".
            int selectedQuestionIndex = ask_question_listView.getChildAdapterPosition(view);
            String question_no = appContext.getResources().getString(R.string.ques_no) + (selectedQuestionIndex + 1);
            // Passes the chosen question's id, text, subject, image path, date and closed flag to
            // the chat screen.
            Intent intent = new Intent(appContext, DiscussionForumChatActivity.class);
            intent.putExtra("DQ_ID", forumList.getData().get(selectedQuestionIndex).getDQ_ID());
            intent.putExtra("DOUBT_TEXT", forumList.getData().get(selectedQuestionIndex).getDOUBT_TEXT());
            intent.putExtra("SUB_ID", forumList.getData().get(selectedQuestionIndex).getSUB_ID());
            intent.putExtra("Image_Path", forumList.getData().get(selectedQuestionIndex).getIMAGE_PATH());
            intent.putExtra("Date", forumList.getData().get(selectedQuestionIndex).getADD_DATE());
            intent.putExtra("CLOSED", forumList.getData().get(selectedQuestionIndex).getCLOSED());
            intent.putExtra("Question_No", question_no);
            startIntentWithFade(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File picks and the no-internet return are handled only on RESULT_OK. A cancelled pick
        // leaves the current attachment unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_FILE) {
                if (data == null) {
                    return;
                }
                try {
                    Uri selectedUri = data.getData();
                    // Cleared before checking the new file, so a rejected pick doesn't keep the
                    // previous file's type.
                    chatType = "";
                    if (selectedUri != null) {
                        // Turns the content URI into a file-system path; a null or empty result
                        // shows the attach-error toast.
                        attachedFilePath = FilePathResolver.getPath(getApplicationContext(), selectedUri);
                        if (attachedFilePath != null && !TextUtils.isEmpty(attachedFilePath)) {
                            File selectedFile = new File(attachedFilePath);
                            // The limit is 5,000,000 bytes and the check is strict: a
                            // 4,800,000-byte file passes, but a file of exactly 5,000,000 bytes is
                            // rejected and the path is cleared.
                            if (selectedFile.length() < 5000000) { //5mb

                                // Name and extension come from the last slash and the last dot.
                                // For example, /storage/x/notes.final.pdf gives notes.final.pdf
                                // and then pdf. A name with no dot yields the whole name, which
                                // matches no branch, so nothing is previewed and chatType stays
                                // "".
                                String fileName = attachedFilePath.substring(attachedFilePath.lastIndexOf("/") + 1);
                                String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
                                if (fileExtension.equalsIgnoreCase("pdf")) {
                                    // For a PDF only the file name is shown; the image preview is
                                    // hidden.
                                    chatType = "2";
                                    fileAttachedLayout.setVisibility(View.VISIBLE);
                                    attachFileText.setVisibility(View.GONE);
                                    attachedImageView.setVisibility(View.GONE);
                                    fileNameText.setText(fileName);
                                } else if (fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpg")
                                        || fileExtension.equalsIgnoreCase("jpeg")) {
                                    chatType = "1";
                                    Bitmap bitmap;
                                    // The file is decoded fully into a Bitmap for the preview, and
                                    // try-with-resources closes the stream after decoding.
                                    try (FileInputStream imageStream = new FileInputStream(selectedFile)) {
                                        bitmap = BitmapFactory.decodeStream(imageStream);
                                    }
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                    attachedImageView.setImageBitmap(bitmap);
                                    attachedImageView.setVisibility(View.VISIBLE);
                                    fileAttachedLayout.setVisibility(View.VISIBLE);
                                    attachFileText.setVisibility(View.GONE);
                                    attachNoteText.setVisibility(View.GONE);
                                    fileNameText.setText(fileName);
                                }
                            } else {
                                attachedFilePath = "";
                                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.fileSize_error), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.fileAttach_error), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.invalid_selected_file), Toast.LENGTH_LONG);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1501) {
                // NoInternetActivity returned RESULT_OK, so this screen closes as well.
                finish();
            }
        }
        // Checked outside the RESULT_OK block, so the storage-access check runs whatever result
        // the settings screen returns.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Asks again whether all-files access is now granted, and opens the picker only if
                // it is.
                if (!Environment.isExternalStorageManager()) {
                    Toast toast = Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    openFilePicker();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the first and second results must be granted before the picker opens; otherwise a
        // toast asks for storage access.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0) {
            boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (readStorage && writeStorage) {
                openFilePicker();
            } else {
                Toast toast = Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
