package app.exam.pager;

import f.a.a.a.a;

import app.util.UiHelper;

public final class StringForwarder25 implements a {
   public final ImageHost handler;

   public StringForwarder25(ImageHost handler) {
      this.handler = handler;
   }

   /**
    * Shows the photo dialog for imagePath in the handler's context.
    */
   @Override
   public final void a(String imagePath) {
      UiHelper.showPhotoDialog(imagePath, this.handler.context);
   }
}
