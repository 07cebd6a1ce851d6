package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.pojos.SubjectTopicPojo;

import org.json.JSONObject;

/**
 * Builds a subject/topic chooser from the pager's subjectTopicList. On OK it calls onSubjectChosen
 * with the JSON and the index that was selected when the dialog opened.
 */
public final class TestSubjectPickerListener implements View.OnClickListener {
    public final JSONObject json;
    public final TestPager pager;

    public TestSubjectPickerListener(TestPager pager, JSONObject json) {
        this.pager = pager;
        this.json = json;
    }

    @Override
    public final void onClick(View view) {
        String label;
        AlertDialog.Builder builder = new AlertDialog.Builder(pager.context);
        builder.setTitle("Choose Subject");
        // The index is captured before the dialog opens, so the OK callback gets the value from
        // opening time, whatever the row listener later does to the pager.
        int previousIndex = pager.selectedSubjectIndex;
        // Labels are filled in list order, so row i matches subjectTopicList position i.
        String[] labels = new String[pager.subjectTopicList.size()];
        int i = 0;
        for (SubjectTopicPojo subjectTopic : pager.subjectTopicList) {
            // topic is appended only when the flag is "1"
            if (pager.showTopicFlag.equals("1")) {
                // For example, subject "Physics" with topic "Optics" is shown as "Physics
                // (Optics)".
                label = subjectTopic.getStr_subject() + " (" + subjectTopic.getStr_topic() + ")";
            } else {
                label = subjectTopic.getStr_subject();
            }
            labels[i] = label;
            i++;
        }
        builder.setSingleChoiceItems(labels, previousIndex, new TestPagerChoiceListener(pager));
        // Here `which` is DialogInterface.BUTTON_POSITIVE, not the chosen row.
        builder.setPositiveButton("OK", (dialog, which) -> pager.onSubjectChosen(json, previousIndex, dialog, which));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
