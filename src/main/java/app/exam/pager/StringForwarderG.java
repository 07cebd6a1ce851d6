/*
 * Routes each string given to a(String) into UiHelper.handleResult, together with the target of
 * the ForwarderHost held since construction.
 */
package app.exam.pager;

import app.util.UiHelper;
import f.a.a.a.a;

public final class StringForwarderG implements a {
   public final ForwarderHost bridge;

   public StringForwarderG(ForwarderHost bridge) {
      this.bridge = bridge;
   }

   @Override
   public final void a(String value) {
      UiHelper.handleResult(value, this.bridge.target);
   }
}
