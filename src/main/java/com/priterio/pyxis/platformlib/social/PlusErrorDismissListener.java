package com.priterio.pyxis.platformlib.social;

import android.content.DialogInterface;

/**
 * Any dismissal of the error dialog closes the progress dialog. The pending request code stays,
 * so the result of the fix that the dialog's button starts is matched; a cancel has reset it.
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
    this.owner.progressDialog.dismiss();
  }
}
