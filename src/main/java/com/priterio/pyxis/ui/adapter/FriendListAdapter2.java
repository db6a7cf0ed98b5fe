/*
 * Backs a paged list: addItem appends, and nothing shows until updateList notifies the list.
 * hasMore compares the loaded size with the count set by setTotalCount. The same count field also
 * picks the invite action when a button is clicked. Each getView rebinds every field and replaces
 * the click listener, so a reused row carries nothing over from its last item.
 */
package com.priterio.pyxis.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.model.EmailFriendItem;
import com.priterio.pyxis.ui.model.FriendItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The find-friend list (pa_row_user rows): name, photo or e-mail, and an invite button that
 * sends the contact with its row (319 [contact, row]), or, on the Facebook (4) and Google+ (2)
 * friends' lists (the kind UiController shows the dialog with, kept as its count), asks that
 * service first (313, 315 [id, locale]); an invited row ("1") shows "Pending" instead. The layout
 * argument is unused.
 */
public class FriendListAdapter2 extends BaseAdapter {

	private final Context context;
	private final List<FriendItem> items;
	/**
	 * Starts at 0, so hasMore is false until a count is set.
	 */
	private int totalCount = 0;

	public FriendListAdapter2(Context context, int unused, List<FriendItem> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * The list shows the change only after updateList.
	 */
	public void addItem(FriendItem item) {
		items.add(item);
	}

	public void clearItems() {
		items.clear();
	}

	public void setTotalCount(int count) {
		totalCount = count;
	}

	public void updateList() {
		notifyDataSetChanged();
	}

	public boolean hasMore() {
		// For example, 20 items loaded against a count of 45 gives true; with the count left at 0
		// it gives false.
		return items.size() < totalCount;
	}

	public FriendItem getFriend(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public FriendItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.pa_row_user, parent, false);
		}
		final FriendItem friend = items.get(position);
		// E-mail contacts get a null image URL and their address on the detail line; other
		// contacts get an empty detail line.
		final boolean byEmail = friend instanceof EmailFriendItem;
		((TextView) row.findViewById(R.id.pa_row_txt_name)).setText(friend.getName());
		((TextView) row.findViewById(R.id.pa_row_txt_detail)).setText(byEmail ? ((EmailFriendItem) friend).getEmail() : "");
		ImageLoader.getInstance().displayImage(byEmail ? null : friend.getImageUrl(), (ImageView) row.findViewById(R.id.pa_row_img_photo));
		Button invite = (Button) row.findViewById(R.id.pa_row_btn_first);
		// Only the exact string "1" counts as invited; null or any other state leaves the button
		// active.
		boolean invited = "1".equals(friend.getInviteState());
		// Visibility, enabled state and text are set on every bind, because a reused row may come
		// from an invited contact.
		invite.setVisibility(View.VISIBLE);
		invite.setEnabled(!invited);
		invite.setText(invited ? R.string.pa_text_pending : R.string.pa_text_btn_invite_app);
		invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> params = new ArrayList<String>();
				params.add(byEmail ? ((EmailFriendItem) friend).getEmail() : friend.getUniqueId());
				// Traced: an e-mail contact always sends 319 [email, position]. A contact with
				// count 4 sends 313 [id, locale], and with count 2 sends 315 [id, locale]. Any
				// other count sends 319 [id, position].
				boolean service = !byEmail && (totalCount == 4 || totalCount == 2);
				params.add(service ? SocialController.getInstance().getCurrentLocale() : String.valueOf(position));
				UiController.getInstance().onAction(service ? (totalCount == 4 ? 313 : 315) : 319, params);
			}
		});
		return row;
	}
}
