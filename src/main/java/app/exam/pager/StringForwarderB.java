/*
 * Each string given to a(String) goes to UiHelper.handleResult with the target of the
 * ForwarderHost passed to the constructor.
 */
package app.exam.pager;

import app.util.UiHelper;
import f.a.a.a.a;

public final class StringForwarderB implements a {
    public final ForwarderHost handler;

    @Override
    public final void a(String value) {
        UiHelper.handleResult(value, handler.target);
    }

    public StringForwarderB(ForwarderHost host) {
        this.handler = host;
    }
}
