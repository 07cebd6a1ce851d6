/*
 * Shows a discussion list item's image in a photo dialog when tapped. Only the holder and a row
 * index are kept, and the item itself is looked up at click time.
 */
package app.exam.pager;

import android.view.View;

import app.util.UiHelper;

import com.ixnorex.thinkexam.adapters.DiscussionForumListAdapter;
import com.ixnorex.thinkexam.pojos.DicussionForumListPojo;

public final class DiscussionListImageClickListener implements View.OnClickListener {
   public final DiscussionForumListAdapter.ItemHolder owner;
   public final int position;

   public DiscussionListImageClickListener(DiscussionForumListAdapter.ItemHolder owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      DiscussionForumListAdapter.ItemHolder holder = this.owner;
      int index = this.position;
      // The index is applied to the adapter's item list as it is at tap time, not as it was when
      // the listener was made.
      UiHelper.showPhotoDialog(((DicussionForumListPojo.Data)DiscussionForumListAdapter.getItems(holder.adapter).get(index)).getIMAGE_PATH(), DiscussionForumListAdapter.getContext(holder.adapter));
   }
}
