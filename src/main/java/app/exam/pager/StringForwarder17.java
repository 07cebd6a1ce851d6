/*
 * Hands the string given to this OnWebViewClicked callback to UiHelper.showPhotoDialog, reading
 * its ForwarderHost's context field at click time.
 */
package app.exam.pager;

import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked;

import app.util.UiHelper;

public final class StringForwarder17 implements OnWebViewClicked {
   public final ForwarderHost handler;

   public StringForwarder17(ForwarderHost handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(String imagePath) {
      UiHelper.showPhotoDialog(imagePath, this.handler.context);
   }
}
