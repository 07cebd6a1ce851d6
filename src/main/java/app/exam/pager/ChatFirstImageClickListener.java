/*
 * Opens a photo dialog for one chat message's image when the first kind of chat row is tapped. The
 * message data and its holder are captured at construction, and the context comes from the
 * holder's adapter.
 */
package app.exam.pager;

import android.view.View;

import app.util.UiHelper;

import com.ixnorex.thinkexam.adapters.DiscussionForumChatAdapter;
import com.ixnorex.thinkexam.pojos.DiscussionforumchatPojo;

import java.util.Objects;

public final class ChatFirstImageClickListener implements View.OnClickListener {
   public final DiscussionForumChatAdapter.FirstChatHolder owner;
   public final DiscussionforumchatPojo.Data data;

   public ChatFirstImageClickListener(DiscussionForumChatAdapter.FirstChatHolder owner, DiscussionforumchatPojo.Data data) {
      this.owner = owner;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      DiscussionForumChatAdapter.FirstChatHolder holder = this.owner;
      DiscussionforumchatPojo.Data item = this.data;
      // A null holder fails here with NullPointerException before any dialog work, instead of
      // inside the adapter lookup.
      Objects.requireNonNull(holder);
      // The image path is read from the captured message when tapped, so later changes to that
      // object show up.
      UiHelper.showPhotoDialog(item.getIMAGE_PATH(), DiscussionForumChatAdapter.getContext(holder.adapter));
   }
}
