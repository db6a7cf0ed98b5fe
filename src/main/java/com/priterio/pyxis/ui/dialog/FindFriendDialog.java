/*
 * Lists the user's friends in a dialog built from a JSON payload. The static show method builds
 * the dialog, loads the entries into the adapter and then displays it. The constructor turns input
 * off, sizes the window, inflates the layout, wires the close button and scroll-stopped listener,
 * and adds a footer that cannot be selected. The adapter is kept in a static field, so each new
 * dialog replaces the one other code sees. Dismissing the dialog turns input back on.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.ui.Alerts;
import com.priterio.pyxis.ui.PAScrollViewEx;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.adapter.FriendListAdapter2;
import com.priterio.pyxis.ui.model.EmailFriendItem;
import com.priterio.pyxis.ui.model.FriendItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindFriendDialog extends Dialog  implements OnCancelListener, OnDismissListener
{
	/**
	 * Reassigned by every constructor call, so it always points at the adapter of the most
	 * recently built dialog.
	 */
	public static FriendListAdapter2 friendAdapter;
	ListView friendList;
	View footerView;
	PAScrollViewEx scrollView = null;
	
	public FindFriendDialog(Context context) {
		super(context);
		
		AppState.setInputEnabled(false);
		
		this.setOnDismissListener(this);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// With orientation value 2, the window is the visible frame width times the scale factor
		// and 90% of its height.
		if(UiController.getOrientation() == 2)
		{
			Rect displayR = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(displayR);
			
			getWindow().setLayout((int)(displayR.width() * UiController.getScaleFactor()),
				(int)(displayR.height() * 0.9f));
		}
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View loutContainer = inflater.inflate(R.layout.pa_dialog_findfriend, null);
		setContentView(loutContainer);
		
		if(UiController.getOrientation() == 1)
		{
			final int MARGIN = UiController.dpToPx(15);
			
			FrameLayout.LayoutParams lftemp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lftemp.setMargins(MARGIN, 2*MARGIN, MARGIN, 2*MARGIN);
			
			loutContainer.setLayoutParams(lftemp);
			loutContainer.requestLayout();
		}

		LinearLayout btnClose = (LinearLayout)findViewById(R.id.popup_findfriend_btn_close);
		btnClose.setOnClickListener(new FindFriendCloseListener(this));

		friendAdapter = new FriendListAdapter2(getContext(), 0, new ArrayList<>());
		
		friendList = (ListView)findViewById(R.id.popup_findfriend_lsv_friends);
		friendList.setAdapter(friendAdapter);
		
		scrollView = (PAScrollViewEx) findViewById(R.id.pa_findfriend_scrolview);
        scrollView.setOnScrollStoppedListener(new FriendListScrollListener(this));
       
        // Added as a non-selectable footer; it holds the loading-more progress bar that
        // loadFriends may reveal.
        footerView = inflater.inflate(R.layout.pa_home_leaderboard_footer, null, false);
        footerView.setClickable(false);
        friendList.addFooterView(footerView, null, false);
	}
	
	public static void show(Context context, int countFriend, JSONObject data)
	{
		FindFriendDialog d = new FindFriendDialog(context);
		// Entries are loaded before show(), so the list is filled when the dialog first appears.
		d.loadFriends(data, countFriend);
		d.show();
	}

	private void loadFriends(final JSONObject data, final int countFriend)
	{
		try
		{
			// Clears earlier entries so reloading does not duplicate them.
			friendAdapter.clearItems();
			
            // This local shadows the ListView field, which is why the footer lookup below goes
            // through this.friendList.
            JSONArray friendList = null;
            
        	if(data.has("friend"))
        	{
        		friendList = data.getJSONArray("friend");
        	}
        		
			if(friendList != null)
			{
				// A page of 20 or more entries reveals the progress bar, which suggests more can
				// be loaded.
				if(friendList.length() >= 20)
            	{
                	View loadingMore = this.friendList.findViewById(R.id.progressBarPALoadingMore);
                	if(loadingMore != null)
                		loadingMore.setVisibility(View.VISIBLE);
            	}
				
				for(int i=0; i<friendList.length(); ++i)
				{
					JSONObject info = friendList.getJSONObject(i);

					if(info != null)
					{
						// An entry with "useremail" becomes an email item with no image or unique
						// id; any other entry becomes a regular friend item.
						if(info.has("useremail"))
						{
							EmailFriendItem fi = new EmailFriendItem();
							fi.setName(info.optString("username"));
							fi.setEmail(info.optString("useremail"));
							fi.setInviteState(info.optString("isinvite"));
							friendAdapter.addItem(fi);
						}
						else
						{
							FriendItem fi = new FriendItem();
							fi.setName(info.optString("username"));
							fi.setUniqueId(info.optString("uniqueid"));
							fi.setImageUrl(info.optString("userimg"));
							fi.setInviteState(info.optString("isinvite"));
							friendAdapter.addItem(fi);
						}
					}
				}	
			}
			
			// The total comes from the caller even when "friend" is missing and no items were
			// added.
			friendAdapter.setTotalCount(countFriend);
			friendAdapter.updateList();
			
		}
		catch(Exception ex)
		{
			// A JSON failure partway through leaves the items added so far, skips the total count
			// and list update, and shows the exception text as a notice.
			Alerts.showMessage(this.getContext(), this.getContext().getString(R.string.pa_title_notice), ex.toString());
		
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		AppState.setInputEnabled(true);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		AppState.setInputEnabled(true);
	}
}
