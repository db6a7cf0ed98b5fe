package com.priterio.pyxis.platformlib.social;

import android.content.DialogInterface;

/**
 * Any dismissal of the error dialog, including after a cancel, resets to idle.
 */
class PlusErrorDismissListener
implements DialogInterface.OnDismissListener
{
  final PlusClientBridge owner;

  PlusErrorDismissListener(PlusClientBridge owner)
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
