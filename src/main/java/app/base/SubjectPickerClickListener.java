package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

public final class SubjectPickerClickListener implements View.OnClickListener {
    public final DiscussionForumListActivity activity;
    public final AppCompatTextView subjectText;

    public SubjectPickerClickListener(DiscussionForumListActivity discussionForumListActivity, AppCompatTextView appCompatTextView) {
        this.activity = discussionForumListActivity;
        this.subjectText = appCompatTextView;
    }

    @Override
    public final void onClick(View view) {
        DiscussionForumListActivity discussionForumListActivity = this.activity;
        AppCompatTextView appCompatTextView = this.subjectText;
        AlertDialog.Builder builder = new AlertDialog.Builder(discussionForumListActivity.appContext);
        builder.setTitle("SELECT SUBJECT");
        // subjectNames is copied into an array on each click. SubjectChoiceListener then reads
        // subjectIds at the same position, so both lists must stay in the same order and length.
        builder.setSingleChoiceItems(discussionForumListActivity.subjectNames.toArray(new CharSequence[0]), discussionForumListActivity.selectedSubjectIndex, new SubjectChoiceListener(discussionForumListActivity, appCompatTextView));
        builder.create().show();
    }
}
