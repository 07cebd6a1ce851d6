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
        TestPager testPager = this.pager;
        JSONObject jSONObject = this.json;
        AlertDialog.Builder builder = new AlertDialog.Builder(testPager.context);
        builder.setTitle("Choose Subject");
        // Read once when the dialog opens, so onSubjectChosen receives the index from before this
        // dialog, even if the selection changes meanwhile.
        int intValue = testPager.selectedSubjectIndex;
        // Labels follow subjectTopicList order, so a picked position maps back to the same entry.
        // With the flag on, a label reads like "Physics (Optics)".
        String[] strArr = new String[testPager.subjectTopicList.size()];
        int i = 0;
        for (SubjectTopicPojo next : testPager.subjectTopicList) {
            // topic is appended only when the flag is "1"
            if (testPager.showTopicFlag.equals("1")) {
                str = next.getStr_subject() + " (" + next.getStr_topic() + ")";
            } else {
                str = next.getStr_subject();
            }
            strArr[i] = str;
            i++;
        }
        builder.setSingleChoiceItems(strArr, intValue, new TestPagerChoiceListener(testPager));
        builder.setPositiveButton("OK", (dialog, which) -> testPager.onSubjectChosen(jSONObject, intValue, dialog, which));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
