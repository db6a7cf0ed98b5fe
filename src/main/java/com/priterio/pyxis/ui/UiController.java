/*
 * Routes UI traffic between the social layer and the Android screens. A single UiController, built
 * by initialize(), owns a SocialController and registers itself as that controller's callback.
 * Numeric action codes from the UI enter through onAction and are mostly forwarded to the
 * controller. Answers come back through onResult, onShowScreen and the other callbacks, which pass
 * data to singleton fragments and dialogs or change the visible fragment. Static state (instance,
 * currentFragment and the label flags) is shared by every call, so initialize() must run before
 * getInstance(), and reset() clears that state again.
 */
package com.priterio.pyxis.ui;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.common.CacheManager;
import com.priterio.pyxis.internal.AppState;
import com.priterio.pyxis.internal.NotificationCenter;
import com.priterio.pyxis.platformlib.PAUser;
import com.priterio.pyxis.platformlib.SocialCallback;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.model.UserProfile;
import com.priterio.pyxis.ui.dialog.ContentDialog;
import com.priterio.pyxis.ui.dialog.EventDialog;
import com.priterio.pyxis.ui.dialog.FindFriendDialog;
import com.priterio.pyxis.ui.dialog.LoadingDialog;
import com.priterio.pyxis.ui.dialog.MessageDialog;
import com.priterio.pyxis.ui.dialog.PlayerProfileDialog;
import com.priterio.pyxis.ui.dialog.TelegramLoginDialog;
import com.priterio.pyxis.ui.fragment.BrowserFragment;
import com.priterio.pyxis.ui.fragment.ChallengeFragment;
import com.priterio.pyxis.ui.fragment.EventFragment;
import com.priterio.pyxis.ui.fragment.FriendsFragment;
import com.priterio.pyxis.ui.fragment.HelpFragment;
import com.priterio.pyxis.ui.fragment.HistoryFragment;
import com.priterio.pyxis.ui.fragment.InviteFragment;
import com.priterio.pyxis.ui.fragment.LeaderboardFragment;
import com.priterio.pyxis.ui.fragment.LoginFragment;
import com.priterio.pyxis.ui.fragment.MainFragment;
import com.priterio.pyxis.ui.fragment.ProfileFragment;
import com.priterio.pyxis.ui.fragment.ScreenManager;
import com.priterio.pyxis.ui.fragment.SettingsFragment;
import com.priterio.pyxis.ui.fragment.StatsFragment;
import com.priterio.pyxis.ui.fragment.TermsFragment;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UiController implements SocialCallback {

	/**
	 * The one live instance; set only by initialize() and nulled by reset(), so getInstance()
	 * throws from startup until initialize() runs and again after each reset().
	 */
	private static UiController instance = null;
	private static boolean initialized = false;
	
	/**
	 * Fragment most recently put on screen by replaceFragment, showFragment or goBack; it is
	 * compared by identity so that showing the fragment already current is skipped.
	 */
	public static Fragment currentFragment = null;
	
	/**
	 * Player profile dialog kept between results: result 131 refills it while it is showing and
	 * builds a new one otherwise, and result 138 only touches it while it is showing.
	 */
	public com.priterio.pyxis.ui.dialog.PlayerProfileDialog dialog;
	/**
	 * Random-challenge dialog reused the same way by result 113 and exposed through
	 * getCompeteDialog().
	 */
	private com.priterio.pyxis.ui.dialog.RandomChallengeDialog competeDialog;
	
	SocialController controller;
	
	public boolean ready = false;
	/**
	 * Built as a field initializer, so its Looper is the one of the thread that constructs the
	 * UiController; it turns notification messages into loads or dialogs.
	 */
	public Handler messageHandler = new UiMessageHandler(this);
	/**
	 * These flags are static and are overwritten by every constructor call; needsSetup() and
	 * isFlagEnabled() read them.
	 */
	private static boolean labelEmpty = false;
	private static boolean secondLabelEmpty = false;
	private static boolean thirdLabelEmpty = false;
	private static boolean flagEnabled = false;

	/**
	 * Scales by the display density and truncates through the int cast: at density 2.0, dpToPx(10)
	 * is 20, and at density 1.5, dpToPx(3) is 4.5, which becomes 4. PAMainActivity.instance must
	 * be set.
	 */
	public static int dpToPx(int dp) {
		
	    DisplayMetrics displayMetrics = PAMainActivity.instance.getResources().getDisplayMetrics();
	    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	}
	
	/**
	 * Swaps frag into main_lout_holder with no back-stack entry, so back does not return to the
	 * previous fragment. When frag is already current, the transaction is begun but never
	 * committed, so nothing changes. PAMainActivity.instance must be non-null here.
	 */
	private static void replaceFragment(Fragment frag){
		
		FragmentManager fm = PAMainActivity.instance.getSupportFragmentManager();
	    FragmentTransaction ft = fm.beginTransaction();
	    
	    if(currentFragment != frag){
		    ft.replace(R.id.main_lout_holder, frag).commit();
		    currentFragment = frag;
	    }
	}
	
	/**
	 * Does nothing when there is no activity. With keepExisting, frag is added over the whole
	 * content area and recorded on the back stack, so goBack() pops it. Without keepExisting, frag
	 * replaces the content area under the tag "NodeFrag" and no back-stack entry is made.
	 */
	private static void showFragment(Fragment frag, boolean keepExisting){
		
		if (PAMainActivity.instance != null){
			FragmentManager fm = PAMainActivity.instance.getSupportFragmentManager();
			
		    FragmentTransaction ft = fm.beginTransaction();
		    
		    if(currentFragment != frag){
		    	if (keepExisting){
		    	    ft.addToBackStack("StackedFrag");
		    	    ft.add(android.R.id.content, frag).commit();
		    	    
		    	}else{
		    	    // replace only clears fragments held in android.R.id.content, while
		    	    // replaceFragment places ScreenManager in main_lout_holder, so ScreenManager
		    	    // is removed on its own here.
		    	    ft.remove(ScreenManager.getInstance());
		    	    ft.replace(android.R.id.content, frag, "NodeFrag").commit();
		    	}
			    
			    currentFragment = frag;
		    }
		}
	}
	
	/**
	 * Only the first call has an effect: later calls with other labels are ignored until reset()
	 * nulls instance.
	 */
	public static void initialize(String shortLabel, String longLabel, String thirdLabel, String telegramId, boolean removeBinding, Boolean migration) {
	    // Create Uicontroller if empty
	    
		if (instance == null){
			Logger.info("UI Contoller is created new.");
			
			instance = new UiController(shortLabel, longLabel, thirdLabel, telegramId, removeBinding, migration);
			initialized = true;
		}
	}

	/**
	 * Tests instance, not the initialized flag, so it reports false again after reset().
	 */
	public static boolean isInitialized() {
		return instance != null;
	}
	
	public static UiController getInstance(){
		
		if (instance == null) {
		    // Code that may run before initialize() or after reset() should check isInitialized()
		    // first to avoid this exception.
		    throw new IllegalArgumentException("You must call UIController.initialize() before getInstance().");
		} else {		
			return instance;
			
		}
	}

	/**
	 * If the browser is on top, it is told it is closing before the pop. The new current fragment
	 * is taken as the second-to-last entry in the manager's list. For example, with [MainFragment,
	 * HelpFragment], currentFragment becomes MainFragment. With one fragment or none,
	 * currentFragment stays as it was.
	 */
	public static void goBack() {
	    if (currentFragment == BrowserFragment.getInstance()) {
	        BrowserFragment.getInstance().onClosed();
	    }
	    FragmentManager fm = PAMainActivity.instance.getSupportFragmentManager();
	    if (fm.getFragments().size() > 1) {
	        currentFragment = fm.getFragments().get(fm.getFragments().size() - 2);
	    }
	    fm.popBackStack();
	}

	/**
	 * The friends tab, when it is shown, reloads its lists after a friend request is sent or
	 * answered; the request's own reply (138) only reaches the profile dialog.
	 */
	private void refreshFriendsTab() {
		// Compares by identity with the ChallengeFragment singleton; when any other fragment is
		// current, no reload is requested.
		if (currentFragment == ChallengeFragment.getInstance()) {
			controller.openFriendsScreen();
		}
	}

	/**
	 * Static, so it runs without a live instance. It resets the singleton fragments and the
	 * SocialController state, then drops currentFragment and instance so that the next
	 * initialize() builds a fresh controller.
	 */
	public static void reset() {
			
		MainFragment.getInstance().reset();
		ScreenManager.getInstance().reset();
		ChallengeFragment.getInstance().reset();
		LeaderboardFragment.getInstance().reset();
		SettingsFragment.getInstance().reset();
		SocialController.resetState();
        currentFragment = null;
		instance = null;
	}
	
	public static int getOrientation(){
		return PAMainActivity.instance.getResources().getConfiguration().orientation;
	}

	/**
	 * Masking leaves only the size bits: SMALL, NORMAL, LARGE, XLARGE or UNDEFINED.
	 */
	public static int getScreenSize(){
		return PAMainActivity.instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}
	
	/**
	 * Portrait gives 1. Landscape gives 0.95 on small screens, 0.88 on normal ones, and 0.8 on
	 * every other size, including large, xlarge and undefined.
	 */
	public static float getScaleFactor(){
		
		float scale_for_landscape = 1;
		
		if(getOrientation() ==Configuration.ORIENTATION_LANDSCAPE){
			
			switch(getScreenSize()){
				case Configuration.SCREENLAYOUT_SIZE_SMALL:
					scale_for_landscape = 0.95f;
					break;
				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					scale_for_landscape = 0.88f;
					break;
				default:
					scale_for_landscape = 0.8f;
					break;
			}
			
		}

		return scale_for_landscape;
	}
	
	/**
	 * Records which labels are empty and initialises CacheManager and NotificationCenter before
	 * the SocialController is created. It then registers this object as the callback, so results
	 * return to onResult, onShowScreen and the rest. thirdLabel and removeBinding only set flags
	 * and are not passed to the controller. Calling this constructor directly leaves the static
	 * instance untouched.
	 */
	public UiController(String shortLabel, String longLabel, String thirdLabel, String telegramId, boolean removeBinding, Boolean migration) {
		
		super();
		
		labelEmpty = TextUtils.isEmpty(shortLabel);
        secondLabelEmpty = TextUtils.isEmpty(longLabel);
        thirdLabelEmpty = TextUtils.isEmpty(thirdLabel);
        flagEnabled = !removeBinding;
		
		CacheManager.init();
		NotificationCenter.init();
		
        controller = new SocialController(PAMainActivity.instance, shortLabel, longLabel, telegramId, migration);
        
        controller.setCallback(this);
	}
	
	/**
	 * params is read by position. A code that reads more entries than were supplied throws
	 * IndexOutOfBoundsException, and non-numeric text at a parseInt or parseLong position throws
	 * NumberFormatException. A null params list is only accepted by codes that read nothing from
	 * it. Unknown codes are ignored.
	 */
	@Override
	public void onAction(int action, ArrayList<String> params){
		
		switch (action) {
		
		case -1:
			goBack();
			break;
		
		// Pending Actions
		case 1:
			controller.processPendingActions();
			break;
			
		// SocialScreen - Check CTA Eligibility
		case 2:
			String url = params.get(0);
			controller.checkCta(url);
			break;
			
		case 3:
			
			String ctaId = params.get(0);
			controller.callbackCta(ctaId);
			break;
		case 5:
					
			controller.shareFacebookInvite();
			break;
		case 6:
			controller.showDefaultDialog(new LoadingDialog(PAMainActivity.instance), PAMainActivity.instance);
			break;
		case 7:

			controller.shareGooglePlusInvite();
			break;
		case 99:				
			
			// A new empty Fragment is built on each call, so it never equals currentFragment and
			// the content area is always cleared.
			Fragment blank = new Fragment();
			
			showFragment(blank, false);

			
			break;
		case 100:

			showFragment(MainFragment.getInstance(), false);
			// The shell already on view stays as it is (the replace keeps it) but loses its tab:
			// the home tab goes in once the removal is done.
			if (MainFragment.getInstance().isAdded()) {
				// Runs the replace right away so that action 500 works on the finished state. This
				// step and action 500 happen only when MainFragment is already added.
				PAMainActivity.instance.getSupportFragmentManager().executePendingTransactions();
				onAction(500, null);
			}
			break;
		case 200:
				
			controller.openChallengeSelection();

			break;
			
			//// User
			
		case 201:
			
			controller.signInWithEmail(null, params.get(0), params.get(1));
	
			break;
		case 202: // Sign up Email

			// The null is cast to ResultCallback to pick this overload of signUp.
			controller.signUp((ResultCallback) null,
					params.get(0), params.get(1), params.get(2));
			
			break;
		case 203: // Forgot Password
			
			controller.resetPassword((ResultCallback) null, params.get(0));
			
			break;
		case 204:
			
			controller.fetchSession();
		
			break;
			
		case 205: //Share
			
			controller.showShareDialog(new LoadingDialog(PAMainActivity.instance), PAMainActivity.instance);
			
			break;
			
		case 206:
			
			controller.loadSessionInfo();
		
			break;
			
		case 207:
			
			controller.onSplashShown();
		
			break;
		
		case 208:
		
			controller.acceptTerms();
			
			break;
			
		case 209:
			
			controller.resetPreferences();
			
			break;	
			
		case 210:
			
			controller.fetchPlayerProfile(params.get(0), params.get(1));
			
			break;	
		
		case 211:
			
			controller.loadUserByNo(params.get(0));
				
			break;	
			
		case 212:
			
			controller.logTelegramIdAndSync();
			
			break;	
		case 213:
			
			controller.startAsyncTask(params.get(0),true);
			
			break;	
		case 214:
			
			controller.launchAsyncLogin(params.get(0),params.get(1),true);
			
			break;	
			
		// Friends
		
		case 300:
			
			controller.openFriendsScreen();
			
			break;
		
		case 302:
			
			controller.loadAccountInBackground((ResultCallback) null );
			
			break;
			
		case 303:
			
			// params[0] is passed as text and params[1] must be an integer.
			controller.requestFriend(null, params.get(0), Integer.parseInt(params.get(1)));
			refreshFriendsTab();
			
			break;
		case 304:
							
			controller.acceptFriend(params.get(0), params.get(1));
			refreshFriendsTab();
			
			break;
			
		case 305:
			
			controller.ignoreFriendRequest(params.get(0));
			refreshFriendsTab();
			
			break;
			
		case 306:

			controller.inviteFriendInPa(params.get(0));
			
			break;	
		case 307:
			
			// Three text values followed by an integer in params[3].
			controller.displayPlayerProfile(params.get(0),params.get(1),params.get(2),Integer.parseInt(params.get(3)));
			
			break;	

		case 308:
			
			controller.deleteFriend(params.get(0));

			break;
			
		case 309:
			
			controller.fetchPlayerList();

			break;
			
		case 310:
			
			controller.showCancelDialog(new LoadingDialog(PAMainActivity.instance), PAMainActivity.instance);

			break;
			
		case 311:
			
			controller.fetchPlayerListCached();

			break;
		case 312:
			
			controller.startBackgroundSync();

			break;
			
		case 313:
			
			controller.processPlayerAction(params.get(0), params.get(1));
			break;
			
		case 314:
			
			controller.showDialogWithPair(new LoadingDialog(PAMainActivity.instance), PAMainActivity.instance, params.get(0), params.get(1));
			break;
			
		case 315:
			
			controller.challengeOpponentById(params.get(0),params.get(1));
			break;
			
		case 316:
			
			controller.inviteFriendNotPA(null, "1", params.get(0), params.get(1));
			break;
			
		case 317:
			
			controller.startBackgroundLoad();
			break;
			
		case 318:
			
			controller.refreshState();
			break;	
			
		case 319:
			
			controller.startAsyncSend(params.get(0),params.get(1));
			break;	
		// Settings
		
		case 400:
			
			controller.openSettingsScreen();
			
			break;
			
		case 401:
			
			// params[2] comes before params[1] in the argument list. The null callback and the
			// final false separate this call from action 904.
			controller.updateUserInfo(null, params.get(0), "", "", params.get(2), params.get(1), false);

			break;	
			
		case 402:
			
			controller.fetchProfileFlag(params.get(0));
			
			break;	
			
		// Home
		
		case 500:
		
			controller.openHomeScreen();
			break;	
				
		case 501:
	
			// Actions 501 to 503 differ only in the scope string passed: friend, country or
			// global.
			controller.setLocale("friend");
			break;	
		case 502:
			
			controller.setLocale("country");
			break;	
		case 503:
			
			controller.setLocale("global");
			break;	
			
		case 504:
			
			// Built here without going through the controller: params[0] is the content and
			// params[1] and params[2] are the link texts.
			EventDialog dialog = new EventDialog(PAMainActivity.instance, null);
			dialog.loadContent(params.get(0));
			dialog.setLinkText(params.get(1),params.get(2));
			dialog.showControls();
			dialog.show();
			break;	
			
		// Notifications
		
		case 600:
			
			controller.openNotificationScreen();
			
			break;	
		case 601:
			
			controller.deleteNotificationById(params.get(0), "");
			
			break;
		case 602:
			
			controller.deleteNotificationById(params.get(0), "invite");
			
			break;
		case 603:

			controller.showShareResult(new LoadingDialog(PAMainActivity.instance), PAMainActivity.instance, params.get(0), params.get(1), params.get(2), params.get(3), params.get(4));
			
			break;
		
		// Others
		case 700:
			
			controller.openHelpScreen();
			break;	
				
		case 701:
	
			controller.openHistoryScreen();
			break;	
		case 702:
			
			controller.logout();
			break;
			
		case 703:
			
			controller.openPlayScreen();
			
			break;
			
		case 704:
			
			controller.openStatsScreen();
			break;
			
		case 705:

			controller.setSettingFlag(params.get(0));
			
			break;
			
		case 706:

			controller.applyLocaleSetting(params.get(0));
			
			break;
			
		case 707:

			controller.openShareScreen();
			
			break;
			
		case 708:

			controller.setLocaleFromSetting(params.get(0));
			
			break;
			
		case 709:

			controller.autoSetLocale(params.get(0));
			
			break;
			
		case 710:

			// Applies the language stored in the user profile without comparing it to the current
			// one.
			applyLocale();
			
			break;
			
		// Same as 710, but also redraws the event, settings and profile texts in the new language.
		case 711:

			applyLocale();
			EventFragment.getInstance().refresh();
			SettingsFragment.getInstance().refreshTexts();
			ProfileFragment.getInstance().refreshTexts();
			
			break;	
		// P3. Challenge
		
		case 801:
			
			controller.finishChallengeWithOpponent(params.get(0));
			
			break;
			
			
		case 802:
			
			// Runs after a short delay
			new Handler().postDelayed(new ChallengeResultTask(this, params), 500L);
			break;
			
		case 803:

			// Expects five params in the order text, long, long, int, text; action 806 uses the
			// same layout.
			controller.requestChallenge(null, params.get(0), Long.parseLong(params.get(1)), Long.parseLong(params.get(2)), Integer.parseInt(params.get(3)), params.get(4));
			break;
			
		case 804:

			controller.finishChallengeWithId(params.get(0));
			break;

		case 805:
				
			// Runs after a short delay
			new Handler().postDelayed(new ChallengeQuitTask(this, params), 500L);
			break;
			
		case 806:

			controller.acceptChallenge(null, params.get(0), Long.parseLong(params.get(1)), Long.parseLong(params.get(2)), Integer.parseInt(params.get(3)), params.get(4));
			break;
			
		case 807:

			controller.ignoreChallengeRequest(params.get(0));
			break;
			
		case 808:

			controller.finishChallengeAccept();
			break;
			
		case 809:

			controller.fetchRandomFriend(params.get(0));
			break;
			
		case 810:

			controller.refreshFriendList();
			break;
			
			// General
			
			
		case 900:
		
			controller.openLeaderboard();
			break;	
		
		case 901:
			
			controller.openInviteScreen();
			break;	
			
		case 902:
			
			controller.openProfileScreen();
			
			break;					
				
		case 903:
	
			controller.fetchProfileNamed(params.get(0));
			break;	
		case 904:
			
			// Same argument layout as action 401, but with a callback and a final true.
			controller.updateUserInfo(new ProfileUpdateCallback(this), params.get(0), "", "", params.get(2),params.get(1), true);
			
			break;	
			

		case 905:
				
			// Unlike actions 401 and 904, the two params fill the second and third text slots, and
			// the other text slots stay empty.
			controller.updateUserInfo(new UsernameUpdateCallback(this), "", params.get(0),params.get(1), "", "", true);
			
			break;
		}
	}

	/**
	 * Results that arrive while no activity exists are dropped. Otherwise each code is handed to a
	 * singleton fragment or opens a dialog or alert.
	 */
	@Override
	public void onResult(int action, JSONObject extra) {
		
		if (PAMainActivity.instance != null) {
			switch (action) {
			
			case 2:
				LoginFragment.getInstance().onResult(action, extra);
				break;	
				
			case 4:	
				ProfileFragment.getInstance().onDataLoaded(extra);
				break;
				
			case 5:
			case 604:
			case 603:
			case 602:
			case 601:
				
				ScreenManager.getInstance().onResult(action, extra);
							
				break;
							
			case 7: 
			case 8:
			case 9:
			case 17:
				ChallengeFragment.getInstance().onResult(action, extra);
				break;
				
			case 10:
				LeaderboardFragment.getInstance().onDataLoaded(extra);
				break;
				
			case 11:
			case 12:
			case 13:
				SettingsFragment.getInstance().onResult(action, extra);
				break;
				
			case 14:
				MainFragment.getInstance().onDataLoaded(extra);
				break;	
				
			case 15:
				
				ProfileFragment.getInstance().onDetailLoaded(extra);
				break;
				
			case 16:					
				new ContentDialog(PAMainActivity.instance, extra).show();		
				break;
				
			case 20:
				LoginFragment.getInstance().showStep(5);
				break;	
			case 21:
				LoginFragment.getInstance().showStep(4);
				break;	
			case 22:
				if (TelegramLoginDialog.getInstance() != null)
					TelegramLoginDialog.getInstance().showCodeStep();				
				break;	
			case 23:
				if (TelegramLoginDialog.getInstance() != null)
					TelegramLoginDialog.getInstance().cancel();				
				break;	
				
			case 24:
				EventFragment.getInstance().onResult(action, extra);
				break;
				
				
				
			//open "content" dialog
			case 101: 
				// optString returns an empty string rather than null for a missing key, so this
				// test reduces to extra != null, and codes 101 and 102 act the same.
				if(extra != null && extra.optString("message") != null){
					Alerts.showMessage(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice), extra.optString("message"));
				}
				break;
				
				
			//open "content" dialog
			case 102: 
				if(extra!= null){
					Alerts.showMessage(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice), extra.optString("message"));
				}
				break;			
				
			//open "warning" dialog
			case 103:
				if(extra!= null){
					Alerts.showWarning(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice), extra.optString("message"));
				}
				break;
				
			case 104:
				Alerts.showMessageWithAction(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice), 
						PAMainActivity.instance.getString(R.string.pa_msg_no_network), new NoNetworkListener(this));
				break;
				
			case 111:
				
				new com.priterio.pyxis.ui.dialog.ChallengeRequestDialog(PAMainActivity.instance, extra).show();
				
				break;
				
				
			case 112:
				
				new com.priterio.pyxis.ui.dialog.ChallengeResultDialog(PAMainActivity.instance, extra).show();
				
				break;
				
			case 113:
				// A non-empty compete list either refills the showing dialog or opens a new one. A
				// missing or empty list clears the AppState matching flags and shows a notice. If
				// compete_list is present but is not an object holding a compete array, the
				// JSONException skips both branches and is only printed.
				try {
					if(extra != null &&
					   extra.has("compete_list") && extra.getJSONObject("compete_list").getJSONArray("compete").length()>0){
						if(competeDialog != null && competeDialog.isShowing()){
							competeDialog.loadCompeteList(extra);
						}else{
							competeDialog = null;
							competeDialog = new com.priterio.pyxis.ui.dialog.RandomChallengeDialog(PAMainActivity.instance, extra);
							competeDialog.show();
						}
						
					}else{

						AppState.matching = false;
						if(AppState.matchPending){
							AppState.matchPending = false;
						}
						
						Alerts.showMessageWithAction(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice),
								 PAMainActivity.instance.getString(R.string.pa_msg_getrandomuser_response_empty)
								 , new EmptyCompeteListener(this));
					}
						
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 121:
				Alerts.showConfirm(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_confirmbmg),
						 PAMainActivity.instance.getString(R.string.pa_msg_confirmbmg),
						 PAMainActivity.instance.getString(R.string.pa_text_yes),
						 PAMainActivity.instance.getString(R.string.pa_text_no),
						 new ConfirmYesListener(this, extra), new ConfirmNoListener(this, extra));
				break;
			case 122:
				new MessageDialog(PAMainActivity.instance, extra).show();
				break;
				
				
			case 131:
				
				if(dialog != null && dialog.isShowing()){
					dialog.populate(extra);
				}else{
					dialog = null;
					dialog = new PlayerProfileDialog(PAMainActivity.instance, extra);
					dialog.show();							
				}

				
				break;	
					
			case 132: {
				// Codes 132, 133, 134, 135 and 139 open FindFriendDialog in modes 2, 3, 4, 1 and 5
				// respectively.
				FindFriendDialog.show(PAMainActivity.instance, 2, extra);
				break;
			}
			
			case 133: {
				FindFriendDialog.show(PAMainActivity.instance, 3, extra);
				break;
			}
				
			case 134: {
				FindFriendDialog.show(PAMainActivity.instance, 4, extra);
				break;
			}
				
			case 135: {
				FindFriendDialog.show(PAMainActivity.instance, 1, extra);
				break;
			}
				
			case 136:
				
				// extra must be non-null, and its message holds an adapter index. For example, "3"
				// marks the fourth friend with invite state "1" and redraws the list. A
				// non-numeric message throws NumberFormatException.
				if(extra.has("message")){
					int i = Integer.parseInt(extra.optString("message"));

					FindFriendDialog.friendAdapter.getFriend(i).setInviteState("1");
					FindFriendDialog.friendAdapter.notifyDataSetChanged();
				}
				
				break;
			
			case 138:
				
				if(dialog != null && dialog.isShowing()){
					dialog.applyMessageStatus(extra);
				}
				
				break;
				
			case 139:
				
				FindFriendDialog.show(PAMainActivity.instance, 5, extra);
				
				break;
				
			case 140:
				
				Alerts.showMessageWithAction(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice),
						 extra.optString("message"), new NoticeListener(this));
				
				break;
				
			case 141:
				
				Alerts.showMessage(PAMainActivity.instance, PAMainActivity.instance.getString(R.string.pa_title_notice),
						 extra.optString("message"));
				EventFragment.getInstance().refresh();
				
				break;
					
			case 201:
				
				// Codes 201 and 202 show and hide the shared progress indicator.
				Alerts.showProgress(PAMainActivity.instance);
				
				break;
			case 202:
				
				Alerts.hideProgress();
				
				break;
				
			case 300:
			case 301:
			case 302:
				
				FriendsFragment.getInstance().onResult(action, extra);
				
				break;	
			
			case 304:
				
				InviteFragment.getInstance().onDataLoaded(extra);
				break;
				
			default:
				break;
			}
		}		
	}
        
	/**
	 * Codes 1 and 2 replace the whole content area, codes 3 to 6 swap inside the main holder, and
	 * codes 7 to 15 are stacked on top so back returns. Resources are set before each fragment is
	 * shown. Unknown codes are ignored.
	 */
	@Override
	public void onShowScreen(int action, int[] resources) {
		
		switch (action){
		
		
		case 1:

			LoginFragment.getInstance().setResources(resources);
			showFragment(LoginFragment.getInstance(), false);

			break;	
			
		case 2:

			ProfileFragment.getInstance().setResources(resources);
			showFragment(ProfileFragment.getInstance(), false);

			break;	
			
		case 3:
			
			ScreenManager sam = ScreenManager.getInstance();
			sam.setResources(resources);
			
			replaceFragment(sam);

			break;
			
		case 4:

			ChallengeFragment.getInstance().setResources(resources);
			replaceFragment(ChallengeFragment.getInstance());

			break;	
		case 5:
			
			LeaderboardFragment.getInstance().setResources(resources);
			
			replaceFragment(LeaderboardFragment.getInstance());
			break;
			
		case 6:
			
			SettingsFragment.getInstance().setResources(resources);
			replaceFragment(SettingsFragment.getInstance());
			break;
			
		case 7:
			
			showFragment(HelpFragment.getInstance(), true);
			break;

		case 8:
		
			showFragment(TermsFragment.getInstance(), true);
			break;
		
		case 9:
			// Codes 9 and 14 share BrowserFragment and differ only in the mode flag, false or
			// true.
			BrowserFragment.getInstance().setMode(false);
			showFragment(BrowserFragment.getInstance(), true);
			break;
		
		case 10:
			
			showFragment(HistoryFragment.getInstance(), true);
			break;
			
		case 11:

			FriendsFragment.getInstance().setResources(resources);
			showFragment(FriendsFragment.getInstance(), true);
			break;
			
		case 12:

			StatsFragment.getInstance().setResources(resources);
			showFragment(StatsFragment.getInstance(), true);
			break;
			
		case 13:

			InviteFragment.getInstance().setResources(resources);
			showFragment(InviteFragment.getInstance(), true);
			break;
		case 14:
			
			BrowserFragment.getInstance().setMode(true);
			
			showFragment(BrowserFragment.getInstance(), true);
			break;
			
		case 15:
		
			EventFragment.getInstance().setResources(resources);
			
			showFragment(EventFragment.getInstance(), true);
			break;
			
		}
	}
		
	@Override
	public void onChallengeFriend(final String cta_id) {
		
		final com.priterio.pyxis.ui.dialog.CtaDialog ctaDialog = new com.priterio.pyxis.ui.dialog.CtaDialog(PAMainActivity.instance, "challengefriend", cta_id, null);
	
		// Any exception from show(), for example when no window can host the dialog, is swallowed,
		// so the dialog may silently not appear.
		try {
			ctaDialog.show();
		} catch (Exception e) {}
	}
	
	@Override
	public void onVerificationCode(String code) {
		// The code always goes to the login fragment, and to the Telegram dialog only while that
		// dialog exists.
		LoginFragment.getInstance().setCode(code);
		if (TelegramLoginDialog.getInstance() != null) {
			TelegramLoginDialog.getInstance().onCodeEntered(code);
		}
	}
	
	// Change Locale
	
	public void updateLocale(){

		// "system" is replaced by the device's framework language after normalisation, or by "en"
		// if that lookup fails. When signed in, the locale is applied only if it matches the
		// profile language, and otherwise it is handed to action 709. When signed out, it is
		// applied whenever it differs from the current resources.
		String locale = controller.getLanguageSetting();

		if (locale.equalsIgnoreCase("system")){
			
			locale = "en"; //DEFAULT
			
			try {
				// Reads the configuration of the "android" package, which follows the device
				// setting rather than this app's possibly overridden resources.
				String language = PAMainActivity.instance.getPackageManager().getResourcesForApplication("android").getConfiguration().locale.getLanguage();
				locale = controller.normalizeLanguage(language);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		
		// If the user is signed in, the locale follows the server; otherwise it follows the setting.

		if (PAUser.isSignedIn(PAMainActivity.instance)){
			
			// This test is case-sensitive, while the comparisons with the resource locale ignore
			// case.
			if (locale.equals(UserProfile.getInstance().getLanguage())){
				
				if (!locale.equalsIgnoreCase(PAMainActivity.instance.getResources().getConfiguration().locale.getLanguage())){
						
					Locale newLocale = new Locale(locale);
					Locale.setDefault(newLocale);
					Configuration config = new Configuration();
					config.locale = newLocale;
					// The new Configuration carries only the locale, and it is applied to the
					// application context's resources, while the check above reads the activity's
					// resources.
					PAMainActivity.instance.getApplicationContext().getResources().updateConfiguration(config, PAMainActivity.instance.getApplicationContext().getResources().getDisplayMetrics());
				}
			}else{
							
				ArrayList<String> activityParams = new ArrayList<String>();
						
				activityParams.add(locale);
						
				onAction(709,activityParams);
								
			}
					
		}else{
				
			if (!locale.equalsIgnoreCase(PAMainActivity.instance.getResources().getConfiguration().locale.getLanguage())){
					
				Locale newLocale = new Locale(locale);
				Locale.setDefault(newLocale);
				Configuration config = new Configuration();
				config.locale = newLocale;
				PAMainActivity.instance.getApplicationContext().getResources().updateConfiguration(config, PAMainActivity.instance.getApplicationContext().getResources().getDisplayMetrics());
			}

		}
	}
	
	private void applyLocale(){
		
		// The profile language must be non-null, because the Locale constructor rejects null.
		Locale newLocale = new Locale(UserProfile.getInstance().getLanguage());
		Locale.setDefault(newLocale);
		Configuration config = new Configuration();
		config.locale = newLocale;
		PAMainActivity.instance.getApplicationContext().getResources().updateConfiguration(config, PAMainActivity.instance.getApplicationContext().getResources().getDisplayMetrics());
	}

	public com.priterio.pyxis.ui.dialog.RandomChallengeDialog getCompeteDialog() {
		return competeDialog;
	}

	public boolean needsSetup() {
		// && binds tighter than ||, so the result is (first label set and SocialController
		// available) or second label set or third label set. All three empty gives false; only the
		// third set gives true whatever the availability. getInstance() makes this throw before
		// initialize().
		return !getInstance().isLabelEmpty() && SocialController.isAvailable() ||
			   !getInstance().isSecondLabelEmpty() ||
			   !getInstance().isThirdLabelEmpty();
	}
	
	public boolean isLabelEmpty() {
		return labelEmpty;
	}
	
	public boolean isSecondLabelEmpty() {
		return secondLabelEmpty;
	}
	
	public boolean isThirdLabelEmpty() {
		return thirdLabelEmpty;
	}

	public boolean isFlagEnabled() {
		// True exactly when removeBinding was false at construction.
		return flagEnabled;
	}
	
}
