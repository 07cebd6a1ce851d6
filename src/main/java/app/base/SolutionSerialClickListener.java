/*
 * Dialog button listener that moves the solution pager to the page of the chosen subject. It takes
 * the subject index stored in selectSubjPosition and looks up that subject's serial number in the
 * maxSubSerialNo string of the supplied JSON. It then passes that serial, converted to a page
 * index, to goToPage.
 */
package app.base;

import java.util.ArrayList;

public final class SolutionSerialClickListener implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.SolutionReportPager pager;

    public final org.json.JSONObject data;

    public SolutionSerialClickListener(com.ixnorex.thinkexam.activities.SolutionReportPager pager, org.json.JSONObject data) {
        this.pager = pager;
        this.data = data;
    }

    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        java.util.List serialNos;
        String maxSubSerialNo;
        // When there is only one subject there is nothing to choose, so the click does nothing.
        if (pager.subjectNameArray.length != 1) {
            try {
                maxSubSerialNo = data.getJSONObject("subjectInfo").getJSONObject("data").getString("maxSubSerialNo");
                ArrayList singleSerial = new ArrayList();
                serialNos = singleSerial;
                // maxSubSerialNo holds one serial per subject, separated by '#'.
                // selectSubjPosition must fall within that list.
                if (maxSubSerialNo.contains("#")) {
                    serialNos = java.util.Arrays.asList(maxSubSerialNo.split("#"));
                } else {
                    singleSerial.add(maxSubSerialNo);
                }
                String serialNo = (String) serialNos.get(pager.selectSubjPosition);
                // Serial numbers start at 1 and pages start at 0. For example, "3#11#20" with
                // position 1 gives "11", which becomes page 10.
                int pageNo = Integer.parseInt(serialNo);
                pager.goToPage(--pageNo);
            } catch (org.json.JSONException e) {
                // If a JSON key is missing, the error is only logged and the pager stays on its
                // current page.
                e.printStackTrace();
            }
        }
    }
}
