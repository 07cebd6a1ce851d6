/*
 * Relays each string from a(String) to UiHelper.handleResult, along with the target of the
 * ForwarderHost that the constructor stored.
 */
package app.exam.pager;

import app.util.UiHelper;
import f.a.a.a.a;

public final class StringForwarderF implements a {
   public final ForwarderHost bridge;

   public StringForwarderF(ForwarderHost bridge) {
      this.bridge = bridge;
   }

   @Override
   public final void a(String value) {
      UiHelper.handleResult(value, this.bridge.target);
   }
}
