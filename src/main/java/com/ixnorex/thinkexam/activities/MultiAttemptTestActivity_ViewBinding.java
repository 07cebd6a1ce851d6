/*
 * Binds MyDocumentsActivity's single RecyclerView field to the multi_reportRecycle view, throwing
 * IllegalStateException if that id is absent or is not a RecyclerView. unbind clears that field
 * and this object's activity reference; calling it again throws because the reference is already
 * null.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class MultiAttemptTestActivity_ViewBinding implements Unbinder {
    private MultiAttemptTestActivity target;

    public MultiAttemptTestActivity_ViewBinding(MultiAttemptTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MultiAttemptTestActivity_ViewBinding(MultiAttemptTestActivity target, View source) {
        this.target = target;

        target.multi_reportRecycle = Utils.findRequiredViewAsType(source, R.id.multi_reportRecycle, "field 'multi_reportRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MultiAttemptTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.multi_reportRecycle = null;
    }
}
