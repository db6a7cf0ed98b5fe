package com.google.do_.do_.do_;

import android.content.DialogInterface;

/**
 * Any dismissal of the error dialog, including after a cancel, resets to idle.
 */
class int_
implements DialogInterface.OnDismissListener
{
  final do_ owner;

  int_(do_ owner)
  {
    this.owner = owner;
  }

  @Override
  public void onDismiss(DialogInterface dialog)
  {
    this.owner.requestCode = DialogInterface.BUTTON_POSITIVE;
    this.owner.progressDialog.dismiss();
  }
}
