/*
 * Closes the forum's ask-question dialog and clears every value the user entered or picked in it.
 */
package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

public final class ForumDialogResetListener implements View.OnClickListener {
    public final DiscussionForumListActivity activity;

    public ForumDialogResetListener(DiscussionForumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.askDialog.dismiss();
        // The reference is dropped so that the next ask builds a new dialog.
        activity.askDialog = null;
        activity.selectedSubjectId = "";
        activity.questionInputLayout.getEditText().setText("");
        activity.attachFileText.setText("");
        activity.attachedFilePath = "";
        // With -1, the subject picker opens with no row checked.
        activity.selectedSubjectIndex = -1;
    }
}
