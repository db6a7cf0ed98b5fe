/*
 * Lists the offered games' titles in a plain list. A tap stores the whole chosen row as JSON text,
 * closes the dialog and sends the challenge action with five string parameters taken from the
 * extra payload. The titles and the stored rows share positions, so the tap position picks the
 * matching game.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The mini games offered with a challenge when there are several (result 122): the player picks
 * one ("bmglist" rows {title, image}); it is kept as Preferences "selected_bmg" and the challenge
 * goes on, an accept (Challengetype 2, 806) or a request (803).
 */
public class MessageDialog extends AlertDialog implements AdapterView.OnItemClickListener {
	private final JSONObject extra;
	private final JSONArray rows;

	public MessageDialog(Context context, JSONObject extra) {
		super(context);
		this.extra = extra;
		JSONArray list = extra.optJSONArray("bmglist");
		// A missing "bmglist" gives an empty list.
		rows = list != null ? list : new JSONArray();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < rows.length(); i++) {
			titles.add(rows.optJSONObject(i).optString("title"));
		}
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(this);
		setTitle(context.getString(R.string.pa_title_confirmbmg));
		setView(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Preferences.putString("selected_bmg", rows.optJSONObject(position).toString());
		dismiss();
		// Challengetype 2 answers a received challenge by its id. Any other value, a missing one
		// included, sends a request to the opponent's number.
		boolean accept = extra.optInt("Challengetype") == 2;
		// Parameters are [challenge id or opponent number, "0", score defaulting to "0", type
		// defaulting to 1, locale]. For example, type 2 with challengeid "c7" sends 806 [c7, 0,
		// score, 2, locale].
		UiController.getInstance().onAction(accept ? 806 : 803, new ArrayList<String>(Arrays.asList(
				extra.optString(accept ? "challengeid" : "oppoappuserno"), "0", extra.optString("pascore", "0"),
				String.valueOf(extra.optInt("Challengetype", 1)), SocialController.getInstance().getCurrentLocale())));
	}
}
