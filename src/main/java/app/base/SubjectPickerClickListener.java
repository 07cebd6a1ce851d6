package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

/**
 * Opens a subject list for the forum question; tapping a row stores the subject through
 * SubjectChoiceListener, which also updates subjectText and closes the dialog.
 */
public final class SubjectPickerClickListener implements View.OnClickListener {
    public final DiscussionForumListActivity activity;
    public final AppCompatTextView subjectText;

    public SubjectPickerClickListener(DiscussionForumListActivity activity, AppCompatTextView subjectText) {
        this.activity = activity;
        this.subjectText = subjectText;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.appContext);
        builder.setTitle("SELECT SUBJECT");
        // There are no OK or Cancel buttons, so a row tap is the only way to pick. A
        // selectedSubjectIndex of -1 opens the list with no row checked.
        builder.setSingleChoiceItems(activity.subjectNames.toArray(new CharSequence[0]), activity.selectedSubjectIndex, new SubjectChoiceListener(activity, subjectText));
        builder.create().show();
    }
}
