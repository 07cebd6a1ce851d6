/*
 * Removes the current attachment from the forum form by hiding the attached-file row, showing the
 * attach prompt again and clearing the stored file name and path.
 */
package app.base;

import android.view.View;

import com.ixnorex.thinkexam.activities.DiscussionForumListActivity;

public final class ForumListClearSearchListener implements View.OnClickListener {
    public final DiscussionForumListActivity activity;

    public ForumListClearSearchListener(DiscussionForumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.fileAttachedLayout.setVisibility(View.GONE);
        activity.attachFileText.setVisibility(View.VISIBLE);
        activity.fileNameText.setText("");
        activity.attachedFilePath = "";
    }
}
