/*
 * Attaches the close icon, remark field, length label and finish button of a RemarkDialog from the
 * given source view to the dialog's fields, and nulls them on unbind. Each lookup fails if its id
 * is missing or if the view's class differs from the field type.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RemarkDialog_ViewBinding<T extends RemarkDialog> implements Unbinder {
  protected T target;

  public RemarkDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.textLengthTip = Utils.findRequiredViewAsType(source, R.id.text_length_tip, "field 'textLengthTip'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; after the target has been cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeIv = null;
    target.remarkEt = null;
    target.textLengthTip = null;
    target.finishBtn = null;

    this.target = null;
  }
}
