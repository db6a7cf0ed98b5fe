/*
 * Ends the pending Google+ sign-in when its error dialog is cancelled, also closing the owner's
 * progress dialog.
 */
package com.priterio.pyxis.platformlib.social;

import android.content.DialogInterface;

/**
 * Cancelling the error dialog ends the pending sign-in.
 */
class PlusErrorCancelListener
implements DialogInterface.OnCancelListener
{
 final PlusClientBridge owner;

 PlusErrorCancelListener(PlusClientBridge owner)
 {
   this.owner = owner;
 }

 @Override
 public void onCancel(DialogInterface dialog)
 {
   // Reset to BUTTON_POSITIVE, which is -1.
   this.owner.requestCode = DialogInterface.BUTTON_POSITIVE;
   this.owner.progressDialog.dismiss();
 }
}
