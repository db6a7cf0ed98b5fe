/*
 * Drives Google+ sign-in for one shared activity through a singleton that owns the PlusClient, a
 * progress dialog and a main-looper handler. Callers pass a non-negative code to signIn. The field
 * requestCode holds the pending code, or -1 when idle, and doubles as the activity request code
 * for resolutions so that onActivityResult can match their results. Connects begin from onStart,
 * onActivityResult, a failed resolution launch, sign-out or revocation; signIn itself only records
 * the code and shows progress. Outcomes reach GooglePlusManager.onPlusConnectionResult as the
 * request code, as -1 after a failure, or as 11 once the profile and token are stored.
 */
package com.priterio.pyxis.platformlib.social;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.model.people.Person;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.data.UserProfileData;

public class PlusClientBridge implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener,
		PlusClient.OnAccessRevokedListener,
		PlusClient.OnPersonLoadedListener {

	/**
	 * onConnected stores this in connectionResult; its error code 0 makes isSuccess true, so
	 * onResume does not reshow progress.
	 */
	private static final ConnectionResult SUCCESS_RESULT = new ConnectionResult(0, null);

	/**
	 * Built when the class loads. It reads SocialController's activity at that moment, and the
	 * client and dialogs stay bound to that activity.
	 */
	private static PlusClientBridge INSTANCE = new PlusClientBridge();

	PlusClient plusClient;
	ProgressDialog progressDialog;
	/**
	 * Holds null before any attempt or after a reset, SUCCESS_RESULT once connected, or the
	 * failure from onConnectionFailed, which a later signIn turns into an error dialog or a
	 * resolution.
	 */
	private ConnectionResult connectionResult;
	Handler handler;
	/**
	 * Holds the pending sign-in code, or -1 (the value of BUTTON_POSITIVE) when idle; a request
	 * for 2 is kept as 3.
	 */
	int requestCode;

	private PlusClientBridge() {
		this.plusClient = new PlusClient.Builder(SocialController.getInstance().activity, this, this)
				.setScopes(Scopes.PLUS_LOGIN)
				.build();

		this.progressDialog = new ProgressDialog(SocialController.getInstance().activity);
		this.progressDialog.setMessage("Signing in...");

		this.handler = new MainHandler();
		// -1 はサインイン処理中でないことを表す
		this.requestCode = DialogInterface.BUTTON_POSITIVE;
	}

	public static PlusClientBridge getInstance() {
		return INSTANCE;
	}

	/**
	 * 接続エラーがユーザーによって回復可能な場合はエラーダイアログを表示し、
	 * そうでなく解決手段がある場合は解決処理を開始します。
	 */
	private void showErrorDialog() {
		// Called only by signIn with a non-null connectionResult. The pending requestCode is
		// passed so the dialog's fix comes back through onActivityResult.
		if (GooglePlayServicesUtil.isUserRecoverableError(this.connectionResult.getErrorCode())) {
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
					this.connectionResult.getErrorCode(), SocialController
					.getInstance().activity, this.requestCode);
			errorDialog
			.setOnCancelListener(new PlusErrorCancelListener(this));
			errorDialog
			.setOnDismissListener(new PlusErrorDismissListener(this));
			errorDialog.show();
		} else if (this.connectionResult.hasResolution()) {
			startResolution();
		} else {
			// Nothing mends this failure: the sign-in ends and reports it as -1.
			this.requestCode = DialogInterface.BUTTON_POSITIVE;
			this.handler.post(new PlusFailureReport(this));
		}
	}

	/**
	 * 接続エラーの解決処理を開始します。
	 */
	private void startResolution() {
		try {
			Log.i("Morgan", "PlusClientFragment:startResolution");
			// Passes the pending code so onActivityResult recognizes the outcome; progress is
			// closed while the resolution screen shows.
			this.connectionResult.startResolutionForResult(SocialController
					.getInstance().activity, this.requestCode);
			this.progressDialog.dismiss();

		} catch (IntentSender.SendIntentException e) {
			// The resolution could not be launched, so the stale failure is dropped and the
			// connect is retried with progress showing.
			this.connectionResult = null;
			this.progressDialog.show();
			connectIfNeeded();
		} catch (Exception e) {
			Log.i("Morgan", "PlusClientFragment:startResolution:exception:"+e);
			// Other exceptions only clear the stored result; requestCode is left as it was.
			this.connectionResult = null;
		}
	}

	/**
	 * 未接続の場合、GooglePlus側への接続処理を開始します。
	 */
	private void connectIfNeeded() {
		// Avoids a second connect while one is in progress or already done.
		if (!this.plusClient.isConnecting() && !this.plusClient.isConnected()) {
			this.plusClient.connect();
		}
	}

	/**
	 * GooglePlusへサインインします。
	 * 接続済みの場合はrequestCodeに応じた処理を行ない、
	 * 未接続の場合はサインイン処理を開始します。
	 * @param requestCode 0以上
	 */
	public void signIn(int requestCode) {
		// Negative codes are refused because -1 is the idle marker kept in requestCode.
		if (requestCode < 0) {
			throw new IllegalArgumentException("A non-negative request code is required.");
		}

		if (this.plusClient.isConnected()) {
			// Already connected, so the code is handled now, the same way onConnected handles it
			// after a connect.
			switch (requestCode) {
			case 11:
				// ユーザ情報取得時の処理。このときだけ特殊です。
				this.plusClient.loadPerson(this, "me");
				break;

			case 1:
				// このpathの場合は何もしない
				break;

			default:
				// Goes through the main-looper handler, which reports only if the client is still
				// connected when the message runs.
				this.handler.sendEmptyMessage(requestCode);
				break;
			}
		} else if (this.requestCode != DialogInterface.BUTTON_POSITIVE) {
			// A sign-in is already pending, so this request is dropped, not queued.
			Log.i("Morgan", "PlusClientFragment:signIn:we're signing in");
		} else {
			// For example, signIn(2) stores 3, and onConnected later maps 3 back and reports 2.
			if (requestCode == 2) {
				this.requestCode = 3;
			} else {
				this.requestCode = requestCode;
			}

			// With no earlier failure, show progress and wait for a connect started elsewhere;
			// onConnectionFailed launches a resolution only while this dialog is showing.
			if (this.connectionResult == null) {
				this.progressDialog.show();
			} else {
				// A stored failure is acted on now instead of reconnecting.
				showErrorDialog();
			}
		}
	}

	/**
	 * onActivityResultを自身でキャッチする場合に、GooglePlus用に必要な処理を行ないます。
	 * @param requestCode GooglePlusに設定したrequestCode
	 * @param responseCode レスポンスコード
	 * @param intent 引数
	 * @return requestCodeがサインイン中のものと一致した場合はtrue
	 */
	public boolean onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		// Only the pending code counts; any other code returns false so the caller handles it.
		if (requestCode == this.requestCode) {
			switch (responseCode) {
			// Resolved: the failure is forgotten and a connect starts, keeping requestCode so
			// onConnected dispatches it.
			case Activity.RESULT_OK:
				this.connectionResult = null;
				connectIfNeeded();
				break;
			// The user backed out: the sign-in ends, but a connect is still tried with nothing
			// pending.
			case Activity.RESULT_CANCELED:
				this.requestCode = DialogInterface.BUTTON_POSITIVE;
				connectIfNeeded();
				break;
			}

			// Other response codes leave the state unchanged but still return true.
			return true;
		} else {
			return false;
		}
	}

	public void onStart() {
		// Runs only when idle, so a pending sign-in or resolution is not overridden.
		if (this.requestCode == DialogInterface.BUTTON_POSITIVE) {
			this.connectionResult = null;
			connectIfNeeded();
		}
	}

	/**
	 * サインイン中でなければ進捗ダイアログを閉じ、
	 * 接続に失敗している場合は進捗ダイアログを表示します。
	 */
	public void onResume() {
		if (this.plusClient.isConnecting()) {
			Log.i("Morgan", "PlusClientFragment:onResume:mPlusClient.isConnecting");
		}

		if (this.plusClient.isConnected()) {
			Log.i("Morgan", "PlusClientFragment:onResume:mPlusClient.isConnected");
		}

		// For example, if code 5 is pending and the last attempt failed, returning to the activity
		// shows progress again.
		if (this.requestCode == DialogInterface.BUTTON_POSITIVE) {
			this.progressDialog.dismiss();
		} else if ((this.connectionResult != null)
				&& !this.connectionResult.isSuccess()) {
			this.progressDialog.show();
		}
	}

	/**
	 * GooglePlusの接続を切断します
	 */
	public void disconnect() {
		this.plusClient.disconnect();
	}

	public void disconnectIfConnected() {
		if (this.plusClient.isConnecting() || this.plusClient.isConnected()) {
			this.plusClient.disconnect();
		}
	}

	/**
	 * GooglePlusのサインアウトを行ないます。
	 */
	public void signOut() {
		// The default account is cleared only on a live connection.
		if (this.plusClient.isConnected()) {
			this.plusClient.clearDefaultAccount();
		}

		// After the reset, the fresh connect reaches onConnected with -1 pending, which is
		// reported as -1.
		if (this.plusClient.isConnecting() || this.plusClient.isConnected()) {
			this.plusClient.disconnect();

			this.connectionResult = null;
			this.requestCode = DialogInterface.BUTTON_POSITIVE;

			connectIfNeeded();
		}
	}

	/**
	 * GooglePlusを解除します
	 */
	public void revokeAccess() {
		if (this.plusClient.isConnected()) {
			this.plusClient.revokeAccessAndDisconnect(this);
		}
	}

	@Override
	public void onAccessRevoked(ConnectionResult status) {
		// Reached after revokeAccessAndDisconnect; resets like signOut and reconnects whatever the
		// status.
		this.connectionResult = null;
		this.requestCode = DialogInterface.BUTTON_POSITIVE;

		connectIfNeeded();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The pending code is read before it is reset so that the switch dispatches what the
		// caller asked for.
		int requestCode = this.requestCode;
		this.connectionResult = SUCCESS_RESULT;
		this.requestCode = DialogInterface.BUTTON_POSITIVE;
		this.progressDialog.dismiss();

		switch (requestCode) {
		case 11: {
			// ユーザ情報取得時の処理。このときだけ特殊です。
			this.plusClient.loadPerson(this, "me");
		}
		break;
		case 1: {
			// このpathの場合は何もしない
		}
		break;
		// signIn stored request 2 as 3, so it is reported under the caller's code 2.
		case 3: {
			GooglePlusManager.getInstance().onPlusConnectionResult(plusClient, 2);
		}
		break;
		// Any other code is reported as is, including -1 when no sign-in was pending, as after
		// onStart.
		default: {
			GooglePlusManager.getInstance().onPlusConnectionResult(plusClient, requestCode);
		}
		break;
		}
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A resolution is launched here only while a sign-in shows progress; otherwise the failure
		// waits for the next signIn.
		if (this.progressDialog.isShowing()) {
			if (result.hasResolution()) {
				try {
					// Uses the pending request code, so onActivityResult matches the result.
					result.startResolutionForResult(SocialController.getInstance().activity, this.requestCode);
				} catch (IntentSender.SendIntentException e) {
					// The resolution could not start, so the connect is retried directly.
					this.plusClient.connect();
				}
			}
		}

		// Stored even when a resolution started, so onResume can reshow progress while requestCode
		// is pending.
		this.connectionResult = result;
		// A failed connection drops any cached profile.
		GooglePlusManager.plusProfile = null;

		// Every failure is reported as -1 on the main looper, whether or not a resolution started
		// above.
		this.handler.post(new PlusFailureReport(this));
	}

	/**
	 * 取得したユーザ情報を保存し、トークン取得用のスレッドを開始します。
	 */
	@Override
	public void onPersonLoaded(ConnectionResult status, Person person) {

		// Only a successful load fills the profile and fetches a token; on error nothing is
		// reported back.
		if (status.getErrorCode() == ConnectionResult.SUCCESS) {
			// An existing profile object is reused, so fields not set here keep their earlier
			// values.
			if (GooglePlusManager.plusProfile == null) {
				GooglePlusManager.plusProfile = new UserProfileData();
			}

			GooglePlusManager.plusProfile.setId(person.getId());
			GooglePlusManager.plusProfile.setAccountName(plusClient.getAccountName());
			GooglePlusManager.plusProfile.setDisplayName(person.getDisplayName());
			// Gender 0 maps to "0", and every other value, for example 1, maps to "1".
			GooglePlusManager.plusProfile.setGender(person.getGender() == 0 ? "0" : "1");
			GooglePlusManager.plusProfile.setBirthday(person.getBirthday());
			Logger.log("G+: gender--"+person.getGender()+" birthdate: "+person.getBirthday());

			GooglePlusManager.plusProfile.setImageUrl(person.getImage().getUrl()+"0");

			// 次のworkerスレッドをトリガする
			new Thread(new PlusTokenFetcher(this)).start();

		} else {
			Log.i("Morgan","onPersonLoaded:error:");
		}
	}

	/**
	 * Delivers request codes on the main thread; a message is dropped if the client has
	 * disconnected by the time it runs.
	 */
	private final class MainHandler extends Handler {

		public MainHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (plusClient.isConnected()) {
				GooglePlusManager.getInstance().onPlusConnectionResult(plusClient, msg.what);
			}
		}
	}

}
