/*
 * Sets the Instructions activity's language to "English" or "Regional" when a radio button is
 * checked, judging by the button's position in the group.
 */
package app.base;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixnorex.thinkexam.activities.Instructions;

public final class InstructionsLanguageListener implements RadioGroup.OnCheckedChangeListener {
    public final Instructions activity;

    public InstructionsLanguageListener(Instructions activity) { this.activity = activity; }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Positions are fixed: only children 2 and 3 are checked, so reordering the layout changes
        // the mapping. Any other checked id leaves language unchanged.
        RadioButton englishBtn = (RadioButton) group.getChildAt(2);
        RadioButton regionalBtn = (RadioButton) group.getChildAt(3);

        if (englishBtn.getId() == checkedId) {
            activity.language = "English";
        } else if (regionalBtn.getId() == checkedId) {
            activity.language = "Regional";
        }
    }
}
