package app.base;

import android.content.Intent;
import android.view.View;

import com.ixnorex.thinkexam.activities.DiscussionForumChatActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;

/**
 * Opens the chat's attachment in Remote_PDF_Activity. The URL travels under the "imgUrl" extra, so
 * the receiving screen must read that key.
 */
public final class DiscussionForumChatPdfListener implements View.OnClickListener {
    public final DiscussionForumChatActivity activity;

    public DiscussionForumChatPdfListener(DiscussionForumChatActivity discussionForumChatActivity) {
        this.activity = discussionForumChatActivity;
    }

    @Override
    public final void onClick(View view) {
        DiscussionForumChatActivity discussionForumChatActivity = this.activity;
        Intent intent = new Intent(discussionForumChatActivity.appContext, Remote_PDF_Activity.class);
        intent.putExtra("imgUrl", discussionForumChatActivity.imagePath);
        discussionForumChatActivity.appContext.startActivity(intent);
    }
}
