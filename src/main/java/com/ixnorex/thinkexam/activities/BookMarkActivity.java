/*
 * Shows a list of bookmarked exam questions one at a time in a pager that cannot be swiped, with
 * previous and next buttons, a language switch and a button that removes the current bookmark on
 * the server. onCreate themes the toolbar and bottom bar from stored preferences, reads the start
 * page from the extras and calls loadQuestions. loadQuestions copies the static bookmarkItems into
 * bookmarkQuestions and then calls setupViews, which wires the listeners and builds the pager
 * adapter over that list. Removing a bookmark posts the remaining serial numbers for the same test
 * and attempt. Only a success response drops the current question and its source item, and the
 * screen closes once no question is left.
 */
package com.ixnorex.thinkexam.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.BookMarkSingleQuestionObject;
import com.ixnorex.thinkexam.pojos.BookmarkDetailItem;
import com.ixnorex.thinkexam.views.CustomViewPager;

import app.base.BaseActivity;
import app.base.BookMarkLanguageListener;
import app.base.BookMarkLanguageDialog;
import app.base.BookMarkPreviousClickListener;
import app.base.BookMarkNextClickListener;
import app.base.BookMarkEnableButtonsRunnable;
import app.exam.pager.ForwarderHost;
import app.util.AppPrefs;
import app.util.TokenHolder;
import app.util.ApiClient;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be started with bookmarkItems already set and a numeric str_position extra, because
 * loadQuestions and setupViews read both without checks.
 */
public class BookMarkActivity extends BaseActivity {

    /**
     * Bottom bar that holds the three buttons; onCreate paints its background from the stored
     * theme colour when one is set.
     */
    @BindView(R.id.ll_bottom_icons)
    public RelativeLayout ll_bottom_icons;
    @BindView(R.id.img_previousbtn)
    public ImageView img_previousbtn;
    @BindView(R.id.img_checkbtn)
    public ImageView img_checkbtn;
    @BindView(R.id.img_nextbtn)
    public ImageView img_nextbtn;
    @BindView(R.id.language_filter_dropdown)
    public TextView language_filter_dropdown;
    /**
     * Found in setupViews rather than bound by ButterKnife, so it is null until setupViews has
     * run; getPageIndex, navigate and the removal code all depend on it.
     */
    public CustomViewPager viewPager;
    /**
     * Built over the same list object as bookmarkQuestions, so any change to that list shows only
     * after notifyDataSetChanged.
     */
    public ForwarderHost adapter;

    /**
     * Questions the pager shows. Each position in the pager is an index into this list, so
     * viewPager.getCurrentItem() is used to index it directly.
     */
    public ArrayList<BookMarkSingleQuestionObject> bookmarkQuestions = new ArrayList<>();

/**
 * Static, so the caller fills it before starting this screen; loadQuestions reads it with no null
 * check. removeCurrentQuestion removes from it the item matching the removed question.
 */
public static List<BookmarkDetailItem> bookmarkItems;


    /**
     * Filled in setupViews as English then Regional; that order is what makes index 0 mean English
     * everywhere else.
     */
    public String[] languageOptions;
    /**
     * Language in force: 0 reads the English getters, any other value reads the regional ones in
     * rebuildQuestionsForLanguage. It is also the row the dialog preselects.
     */
    public int languageIndex = 0;
    /**
     * Row ticked in the dialog but not yet confirmed. It is copied into languageIndex only when OK
     * is pressed, so Cancel leaves the shown language unchanged.
     */
    public int pendingLanguageIndex = 0;




    /**
     * Positive-button handler of the language dialog: commits the pending choice, relabels the
     * dropdown and rebuilds the question list in the new language.
     */
    public void applySelectedLanguage(DialogInterface dialog, int which) {
        languageIndex = pendingLanguageIndex;

        language_filter_dropdown.setText(
                languageIndex == 0 ? "English" : "Regional"
        );

        rebuildQuestionsForLanguage();
    }

    /**
     * Page to open first, taken from the str_position extra and parsed with Integer.parseInt in
     * setupViews; for example "2" opens the third question.
     */
    public String startPosition="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bookmark);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE); // to prevent screenshot of questions
            // Keeps the display awake while questions are on screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Must follow setContentView, because the bindings look views up in the inflated
            // layout; the bound fields are null before this call.
            ButterKnife.bind(this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "Bookmarks");

            // Only the stored value "0" gives white title text; any other value, including an
            // unset one, gives black.
            String testTextColor=AppPrefs.getInstance(appContext).getString("theme_textColor","");
            if (testTextColor.trim().equalsIgnoreCase("0")) {  //WHITE
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            String bgColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
            // An unset colour keeps the default. A stored one that Color.parseColor cannot read
            // throws, and the outer catch then skips the rest of onCreate, including the icons,
            // the extras and loadQuestions.
            if (bgColor.length() > 0) {
                ll_bottom_icons.setBackgroundColor(Color.parseColor(bgColor));
            }

            // Repeats the same test to pick the icon set, so the button icons always match the
            // title colour: white variants for "0", black otherwise.
            if (testTextColor.trim().equalsIgnoreCase("0")) {  //WHITE
                toolbar.setTitleTextColor(Color.WHITE);

                img_previousbtn.setImageResource(R.mipmap.previous_white);
                img_nextbtn.setImageResource(R.mipmap.next_white);
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_white);

            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                img_previousbtn.setImageResource(R.mipmap.previous_black);
                img_nextbtn.setImageResource(R.mipmap.next_black);
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_black);
            }

            // Starts in English. loadQuestions copies the English fields directly, so the first
            // list matches this index without a rebuild.
            languageIndex = 0;


            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // With no extras at all, startPosition keeps its initial value.
            if (bundle != null) {
                startPosition = bundle.getString("str_position");
            }




            // Runs last because it ends in setupViews, which needs the bound views and
            // startPosition set above.
            loadQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar home arrow behaves like the system back button; the superclass still receives
     * every item afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Copies every bookmarkItems entry, in order and without skipping any, into a new question
     * object with trimmed English fields, then calls setupViews. A null field other than the
     * attempt number throws on trim(); the catch then ends the method with the list only partly
     * filled and setupViews never called.
     */
    private void loadQuestions() {
        try {

            // Cleared first so a second call does not append duplicates.
            bookmarkQuestions.clear();
            for(int i=0;i<bookmarkItems.size();i++) {

                BookMarkSingleQuestionObject bookMarkQuestionObj = new BookMarkSingleQuestionObject();
                bookMarkQuestionObj.setSERIAL_NO(bookmarkItems.get(i).getSERIALNO().trim());
                bookMarkQuestionObj.setTEST_ID(bookmarkItems.get(i).getTESTID().trim());
                bookMarkQuestionObj.setTEST_NAME(bookmarkItems.get(i).getTESTNAME().trim());
                bookMarkQuestionObj.setQUESTION_TYPE(bookmarkItems.get(i).getQUESTIONTYPE().trim());
                bookMarkQuestionObj.setQUESTION_TEXT(bookmarkItems.get(i).getQUESTIONTEXT().trim());
                bookMarkQuestionObj.setOPT1(bookmarkItems.get(i).getOPT1().trim());
                bookMarkQuestionObj.setOPT2(bookmarkItems.get(i).getOPT2().trim());
                bookMarkQuestionObj.setOPT3(bookmarkItems.get(i).getOPT3().trim());
                bookMarkQuestionObj.setOPT4(bookmarkItems.get(i).getOPT4().trim());
                bookMarkQuestionObj.setOPT5(bookmarkItems.get(i).getOPT5().trim());
                bookMarkQuestionObj.setOPT6(bookmarkItems.get(i).getOPT6().trim());
                bookMarkQuestionObj.setOPT7(bookmarkItems.get(i).getOPT7().trim());
                bookMarkQuestionObj.setOPT8(bookmarkItems.get(i).getOPT8().trim());

                bookMarkQuestionObj.setOPTB1(bookmarkItems.get(i).getOPTB1().trim());
                bookMarkQuestionObj.setOPTB2(bookmarkItems.get(i).getOPTB2().trim());
                bookMarkQuestionObj.setOPTB3(bookmarkItems.get(i).getOPTB3().trim());
                bookMarkQuestionObj.setOPTB4(bookmarkItems.get(i).getOPTB4().trim());
                bookMarkQuestionObj.setOPTB5(bookmarkItems.get(i).getOPTB5().trim());
                bookMarkQuestionObj.setOPTB6(bookmarkItems.get(i).getOPTB6().trim());
                bookMarkQuestionObj.setOPTB7(bookmarkItems.get(i).getOPTB7().trim());
                bookMarkQuestionObj.setOPTB8(bookmarkItems.get(i).getOPTB8().trim());

                bookMarkQuestionObj.setCORRECT_ANSWER(bookmarkItems.get(i).getCORRECTANSWER().trim());
                bookMarkQuestionObj.setSOLUTION(bookmarkItems.get(i).getSOLUTION().trim());

                // Converted with String.valueOf rather than trimmed, so this value is not stripped
                // of spaces like the others.
                bookMarkQuestionObj.setESSAY_ID(String.valueOf(bookmarkItems.get(i).getEASSYID()));
                bookMarkQuestionObj.setEASSY_DETAILS(bookmarkItems.get(i).getEASSYDETAILS().trim());

                // The attempt number is optional. When it is null the question's attempt number is
                // left unset, and later code treats that as "no attempt".
                if (bookmarkItems.get(i).getATTEMPTNUMBER()!=null){
                    bookMarkQuestionObj.setATTEMPT_NUMBER(bookmarkItems.get(i).getATTEMPTNUMBER().trim());
                }
                bookmarkQuestions.add(bookMarkQuestionObj);
            }
             // Called only after the list is complete, so the adapter created there sees every
             // question.
             setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Page index relative to the current page, for example current 3 with offset -1 gives 2. It
     * does no bounds check; navigate checks the ends before calling it.
     */
    private int getPageIndex(int offset) {
        return viewPager.getCurrentItem() + offset;
    }

    /**
     * Re-enables both navigation buttons; navigate calls it when it returns early at either end of
     * the list.
     */
    private void enableNavButtons() {
        img_previousbtn.setEnabled(true);
        img_nextbtn.setEnabled(true);
    }

    /**
     * Opens a single-choice dialog preselected at languageIndex. Row taps go to
     * BookMarkLanguageListener, OK runs applySelectedLanguage, and Cancel closes the dialog with
     * no change.
     */
    private void showLanguageDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("Choose Language");

        builder.setSingleChoiceItems(languageOptions, languageIndex, new BookMarkLanguageListener(this));

        builder.setPositiveButton("OK", this::applySelectedLanguage);

        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }


    /**
     * Both buttons are disabled before navigating so that taps cannot stack. navigate re-enables
     * them at once at an end, or otherwise posts BookMarkEnableButtonsRunnable to run 500 ms
     * later.
     */
    private void onPreviousClicked(View v) {
        img_previousbtn.setEnabled(false);
        img_nextbtn.setEnabled(false);
        navigate("previous");
    }
    private void onNextClicked(View v) {
        img_previousbtn.setEnabled(false);
        img_nextbtn.setEnabled(false);
        navigate("next");
    }
    /**
     * Builds the same updateBookmark request as the check-button listener in setupViews, but
     * collects serials from bookmarkQuestions instead of bookmarkItems. Example: questions S1, S2
     * and S3 of one test and attempt with S2 showing give the bookmark string "S1#S3". The local
     * list is changed only after the server replies.
     */
    private void updateBookmarkOnCheck(View v) {
        try {

            BookMarkSingleQuestionObject ob = bookmarkQuestions.get(viewPager.getCurrentItem());

            String testId = ob.getTEST_ID().trim();
            String serialNo = ob.getSERIAL_NO().trim();
            // A missing attempt number becomes an empty string for the comparisons below.
            String attemptNumber = (ob.getATTEMPT_NUMBER() != null) ? ob.getATTEMPT_NUMBER().trim() : "";

            List<String> bookmarkedSerialList = new ArrayList<>();

            // List.remove(Object) below drops only the first entry equal to serialNo, so any
            // further copy of the current serial stays in the string that is sent.
            for (int i = 0; i < bookmarkQuestions.size(); i++) {

                // A question with no attempt number matches on test id alone.
                if (bookmarkQuestions.get(i).getATTEMPT_NUMBER() != null) {

                    if (bookmarkQuestions.get(i).getTEST_ID().trim().equalsIgnoreCase(testId) &&
                            bookmarkQuestions.get(i).getATTEMPT_NUMBER().equalsIgnoreCase(attemptNumber)) {

                        bookmarkedSerialList.add(bookmarkQuestions.get(i).getSERIAL_NO());
                    }
                } else {
                    // ---- ATTEMPT EMPTY CASE ----
                    if (bookmarkQuestions.get(i).getTEST_ID().trim().equalsIgnoreCase(testId)) {
                        bookmarkedSerialList.add(bookmarkQuestions.get(i).getSERIAL_NO());
                    }
                }
            }

            // Remove current question from list
            bookmarkedSerialList.remove(serialNo);

            // Convert to string like "SE01#SE02#SE03"
            String updatedBookmarkString = TextUtils.join("#", bookmarkedSerialList);
            Log.e("bookmarktemp", updatedBookmarkString + "");

            // The attempt number goes in as the raw value, so a null one is concatenated as the
            // text null.
            String jsonData = "{"
                    + "\"testId\":\"" + testId + "\"" + ","
                    + "\"bookmark\":\"" + updatedBookmarkString + "\"" + ","
                    + "\"attemptNumber\":\"" + ob.getATTEMPT_NUMBER() + "\"" +
                    "}";

            // Passes jsonData with the fixed arguments TEMbl and updateBookmark; the returned
            // string is the exact body that uploadBookmark posts.
            String requestData = UiHelper.buildRequestBody(
                    appContext,
                    "TEMbl",
                    "updateBookmark",
                    jsonData
            );

            // Nothing is removed here; removal waits for a successful reply handled in
            // uploadBookmark.
            uploadBookmark(requestData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the body asynchronously when a network is available. When offline it sends nothing and
     * shows nothing, and the bookmark stays. Retrofit delivers the callbacks on the main thread,
     * so they may touch the views.
     */
    private void uploadBookmark(String requestData) {

        try {
            if (UiHelper.isNetworkConnected(appContext)) {

                Call<String> call = ApiClient.getInstance().getApiService(appContext).postRawRequest1(requestData);

                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        // Retrofit returns a null body for an unsuccessful HTTP status, and that
                        // case is ignored below.
                        String strResponse = response.body();

                        if (strResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(strResponse);


                                // Only a result of "success", in any letter case, removes the
                                // question. A missing result or ACCESS_TOKEN key throws
                                // JSONException, which is caught, so nothing is removed.
                                if (jsonObject.getString("result").equalsIgnoreCase("success")) {
                                    // The returned token is stored before the question is removed.
                                    AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", jsonObject.getString("ACCESS_TOKEN")); //...To Update New Access Token

                                    TokenHolder.getInstance().setToken("BookMarkQuestion");

                                    // Removes the question on the page that is showing when the
                                    // reply arrives.
                                    removeCurrent(BookMarkActivity.this);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // A transport failure is only logged; the list and the pager stay as they
                    // were.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the four click listeners, creates the pager adapter over bookmarkQuestions and jumps
     * to startPosition. It is called from loadQuestions; calling it again would replace the
     * adapter and listeners.
     */
    public void setupViews() {
        try {
            // The split order fixes index 0 as English for the dialog and for
            // rebuildQuestionsForLanguage.
            languageOptions = new String["English#Regional".split("#").length];
            languageOptions = "English#Regional".split("#");

            language_filter_dropdown.setOnClickListener(new BookMarkLanguageDialog(this));
            img_previousbtn.setOnClickListener(new BookMarkPreviousClickListener(this));
            img_nextbtn.setOnClickListener(new BookMarkNextClickListener(this));
            // Check button: sends the current test's bookmark list without the current question.
            // The serials come from bookmarkItems, so questions hidden by the English filter still
            // stay bookmarked on the server.
            img_checkbtn.setOnClickListener(v -> {
                try {

                    BookMarkSingleQuestionObject ob = bookmarkQuestions.get(viewPager.getCurrentItem());

                    String testId = ob.getTEST_ID().trim();
                    String serialNo = ob.getSERIAL_NO().trim();
                    // A null attempt number compares as an empty string.
                    String attemptNumber = (ob.getATTEMPT_NUMBER() != null) ? ob.getATTEMPT_NUMBER().trim() : "";

                    List<String> bookmarkedSerialList = new ArrayList<>();

                    for (int i = 0; i < bookmarkItems.size(); i++) {

                        if (bookmarkItems.get(i).getATTEMPTNUMBER() != null) {

                            // Both sides are trimmed before comparing, and the serials are trimmed
                            // too, so they match the trimmed serialNo of the current question.
                            if (bookmarkItems.get(i).getTESTID().trim().equalsIgnoreCase(testId) &&
                                    bookmarkItems.get(i).getATTEMPTNUMBER().trim().equalsIgnoreCase(attemptNumber)) {

                                bookmarkedSerialList.add(bookmarkItems.get(i).getSERIALNO().trim());
                            }
                        } else {
                            // ---- ATTEMPT EMPTY CASE ----
                            if (bookmarkItems.get(i).getTESTID().trim().equalsIgnoreCase(testId)) {
                                bookmarkedSerialList.add(bookmarkItems.get(i).getSERIALNO().trim());
                            }
                        }
                    }

                    // Remove current question from list
                    bookmarkedSerialList.remove(serialNo);

                    // Convert to string like "SE01#SE02#SE03"
                    String updatedBookmarkString = TextUtils.join("#", bookmarkedSerialList);
                    Log.e("bookmarktemp", updatedBookmarkString + "");

                    // A null attempt number is sent as the text null, as in updateBookmarkOnCheck.
                    String jsonData = "{"
                            + "\"testId\":\"" + testId + "\"" + ","
                            + "\"bookmark\":\"" + updatedBookmarkString + "\"" + ","
                            + "\"attemptNumber\":\"" + ob.getATTEMPT_NUMBER() + "\"" +
                            "}";

                    String requestData = UiHelper.buildRequestBody(
                            appContext,
                            "TEMbl",
                            "updateBookmark",
                            jsonData
                    );

                    // The local list changes only if the reply reports success.
                    uploadBookmark(requestData);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            viewPager = (CustomViewPager) findViewById(R.id.test_pager);
            // Swiping is turned off, so pages change only through goToPage from the buttons.
            viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);

            // The adapter keeps a reference to this same list, so the later clear, add and remove
            // calls reach it once it is notified.
            adapter = new ForwarderHost(appContext, bookmarkQuestions);
            viewPager.setAdapter(adapter);

            // startPosition must be a decimal index. For anything else parseInt throws
            // NumberFormatException, and the catch ends setupViews after the adapter is already
            // set.
            viewPager.setCurrentItem(Integer.parseInt(startPosition),false);

            goToPage(Integer.parseInt(startPosition));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps straight to the page, without the scroll animation.
     */
    public void goToPage(int position) {
        viewPager.setCurrentItem(position,false);
    }


    /**
     * Moves one page for "next" or "previous", stopping at the ends. Example with 5 questions: at
     * index 4, "next" sees 4 >= 4, re-enables the buttons and returns; at index 2 it moves to 3
     * and posts the delayed runnable. Any other action string does not move but still posts the
     * runnable.
     */
    public void navigate(String action) {
        int currentIndex = viewPager.getCurrentItem();

        if (action.equalsIgnoreCase("next")) {
            if (currentIndex >= bookmarkQuestions.size() - 1) {
                enableNavButtons();
                return;
            }
            goToPage(getPageIndex(1));

        } else if (action.equalsIgnoreCase("previous")) {
            if (currentIndex == 0) {
                enableNavButtons();
                return;
            }
            goToPage(getPageIndex(-1));
        }

        // new Handler() binds to the calling thread's looper; the button clicks call this on the
        // main thread.
        new Handler().postDelayed(new BookMarkEnableButtonsRunnable(this), 500);
    }

    /**
     * Rebuilds bookmarkQuestions from bookmarkItems in the chosen language, then notifies the
     * adapter without resetting the page. English skips items with blank English text, so the list
     * can be shorter and the indices shift. Regional stops at the first item with blank regional
     * text and shows a message. For example, with items A, B and C where B has no regional text,
     * the list becomes [A]. Any thrown exception leaves the list partly rebuilt.
     */
    private void rebuildQuestionsForLanguage() {
        try {
            bookmarkQuestions.clear();

            for (int i = 0; i < bookmarkItems.size(); i++) {

                if (languageIndex == 0) {// between English and Regional
                    // ENGLISH

                    if (bookmarkItems.get(i).getQUESTIONTEXT().trim().isEmpty()) {
                        continue; // SKIP THIS QUESTION
                    }

                    BookMarkSingleQuestionObject bookMarkQuestionObj = new BookMarkSingleQuestionObject();
                    bookMarkQuestionObj.setSERIAL_NO(bookmarkItems.get(i).getSERIALNO().trim());
                    bookMarkQuestionObj.setTEST_ID(bookmarkItems.get(i).getTESTID().trim());
                    bookMarkQuestionObj.setTEST_NAME(bookmarkItems.get(i).getTESTNAME().trim());
                    bookMarkQuestionObj.setQUESTION_TYPE(bookmarkItems.get(i).getQUESTIONTYPE().trim());
                    bookMarkQuestionObj.setQUESTION_TEXT(bookmarkItems.get(i).getQUESTIONTEXT().trim());
                    bookMarkQuestionObj.setOPT1(bookmarkItems.get(i).getOPT1().trim());
                    bookMarkQuestionObj.setOPT2(bookmarkItems.get(i).getOPT2().trim());
                    bookMarkQuestionObj.setOPT3(bookmarkItems.get(i).getOPT3().trim());
                    bookMarkQuestionObj.setOPT4(bookmarkItems.get(i).getOPT4().trim());
                    bookMarkQuestionObj.setOPT5(bookmarkItems.get(i).getOPT5().trim());
                    bookMarkQuestionObj.setOPT6(bookmarkItems.get(i).getOPT6().trim());
                    bookMarkQuestionObj.setOPT7(bookmarkItems.get(i).getOPT7().trim());
                    bookMarkQuestionObj.setOPT8(bookmarkItems.get(i).getOPT8().trim());

                    bookMarkQuestionObj.setOPTB1(bookmarkItems.get(i).getOPTB1().trim());
                    bookMarkQuestionObj.setOPTB2(bookmarkItems.get(i).getOPTB2().trim());
                    bookMarkQuestionObj.setOPTB3(bookmarkItems.get(i).getOPTB3().trim());
                    bookMarkQuestionObj.setOPTB4(bookmarkItems.get(i).getOPTB4().trim());
                    bookMarkQuestionObj.setOPTB5(bookmarkItems.get(i).getOPTB5().trim());
                    bookMarkQuestionObj.setOPTB6(bookmarkItems.get(i).getOPTB6().trim());
                    bookMarkQuestionObj.setOPTB7(bookmarkItems.get(i).getOPTB7().trim());
                    bookMarkQuestionObj.setOPTB8(bookmarkItems.get(i).getOPTB8().trim());

                    bookMarkQuestionObj.setCORRECT_ANSWER(bookmarkItems.get(i).getCORRECTANSWER().trim());
                    bookMarkQuestionObj.setSOLUTION(bookmarkItems.get(i).getSOLUTION().trim());

                    bookMarkQuestionObj.setESSAY_ID(String.valueOf(bookmarkItems.get(i).getEASSYID()));
                    bookMarkQuestionObj.setEASSY_DETAILS(bookmarkItems.get(i).getEASSYDETAILS().trim());

                    if (bookmarkItems.get(i).getATTEMPTNUMBER()!=null){
                        bookMarkQuestionObj.setATTEMPT_NUMBER(bookmarkItems.get(i).getATTEMPTNUMBER().trim());
                    }
                    bookmarkQuestions.add(bookMarkQuestionObj);
                } else {
                    // REGIONAL



                    if (bookmarkItems.get(i).getQUESTIONTEXTH().trim().isEmpty()) {
                        // break, not continue: every item after the first one without regional
                        // text is also left out.
                        UiHelper.showMessageDialog(appContext,getString(R.string.noRegionalQuestionError));
                        break;

                    }

                    BookMarkSingleQuestionObject bookMarkQuestionObj = new BookMarkSingleQuestionObject();
                    bookMarkQuestionObj.setSERIAL_NO(bookmarkItems.get(i).getSERIALNO().trim());
                    bookMarkQuestionObj.setTEST_ID(bookmarkItems.get(i).getTESTID().trim());
                    bookMarkQuestionObj.setTEST_NAME(bookmarkItems.get(i).getTESTNAME().trim());
                    bookMarkQuestionObj.setQUESTION_TYPE(bookmarkItems.get(i).getQUESTIONTYPE().trim());
                    // The regional text fills the same fields the adapter reads, so the adapter
                    // needs no language flag.
                    bookMarkQuestionObj.setQUESTION_TEXT(bookmarkItems.get(i).getQUESTIONTEXTH().trim());
                    bookMarkQuestionObj.setOPT1(bookmarkItems.get(i).getOPT1H().trim());
                    bookMarkQuestionObj.setOPT2(bookmarkItems.get(i).getOPT2H().trim());
                    bookMarkQuestionObj.setOPT3(bookmarkItems.get(i).getOPT3H().trim());
                    bookMarkQuestionObj.setOPT4(bookmarkItems.get(i).getOPT4H().trim());
                    bookMarkQuestionObj.setOPT5(bookmarkItems.get(i).getOPT5H().trim());
                    bookMarkQuestionObj.setOPT6(bookmarkItems.get(i).getOPT6H().trim());
                    bookMarkQuestionObj.setOPT7(bookmarkItems.get(i).getOPT7H().trim());
                    bookMarkQuestionObj.setOPT8(bookmarkItems.get(i).getOPT8H().trim());

                    bookMarkQuestionObj.setOPTB1(bookmarkItems.get(i).getOPTB1H().trim());
                    bookMarkQuestionObj.setOPTB2(bookmarkItems.get(i).getOPTB2H().trim());
                    bookMarkQuestionObj.setOPTB3(bookmarkItems.get(i).getOPTB3H().trim());
                    bookMarkQuestionObj.setOPTB4(bookmarkItems.get(i).getOPTB4H().trim());
                    bookMarkQuestionObj.setOPTB5(bookmarkItems.get(i).getOPTB5H().trim());
                    bookMarkQuestionObj.setOPTB6(bookmarkItems.get(i).getOPTB6H().trim());
                    bookMarkQuestionObj.setOPTB7(bookmarkItems.get(i).getOPTB7H().trim());
                    bookMarkQuestionObj.setOPTB8(bookmarkItems.get(i).getOPTB8H().trim());

                    bookMarkQuestionObj.setCORRECT_ANSWER(bookmarkItems.get(i).getCORRECTANSWERH().trim());
                    bookMarkQuestionObj.setSOLUTION(bookmarkItems.get(i).getSOLUTIONH().trim());

                    bookMarkQuestionObj.setESSAY_ID(String.valueOf(bookmarkItems.get(i).getEASSYIDH()));
                    bookMarkQuestionObj.setEASSY_DETAILS(bookmarkItems.get(i).getEASSYDETAILSH().trim());

                    // The attempt number has no regional variant and is copied as in English.
                    if (bookmarkItems.get(i).getATTEMPTNUMBER()!=null){
                        bookMarkQuestionObj.setATTEMPT_NUMBER(bookmarkItems.get(i).getATTEMPTNUMBER().trim());
                    }
                    bookmarkQuestions.add(bookMarkQuestionObj);
                }
            }

            // Refresh ViewPager
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static entry point the network callback uses to reach this instance's removal logic.
     */
    public static void removeCurrent(BookMarkActivity activity) {
        activity.removeCurrentQuestion();
    }
    /**
     * Removes the current question and its matching item, then closes the screen once the last
     * question is gone.
     */
    private void removeCurrentQuestion() {
        // Assumes the list is not empty; an empty list throws IndexOutOfBoundsException on the
        // remove below.
        int pos = viewPager.getCurrentItem();
        BookMarkSingleQuestionObject removed = bookmarkQuestions.remove(pos);
        // A null attempt number is normalised to an empty string on both sides, so questions
        // without one match items without one.
        String removedAttempt = removed.getATTEMPT_NUMBER() != null ? removed.getATTEMPT_NUMBER().trim() : "";
        for (int i = 0; i < bookmarkItems.size(); i++) {
            BookmarkDetailItem item = bookmarkItems.get(i);
            String itemAttempt = item.getATTEMPTNUMBER() != null ? item.getATTEMPTNUMBER().trim() : "";
            // Fields are trimmed on the item side because the question copies were trimmed when
            // built. Only the first matching item is removed. Dropping it here keeps a later
            // language rebuild from bringing the question back.
            if (item.getSERIALNO().trim().equals(removed.getSERIAL_NO())
                    && item.getTESTID().trim().equals(removed.getTEST_ID())
                    && itemAttempt.equals(removedAttempt)) {
                bookmarkItems.remove(i);
                break;
            }
        }
        // The pager must be told about the removal before it next lays out, or its page count goes
        // out of step with the list.
        adapter.notifyDataSetChanged();
        // When the last question is gone the screen closes through onBackPressed.
        if ((bookmarkQuestions == null || bookmarkQuestions.isEmpty())) {
            onBackPressed();
        }

    }

    /**
     * Records only the tapped row; languageIndex changes when OK is pressed.
     */
    private void setPendingLanguage(DialogInterface dialog, int which) {
        pendingLanguageIndex = which; // NO change to actual yet
    }

    /**
     * Same steps as applySelectedLanguage: commit the pending index, relabel the dropdown, then
     * rebuild the list.
     */
    private void applySelectedLanguageFromDialog(DialogInterface dialog, int which) {
        languageIndex = pendingLanguageIndex;

        language_filter_dropdown.setText(
                languageIndex == 0 ? "English" : "Regional"
        );

        rebuildQuestionsForLanguage();
    }


}
