/*
 * Binds each CtaItem to a row inflated from the layout passed in, reusing the convertView Android
 * hands back when there is one; the image goes through the shared Universal Image Loader, which
 * fills it in when the load finishes.
 */
package com.priterio.pyxis.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.model.CtaItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * CTA rows of CtaSection: image, title and comment, in the row layout it is given.
 */
public class CtaAdapter extends ArrayAdapter<CtaItem> {

	/**
	 * Kept so getView can inflate rows itself, since the superclass only receives it.
	 */
	private final int rowLayout;

	public CtaAdapter(Context context, int rowLayout, ArrayList<CtaItem> items) {
		super(context, rowLayout, items);
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Inflating against parent without attaching gives the row the list's layout params;
			// the list attaches it itself.
			row = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		}
		CtaItem item = getItem(position);
		((TextView) row.findViewById(R.id.pa_cta_row_txt_title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.pa_cta_row_txt_comment)).setText(item.getComment());
		// displayImage ties the load to this ImageView, so a reused row is pointed at the new
		// item's image.
		ImageLoader.getInstance().displayImage(item.getImage(), (ImageView) row.findViewById(R.id.pa_cta_row_img));
		return row;
	}
}
