/*
 * Click listener bound to one question index. Before leaving the current question it uploads that
 * question's saved subjective answer, then jumps to the bound question. It reads the current
 * question from the pager and fetches its local database copy. It then builds a
 * saveSubjectiveResponse request, hands it to submitSubjectiveResponse, and finally calls
 * goToQuestion and switches back to the test view.
 */
package app.base;

import android.text.TextUtils;

import com.ixnorex.thinkexam.activities.TestPager;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.UiHelper;

public final class TestPageSaveListener implements android.view.View.OnClickListener {

    public final com.ixnorex.thinkexam.activities.TestPager.TestPagerPageNavigator outer;

    public final int index;

    public TestPageSaveListener(TestPager.TestPagerPageNavigator outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    @Override public final void onClick(android.view.View view) {
        QuestionObject question = outer.pager.questionList.get(outer.pager.viewPager.getCurrentItem());
        // Type "10" is the only question type whose answer is uploaded here. Every other type just
        // navigates.
        if (question.getQUESTION_TYPE().equalsIgnoreCase("10")) {
            // Serial numbers sent in the request start at 1, so pager item 0 is sent as serial
            // "1".
            String serialNo = String.valueOf(outer.pager.viewPager.getCurrentItem() + 1);
            QuestionObject savedData = TestPager.getDbHelper(outer.pager).getSingleTestData(question.getID_PRIMARY());
            // Nothing is sent when no answer is stored locally, or when the stored image-type flag
            // is anything other than "0".
            if (!TextUtils.isEmpty(savedData.getSUBJECTIVE_ANS_BASE64())) {
                if (savedData.getIS_IMAGE_TYPE().equalsIgnoreCase("0")) {
                    String imageType = savedData.getIS_IMAGE_TYPE();
                    String imageFile = savedData.getSUBJECTIVE_ANS_BASE64();
                    String imageFileName = savedData.getImgFileName();
                    // isImageType is always "0" at this point, because the branch above requires
                    // it.
                    String requestJson = "{\"testId\":\"" + outer.pager.testDetails.getTestId() + "\",\"serialNo\":\"" + serialNo + "\",\"isImageType\":\"" +
                        imageType + "\",\"imageFile\":\"" + imageFile + "\",\"imageFileName\":\"" + imageFileName + "\",\"currentAttemptCount\":\"" + outer.pager.currentAttemptCount + "\"}";
                    String requestBody = UiHelper.buildRequestBody(outer.pager, "TEMbl", "saveSubjectiveResponse", requestJson);
                    TestPager.submitSubjectiveResponse(outer.pager, requestBody);
                }
            }
        }
        // Navigation runs on every click, whether or not an upload request was sent.
        outer.pager.goToQuestion(index);
        // Resetting viewMode and hiding the review panel returns the screen to the test view.
        outer.pager.viewMode = "testpage";
        outer.pager.reviewpagerl.setVisibility(android.view.View.GONE);
    }
}
