/*
 * Shows the outcome of a match between the user and one opponent in a dialog, and routes the app
 * onward when the dialog closes. The two-argument constructor builds a plain result view and the
 * three-argument one builds a challenge view. Each sets the mode before setupViews, which sizes
 * the window, inflates the layout and looks up views, then hands the JSON to bindResult. The two
 * modes read different JSON keys, and only the plain mode passes scores through
 * ScoreFormatter.decode. Input is switched off in AppState while the dialog is up and switched
 * back on when it is dismissed. The exit button, the back key and add-friend end in closeDialog;
 * the rematch button dismisses without it.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priterio.pyxis.ScoreFormatter;
import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.core.NotificationIds;
import com.priterio.pyxis.platformlib.data.PlatformSettings;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.Alerts;
import com.priterio.pyxis.ui.PAMainActivity;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.fragment.ScreenManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChallengeResultDialog extends Dialog implements OnCancelListener, OnDismissListener, OnClickListener {
	
	boolean challengeStarted = false;
	/**
	 * Chooses which JSON keys bindResult and the share button read, whether scores are decoded,
	 * and how closeDialog routes. The constructors set it before setupViews because bindResult
	 * reads it there.
	 */
	boolean challengeMode = false;
	/**
	 * Filled by bindResult from "opponentappuserno" in challenge mode or "oppoappuserno"
	 * otherwise, then passed as the first parameter of the add-friend (303) and rematch (801)
	 * actions.
	 */
	private String opponentAppUserNo;
	/**
	 * Kept so the share button can rebuild the score totals from the same payload after binding.
	 */
	private JSONObject resultData;
	
	private CtaSection ctaView;
	private TextView titleView;
	
	private RelativeLayout exitButton;
	private LinearLayout shareButton;
	
	private View addFriendButton;
	private View middleSection; // shown only when the game is won
	
	private LinearLayout ctaHolder;
	
	private ImageView userPhoto;
	private ImageView userWinIcon;
	private TextView userName;
	private TextView userScore;
	private TextView userMinigameScore;
	
	/**
	 * Looked up only when the orientation value is 2, so it stays null otherwise; bindResult
	 * touches it only under that same check.
	 */
	private RelativeLayout bmgSection; // hidden when bmg is disabled
	private ImageView bmgImage;
	private ImageView shareIcon;
	
	private TextView shareText;
	private ImageView opponentPhoto;
	private ImageView opponentWinIcon;
	private TextView opponentName;
	private TextView opponentScore;
	private TextView opponentMinigameScore;
	private View arrowView;
	
	/**
	 * Plain result mode: setupViews registers the dialog itself as its dismiss listener, and
	 * nothing replaces it.
	 */
	public ChallengeResultDialog (Context context, JSONObject jsonObject) {
		super(context);
		challengeMode = false;
		challengeStarted = false;
		setupViews(context, jsonObject);
	}

	/**
	 * Challenge mode. A Dialog holds one dismiss listener, so this wrapper replaces the one
	 * setupViews registered and must be set after it. The wrapper re-enables input first, then
	 * forwards to the caller's listener. A null listener leaves the setupViews registration in
	 * place.
	 */
	public ChallengeResultDialog(Context context, JSONObject jsonObject, OnDismissListener onDismissListener) {
		super(context);
		challengeMode = true;
		challengeStarted = false;
		setupViews(context, jsonObject);
		if(onDismissListener != null) {
			setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					ChallengeResultDialog.this.onDismiss(dialog);
					onDismissListener.onDismiss(dialog);
				}
			});
		}
	}
	
	/**
	 * Runs after dismiss() on exit, back and add-friend; it clears the pending-result flag and
	 * refreshes the CTA section if one was built (plain mode only). Exactly one route follows:
	 * finishing the activity, action 500 for launch mode 5, or action 100.
	 */
	private void closeDialog()
	{
		AppState.resultPending = false;
		if(ctaView!=null){ ctaView.refresh(); }
		if(AppState.finishOnClose){
			// The flag is cleared before finalized runs, so the finish request is used only once.
			AppState.finishOnClose = false;
			if(PAMainActivity.instance!=null){
				PAMainActivity.instance.finalized(true);
			}
		}
		else if(AppState.getLaunchMode()==5){
			ScreenManager.getInstance().clearHistory();
			UiController.getInstance().onAction(500, null);
		}
		else{
			if(challengeMode)
			{
				// In challenge mode, action 100 is skipped while AppState still reports a
				// challenge in progress.
				if(!AppState.isChallengeInProgress()) {
					UiController.getInstance().onAction(100, null);
				}
			}else{
				UiController.getInstance().onAction(100, null);	
			}
		}
	}
	
	private void setupViews(Context context, JSONObject jsonObject)
	{
		// Stays off until onDismiss re-enables it.
		AppState.setInputEnabled(false);
		
		this.setOnDismissListener(this);
		this.setCanceledOnTouchOutside(false);
		// Window features must be requested before setContentView adds content, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	
		if(UiController.getOrientation() == 2)
		{
			if(jsonObject.has("ctadata"))
			{
				JSONArray ctaData = jsonObject.optJSONArray("ctadata");
				if(ctaData != null && ctaData.length() > 0)
				{
					Rect displayR = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(displayR);
					
					// Only when the payload has a non-empty "ctadata" array. Width is the visible
					// frame width times the scale factor, and height is 90% of the frame. For a
					// 1920x1080 frame and a factor of 0.8, that gives 1536x972.
					getWindow().setLayout((int)(displayR.width() * UiController.getScaleFactor()),
							(int)(displayR.height() * 0.9f));
				}
			}
		}
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout loutContainer = (LinearLayout) inflater.inflate(R.layout.pa_dialog_challenge_result_with_cta, null);
		
		setContentView(loutContainer);
		
		if(UiController.getOrientation() == 1)
		{
			// Gives 15dp side margins and 30dp top and bottom margins. The params are applied
			// after setContentView, once the container has a parent.
			final int MARGIN = UiController.dpToPx(15);
			
			FrameLayout.LayoutParams lftemp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lftemp.setMargins(MARGIN, 2*MARGIN, MARGIN, 2*MARGIN);
			
			loutContainer.setLayoutParams(lftemp);
			loutContainer.requestLayout();
		}
			
		titleView = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_title);
		
		exitButton = (RelativeLayout) findViewById(R.id.pa_dialog_challenge_result_btn_exit);
		exitButton.setOnClickListener(this);
		
		shareButton = (LinearLayout) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(this);
		
		middleSection = findViewById(R.id.pa_dialog_challenge_result_middle);
		
		ctaHolder = (LinearLayout) findViewById(R.id.pa_dialog_challenge_result_lout_holder);
		
		userPhoto = (ImageView) findViewById(R.id.pa_dialog_challenge_result_img_user_photo);
		userWinIcon = (ImageView) findViewById(R.id.pa_dialog_challenge_result_img_win_left);
		userName = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_user_name);
		userScore = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_user_score);
		userMinigameScore = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_user_minigame_score);
		
		opponentPhoto = (ImageView) findViewById(R.id.pa_dialog_challenge_result_img_opponent_photo);
		opponentWinIcon = (ImageView) findViewById(R.id.pa_dialog_challenge_result_img_win_right);
		opponentName = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_opponent_name);
		opponentScore = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_opponent_score);
		opponentMinigameScore = (TextView) findViewById(R.id.pa_dialog_challenge_result_txt_opponent_minigame_score);
		
		if(UiController.getOrientation() == 2)
		{
			bmgSection = (RelativeLayout) findViewById(R.id.pa_dialog_challenge_result_lout_bmg_section);
		}
		
		bmgImage = (ImageView) findViewById(R.id.pa_dialog_challenge_result_img_bmg);
		
		addFriendButton = findViewById(R.id.id_add_friend);
		addFriendButton.setOnClickListener(this);
		// Hidden by default; only a plain-mode win with "isfriend" 0 shows it.
		addFriendButton.setVisibility(View.GONE);
		
		shareIcon = (ImageView) findViewById(R.id.img_share);
		shareText = (TextView) findViewById(R.id.shre_btn);
		
		View ch_btn = findViewById(R.id.btn_challenge);
		ch_btn.setOnClickListener(this);
		
		arrowView = findViewById(R.id.pa_dialog_challenge_result_img_arrow);
		
		TextView ch_text = (TextView) findViewById(R.id.ch_again);
		// A MARQUEE ellipsis scrolls only while the TextView is selected, so each of these three
		// labels is selected here.
		ch_text.setSelected(true);
		ch_text.setEllipsize(TruncateAt.MARQUEE);
		ch_text.setSingleLine(true);
		
		userName.setSelected(true);
		userName.setEllipsize(TruncateAt.MARQUEE);
		userName.setSingleLine(true);
		
		opponentName.setSelected(true);
		opponentName.setEllipsize(TruncateAt.MARQUEE);
		opponentName.setSingleLine(true);
		
		this.resultData = jsonObject;
		
		// Called after every view lookup, since binding writes into those fields.
		bindResult(jsonObject);
		
		/*Clear challenge accept notification*/
		NotificationManager objNM = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	    // Clears the notification registered under the "acceptchallenged" id.
	    objNM.cancel(NotificationIds.getId("acceptchallenged"));
	}
	
	/**
	 * Fills the views from the payload. The result code sets the title, the winner icons, and
	 * whether the share and middle sections show. Totals are "pascore" plus "adscore". A missing
	 * or non-numeric score field makes Integer.parseInt throw NumberFormatException out of the
	 * constructor.
	 */
	private void bindResult(JSONObject jsonObject) {
		
		// The arrow shows only when a CTA section is added below.
		arrowView.setVisibility(View.GONE);
		
		if(challengeMode)
		{
			addFriendButton.setVisibility(View.GONE);
			
			String result = jsonObject.optString("competetype");
			
			// If "competetype" is not "1", "2" or "3", the title stays empty and the icon and
			// button visibility keep their layout defaults.
			String title = "";
			
			if(result.equalsIgnoreCase("1")) //win
			{
				title = getContext().getString(R.string.pa_text_win).toUpperCase();
				
				userWinIcon.setVisibility(View.VISIBLE);
				opponentWinIcon.setVisibility(View.INVISIBLE);
				shareButton.setVisibility(View.VISIBLE);
				middleSection.setVisibility(View.VISIBLE);
			}
			
			if(result.equalsIgnoreCase("2")) //lose
			{
				title = getContext().getString(R.string.pa_text_lose).toUpperCase();

				userWinIcon.setVisibility(View.INVISIBLE);
				opponentWinIcon.setVisibility(View.VISIBLE);
				shareButton.setVisibility(View.GONE);
				middleSection.setVisibility(View.GONE);
			}
			
			if(result.equalsIgnoreCase("3")) //draw
			{
				title = getContext().getString(R.string.pa_text_draw).toUpperCase();
				
				userWinIcon.setVisibility(View.INVISIBLE);;
				opponentWinIcon.setVisibility(View.INVISIBLE);
				shareButton.setVisibility(View.GONE);
				middleSection.setVisibility(View.GONE);
			}
			
			titleView.setText(title);
			
			// In challenge mode the user's side comes from UserProfile, while "userimg" and
			// "usernick" describe the opponent.
			ImageLoader.getInstance().displayImage(UserProfile.getInstance().getImageUrl(), userPhoto);
			
			userName.setText(UserProfile.getInstance().getNickname());
			// The total is the sum of the two parsed fields; for example, pascore "1200" and
			// adscore "300" show "1500". The minigame line shows adscore alone.
			userScore.setText(String.valueOf((Integer.parseInt(jsonObject.optString("pascore"))+Integer.parseInt(jsonObject.optString("adscore")))));
			userMinigameScore.setText(jsonObject.optString("adscore"));
			
			opponentScore.setText(	String.valueOf((Integer.parseInt(jsonObject.optString("opponentpascore"))+
									Integer.parseInt(jsonObject.optString("opponentadscore")))));
			
			opponentMinigameScore.setText(jsonObject.optString("opponentadscore"));
			
			ImageLoader.getInstance().displayImage(jsonObject.optString("userimg"), opponentPhoto);
			
			opponentName.setText(jsonObject.optString("usernick"));
			
			opponentAppUserNo = jsonObject.optString("opponentappuserno");
		}
		else
		{
			// optInt returns 0 when the key is missing or not numeric, so no branch matches and
			// the title stays empty.
			int result = jsonObject.optInt("gameresult");
			
			String title = "";
			
			if(result == 1)
			{
				title = getContext().getString(R.string.pa_text_win).toUpperCase();
				userWinIcon.setVisibility(View.VISIBLE);
				opponentWinIcon.setVisibility(View.INVISIBLE);
				shareButton.setVisibility(View.VISIBLE);
				middleSection.setVisibility(View.VISIBLE);

				// A missing "isfriend" reads as 0, so the add-friend button shows.
				if(jsonObject.optInt("isfriend") == 0)
				{
					addFriendButton.setVisibility(View.VISIBLE);
				}
				else
				{
					addFriendButton.setVisibility(View.GONE);
				}
			}
			else if(result == 2)
			{
				title = getContext().getString(R.string.pa_text_lose).toUpperCase();
				
				userWinIcon.setVisibility(View.INVISIBLE);
				opponentWinIcon.setVisibility(View.VISIBLE);
				middleSection.setVisibility(View.GONE);
				
				// On a loss, unless "isfriend" is exactly 1, the share button becomes an
				// add-friend button with new text and icon. onClick later tells the two apart by
				// that text.
				if(jsonObject.optInt("isfriend")==1)
				{
					shareButton.setVisibility(View.GONE);
				}
				else
				{
					shareButton.setVisibility(View.VISIBLE);
					shareText.setText(R.string.pa_text_btn_add_friend);
					Drawable myDravable = getContext().getResources().getDrawable(R.drawable.common_menu_bt_friend);  
					shareIcon.setImageDrawable(myDravable);
				}
				
			}
			else if(result == 3)
			{
				title = getContext().getString(R.string.pa_text_draw).toUpperCase();
				
				userWinIcon.setVisibility(View.INVISIBLE);;
				opponentWinIcon.setVisibility(View.INVISIBLE);
				// Hidden first, then possibly shown again by the friend check below, so the draw
				// ends up like the loss case.
				shareButton.setVisibility(View.GONE);
				middleSection.setVisibility(View.GONE);

				if(jsonObject.optInt("isfriend")==1)
				{
					shareButton.setVisibility(View.GONE);
				}
				else
				{
					shareButton.setVisibility(View.VISIBLE);
					shareText.setText(R.string.pa_text_btn_add_friend);
					Drawable myDravable = getContext().getResources().getDrawable(R.drawable.common_menu_bt_friend);  
					shareIcon.setImageDrawable(myDravable);
				}
			}
			
			opponentAppUserNo = jsonObject.optString("oppoappuserno");
			
			titleView.setText(title);
			
			ImageLoader.getInstance().displayImage(jsonObject.optString("userimg"), userPhoto);
			
			userName.setText(jsonObject.optString("usernick"));
			// Each field is decoded before parsing, then the two are summed as in challenge mode.
			userScore.setText(	String.valueOf((Integer.parseInt(ScoreFormatter.decode(jsonObject.optString("pascore")))+
								Integer.parseInt(ScoreFormatter.decode(jsonObject.optString("adscore"))))));
			
			
			userMinigameScore.setText(ScoreFormatter.decode(jsonObject.optString("adscore")));
			
			opponentScore.setText(	String.valueOf((Integer.parseInt(ScoreFormatter.decode(jsonObject.optString("opponentpascore")))+
									Integer.parseInt(ScoreFormatter.decode(jsonObject.optString("opponentadscore"))))));
			
			opponentMinigameScore.setText(ScoreFormatter.decode(jsonObject.optString("opponentadscore")));
			
			ImageLoader.getInstance().displayImage(jsonObject.optString("opponentuserimg"), opponentPhoto);
			
			opponentName.setText(jsonObject.optString("opponentnick"));
			
			// The CTA section is built only in plain mode and only for a non-empty "ctadata"
			// array; otherwise ctaView stays null.
			if(jsonObject.has("ctadata"))
			{
				JSONArray ctaData = jsonObject.optJSONArray("ctadata");
				if(ctaData != null && ctaData.length() > 0)
				{
					ctaView = new CtaSection(getContext(), jsonObject);
					ctaHolder.addView(ctaView);
					
					arrowView.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// Minigame scores are hidden when the setting is empty or equals "0" in any case. With
		// orientation value 2 the whole section is hidden; otherwise the three views are hidden
		// one by one.
		if(TextUtils.isEmpty(PlatformSettings.getInstance().getBmgSetting()) ||
			!TextUtils.isEmpty(PlatformSettings.getInstance().getBmgSetting()) && PlatformSettings.getInstance().getBmgSetting().equalsIgnoreCase("0"))
		{
			if(UiController.getOrientation() == 2)
			{
				bmgSection.setVisibility(View.GONE);
			}
			else
			{
				userMinigameScore.setVisibility(View.GONE);
				bmgImage.setVisibility(View.GONE);
				opponentMinigameScore.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {

		AppState.setInputEnabled(true);
	}
	
	@Override
	public void onClick(View view) {
		
		if(view.getId()==R.id.id_add_friend)
		{
			ArrayList<String> params = new ArrayList<String>();
			params.add(opponentAppUserNo);
			params.add("-1");
			UiController.getInstance().onAction(303, params);
			// dismiss() runs first, so input is re-enabled before closeDialog routes onward.
			this.dismiss();
			closeDialog();
		}
		else if(view.getId()==R.id.pa_dialog_challenge_result_btn_exit)
		{
			this.dismiss();
			closeDialog();
		}
		else if(view.getId()==R.id.btn_challenge)
		{
			// Rematch clears the pending flag itself and skips closeDialog, so there is no CTA
			// refresh and no routing action, only action 801 with the opponent id.
			challengeStarted = true;
			
			AppState.resultPending = false;
			
			this.dismiss();
			
			ArrayList<String> params = new ArrayList<String>();
			params.add(opponentAppUserNo);
			UiController.getInstance().onAction(801, params);
		}
		else if(view.getId()==R.id.btn_share)
		{
			if(challengeMode)
			{
				// In challenge mode "usernick" holds the opponent's name, so both modes share the
				// opponent's nickname together with both totals.
				Alerts.shareResult(view,
						true,
						resultData.optString("competetype"),
						resultData.optString("usernick"),
						String.valueOf((Integer.parseInt(resultData.optString("pascore"))+Integer.parseInt(resultData.optString("adscore")))),
						String.valueOf((Integer.parseInt(resultData.optString("opponentpascore"))+Integer.parseInt(resultData.optString("opponentadscore")))));
			}
			else
			{
				// A loss or draw against a non-friend rebinds this button to add-friend. It then
				// runs the same 303 action as the separate button instead of sharing.
				if(shareText.getText().toString().equalsIgnoreCase(getContext().getString(R.string.pa_text_btn_add_friend)))
				{
					ArrayList<String> params = new ArrayList<String>();
					params.add(opponentAppUserNo);
					params.add("-1");
					UiController.getInstance().onAction(303, params);
					this.dismiss();
					closeDialog();
				}
				else
				{
					Alerts.shareResult(view,
							true,
							resultData.optString("gameresult"),
							resultData.optString("opponentnick"),
							String.valueOf((Integer.parseInt(ScoreFormatter.decode(resultData.optString("pascore")))+
											Integer.parseInt(ScoreFormatter.decode(resultData.optString("adscore"))))),
							String.valueOf((Integer.parseInt(ScoreFormatter.decode(resultData.optString("opponentpascore")))+
									Integer.parseInt(ScoreFormatter.decode(resultData.optString("opponentadscore"))))));
				}
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		AppState.setInputEnabled(true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.dismiss();
			closeDialog();
			break;
		default:
			break;
		}
		// Returns true for every key, so no key event reaches the default Dialog handling. Back is
		// the only key that acts.
		return true;
	}
}
