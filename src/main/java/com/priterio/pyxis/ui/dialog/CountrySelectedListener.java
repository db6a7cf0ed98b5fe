/*
 * Spinner listener that keeps the dialog's code field matched to whatever country is selected,
 * reading the code from the adapter's table by position.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.priterio.pyxis.ui.adapter.CountryAdapter;

/**
 * Puts the chosen country's calling code into the phone sign-in's code field.
 */
class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
	final TelegramLoginDialog dialog;
	final CountryAdapter adapter;

	CountrySelectedListener(TelegramLoginDialog dialog, CountryAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the table the rows were built from, so position 0 writes "82", with
		// no plus sign.
		dialog.countryCodeField.setText(adapter.getCallingCode(position));
	}

	/**
	 * When the selection is cleared, the field keeps its last code.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
