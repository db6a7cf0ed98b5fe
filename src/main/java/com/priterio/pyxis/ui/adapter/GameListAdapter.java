/*
 * Binds GameInfo entries, held in ArrayAdapter's own storage, to reused pa_row_user rows. Each
 * bind sets the title, starts the thumbnail load and installs a row click that opens the game's
 * link with an ACTION_VIEW intent through the adapter's context.
 */
package com.priterio.pyxis.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.model.GameInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * A player's games-played list: thumbnail and title; tapping a row opens the game's URL.
 * The layout argument is unused (callers pass -1): rows use pa_row_user.
 */
public class GameListAdapter extends ArrayAdapter<GameInfo> {

	public GameListAdapter(Context context, int unused, ArrayList<GameInfo> games) {
		// The superclass gets pa_row_user, but getView does its own inflating and binding.
		super(context, R.layout.pa_row_user, games);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.pa_row_user, parent, false);
		}
		final GameInfo game = getItem(position);
		((TextView) row.findViewById(R.id.pa_row_txt_name)).setText(game.getAppTitle());
		ImageLoader.getInstance().displayImage(game.getAppThumbnail(), (ImageView) row.findViewById(R.id.pa_row_img_photo));
		// A new listener on every bind keeps a reused row from opening the previous game.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty URL makes the tap do nothing instead of firing an intent.
				if (!TextUtils.isEmpty(game.getAppUrl())) {
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.getAppUrl())));
				}
			}
		});
		return row;
	}
}
