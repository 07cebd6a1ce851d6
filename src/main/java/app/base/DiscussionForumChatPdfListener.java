/*
 * Opens the chat's attached PDF by starting Remote_PDF_Activity with the activity's image path
 * passed as the "imgUrl" extra.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.ixnorex.thinkexam.activities.DiscussionForumChatActivity;
import com.ixnorex.thinkexam.activities.Remote_PDF_Activity;

public final class DiscussionForumChatPdfListener implements View.OnClickListener {
    public final DiscussionForumChatActivity activity;

    public DiscussionForumChatPdfListener(DiscussionForumChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.appContext, Remote_PDF_Activity.class);
        intent.putExtra("imgUrl", activity.imagePath);
        // The intent is started from the activity's appContext, not from the listener's view.
        activity.appContext.startActivity(intent);
    }
}
