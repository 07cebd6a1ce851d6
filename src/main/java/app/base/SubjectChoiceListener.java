package app.base;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

public final class SubjectChoiceListener implements DialogInterface.OnClickListener {
    public final DiscussionForumListActivity activity;
    public final AppCompatTextView subjectText;

    public SubjectChoiceListener(DiscussionForumListActivity discussionForumListActivity, AppCompatTextView appCompatTextView) {
        this.activity = discussionForumListActivity;
        this.subjectText = appCompatTextView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DiscussionForumListActivity discussionForumListActivity = this.activity;
        TextView textView = this.subjectText;
        // i is the tapped position. subjectIds and subjectNames are read at that index, so both
        // must hold at least i+1 items in the same order, or get throws.
        discussionForumListActivity.selectedSubjectIndex = i;
        discussionForumListActivity.selectedSubjectId = discussionForumListActivity.subjectIds.get(i);
        textView.setText(discussionForumListActivity.subjectNames.get(i));
        dialogInterface.dismiss();
    }
}
