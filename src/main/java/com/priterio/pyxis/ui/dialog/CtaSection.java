/*
 * Builds a layout that shows a selected item's title and banner, read from Preferences, above a
 * list of call-to-action items parsed from JSON. A row tap goes through CtaItemClickListener,
 * which sets selectedIndex and calls onCtaSelected. That method reports action 2 with the item's
 * number, stores the item's package name and number in the package_check_pref preferences, and
 * opens the item's URL. A later refresh reads that stored pair back and reports action 3 when the
 * named package is installed. The two steps share the pair only through those preferences, not
 * through fields.
 */
package com.priterio.pyxis.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.TypefaceTextView;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.adapter.CtaAdapter;
import com.priterio.pyxis.ui.model.CtaItem;
import com.priterio.pyxis.ui.model.SelectedBmg;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CtaSection extends LinearLayout {

	private TypefaceTextView titleView;
	private ImageView bannerView;
	private ListView listView;
	private CtaAdapter ctaAdapter;
	
	/**
	 * Index of the tapped row, or -1 when nothing is pending. CtaItemClickListener writes it and
	 * onCtaSelected resets it once handled.
	 */
	int selectedIndex = -1;
	
	
	// data 
	ArrayList<CtaItem> ctaItems;
	
	/**
	 * The layout is inflated into this view and its children are found before loadCtaData runs,
	 * because loadCtaData fills titleView, bannerView and listView.
	 */
	public CtaSection(Context context, JSONObject data) {
		super(context);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View v = inflater.inflate(R.layout.pa_cta_section, this, true);
		
		titleView = (TypefaceTextView)v.findViewById(R.id.pa_dialog_challenge_result_with_cta_txt_bmg_title);
		bannerView = (ImageView) v.findViewById(R.id.pa_dialog_challenge_result_with_cta_img_bmg_banner);	
		
		listView = (ListView) v.findViewById(R.id.pa_cta_list);
		listView.setFooterDividersEnabled(false);
		listView.setOnItemClickListener(new CtaItemClickListener(this));
		
		loadCtaData(data);
	}
	
	
	/**
	 * Sends action 2 to UiController with a one-element list holding the CTA number.
	 */
	private void reportCtaEvent(String ctaNumber) {
		ArrayList<String> msg = new ArrayList<String>();
		msg.add(ctaNumber);
		UiController.getInstance().onAction(2, msg);
	}
	
	/**
	 * Overwrites the single stored pair, so only the most recent selection that had a package name
	 * is remembered. commit writes synchronously.
	 */
	private void savePackageInfo(String packageName, String ctaNumber) {
		SharedPreferences preferences = getContext().getApplicationContext()
				.getSharedPreferences("package_check_pref",
						Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("package_name", packageName);
		editor.putString("cta_number", ctaNumber);
		editor.commit();
	}
	
	
	private void loadCtaData(JSONObject data) {
		Gson gson = new Gson();
		// The selected item is stored as JSON text. Gson returns null for null or empty input, and
		// the next check covers that case.
		SelectedBmg bmg = gson.fromJson(Preferences
				.getString("selected_bmg"), SelectedBmg.class);
		// No mini game chosen: no title and no banner.
		if (bmg == null) {
			bmg = new SelectedBmg();
		}
		titleView.setText(TextUtils.isEmpty(bmg.getTitle()) ? "" : bmg
				.getTitle());
		// The banner loads only when the image string contains "http" somewhere. Otherwise the
		// view is set to GONE, so it takes no space.
		if (!TextUtils.isEmpty(bmg.getImage())
				&& bmg.getImage().indexOf("http") >= 0) {
			ImageLoader.getInstance().displayImage(bmg.getImage(), bannerView);
		} else {
			bannerView.setVisibility(View.GONE);
		}
		ctaItems = new ArrayList<CtaItem>();
		JSONArray rank;
		// An exception stops parsing at the failing entry. Items added before it are kept and
		// still shown.
		try {
			// A missing ctadata key leaves the list empty. optString turns any missing field into
			// an empty string rather than null.
			if (data.has("ctadata")) {
				rank = data.getJSONArray("ctadata");
				for (int i = 0; i < rank.length(); i++) {
					JSONObject player = rank.getJSONObject(i);
					CtaItem item = new CtaItem();
					item.setCtaNo(player.optString("ctano"));
					item.setTitle(player.optString("ctatitle"));
					item.setUrl(player.optString("ctaurl"));
					item.setPackageName(player.optString("packagename"));
					item.setImage(player.optString("ctaimage"));
					item.setAppId(player.optString("ctaappid"));
					item.setComment(player.optString("ctacomment"));
					item.setGubun(player.optString("ctagubun"));
					ctaItems.add(item);
				}
			}
		} catch (Exception e) {
		}

		// The adapter is built over ctaItems, so onCtaSelected reads items back by row position
		// through it.
		ctaAdapter = new CtaAdapter(this.getContext(), R.layout.pa_cta_row,
				ctaItems);
		listView.setAdapter(ctaAdapter);
	}
	
	
	/**
	 * Acts on the pending row in three steps. Each try block is separate, so a failed report or
	 * save still lets the URL open. selectedIndex is reset at the end, so a repeat call without a
	 * new tap does nothing.
	 */
	final void onCtaSelected() {
		if (selectedIndex > -1) {
			// 1) send event
			try {
				CtaItem item = ctaAdapter.getItem(selectedIndex);
				String ctaNumber = item.getCtaNo();
				reportCtaEvent(ctaNumber);
				
				

				// 2) remember the package so its installation can be checked later
				String packageName = ctaAdapter.getItem(selectedIndex).getPackageName();
				// Blank or whitespace-only package names are not stored, and any earlier stored
				// pair stays in place.
				if (packageName != null && packageName.trim().length() > 0) {
					savePackageInfo(packageName, ctaNumber);
				}
			} catch (Exception e) {
			}
			
			// 3) open url
			
			try{
				String url = ctaAdapter.getItem(selectedIndex).getUrl();
				
				// If no activity can handle the view intent, the thrown exception is caught and
				// nothing opens.
				Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				
				getContext().startActivity(browser);
			}
			catch(Exception e){
			}
			
			selectedIndex = -1;
		}
	}
	
	/**
	 * Sends action 3 with the CTA number that was stored alongside the package.
	 */
	private void reportInstalled(String ctaNumber) {
		ArrayList<String> msg = new ArrayList<String>();
		msg.add(ctaNumber);
		UiController.getInstance().onAction(3, msg);
	}
	
	private void checkInstalledPackage() {
		// Both stored values must be non-empty. The getters default to an empty string, so nothing
		// is checked until a CTA with a package name has been selected.
		if (!getSavedPackageName().equals("") && !getSavedCtaNumber().equals("")) {
			checkPackageInstalled(getSavedPackageName());
		}
	}
	
	/**
	 * Scans every installed application and compares package names exactly. A match reports action
	 * 3 with the stored number.
	 */
	private void checkPackageInstalled(String packageName) {
		final PackageManager packageManager = getContext().getPackageManager();
		List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) {
			if (packageName.equals(packageInfo.packageName)) {
				reportInstalled(getSavedCtaNumber());
			}
		}
	}
	
	/**
	 * Returns the stored package name, or an empty string if none was saved.
	 */
	private String getSavedPackageName() {
		SharedPreferences preferences = getContext().getApplicationContext()
				.getSharedPreferences("package_check_pref",
						Context.MODE_PRIVATE);
		return preferences.getString("package_name", "");
	}

	/**
	 * Returns the stored CTA number, or an empty string if none was saved.
	 */
	private String getSavedCtaNumber() {
		SharedPreferences preferences = getContext().getApplicationContext()
				.getSharedPreferences("package_check_pref",
						Context.MODE_PRIVATE);
		return preferences.getString("cta_number", "");
	}

	/**
	 * Runs the installation check against the pair stored by the most recent selection.
	 */
	public void refresh() {
		checkInstalledPackage();
	}
}
