/*
 * Click handler for the event dialog's link. It always dismisses the dialog first, then opens
 * linkUrl with an ACTION_VIEW intent, unless the URL is null or blank.
 */
package com.priterio.pyxis.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LinkClickListener implements View.OnClickListener {
	final EventDialog dialog;
	
	LinkClickListener(EventDialog eventDialog) {
		
		this.dialog = eventDialog;
	}


	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		if(dialog.linkUrl == null || dialog.linkUrl.trim().equalsIgnoreCase(""))
			return;
		
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.linkUrl));
		
		dialog.getContext().startActivity(browser);
		
	}

}
