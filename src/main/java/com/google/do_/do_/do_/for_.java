package com.google.do_.do_.do_;

import android.content.DialogInterface;

/**
 * Cancelling the error dialog ends the pending sign-in.
 */
class for_
implements DialogInterface.OnCancelListener
{
 final do_ owner;

 for_(do_ owner)
 {
   this.owner = owner;
 }

 @Override
 public void onCancel(DialogInterface dialog)
 {
   this.owner.requestCode = DialogInterface.BUTTON_POSITIVE;
   this.owner.progressDialog.dismiss();
 }
}
