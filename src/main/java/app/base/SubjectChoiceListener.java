package app.base;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

public final class SubjectChoiceListener implements DialogInterface.OnClickListener {
    public final DiscussionForumListActivity activity;
    public final AppCompatTextView subjectText;

    public SubjectChoiceListener(DiscussionForumListActivity activity, AppCompatTextView subjectText) {
        this.activity = activity;
        this.subjectText = subjectText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped position. subjectIds and subjectNames are read at that index, so
        // both must hold at least which+1 items in the same order, or get throws.
        activity.selectedSubjectIndex = which;
        activity.selectedSubjectId = activity.subjectIds.get(which);
        subjectText.setText(activity.subjectNames.get(which));
        dialog.dismiss();
    }
}
