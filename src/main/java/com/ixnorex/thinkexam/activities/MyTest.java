/*
 * Runs the student's main test screen: a navigation drawer built from per-student module flags and
 * four tabs of tests (active, upcoming, missed, completed) in a ViewPager. Loading is a chain of
 * asynchronous Retrofit calls. loadInitialData fetches the drawer data, then fetchTestDetails
 * stores the test lists in AppPrefs, then fetchCompletedTests stores completed tests, rebuilds the
 * pager adapter and finally sends the FCM registration id. Each response in the chain overwrites
 * ACCESS_TOKEN before the next request is built, and a missing network sends the user to
 * NoInternetActivity with request code 1501, whose result either restarts the chain or closes the
 * screen. Search text is passed to the fragment on the current page through SearchableFragment.
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dentacme.academy.R;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.DrawerTestResponse;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.TestResponse;
import com.ixnorex.thinkexam.views.CustomViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;

import app.base.BaseActivity;
import app.exam.pager.DrawerExpandableListAdapter;
import app.exam.pager.ReportPagerAdapter;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <h1>MyTest.java</h1>
 * <p>
 * This class to display drawer menus, fetch current, upcoming,
 * missed , completed test and display using tablayout
 */
public class MyTest extends BaseActivity {

  /**
   * Views bound by ButterKnife.bind in onCreate; they stay null until that call has run, so
   * nothing may touch them earlier.
   */
  @BindView(R.id.drawer_layout)
  public DrawerLayout drawer;

  @BindView(R.id.nav_view)
  public NavigationView navigationView;

  @BindView(R.id.navigationmenu)
  public ExpandableListView expListView;

  @BindView(R.id.sliding_tabs)
  public TabLayout tabLayout;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.viewpager)
  public CustomViewPager testviewpager;

  @BindView(R.id.swipeRefresh_MyTest)
  public SwipeRefreshLayout swipeRefresh_MyTest;

  /**
   * Set by the first back press and cleared 2000 ms later by resetBackPressed; a second press
   * while it is true exits the screen.
   */
  public boolean backPressedOnce = false;
  /**
   * Pager position to show after each adapter rebuild. Tabs are added in the order active,
   * upcoming, missed, completed, so 3 is the completed tab, which onResume picks after a submitted
   * test.
   */
  public int selectedTab = 0;
  /**
   * Loaded from AppPrefs in onCreate. Its string flags ("1" on, "0" off) decide the drawer
   * entries, whether logout is shown and whether completed tests are cached.
   */
  public InstituteUrlResponse.StudentModule studentModule;

  // Drawer Parent and Child Item

  public TextView student_name_view, course_name_view, background_imgview;
  public ImageView circleimage;
  /**
   * listTitles and listIcons are parallel lists: each branch in buildDrawerMenu adds one entry to
   * both, so index i of one matches index i of the other and equals the drawer group position.
   */
  public List<String> listTitles;
  public List<Integer> listIcons;
  /**
   * Maps a drawer title to its child rows; at most one title, the first, ever gets children: "All"
   * followed by the category names.
   */
  public HashMap<String, List<String>> listChild;
  public DrawerExpandableListAdapter listAdapter;
  /**
   * Holds the body of the last drawer response; buildDrawerMenu and onDrawerChildClick read the
   * category list from it.
   */
  public DrawerTestResponse drawerTestResponse;
  public SimpleSearchView searchView;
  /**
   * Stays empty until onFcmTokenComplete succeeds; fetchCompletedTests sends whatever value it
   * holds at that moment.
   */
  public String fcmId = "";
  /**
   * Null until the first completed-test response or category click builds one; the search and tab
   * listeners check for null before forwarding a query.
   */
  public ReportPagerAdapter reportPagerAdapter;

  /**
   * Inflates the search menu and hands the search action item to the SimpleSearchView. Any
   * exception is caught, so the method still returns true and the menu is shown without the later
   * steps.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    try {
      getMenuInflater().inflate(R.menu.menu_search, menu);
      MenuItem item = menu.findItem(R.id.action_search);
      MenuItem logout = menu.findItem(R.id.action_logout);


      // Logout is made visible only when the profile flag is exactly "0" (any case); for "1", null
      // or any other value it keeps its default visibility.
      if (studentModule.getProfile() != null && studentModule.getProfile().equalsIgnoreCase("0")) {
        logout.setVisible(true);
      }

      searchView.setMenuItem(item);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Only logout is handled here; every other item, including the search action, goes to the
    // superclass.
    if (item.getItemId() == R.id.action_logout) {
      showLogoutDialog();
      return true;
    }

    return super.onOptionsItemSelected(item);

  }

  /**
   * Sets the screen up in a fixed order: header, theme colours, toolbar, tabs, listeners, drawer
   * toggle, FCM token request, initial data load, push-notification redirect, watermark download,
   * search and swipe refresh. Everything sits in one try block, so a failure at any step skips all
   * the steps after it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_my_test);
      ButterKnife.bind(this);

      // navigation header
      View headerView = navigationView.getHeaderView(0);
      // These header views live in the NavigationView's first header, so they are found through
      // getHeaderView(0) rather than by id on the activity.
      background_imgview = (TextView) headerView.findViewById(R.id.tv_background_image);
      circleimage = (ImageView) headerView.findViewById(R.id.circleView);
      student_name_view = (TextView) headerView.findViewById(R.id.student_name);
      course_name_view = (TextView) headerView.findViewById(R.id.course_name);

      searchView = findViewById(R.id.searchview);

      // display backgroundcolor
      String backGroundColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
      // theme_backgroundColor must hold a colour Color.parseColor accepts, such as "#RRGGBB". An
      // empty value keeps the default; a malformed one throws, and the outer catch then skips
      // every later step of onCreate.
      if (backGroundColor.length() > 0) {
        background_imgview.setBackgroundColor(Color.parseColor(backGroundColor));
      }


      String profileImageUrl = AppPrefs.getInstance(appContext).getString("userprofilePic", "");
      // A usable picture URL must not be empty, "0" or "null" (any case). For example "null" goes
      // straight to the placeholder, while a real URL that fails to load is replaced by the same
      // placeholder in onError.
      if (!TextUtils.isEmpty(profileImageUrl) && !profileImageUrl.equalsIgnoreCase("0") && !profileImageUrl.equalsIgnoreCase("") && !profileImageUrl.equalsIgnoreCase("null")) {

        Picasso.get().load(profileImageUrl).into(circleimage, new com.squareup.picasso.Callback() {
          @Override
          public void onError(Exception e) {
            circleimage.setImageResource(R.mipmap.user_photo_upload);
          }

          @Override
          public void onSuccess() {

          }
        });

      } else {
        circleimage.setImageResource(R.mipmap.user_photo_upload);
      }

      // studentModule is read here, and onCreateOptionsMenu, buildDrawerMenu and the drawer
      // handlers all rely on it afterwards.
      studentModule = AppPrefs.getInstance(appContext).getStudentModule("studentModule");

      student_name_view.setText(AppPrefs.getInstance(appContext).getString("userName", ""));
      course_name_view.setText(AppPrefs.getInstance(appContext).getString("userCourseName", ""));


      String textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");

      // theme_textColor "0" selects white text; any other value, including an empty one, selects
      // black. The toolbar, tabs and drawer icon below follow the same rule.
      if (textColor.trim().equalsIgnoreCase("0")) {

        student_name_view.setTextColor(Color.WHITE);
        course_name_view.setTextColor(Color.WHITE);

      } else {

        student_name_view.setTextColor(Color.BLACK);
        course_name_view.setTextColor(Color.BLACK);

      }

      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      // "All Test" is the same title onDrawerChildClick sets when the "All" category is chosen.
      UiHelper.applyActionBarTitle(appContext, actionBar, getWindow(), "All Test");

      // display text color
      if (textColor.trim().equalsIgnoreCase("0")) {

        toolbar.setTitleTextColor(Color.WHITE);

      } else {

        toolbar.setTitleTextColor(Color.BLACK);

      }

      // tab layout for each test

      tabLayout.removeAllTabs();

      String tabBackGroundColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
      // Same parse rule as the header background: an empty value keeps the default, an invalid
      // one ends onCreate here.
      if (tabBackGroundColor.length() > 0) {
        tabLayout.setBackgroundColor(Color.parseColor(tabBackGroundColor));
      }

      // The four custom tabs are added in this order, giving positions 0 to 3. The "Reports"
      // drawer entry and the directtocompleted flag both depend on completed being position 3.
      TabLayout.Tab tabActive = tabLayout.newTab();
      tabActive.setCustomView(R.layout.active_test_tab);
      tabLayout.addTab(tabActive);

      TabLayout.Tab tabUpcoming = tabLayout.newTab();
      tabUpcoming.setCustomView(R.layout.upcoming_test_tab);
      tabLayout.addTab(tabUpcoming);

      TabLayout.Tab tabMissed = tabLayout.newTab();
      tabMissed.setCustomView(R.layout.missed_test_tab);
      tabLayout.addTab(tabMissed);

      // getCustomView returns the inflated tab layout, which is used to tint each tab's icon and
      // text below.
      View viewActive = tabActive.getCustomView();
      View viewUpcoming = tabUpcoming.getCustomView();
      View viewMissed = tabMissed.getCustomView();


      TabLayout.Tab tabCompleted = tabLayout.newTab();
      tabCompleted.setCustomView(R.layout.completed_test_tab);
      tabLayout.addTab(tabCompleted);

      View viewCompleted = tabCompleted.getCustomView();
      ImageView completedtest_imgview = (ImageView) viewCompleted.findViewById(R.id.completed_tab_img);
      TextView completedtest_textview = (TextView) viewCompleted.findViewById(R.id.completed_tab_text);


      ImageView activetest_imgview = (ImageView) viewActive.findViewById(R.id.active_tab_img);
      TextView activetest_textview = (TextView) viewActive.findViewById(R.id.active_tab_text);

      ImageView upcomingtest_imgview = (ImageView) viewUpcoming.findViewById(R.id.upcoming_tab_img);
      TextView upcomingtest_textview = (TextView) viewUpcoming.findViewById(R.id.upcoming_tab_text);

      ImageView missedtest_imgview = (ImageView) viewMissed.findViewById(R.id.missed_tab_img);
      TextView missedtest_textview = (TextView) viewMissed.findViewById(R.id.missed_tab_text);

      // Read again from AppPrefs with the same "0" means white rule, so each tab's icon set and
      // the indicator match the toolbar.
      String textcolor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");

      if (textcolor.trim().equalsIgnoreCase("0")) {
        activetest_textview.setTextColor(Color.WHITE);
        upcomingtest_textview.setTextColor(Color.WHITE);
        missedtest_textview.setTextColor(Color.WHITE);
        completedtest_textview.setTextColor(Color.WHITE);

        activetest_imgview.setImageResource(R.mipmap.activetest_white);
        upcomingtest_imgview.setImageResource(R.mipmap.upcomingtest_white);
        missedtest_imgview.setImageResource(R.mipmap.missedtest_white);
        completedtest_imgview.setImageResource(R.mipmap.completedtest_white);

        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
      } else {
        activetest_textview.setTextColor(Color.BLACK);
        upcomingtest_textview.setTextColor(Color.BLACK);
        missedtest_textview.setTextColor(Color.BLACK);
        completedtest_textview.setTextColor(Color.BLACK);

        activetest_imgview.setImageResource(R.mipmap.activetest_black);
        upcomingtest_imgview.setImageResource(R.mipmap.upcomingtest_black);
        missedtest_imgview.setImageResource(R.mipmap.missedtest_black);
        completedtest_imgview.setImageResource(R.mipmap.completedtest_black);
        tabLayout.setSelectedTabIndicatorColor(Color.BLACK);
      }


      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

      // Swiping the pager moves the tab indicator through this listener, and tapping a tab moves
      // the pager through onTabSelected below; together they keep both in step.
      testviewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

      // With four pages, a limit of 4 covers the largest possible distance of 3, so every page
      // fragment stays created while the user switches tabs.
      testviewpager.setOffscreenPageLimit(4);
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab t) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab t) {
          // Leaving a tab closes the search view and clears the query on the fragment at the
          // pager's current item. instantiateItem returns the already created fragment for that
          // position, and the cast requires every page fragment to implement SearchableFragment.
          searchView.onBackPressed();
          if (reportPagerAdapter != null) {
            ((SearchableFragment) reportPagerAdapter
                .instantiateItem(testviewpager, testviewpager.getCurrentItem())).applySearchQuery("");
          }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Remembered so that later adapter rebuilds in fetchCompletedTests and
          // onDrawerChildClick reopen the same tab.
          selectedTab = tab.getPosition();
          testviewpager.setCurrentItem(selectedTab);

        }
      });

      // drawer menus onClickListener

      expListView.setOnGroupClickListener(this::onDrawerGroupClick);

      // drawer submenus onClickListner

      expListView.setOnChildClickListener(this::onDrawerChildClick);

      // The toggle wires the toolbar's drawer icon to the drawer; syncState sets the icon to match
      // the drawer's current open or closed state.
      ActionBarDrawerToggle actDrawer = new ActionBarDrawerToggle(this, drawer, toolbar,
          R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawer.addDrawerListener(actDrawer);
      actDrawer.syncState();


      String navigationDrawertextColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");

      if (navigationDrawertextColor.trim().equalsIgnoreCase("0")) {
        // Context.getColor exists only from API 23 (M); older devices use the Resources variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

          actDrawer.getDrawerArrowDrawable().setColor(getColor(R.color.white));
        } else {
          actDrawer.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        }

      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          actDrawer.getDrawerArrowDrawable().setColor(getColor(R.color.black));
        } else {
          actDrawer.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
        }


      }

      // fetch FCM id
      FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this::onFcmTokenComplete);


      // fetch active test and build drawer menu
      loadInitialData();


      // When launched with comefrom "pushnotification", the Notification screen opens on top,
      // after the data load has already been started.
      String fromwhere = getIntent().getStringExtra("comefrom");
      if (fromwhere != null && fromwhere.trim().equalsIgnoreCase("pushnotification")) {
        startActivityWithFade(Notification.class);
      }

      //fetch image which need for water mark in android


      if (AppPrefs.getInstance(appContext).getWaterMark("watermark_key").getPublish().trim().equalsIgnoreCase("1")) {

        // Starts only when the stored watermark publish flag is "1"; the task fills
        // watermarkBase64Image in AppPrefs.
        WatermarkTask task = new WatermarkTask();
        task.execute();

      }

      // Every query event is forwarded to the fragment on the current page; clearing and tab
      // changes send an empty string so that page returns to its unfiltered state.
      searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
          Log.d("SimpleSearchView", "Text changed:" + newText);
          if (reportPagerAdapter != null) {
            ((SearchableFragment) reportPagerAdapter
                .instantiateItem(testviewpager, testviewpager.getCurrentItem())).applySearchQuery(newText);
          }
          return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
          Log.d("SimpleSearchView", "Submit:" + query);
          if (reportPagerAdapter != null) {
            ((SearchableFragment) reportPagerAdapter
                .instantiateItem(testviewpager, testviewpager.getCurrentItem())).applySearchQuery(query);
          }
          return true;
        }

        @Override
        public boolean onQueryTextCleared() {
          Log.d("SimpleSearchView", "Text cleared");
          if (reportPagerAdapter != null) {
            ((SearchableFragment) reportPagerAdapter
                .instantiateItem(testviewpager, testviewpager.getCurrentItem())).applySearchQuery("");
          }
          return false;
        }
      });

      // Pull to refresh skips the drawer request and starts the chain at getTestDetail.
      // isRefreshing() is true here, so the chain uses the swipe spinner instead of the progress
      // dialog, and fetchCompletedTests or a failure path stops the spinner.
      swipeRefresh_MyTest.setOnRefreshListener(() -> {
        String deviceId = UiHelper.getAndroidId(appContext);
        // Same request body as in fetchActiveTests and reloadTestDetails: a fixed dummy field plus
        // this device's Android id, built by string concatenation.
        String myTestBodyData = "{\"dummyData\":\"dummy\", \"deviceId\":\"" + deviceId + "\"}";
        String myTestList = UiHelper.buildRequestBody(appContext, "TEMbl", "getTestDetail", myTestBodyData);

        // fetch upcoming ,past ,and missed test

        fetchTestDetails(myTestList);
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears both cached test lists before requesting, so a load that fails part way leaves no
   * earlier data in AppPrefs. Called from onCreate, from onActivityResult after NoInternetActivity
   * returns OK, and from onResume after a test submission.
   */
  private void loadInitialData() {
    AppPrefs.getInstance(appContext).remove("TEST_DETAIL");
    AppPrefs.getInstance(appContext).remove("COMPLETED_TEST_DETAIL");

    String activeTest = UiHelper.buildRequestBody(appContext, "TEMbl", "getCategoryAndNotification", "{}");

    // fetch active test and build drawer menu
    fetchActiveTests(activeTest);
  }

  /**
   * Implemented by the page fragments of ReportPagerAdapter; the activity casts each page to this
   * type without checking, so every page must implement it.
   */
  public interface SearchableFragment {
    void applySearchQuery(String query);
  }

  /**
   * Back first goes to the open search view. Otherwise it uses a two-press exit: a press at 0 s
   * shows the toast, a press at 1.5 s exits, but a press at 2.5 s finds the flag already reset and
   * shows the toast again.
   */
  @Override
  public void onBackPressed() {

    // When searchView.onBackPressed() returns true, the press goes to the search view and the exit counter is
    // left alone.
    if (searchView.onBackPressed()) {

    } else {

      // Only a press made while the earlier one is still within its 2000 ms window reaches the
      // normal back handling.
      if (backPressedOnce) {
        super.onBackPressed();
        return;
      }

      this.backPressedOnce = true;
      Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();

      // The Handler is bound to the calling thread's looper, here the main thread, so the reset
      // runs there after 2000 ms.
      new Handler().postDelayed(this::resetBackPressed, 2000);

    }
  }


  private void resetBackPressed() {
    backPressedOnce = false;
  }

  /**
   * <h2>fetchActiveTests</h2>
   * <p>
   * method to fetch drawer menu data from server
   *
   * @Parameters data
   * </p>
   */

  private void fetchActiveTests(String data) {
    // First link of the load chain: asks for categories and notifications, and on success builds
    // the drawer and continues with getTestDetail.
    try {
      // Without a network no request is made; NoInternetActivity is opened with 1501, and
      // onActivityResult either reloads or finishes.
      if (!UiHelper.isNetworkConnected(appContext)) {
        startActivityForResultWithFade(NoInternetActivity.class, 1501);
        return;
      }
      showProgressDialog();

      // Outcomes: "Success" stores the token, builds the drawer and chains the next call. "error"
      // shows the server's message in a toast and ends the chain. Any other result, or an empty
      // body, shows the connection dialog.
      ApiClient.getInstance().getApiService(appContext).getDrawerTests(data).enqueue(new Callback<DrawerTestResponse>() {
        @Override
        public void onResponse(Call<DrawerTestResponse> call, Response<DrawerTestResponse> response) {
          dismissProgressDialog();

          try {
            drawerTestResponse = response.body();
            if (drawerTestResponse != null) {
              if (drawerTestResponse.getResult().equalsIgnoreCase("Success")) {

                // The returned token is stored before the next request body is built, so the
                // chained getTestDetail call is built after the new value is saved.
                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", drawerTestResponse.getACCESS_TOKEN().trim());
                // build drawer menu using data from server
                buildDrawerMenuOf(MyTest.this);
                // fetch upcoming ,past ,and missedTest test
                String deviceId = UiHelper.getAndroidId(appContext);
                String myTestBodyData = "{\"dummyData\":\"dummy\", \"deviceId\":\"" + deviceId + "\"}";
                String myTestList = UiHelper.buildRequestBody(appContext, "TEMbl", "getTestDetail", myTestBodyData);
                // fetch active, upcoming test response
                fetchTestsFor(MyTest.this, myTestList);
              } else if (drawerTestResponse.getResult().equalsIgnoreCase("error")) {
                ToastHelper.makeText(appContext, drawerTestResponse.getError().getMsg(), Toast.LENGTH_SHORT).show();

              } else {
                UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
              }
            } else {
              UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<DrawerTestResponse> call, Throwable t) {
          t.printStackTrace();
          dismissProgressDialog();
          // Only a timeout or an unresolved host opens NoInternetActivity; any other failure just
          // closes the dialog and ends the chain quietly.
          if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
          }

        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * <h2>fetchTestsFor</h2>
   * <p>
   * method used for fetch upcoming, past missed test from server
   * </p>
   *
   * @param myTestActivity data
   */

  public static void fetchTestsFor(MyTest myTestActivity, String data) {
    // Static entry point that forwards to the instance method.
    myTestActivity.fetchTestDetails(data);
  }

  /**
   * <h2>fetchTestDetails</h2>
   * <p>
   * method used for fetch upcoming, past missed test from server
   * </p>
   *
   * @param data request body
   */

  private void fetchTestDetails(String data) {
    // Second link: asks for active, upcoming and missed tests, and always continues to
    // getReportsList unless the body is missing.
    try {
      if (!UiHelper.isNetworkConnected(appContext)) {
        startActivityForResultWithFade(NoInternetActivity.class, 1501);
        return;
      }

      // The dialog is used only when isRefreshing() is false. The callback repeats the same check, so the
      // dialog is dismissed exactly when it was shown.
      if (!swipeRefresh_MyTest.isRefreshing()) {
        showProgressDialog();
      }

      ApiClient.getInstance().getApiService(appContext).getTests(data).enqueue(new Callback<TestResponse>() {
        @Override
        public void onResponse(Call<TestResponse> call, Response<TestResponse> response) {

          // The same isRefreshing() check as before the call, so the dialog is dismissed only in
          // the case where it was shown.
          if (!swipeRefresh_MyTest.isRefreshing()) {
            dismissProgressDialog();
          }

          try {
            TestResponse testResponse = response.body();
            if (testResponse != null) {
              // Only a "success" result (trimmed, any case) saves the list and token; other
              // results skip saving but still continue the chain below.
              if (testResponse.getResult().trim().equalsIgnoreCase("success")) {

                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", testResponse.getACCESS_TOKEN());
                AppPrefs.getInstance(appContext).saveTestResponse("TEST_DETAIL", testResponse);

                // Resets the category to "9108", the same value onDrawerChildClick writes for the
                // "All" row, so a full reload always shows every category.
                AppPrefs.getInstance(appContext).putString("CAT_ID", "9108");

              }

              // fetch  report list
              String myTestBodyData = "{\"dummyData\":\"dummy\"}";
              // Chained regardless of the result string, so the completed tab is refreshed even
              // when the test list was not saved.
              String myTestList = UiHelper.buildRequestBody(appContext, "TEMbl", "getReportsList", myTestBodyData);
              loadReportsFor(MyTest.this, myTestList);


            } else {
              // A missing body ends the chain here, so the spinner must be stopped here, because
              // fetchCompletedTests, which normally stops it, will not run.
              swipeRefresh_MyTest.setRefreshing(false);
              UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
            }
          } catch (Exception e) {
            e.printStackTrace();
            swipeRefresh_MyTest.setRefreshing(false);
          }
        }

        @Override
        public void onFailure(Call<TestResponse> call, Throwable t) {
          t.printStackTrace();
          swipeRefresh_MyTest.setRefreshing(false);
          dismissProgressDialog();
          if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
          }

        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Request code 1501 is used by every NoInternetActivity launch in this screen. RESULT_OK
   * restarts the whole load; any other result closes this screen.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1501) {
        loadInitialData();
      }
    } else {
      if (requestCode == 1501) {
        finish();

      }
    }
  }


  /**
   * Looks up the file path stored in MediaStore's DATA column for a content URI. It returns the
   * first row's value, or null when the query has no rows.
   */
  public String getPathFromUri(Uri contentUri) {
    String res = null;
    String[] proj = {MediaStore.Images.Media.DATA};
    Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
    if (cursor.moveToFirst()) {
      int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      res = cursor.getString(column_index);
    }
    cursor.close();
    return res;
  }

  /**
   * <h2>loadReportsFor</h2>
   * <p>
   * method used for fetch completed test from server
   * </p>
   *
   * @param myTestActivity data
   */


  public static void loadReportsFor(MyTest myTestActivity, String data) {

    // Static entry point that forwards to fetchCompletedTests.
    myTestActivity.fetchCompletedTests(data);
  }

  /**
   * <h2>fetchCompletedTests</h2>
   * <p>
   * method used for fetch completed test from server
   * </p>
   *
   * @param data request body
   */


  private void fetchCompletedTests(String data) {
    // Last data link: fetches completed tests, rebuilds the pager and then sends the FCM id.
    try {
      if (!UiHelper.isNetworkConnected(appContext)) {
        startActivityForResultWithFade(NoInternetActivity.class, 1501);
        return;
      }

      if (!swipeRefresh_MyTest.isRefreshing()) {
        showProgressDialog();
      }

      ApiClient.getInstance().getApiService(appContext).getCompletedTests(data).enqueue(new Callback<CompletedTestResponse>() {
        @Override
        public void onResponse(Call<CompletedTestResponse> call, Response<CompletedTestResponse> response) {

          // As the final step of the chain this ends both loading states: the swipe spinner if a
          // refresh started the chain, otherwise the progress dialog.
          if (swipeRefresh_MyTest.isRefreshing()) {
            swipeRefresh_MyTest.setRefreshing(false);
          } else {
            dismissProgressDialog();
          }

          try {
            CompletedTestResponse completeTestResponse = response.body();
            if (completeTestResponse != null) {
              if (completeTestResponse.getResult().trim().equalsIgnoreCase("success")) {
                AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", completeTestResponse.getACCESS_TOKEN().trim());

                // Completed tests are cached only when the report module flag is "1"; otherwise
                // the key is removed so no completed data stays stored.
                if ("1".equalsIgnoreCase(studentModule.getReport())) {
                  AppPrefs.getInstance(appContext).saveCompletedTest("COMPLETED_TEST_DETAIL", completeTestResponse);
                } else {
                  AppPrefs.getInstance(appContext).remove("COMPLETED_TEST_DETAIL");
                }
              }

              // The adapter is rebuilt only after both caches are written, and it takes its page
              // count from the tab count (4). setCurrentItem then reopens the tab held in
              // selectedTab.
              reportPagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
              testviewpager.setAdapter(reportPagerAdapter);

              testviewpager.setCurrentItem(selectedTab);

              // If the FCM token has not arrived yet, fcmId is still "" and an empty regId is
              // sent.
              String registrationId = "{\"regId\":\"" + fcmId + "\",\"platform\":\"A\"}";

              String myTestList = UiHelper.buildRequestBody(appContext, "TEMbl", "updateRegId", registrationId);
              sendRegIdFor(MyTest.this, myTestList);
            } else {
              UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<CompletedTestResponse> call, Throwable t) {
          t.printStackTrace();
          swipeRefresh_MyTest.setRefreshing(false);
          dismissProgressDialog();
          if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
          }

        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * <h2>buildDrawerMenuOf</h2>
   * <p>
   * method to build drawer menus build using responsedata fetch from server
   * </p>
   *
   * @param myTestActivity
   */

  public static void buildDrawerMenuOf(MyTest myTestActivity) {
    // Static entry point that forwards to buildDrawerMenu.
    myTestActivity.buildDrawerMenu();
  }

  /**
   * <h2>sendRegIdFor</h2>
   * <p>
   * method to send the FCM registration id to the server
   * </p>
   *
   * @param myTestActivity data
   */

  public static void sendRegIdFor(MyTest myTestActivity, String data) {
    // Static entry point that forwards to sendFcmRegId.
    myTestActivity.sendFcmRegId(data);
  }

  /**
   * <h2>sendFcmRegId</h2>
   * <p>
   * method to send the FCM registration id to the server
   * </p>
   *
   * @param data Request body
   */

  private void sendFcmRegId(String data) {

    try {
      // The raw string reply is only logged; failures are printed and nothing is retried or shown
      // to the user.
      ApiClient.getInstance().getApiService(appContext).postRawRequest1(data).enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          try {

            String regRes = response.body();
            Log.e("updateregIdresponse", "" + regRes);


          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          t.printStackTrace();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * EventBus subscriber for Boolean connectivity events. false opens NoInternetActivity, and the
   * subscription only exists between onResume and onPause, so events that arrive while the screen
   * is paused are not delivered here.
   */
  @Subscribe
  public void onEvent(Boolean connected) {
    if (!connected) {
      startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }
  }

  /**
   * Unregisters the subscription that onResume registers, keeping the two calls paired.
   */
  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }


  /**
   * Registers for connectivity events and, when online, re-reads the name, course and photo from
   * AppPrefs on every resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);

    // Offline on resume goes straight to NoInternetActivity and skips both the header refresh and
    // the submission check below.
    if (!UiHelper.isNetworkConnected(appContext)) {
      startActivityForResultWithFade(NoInternetActivity.class, 1501);
    } else {
      student_name_view.setText(AppPrefs.getInstance(appContext).getString("userName", ""));
      course_name_view.setText(AppPrefs.getInstance(appContext).getString("userCourseName", ""));

      String profileImageUrl = AppPrefs.getInstance(appContext).getString("userprofilePic", "");

      if (!TextUtils.isEmpty(profileImageUrl) && !profileImageUrl.equalsIgnoreCase("0") && !profileImageUrl.equalsIgnoreCase("") && !profileImageUrl.equalsIgnoreCase("null")) {

        Picasso.get().load(profileImageUrl).into(circleimage, new com.squareup.picasso.Callback() {
          @Override
          public void onError(Exception e) {
            circleimage.setImageResource(R.mipmap.user_photo_upload);
          }

          @Override
          public void onSuccess() {

          }
        });

      } else {
        circleimage.setImageResource(R.mipmap.user_photo_upload);
      }

      // testsubmitornot "1" triggers one full reload on return. directtocompleted "1" picks tab 3
      // (completed) and anything else picks tab 0; both flags are then set back to "0" so the next
      // resume does not reload again.
      String testsubmit = AppPrefs.getInstance(appContext).getString("testsubmitornot", "");

      if (testsubmit.equals("1")) {

        String directtocompleted = AppPrefs.getInstance(appContext).getString("directtocompleted", "");
        if (directtocompleted.equals("1")) {
          selectedTab = 3;

        } else {

          selectedTab = 0;

        }

        // selectedTab is set before the reload because fetchCompletedTests applies it when it
        // rebuilds the pager.
        loadInitialData();
        AppPrefs.getInstance(appContext).putString("testsubmitornot", "0");
        AppPrefs.getInstance(appContext).putString("directtocompleted", "0");
      }
    }

  }

  /**
   * <h2>buildDrawerMenu</h2>
   * <p>
   * method to Build drawer menu
   * </p>
   */

  private void buildDrawerMenu() {
    // Builds fresh lists on each call. Each module flag equal to "1" adds one title and one icon
    // in a fixed order, and that order defines group positions. For example, if testSummary is "0"
    // and packages and report are "1", the titles are ["Buy Product", "Reports"] at positions 0
    // and 1.
    listTitles = new ArrayList<String>();
    listChild = new HashMap<String, List<String>>();
    listIcons = new ArrayList<>();

    if (studentModule.getTestSummary() != null && studentModule.getTestSummary().equalsIgnoreCase("1")) {
      listTitles.add("My Test");

      // adding test icon
      listIcons.add(R.mipmap.edit);
    }

    if (studentModule.getPackages() != null && studentModule.getPackages().equalsIgnoreCase("1")) {
      listTitles.add("Buy Product");

      // adding Product icon
      listIcons.add(R.mipmap.cart);
    }

    if (studentModule.getReport() != null && studentModule.getReport().equalsIgnoreCase("1")) {

      listTitles.add("Reports");
      // adding Report icon
      listIcons.add(R.mipmap.analytics);
    }

    if (studentModule.getSprReport() != null && studentModule.getSprReport().equalsIgnoreCase("1")) {
      listTitles.add("SPR Report");

      // adding analytics icon
      listIcons.add(R.mipmap.analytics);
    }

    if (studentModule.getProfile() != null && studentModule.getProfile().equalsIgnoreCase("1")) {
      listTitles.add("Profile");

      // adding profile icon
      listIcons.add(R.mipmap.profile);

    }

    if (studentModule.getNotification() != null && studentModule.getNotification().equalsIgnoreCase("1")) {
      listTitles.add("Notifications");

      // adding notification icon
      listIcons.add(R.mipmap.notification_icon);
    }

    if (studentModule.getBookmarks() != null && studentModule.getBookmarks().equalsIgnoreCase("1")) {
      listTitles.add("Bookmarks");

      // adding Bookmarks icon
      listIcons.add(R.mipmap.bookmark_drawer_icon);
    }

    if (studentModule.getDocuments() != null && studentModule.getDocuments().equalsIgnoreCase("1")) {
      listTitles.add("My Documents");

      // adding Document icon
      listIcons.add(R.mipmap.documents_drawer);

    }

    if (studentModule.getVideo() != null && studentModule.getVideo().equalsIgnoreCase("1")) {
      listTitles.add("Videos");
      // adding Videos icon
      listIcons.add(R.mipmap.video_icon);
    }

    if (studentModule.getQuestionFlag() != null && studentModule.getQuestionFlag().equalsIgnoreCase("1")) {
      listTitles.add("Flagged Question");
      // adding Flag icon
      listIcons.add(R.mipmap.flag_icon);
    }

    if (studentModule.getDiscussionForum() != null && studentModule.getDiscussionForum().equalsIgnoreCase("1")) {
      listTitles.add("Discussion Forum");
      // adding Flag icon
      listIcons.add(R.mipmap.flag_icon);
    }

    // The child rows are "All" followed by the server's category names in order, so child i > 0
    // maps to data item i - 1, the mapping onDrawerChildClick uses.
    if (studentModule.getShowTestCategory() != null && studentModule.getShowTestCategory().equalsIgnoreCase("1")) {
      List<String> data1 = new ArrayList<String>();
      data1.add("All");

      if (drawerTestResponse.getCategoryTest().getData() != null) {
        for (int i = 0; i < drawerTestResponse.getCategoryTest().getData().size(); i++) {
          data1.add(drawerTestResponse.getCategoryTest().getData().get(i).getCategoryName());
        }
      }

      // The categories hang under whichever title is first in the list, which is "My Test" only
      // when the test-summary flag is "1". onDrawerGroupClick reloads tests only for "My Test".
      if (!listTitles.isEmpty()) {
        listChild.put(listTitles.get(0), data1);
      }
    }

    // The adapter receives the parallel title and icon lists together with the child map built
    // above.
    listAdapter = new DrawerExpandableListAdapter(appContext, listTitles, listIcons, listChild);
    expListView.setAdapter(listAdapter);
  }

  /**
   * <h2>onDrawerGroupClick</h2>
   * <p>
   * method to handle on click items in drawer menu
   * </p>
   *
   * @Parameters parent,view,groupPosition,id
   */

  public boolean onDrawerGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    // The "My Test" group reloads tests directly only when categories are hidden. Otherwise returning false
    // lets the list expand the group to show its categories.
    if ("My Test".equalsIgnoreCase(listTitles.get(groupPosition))) {
      // A null or "0" category flag means "My Test" has no children, so clicking it closes the
      // drawer and reloads from getTestDetail. That reload does not request the drawer data again.
      if (studentModule.getShowTestCategory() == null || studentModule.getShowTestCategory().equalsIgnoreCase("0")) {
        drawer.closeDrawer(Gravity.START);
        String deviceId = UiHelper.getAndroidId(appContext);
        String myTestBodyData = "{\"dummyData\":\"dummy\", \"deviceId\":\"" + deviceId + "\"}";
        String myTestList = UiHelper.buildRequestBody(appContext, "TEMbl", "getTestDetail", myTestBodyData);

        // fetch upcoming ,past ,and missedTest test
        fetchTestsFor(MyTest.this, myTestList);
      }

    } else {
      // Every other entry closes the drawer first, then opens its screen or, for "Reports",
      // switches the pager to position 3, the completed tab.
      drawer.closeDrawer(Gravity.START);

      if (listTitles.get(groupPosition).equalsIgnoreCase("Buy Product")) {
        startActivity(new Intent(appContext, BuyPackage.class));
      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Reports")) {
        drawer.closeDrawer(Gravity.START);
        testviewpager.setCurrentItem(3);

      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Profile")) {

        startActivityWithFade(UserProfileActivity.class);

      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Notifications")) {
        startActivityWithFade(Notification.class);

      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Bookmarks")) {

        startActivityWithFade(BookMark_Test_List.class);

      } else if (listTitles.get(groupPosition).equalsIgnoreCase("My Documents")) {

        startActivityWithFade(MyDocumentsActivity.class);

      } else if (listTitles.get(groupPosition).equalsIgnoreCase("SPR Report")) {
        startActivityWithFade(Student_Performance.class);
      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Videos")) {
        startActivityWithFade(VideosActivity.class);
      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Flagged Question")) {
        startActivityWithFade(FlaggedTestListActivity.class);
      } else if (listTitles.get(groupPosition).equalsIgnoreCase("Discussion Forum")) {
        startActivityWithFade(DiscussionForumListActivity.class);
      } else {
        // A title that matches no known entry does nothing beyond closing the drawer.
        return false;
      }
    }
    // Every path returns false, so the ExpandableListView still applies its default expand and
    // collapse; this is how "My Test" opens its category list.
    return false;
  }

  /**
   * <h2>onDrawerChildClick</h2>
   * <p>
   * method to handle on click items in drawer submenus
   * </p>
   *
   * @Parameters parent,view,groupPosition,childPosition,id
   */

  private boolean onDrawerChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

    // display category item name in title bar

    ActionBar actBar = getSupportActionBar();
    // Child 0 is the "All" row: it restores the "All Test" title and sets CAT_ID to "9108".
    if (childPosition == 0) {
      UiHelper.applyActionBarTitle(appContext, actBar, getWindow(), "All Test");

      AppPrefs.getInstance(appContext).putString("CAT_ID", "9108");

    } else {
      // Other rows are offset by one for the "All" row: childPosition 2 reads data item 1 for both
      // its title and its category id.
      UiHelper.applyActionBarTitle(appContext, actBar, getWindow(), drawerTestResponse.getCategoryTest().getData().get(childPosition - 1).getCategoryName());

      String catId = drawerTestResponse.getCategoryTest().getData().get(childPosition - 1).getCategoryId();
      AppPrefs.getInstance(appContext).putString("CAT_ID", catId);
    }
    // The pager is rebuilt so its pages are created again after CAT_ID changes, and selectedTab
    // keeps the tab the user was on.
    reportPagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
    testviewpager.setAdapter(reportPagerAdapter);
    testviewpager.setCurrentItem(selectedTab);

    drawer.closeDrawer(Gravity.START);

    // Returning true marks the child click as handled.
    return true;
  }

  /**
   * <h2>onFcmTokenComplete</h2>
   * <p>
   * method for get FCM token from server
   * </p>
   *
   * @Parameters Task
   */

  private void onFcmTokenComplete(Task<InstanceIdResult> task) {
    // On failure the error is logged and fcmId keeps its earlier value, which starts as "".
    if (!task.isSuccessful()) {
      Log.w("SampleApp Get FCM ID", "getInstanceId failed", task.getException());
      return;
    }

    InstanceIdResult result = task.getResult();
    fcmId = result.getToken();


    // Also stored in AppPrefs under str_fcmid, besides the field that fetchCompletedTests sends.
    AppPrefs.getInstance(appContext).putString("str_fcmid", fcmId);

  }


  /**
   * Sends the same getTestDetail request as pull to refresh, starting the chain at its second
   * link.
   */
  private void reloadTestDetails() {
    String myTestData = "{\"dummyData\":\"dummy\", " +
        "\"deviceId\":\"" + UiHelper.getAndroidId(appContext) + "\"" +
        "}";

    String myTestList = UiHelper.buildRequestBody(appContext, "TEMbl",
        "getTestDetail", myTestData);

    fetchTestDetails(myTestList);
  }

  /**
   * Downloads the watermark logo on a background thread and stores it in AppPrefs as a Base64
   * string. The progress dialog is shown for the duration of the task.
   */
  public class WatermarkTask extends AsyncTask<String, String, String> {
    /**
     * Written in doInBackground and read in onPostExecute; it stays null when the download fails.
     */
    public String logoBase64;


    @Override
    public void onPreExecute() {
      showProgressDialog();
    }

    @Override
    public void onPostExecute(String result) {
      dismissProgressDialog();
      // Nothing is stored after a failed download, so any earlier watermarkBase64Image is left as
      // it was.
      if (logoBase64 != null) {
        AppPrefs.getInstance(appContext).putString("watermarkBase64Image", logoBase64);
      }
    }

    @Override
    public String doInBackground(String... params) {
      // Re-reads the watermark settings from AppPrefs on the worker thread; only the logo URL is
      // used.
      InstituteUrlResponse.waterMrkObject waterMrkObject = AppPrefs.getInstance(appContext).getWaterMark("watermark_key");
      InputStream stream = null;
      try {

        // The trimmed logo URL is opened with the default URLConnection, and its body is read in
        // full into memory.
        URL url = new URL(waterMrkObject.getLogo().trim());
        stream = url.openConnection().getInputStream();
        ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads in chunks of up to 1024 bytes until read returns -1; a 2500-byte image arrives as
        // 1024, 1024 and 452 bytes.
        while ((len = stream.read(buffer, 0, 1024)) != -1) {
          bytearroutstream.write(buffer, 0, len);
        }
        bytearroutstream.flush();

        // Base64.DEFAULT wraps the output into lines, so the stored string contains line breaks.
        logoBase64 = Base64.encodeToString(bytearroutstream.toByteArray(), Base64.DEFAULT);

      } catch (Exception e) {
        // Any exception in the download is only logged, which leaves logoBase64 null.
        Log.d("Error", e.toString());
      } finally {
        // The stream is closed in finally whether the download succeeded or not; a failure while
        // closing is only logged.
        if (stream != null) {
          try {
            stream.close();
          } catch (Exception e) {
            Log.d("Error", e.toString());
          }
        }
      }
      // The return value is passed to onPostExecute, which reads the field instead.
      return logoBase64;
    }

  }
}
