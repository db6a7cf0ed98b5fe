/*
 * Handles a tap on a CTA list row. It marks the row view selected, stores the tapped position in
 * the section's selectedIndex, and asks the section to act on it.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class CtaItemClickListener implements AdapterView.OnItemClickListener {
	
	final CtaSection owner;
	
	CtaItemClickListener(CtaSection owner) {
		
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {

		view.setSelected(true);
		// selectedIndex must be set before onCtaSelected runs, because that method reads it and
		// then resets it to -1.
		owner.selectedIndex = position;
		owner.onCtaSelected();
	}

}
