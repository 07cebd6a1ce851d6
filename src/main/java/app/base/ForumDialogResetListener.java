package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

public final class ForumDialogResetListener implements View.OnClickListener {
    public final DiscussionForumListActivity activity;

    public ForumDialogResetListener(DiscussionForumListActivity discussionForumListActivity) {
        this.activity = discussionForumListActivity;
    }

    @Override
    public final void onClick(View view) {
        DiscussionForumListActivity discussionForumListActivity = this.activity;
        // askDialog must be non-null here, and it is set to null afterwards. The remaining lines
        // clear every draft field, with -1 marking no subject chosen.
        discussionForumListActivity.askDialog.dismiss();
        discussionForumListActivity.askDialog = null;
        discussionForumListActivity.selectedSubjectId = "";
        discussionForumListActivity.questionInputLayout.getEditText().setText("");
        discussionForumListActivity.attachFileText.setText("");
        discussionForumListActivity.attachedFilePath = "";
        discussionForumListActivity.selectedSubjectIndex = -1;
    }
}
