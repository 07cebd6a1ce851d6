/*
 * Shows one test package passed in the launching intent: its image, name, validity, test count, an
 * HTML description, the cost, a struck-through MRP and a collapsible schedule list built from
 * comma-separated test fields. All setup in onCreate runs inside one try block. If any step
 * throws, the views after it stay as the layout left them and only a stack trace is printed. The
 * Buy Now button hands the same PackageDetail to PackageCheckout. While resumed, the activity
 * listens on the default EventBus for a Boolean. A false value opens NoInternetActivity with
 * request code 1501, and a non-OK result from that screen finishes this one.
 */
package com.ixnorex.thinkexam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.PackageDescAdapter;
import com.ixnorex.thinkexam.pojos.PackageResponse;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.UiHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PackageDescription extends BaseActivity {
    @BindView(R.id.package_DescImg)
    public ImageView package_DescImg;
    @BindView(R.id.package_desc_scroll_view)
    public ScrollView package_desc_scroll_view;
    @BindView(R.id.txt_package_Heading)
    public TextView txt_package_Heading;
    @BindView(R.id.txt_Validity)
    public TextView txt_Validity;
    @BindView(R.id.txt_totl_test)
    public TextView txt_totl_test;
    @BindView(R.id.txt_decsription)
    public WebView txt_decsription;
    @BindView(R.id.txt_schedule)
    public TextView txt_schedule;
    @BindView(R.id.schedule_image)
    public ImageView schedule_image;
    @BindView(R.id.list_package)
    public LinearLayout list_package;
    @BindView(R.id.price_buy_now)
    public RelativeLayout price_buy_now;
    @BindView(R.id.txt_desc_costprice)
    public TextView txt_desc_costprice;
    @BindView(R.id.txt_desc_mrp)
    public TextView txt_desc_mrp;
    @BindView(R.id.buynowbtn)
    public TextView buynowbtn;
    /**
     * Not bound by ButterKnife; onCreate looks it up by id after the adapter data is ready.
     */
    public ListView packageDescList;
    /**
     * True means the schedule list is hidden and the next tap on the schedule row shows it. The
     * click listener flips it on each tap.
     */
    public Boolean scheduleExpanded=true;
    /**
     * Null until onCreate reads the "packageDetails" extra. The Buy Now click forwards this same
     * object.
     */
    public PackageResponse.PackageDetail packageDetail;
    @OnClick(R.id.buynowbtn)
    public void buynowbtn_click()
    {
        // Uses the "packageDetails" key, the same key onCreate reads, so the checkout screen gets
        // the same serializable detail.
        Intent intent=new Intent(this,PackageCheckout.class);
        intent.putExtra("packageDetails",packageDetail);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_package_description);
            // Must run before the font calls below, because the bound view fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this);
            UiHelper.applyBoldFont(appContext, txt_package_Heading);
            UiHelper.applyRegularFont(appContext, txt_totl_test);
            UiHelper.applyRegularFont(appContext, txt_Validity);
            UiHelper.applyBoldFont(appContext, txt_schedule);
            UiHelper.applyBoldFont(appContext, txt_desc_costprice);
            UiHelper.applyRegularFont(appContext, txt_desc_mrp);

            Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolBar);
            ActionBar actionbar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionbar, getWindow(), "Product Description");

            // An empty preference leaves the layout's own background. A value Color.parseColor
            // cannot read throws, and the outer catch then skips all remaining setup.
            String theme_backgroundColor = AppPrefs.getInstance(appContext).getString("theme_backgroundColor", "");
            if (theme_backgroundColor.length() > 0) {
                price_buy_now.setBackgroundColor(Color.parseColor(theme_backgroundColor));
            }

            String theme_textColor = AppPrefs.getInstance(appContext).getString("theme_textColor", "");
            // Only a stored "0" gives white text on the toolbar and price bar. Any other value,
            // including the empty default, gives black.
            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                toolBar.setTitleTextColor(Color.WHITE);
                txt_desc_costprice.setTextColor(Color.WHITE);
                txt_desc_mrp.setTextColor(Color.WHITE);
                buynowbtn.setTextColor(Color.WHITE);
            } else {
                toolBar.setTitleTextColor(Color.BLACK);
                txt_desc_costprice.setTextColor(Color.BLACK);
                txt_desc_mrp.setTextColor(Color.BLACK);
                buynowbtn.setTextColor(Color.BLACK);
            }

            Intent intent = getIntent();
            // If the extra is absent this is null, and the next line throws into the outer catch,
            // leaving the rest of the screen unfilled.
            packageDetail= (PackageResponse.PackageDetail) intent.getSerializableExtra("packageDetails");

            String imageUrl = packageDetail.getImage().trim();

            // Picasso fetches the image asynchronously and sets it on the view when it arrives.
            Picasso.get().load(imageUrl).into(package_DescImg);
            txt_package_Heading.setText(packageDetail.getPackageName().trim());
            txt_Validity.setText("Validity : "+packageDetail.getEndDate().trim());
            txt_totl_test.setText("Total Test : "+packageDetail.getExamCount().trim());


            WebSettings webSettings = txt_decsription.getSettings();
            // JavaScript is switched on so scripts inside the package description HTML can run.
            // The HTML is loaded with an empty base URL.
            webSettings.setJavaScriptEnabled(true);
            txt_decsription.loadDataWithBaseURL("",packageDetail.getPackageDescription().trim(), "text/html", "UTF-8", "");

            String costPrice,mrpCost;

            try {

                // Formats the cost with the default locale's grouping, e.g. "12500" becomes
                // "12,500" in an English locale. A value Long cannot parse, such as "499.50", is
                // swallowed by the catch, and the layout's text stays.
                costPrice = String.format("%,d",Long.parseLong(packageDetail.getPackageCost().trim().toString()));
                // Currency code "2" selects the dollar sign. Every other code falls back to the
                // rupee sign.
                if(packageDetail.getCurrency().trim().equalsIgnoreCase("2"))
                {
                    txt_desc_costprice.setText("$ " + costPrice);
                }
                else
                {
                    txt_desc_costprice.setText("₹ " + costPrice);
                }


            } catch (NumberFormatException e) {
            }
            // Compares the trimmed strings, not numbers, so "500" and "500.0" count as different
            // and the MRP stays visible.
            if(packageDetail.getPackageCost().trim().equals(packageDetail.getPackageMRP().trim())){
                txt_desc_mrp.setVisibility(View.GONE);
            }else{
                try {

                    mrpCost = String.format("%,d",Long.parseLong(packageDetail.getPackageMRP().trim()));
                    if(packageDetail.getCurrency().trim().equalsIgnoreCase("2"))
                    {
                        txt_desc_mrp.setText("$ " + mrpCost);
                    }
                    else
                    {
                        txt_desc_mrp.setText("₹ " + mrpCost);
                    }

                } catch (NumberFormatException e) {
                }
          }
            // The strike-through is applied in both branches, so it is already set if the view is
            // later shown.
            txt_desc_mrp.setPaintFlags(txt_desc_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            RelativeLayout rl_schedule=(RelativeLayout) findViewById(R.id.rl_schedule);
            ArrayList<String> date;
            ArrayList< String> testName;
            ArrayList< String> duration;
            // Only the test-name field decides whether to split. When it has a comma, all three
            // fields are split on commas into parallel lists for the adapter. For example, names
            // "A,B", dates "d1,d2" and durations "60,90" give two rows.
            if(packageDetail.getTestName().trim().contains(",")) {
                String[] strTestName = packageDetail.getTestName().trim().split(",");
                String[] strTestDate = packageDetail.getTestStartDate().trim().split(",");
                String[] strDuration = packageDetail.getDuration().trim().split(",");
                testName = new ArrayList<String>(Arrays.asList(strTestName));
                date = new ArrayList<String>(Arrays.asList(strTestDate));
                duration = new ArrayList<String>(Arrays.asList(strDuration));
            }
            else {
                // A name without commas gives one row built from the three whole trimmed fields.
                testName = new ArrayList<String>();
                date = new ArrayList<String>();
                duration = new ArrayList<String>();
                date.add(packageDetail.getTestStartDate().trim());
                testName.add(packageDetail.getTestName().trim());
                duration.add(packageDetail.getDuration().trim());
            }

            packageDescList = (ListView) findViewById(R.id.lst_package_desc);
            PackageDescAdapter dateTimeAdapter = new PackageDescAdapter( appContext,testName,date,duration);
            packageDescList.setAdapter(dateTimeAdapter);

            // Sets the ListView's height to the total of its rows so every row shows at once.
            setListViewHeightBasedOnChildren(packageDescList);
            // Starts collapsed with the down arrow, matching the initial true value of
            // scheduleExpanded.
            list_package.setVisibility(View.GONE);
            schedule_image.setImageResource(R.drawable.schedule_down_arrow);

            // Toggles the schedule list and scrolls down when it opens
            rl_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(scheduleExpanded)
                    {
                        list_package.setVisibility(View.VISIBLE);
                        scheduleExpanded=false;
                        schedule_image.setImageResource(R.drawable.schedule_up_arrow);
                        // The scroll is posted so it runs after the next layout pass. By then the
                        // newly visible list has its height and the scroll can reach the real
                        // bottom.
                        package_desc_scroll_view.post(new Runnable() {
                            @Override
                            public void run() {
                                package_desc_scroll_view.fullScroll(View.FOCUS_DOWN);
                            }
                        });

                    }
                    else
                    {
                        list_package.setVisibility(View.GONE);
                        scheduleExpanded=true;
                        schedule_image.setImageResource(R.drawable.schedule_down_arrow);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Measures each adapter row and sets the ListView's layout height to the sum of the row
     * heights, plus the dividers between rows, plus 40 px. For example, three 100 px rows with 2
     * px dividers give 300 + 2·2 + 40 = 344. With no adapter it returns unchanged. With zero rows
     * the height becomes 40 minus one divider height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int viewHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convertView, so the adapter may reuse
            // one object for every measurement.
            view = listAdapter.getView(i, view, listView);
            // Only the first view gets explicit layout params. Later rows are measured with
            // whatever params the adapter's views carry.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            viewHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = viewHeight + 40+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Receives Boolean events posted on the default EventBus, but only between onResume and
     * onPause, when the activity is registered.
     */
    @Subscribe
    public void onEvent(Boolean b)
    {
        if(!b)
        {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result from request 1501 closes this screen instead of returning to it.
        if (resultCode != Activity.RESULT_OK) {
            // 1501 is the request code of the no-internet screen
            if (requestCode == 1501) {
                finish();
            }
        }
    }
}
