package app.base;

import android.text.TextUtils;
import android.view.View;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.UiHelper;

/**
 * Click handler for one review row that fixes its target `position` at construction. It reads the
 * current question and its stored copy from the pager's database helper. For a type "10" question
 * with a non-image, non-empty base64 answer, it sends the answer with saveSubjectiveResponse
 * before jumping. It then moves the pager to `position`, returns to "testpage" mode and hides the
 * review panel.
 */
public final class SubjectiveSubmitClickListener implements View.OnClickListener {
    public final int position;
    public final TestPager.ReviewAdapter owner;

    public SubjectiveSubmitClickListener(TestPager.ReviewAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    // saves a pending subjective answer of the current question, then jumps to the chosen one
    @Override
    public final void onClick(View view) {
        try {
            QuestionObject questionObject = owner.pager.questionList.get(owner.pager.viewPager.getCurrentItem());
            // The stored copy, not the in-memory question, supplies the answer fields that are
            // sent.
            QuestionObject singleTestData = TestPager.getDbHelper(owner.pager).getSingleTestData(questionObject.getID_PRIMARY());
            if (questionObject.getQUESTION_TYPE().equalsIgnoreCase("10")) {
                // The serial number is 1-based: page index 0 is sent as "1".
                String serialNo = String.valueOf(owner.pager.viewPager.getCurrentItem() + 1);
                // Only an answer whose IS_IMAGE_TYPE is "0" and whose base64 text is not empty is
                // sent; otherwise nothing is submitted and the jump still happens.
                if (!TextUtils.isEmpty(singleTestData.getSUBJECTIVE_ANS_BASE64()) && singleTestData.getIS_IMAGE_TYPE().equalsIgnoreCase("0")) {
                    String requestJson = "{\"testId\":\"" + owner.pager.testDetails.getTestId() + "\",\"serialNo\":\"" + serialNo + "\",\"isImageType\":\"" + singleTestData.getIS_IMAGE_TYPE() + "\",\"imageFile\":\"" + singleTestData.getSUBJECTIVE_ANS_BASE64() + "\",\"imageFileName\":\"" + singleTestData.getImgFileName() + "\",\"currentAttemptCount\":\"" + owner.pager.currentAttemptCount + "\"}";
                    TestPager.submitSubjectiveResponse(owner.pager, UiHelper.buildRequestBody(owner.pager, "TEMbl", "saveSubjectiveResponse", requestJson));
                }
            }
            // This jump runs whether or not a save was sent, but an exception above skips it, and
            // the review panel stays open.
            owner.pager.goToQuestion(position);
            owner.pager.viewMode = "testpage";
            owner.pager.reviewpagerl.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
