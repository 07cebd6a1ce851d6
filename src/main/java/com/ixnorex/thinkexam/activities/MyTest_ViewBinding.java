/*
 * Looks up the MyTest screen's toolbar, navigation list, swipe-refresh container, pager, tabs,
 * drawer and navigation view inside a view tree and stores them in the activity's fields. Unbind
 * clears those fields again. The constructor must run after the activity's layout is inflated,
 * because every lookup is required.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.views.CustomViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MyTest_ViewBinding implements Unbinder {
  private MyTest target;

  public MyTest_ViewBinding(MyTest target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyTest_ViewBinding(MyTest target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.expListView = Utils.findRequiredViewAsType(source, R.id.navigationmenu, "field 'expListView'", ExpandableListView.class);
    target.swipeRefresh_MyTest = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_MyTest, "field 'swipeRefresh_MyTest'", SwipeRefreshLayout.class);
    target.testviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'testviewpager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MyTest target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expListView = null;
    target.swipeRefresh_MyTest = null;
    target.testviewpager = null;
    target.tabLayout = null;
    target.drawer = null;
    target.navigationView = null;
  }
}
