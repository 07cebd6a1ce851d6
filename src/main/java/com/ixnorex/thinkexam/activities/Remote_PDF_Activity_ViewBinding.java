/*
 * Binds Remote_PDF_Activity's pdfView and toolbar fields by id and type from a root view, and
 * unbind sets both back to null; no listeners are installed, so that is all unbind has to undo.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.github.barteksc.pdfviewer.PDFView;

public class Remote_PDF_Activity_ViewBinding implements Unbinder {
  private Remote_PDF_Activity target;

  /**
   * Searching from the decor view requires setContentView to have run first, or the required
   * lookups for pdfView and toolbar throw.
   */
  public Remote_PDF_Activity_ViewBinding(Remote_PDF_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Remote_PDF_Activity_ViewBinding(Remote_PDF_Activity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    Remote_PDF_Activity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.toolbar = null;
  }
}
