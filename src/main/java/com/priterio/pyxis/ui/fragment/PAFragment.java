package com.priterio.pyxis.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the library's screens share: the layout is made on show, the data UiController hands
 * over is kept per result code (it may come before the screen is on view) and shown again
 * whenever the view is made, and clicks become UiController actions.
 */
abstract class PAFragment extends Fragment {
	protected View root;
	protected int[] resources;
	protected final SparseArray<JSONObject> results = new SparseArray<JSONObject>();

	abstract int layout();

	/** Wires the views; runs each time the layout is made. */
	abstract void bind();

	/** Shows the data held; runs after bind and on each new result while on view. */
	void show() {
	}

	/** The result codes this screen will receive (SocialController's event list). */
	public void setResources(int[] resources) {
		this.resources = resources;
	}

	public void onResult(int code, JSONObject data) {
		results.put(code, data != null ? data : new JSONObject());
		if (root != null) {
			show();
		}
	}

	public void reset() {
		results.clear();
	}

	/** The language changed: the screen, when on view, is made again in it. */
	public void refreshTexts() {
		if (isVisible()) {
			getFragmentManager().beginTransaction().detach(this).attach(this).commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(layout(), container, false);
		root.setClickable(true);
		// The screens are reused: their views keep no state to be restored over the next showing.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			((ViewGroup) root).getChildAt(i).setSaveFromParentEnabled(false);
		}
		bind();
		show();
		return root;
	}

	@Override
	public void onDestroyView() {
		root = null;
		super.onDestroyView();
	}

	TextView text(int id) {
		return (TextView) root.findViewById(id);
	}

	static void send(int action, String... params) {
		UiController.getInstance().onAction(action, params.length == 0 ? null : new ArrayList<String>(Arrays.asList(params)));
	}

	/** The view sends the action with these params when clicked. */
	void onClick(View view, final int action, final String... params) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(action, params);
			}
		});
	}

	void onClick(int id, int action, String... params) {
		onClick(root.findViewById(id), action, params);
	}

	/** Fills a row of pa_row_user for one list entry. */
	interface RowBinder {
		void bind(View row, JSONObject item, int position);
	}

	/**
	 * Lists the entries of data[key] (players: usernick, userimg, pascore) in the list view; the
	 * empty text shows when there are none. binder adds the row's buttons.
	 */
	void showList(int listId, int emptyId, JSONObject data, String key, final RowBinder binder) {
		final JSONArray items = data != null && data.optJSONArray(key) != null ? data.optJSONArray(key) : new JSONArray();
		if (emptyId != 0) {
			root.findViewById(emptyId).setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
		}
		((ListView) root.findViewById(listId)).setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return items.length();
			}

			@Override
			public JSONObject getItem(int position) {
				return items.optJSONObject(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.pa_row_user, parent, false);
				JSONObject item = getItem(position);
				((TextView) row.findViewById(R.id.pa_row_txt_name)).setText(item.optString("usernick", item.optString("username")));
				((TextView) row.findViewById(R.id.pa_row_txt_detail)).setText(item.optString("pascore"));
				ImageLoader.getInstance().displayImage(item.optString("userimg"), (ImageView) row.findViewById(R.id.pa_row_img_photo));
				binder.bind(row, item, position);
				return row;
			}
		});
	}

	static void text(View row, int id, String value) {
		((TextView) row.findViewById(id)).setText(value);
	}

	/** The signed-in player's app user number. */
	static String me() {
		return UserSession.getAppUserNo();
	}

	/** Shows a row button with this text, sending the action when clicked. */
	void rowButton(View row, int id, int text, int action, String... params) {
		Button button = (Button) row.findViewById(id);
		button.setVisibility(View.VISIBLE);
		button.setText(text);
		onClick(button, action, params);
	}
}
