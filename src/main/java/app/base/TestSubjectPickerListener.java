package app.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.pojos.SubjectTopicPojo;

import org.json.JSONObject;

public final class TestSubjectPickerListener implements View.OnClickListener {
    public final JSONObject json;
    public final TestPager pager;

    public TestSubjectPickerListener(TestPager testPager, JSONObject jSONObject) {
        this.pager = testPager;
        this.json = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        String str;
        AlertDialog.Builder builder = new AlertDialog.Builder(pager.context);
        builder.setTitle("Choose Subject");
        // Read once when the dialog opens, so onSubjectChosen receives the index from before this
        // dialog, even if the selection changes meanwhile.
        int intValue = pager.selectedSubjectIndex;
        // Labels follow subjectTopicList order, so a picked position maps back to the same entry.
        // With the flag on, a label reads like "Physics (Optics)".
        String[] strArr = new String[pager.subjectTopicList.size()];
        int i = 0;
        for (SubjectTopicPojo next : pager.subjectTopicList) {
            // topic is appended only when the flag is "1"
            if (pager.showTopicFlag.equals("1")) {
                str = next.getStr_subject() + " (" + next.getStr_topic() + ")";
            } else {
                str = next.getStr_subject();
            }
            strArr[i] = str;
            i++;
        }
        builder.setSingleChoiceItems(strArr, intValue, new TestPagerChoiceListener(pager));
        builder.setPositiveButton("OK", (dialog, which) -> pager.onSubjectChosen(json, intValue, dialog, which));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
