/*
 * Connects FlaggedQuestionChatActivity's bound fields and click handler to the views found under a
 * root view, following ButterKnife's Unbinder contract. The constructor looks up each required
 * view, which fails if a view is missing or of the wrong type, and assigns the activity's fields.
 * It gives five views debouncing click listeners that all forward to onActivityClick, and keeps
 * those five views so unbind can detach the listeners. unbind nulls every field it assigned and
 * every listener reference, and throws if called a second time.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;

public class FlaggedQuestionChatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are active; unbind clears it, which is how a second unbind is
     * detected.
     */
    private FlaggedQuestionChatActivity target;
    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View viewBtnNo;
    private View viewBtnPost;
    private View viewBtnYes;
    private View viewImgCrossFile;
    private View viewImgFileAttach;

    public FlaggedQuestionChatActivity_ViewBinding(FlaggedQuestionChatActivity flaggedQuestionChatActivity) {
        // Uses the window's decor view as the root, so this must run after setContentView has
        // inflated the layout.
        this(flaggedQuestionChatActivity, flaggedQuestionChatActivity.getWindow().getDecorView());
    }

    public FlaggedQuestionChatActivity_ViewBinding(final FlaggedQuestionChatActivity flaggedQuestionChatActivity, View view) {
        this.target = flaggedQuestionChatActivity;
        // findRequiredViewAsType throws IllegalStateException, naming the field in the given text,
        // when the id is missing or the view has another type.
        flaggedQuestionChatActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        flaggedQuestionChatActivity.webview_question = Utils.findRequiredViewAsType(view, R.id.webview_question, "field 'webview_question'", ClickableWebView.class);
        flaggedQuestionChatActivity.test_listView = Utils.findRequiredViewAsType(view, R.id.test_listView, "field 'test_listView'", RecyclerView.class);
        flaggedQuestionChatActivity.layout_fileDetail = Utils.findRequiredViewAsType(view, R.id.layout_fileDetail, "field 'layout_fileDetail'", RelativeLayout.class);
        flaggedQuestionChatActivity.img_fileAttached = Utils.findRequiredViewAsType(view, R.id.img_fileAttached, "field 'img_fileAttached'", AppCompatImageView.class);
        // img_fileAttach is both a field and a click target, so it is found once, cast for the
        // field, and then given a listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_fileAttach, "field 'img_fileAttach' and method 'onActivityClick'");
        flaggedQuestionChatActivity.img_fileAttach = Utils.castView(findRequiredView, R.id.img_fileAttach, "field 'img_fileAttach'", AppCompatImageView.class);
        this.viewImgFileAttach = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still being handled, so a quick double tap fires onActivityClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flaggedQuestionChatActivity.onActivityClick(view);
            }
        });
        flaggedQuestionChatActivity.txt_fileName = Utils.findRequiredViewAsType(view, R.id.txt_fileName, "field 'txt_fileName'", AppCompatTextView.class);
        flaggedQuestionChatActivity.txt_fileSize = Utils.findRequiredViewAsType(view, R.id.txt_fileSize, "field 'txt_fileSize'", AppCompatTextView.class);
        flaggedQuestionChatActivity.layout_post = Utils.findRequiredViewAsType(view, R.id.layout_post, "field 'layout_post'", LinearLayout.class);
        flaggedQuestionChatActivity.edit_askQuestion = Utils.findRequiredViewAsType(view, R.id.edit_askQuestion, "field 'edit_askQuestion'", AppCompatEditText.class);
        flaggedQuestionChatActivity.layout_satisfy = Utils.findRequiredViewAsType(view, R.id.layout_satisfy, "field 'layout_satisfy'", LinearLayout.class);
        flaggedQuestionChatActivity.nestedScrollChat = Utils.findRequiredViewAsType(view, R.id.nestedScrollChat, "field 'nestedScrollChat'", NestedScrollView.class);
        // btn_yes, btn_no, btn_post and img_crossFile have no field; they are looked up only to
        // attach the shared click handler.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_yes, "method 'onActivityClick'");
        this.viewBtnYes = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flaggedQuestionChatActivity.onActivityClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_no, "method 'onActivityClick'");
        this.viewBtnNo = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flaggedQuestionChatActivity.onActivityClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn_post, "method 'onActivityClick'");
        this.viewBtnPost = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flaggedQuestionChatActivity.onActivityClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.img_crossFile, "method 'onActivityClick'");
        this.viewImgCrossFile = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flaggedQuestionChatActivity.onActivityClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local first because it is set to null before the activity's fields
        // are cleared.
        FlaggedQuestionChatActivity flaggedQuestionChatActivity = this.target;
        if (flaggedQuestionChatActivity != null) {
            this.target = null;
            flaggedQuestionChatActivity.toolbar = null;
            flaggedQuestionChatActivity.webview_question = null;
            flaggedQuestionChatActivity.test_listView = null;
            flaggedQuestionChatActivity.layout_fileDetail = null;
            flaggedQuestionChatActivity.img_fileAttached = null;
            flaggedQuestionChatActivity.img_fileAttach = null;
            flaggedQuestionChatActivity.txt_fileName = null;
            flaggedQuestionChatActivity.txt_fileSize = null;
            flaggedQuestionChatActivity.layout_post = null;
            flaggedQuestionChatActivity.edit_askQuestion = null;
            flaggedQuestionChatActivity.layout_satisfy = null;
            flaggedQuestionChatActivity.nestedScrollChat = null;
            // Removing the listeners drops the anonymous listeners' references to the activity
            // held by these views.
            this.viewImgFileAttach.setOnClickListener(null);
            this.viewImgFileAttach = null;
            this.viewBtnYes.setOnClickListener(null);
            this.viewBtnYes = null;
            this.viewBtnNo.setOnClickListener(null);
            this.viewBtnNo = null;
            this.viewBtnPost.setOnClickListener(null);
            this.viewBtnPost = null;
            this.viewImgCrossFile.setOnClickListener(null);
            this.viewImgCrossFile = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
