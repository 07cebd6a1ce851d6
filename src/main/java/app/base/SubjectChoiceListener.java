package app.base;

import android.content.DialogInterface;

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
        // i is the tapped position. subjectIds and subjectNames are read at that index, so both
        // must hold at least i+1 items in the same order, or get throws.
        activity.selectedSubjectIndex = i;
        activity.selectedSubjectId = activity.subjectIds.get(i);
        subjectText.setText(activity.subjectNames.get(i));
        dialogInterface.dismiss();
    }
}
