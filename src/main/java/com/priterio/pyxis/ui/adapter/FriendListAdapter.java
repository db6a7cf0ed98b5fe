package com.priterio.pyxis.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.model.FriendInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * A player's friends in the profile dialog: photo and name per row (pa_row_user). The layout
 * argument is unused (callers pass -1).
 */
public class FriendListAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<FriendInfo> items;

	public FriendListAdapter(Context context, int unused, ArrayList<FriendInfo> items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(ArrayList<FriendInfo> items) {
		this.items = items;
	}

	/**
	 * The profile answer carries one page of friends and no total, so no further page is known.
	 */
	public boolean hasMore() {
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public FriendInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.pa_row_user, parent, false);
		}
		FriendInfo friend = items.get(position);
		((TextView) row.findViewById(R.id.pa_row_txt_name)).setText(friend.getUserName());
		ImageLoader.getInstance().displayImage(friend.getUserImage(), (ImageView) row.findViewById(R.id.pa_row_img_photo));
		return row;
	}
}
