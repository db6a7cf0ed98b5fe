/*
 * Drives the social and challenge features of a game on Android. The constructor reads the GCM
 * sender id and the Telegram app id and hash from string resources and registers itself as the
 * shared instance. Most operations build a PendingRequest around a task object and hand it to
 * RequestQueue only when the queue reports ready; replies come back through a ResultCallback, and
 * dispatchResult turns a returncode of 3 into a single logged-out event. The open*Screen methods
 * send numeric events through the EventDispatcher set by setCallback and record a numeric
 * AppState. The Telegram client is created lazily by connectTelegram, used by getContactsJson, and
 * dropped by resetTelegram.
 */
package com.priterio.pyxis.platformlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.util.Log;

import com.priterio.pyxis.Logger;
import com.priterio.pyxis.PALib;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.notification.ChallengeNotifier;
import com.priterio.pyxis.platformlib.data.ConfigStore;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.platformlib.gcm.GcmHelper;
import com.priterio.pyxis.platformlib.manager.Dialogs;
import com.priterio.pyxis.platformlib.social.FacebookManager;
import com.priterio.pyxis.platformlib.social.GooglePlusManager;
import com.priterio.pyxis.platformlib.manager.Settings;
import com.priterio.pyxis.platformlib.prefs.Preferences;
import com.priterio.pyxis.request.PendingRequest;
import com.priterio.pyxis.request.RequestQueue;
import com.priterio.pyxis.state.AppState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.api.TLAbsUser;
import org.telegram.api.TLConfig;
import org.telegram.api.TLFileLocation;
import org.telegram.api.TLUserContact;
import org.telegram.api.auth.TLSentCode;
import org.telegram.api.contacts.TLContacts;
import org.telegram.api.engine.AppInfo;
import org.telegram.api.engine.TelegramApi;
import org.telegram.api.engine.storage.AbsApiState;
import org.telegram.api.requests.TLRequestContactsGetContacts;
import org.telegram.api.requests.TLRequestHelpGetConfig;
import org.telegram.tl.TLVector;

public class SocialController {

    /**
     * Holds the most recently constructed controller; getInstance returns null and isInitialized
     * returns false until a constructor has reached this assignment.
     */
    private static SocialController instance;

    private ShareHelper shareHelper;

    private SessionCache sessionCache;

    /**
     * Event sink for every callback.send and callback.onResult call below; it stays null until
     * setCallback is called, so any method that sends an event throws NullPointerException before
     * then.
     */
    EventDispatcher callback;

    public Activity activity;

    String appKey;

    public String locale;

    public String channel;

    public Boolean sandboxMode;

    /**
     * Created when the class is first loaded; the no-argument Handler constructor binds to the
     * Looper of that thread and throws if that thread has none.
     */
    public static Handler uiHandler = new Handler();

    /**
     * Null until connectTelegram succeeds, and set back to null by resetTelegram or by a failed
     * configuration fetch; getContactsJson depends on it being set.
     */
    TelegramApi telegramApi;

    String telegramAppHash;

    /**
     * Session state passed to the Telegram client; connectTelegram creates it from the phone
     * number and resetTelegram clears it.
     */
    AbsApiState apiState;

    int telegramAppId;

    TLSentCode sentCode;

    TLFileLocation fileLocation;

    int counter = 0;

    int selectedIndex = -1;

    /**
     * Row offset of the next page read by getContactEmails; it advances by pageSize after a full
     * page and returns to 0 after a short or empty page, so repeated calls cycle through the
     * address book.
     */
    private int contactOffset = 0;

    /**
     * Page size for getContactEmails, written into the SQL LIMIT clause together with
     * contactOffset.
     */
    private final int pageSize = 50;

    public SocialController(Activity activity, String appKey, String locale,
            String channel, Boolean sandboxMode) {
        String senderIdKey = "gcm_sender_id";
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so a gcm_sender_id string resource has to be present.
        int senderIdResId = SocialController.getResourceId(activity,
                senderIdKey, "string", activity.getPackageName());
        // Stored in the static Consts.senderId, which registerPushId later passes to GCM
        // registration.
        Consts.senderId = activity.getString(senderIdResId);
        Logger.info("Sender ID : " + Consts.senderId);

        // The shared instance is published before the Telegram resources are read, so if a later
        // step throws, getInstance already returns this partly set up object.
        instance = this;
        this.activity = activity;
        this.appKey = appKey;
        this.locale = locale;
        this.channel = channel;
        this.sandboxMode = sandboxMode;

        UserSession.init(activity);

        // Init PALib
        new PALib(activity);

        // Setup telegram stuff

        String idKey = "tg_app_id";
        // Same resource lookup as the sender id; tg_app_id and tg_app_hash must also be present as
        // string resources.
        int app_id = getResourceId(activity, idKey, "string",
                activity.getPackageName());
        String strAppId = this.activity.getString(app_id);
        // Integer.parseInt throws NumberFormatException when the resource text is not a decimal
        // integer, which makes the constructor fail.
        this.telegramAppId = Integer.parseInt(strAppId);

        String hashKey = "tg_app_hash";
        int resApp_hash = getResourceId(activity, hashKey, "string",
                activity.getPackageName());
        this.telegramAppHash = this.activity.getString(resApp_hash);

    }

    /**
     * Created on first use with the activity, then the same object is returned on later calls.
     */
    final SessionCache getSessionCache() {
        if (sessionCache == null) {
            sessionCache = new SessionCache(activity);
        }
        return sessionCache;
    }

    /**
     * Drops the Telegram client and its state, so the next sign-in starts a new one.
     */
    public void resetTelegram() {
        if (telegramApi != null) {
            // The old client is closed before its reference is dropped; connectTelegram builds a
            // new one only while telegramApi is null.
            telegramApi.close();
        }
        telegramApi = null;
        apiState = null;
        sentCode = null;
    }

    final ShareHelper getShareHelper() {
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
        }
        return shareHelper;
    }

    final void autoSyncFriends(final ResultCallback callback, String type,
            String apiId, String apiHash, String tgNo) {
        // Pattern shared by most request builders here: a named PendingRequest wraps a task, start
        // receives the task and the caller's callback, and the request reaches RequestQueue only
        // if isReady() is true at this moment; otherwise nothing is enqueued and nothing is
        // retried here.
        PendingRequest request = new PendingRequest();
        request.setName("Auto sync friends");

        AutoSyncFriendsTask task = new AutoSyncFriendsTask(this, type, apiId,
                apiHash, tgNo, request);

        // start(2, 1, task, callback, false, false, false) is the argument set used by most
        // builders; fetchChallengeList, fetchGameInfo, fetchLeaderBoard, logout and registerPushId
        // pass other values.
        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    final void signInWithSns(final ResultCallback callback, String ssnId,
            String ssnType, String email, String name, String mcs, String tg,
            String locale, String apiId, String apiHash) {

        PendingRequest request = new PendingRequest();
        request.setName("Sign with SNS");
        // All nine sign-in values go to SendRequestTask unchanged along with the request, so the
        // task can report through it.
        SendRequestTask task = new SendRequestTask(this, ssnId, ssnType, email,
                name, mcs, tg, locale, apiId, apiHash, request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void fetchMyProfile(final ResultCallback callback, String locale,
            boolean fetchFriends) {

        PendingRequest request = new PendingRequest();
        request.setName("Get my profile");
        // fetchFriends selects the task variant; fetchProfileNamed passes true and
        // fetchProfileFlag passes false, both without a result callback.
        GetMyProfileTask task = new GetMyProfileTask(this, locale, fetchFriends);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void fetchNotifications(final ResultCallback callback,
            boolean retrieveAll) {

        PendingRequest request = new PendingRequest();
        request.setName("Notification list");

        // retrieveAll is true for the push-item loaders and openNotificationScreen, and false for
        // refreshChallengeState and handleChallengeResult.
        NotificationListTask task = new NotificationListTask(this, retrieveAll,
                request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void fetchFriendList(final ResultCallback callback,
            boolean sendback, boolean queued) {

        PendingRequest request = new PendingRequest();
        request.setName("My friend list");

        // FriendListTask takes queued before sendback, the reverse of this method's parameter
        // order; keep that in mind when adding call sites.
        FriendListTask task = new FriendListTask(this, queued, sendback,
                request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    void fetchChallengeList(final ResultCallback callback,
            boolean hidden, boolean resume, boolean query) {

        PendingRequest request = new PendingRequest();
        request.setName("Request challenge list");

        // The task receives query and hidden, while resume is not passed to it and instead goes to
        // start as its last argument, the only builder where that argument comes from the caller.
        AsyncRequestTask task = new AsyncRequestTask(this, query, hidden,
                request);

        request.start(2, 1, task, callback, false, false, resume);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    void dispatchResult(ActionListener request, int requestType,
            JSONObject jsonObject) {
        // The listener is completed first, so it sees the reply even when the reply then triggers
        // the logged-out notice.
        request.complete(requestType, jsonObject);

        if (jsonObject != null) {
            // optInt yields 0 when returncode is missing, so only replies carrying returncode 3
            // call notifyLoggedOut.
            int returnCode = jsonObject.optInt("returncode");
            if (returnCode == 3) {
                notifyLoggedOut();
            }
        }
    }

    static void dispatchResult(SocialController owner, LoadCallback listener,
            int requestType, JSONObject jsonObject) {
        owner.dispatchResult(listener, requestType, jsonObject);
    }

    void applyLocale(JSONObject jsonData) {
        try {
            // getString throws JSONException when locale is missing; in that case nothing is
            // stored, event 710 is not sent, and only the error is logged.
            String language = jsonData.getString("locale");
            UserProfile.getInstance().setLanguage(language);
            Settings.setLocale(language);

            // Event 710 is sent only after both the profile and Settings hold the new language.
            callback.send(710, (ArrayList<String>) null);
        } catch (JSONException e) {
            Logger.error(e.toString());
        }
    }

    private void signInWithTelegram(final ResultCallback cb, String phone,
            String code) {
        PendingRequest request = new PendingRequest();
        request.setName("Sign with Telegram");

        SignInWithTelegramTask task = new SignInWithTelegramTask(this, phone,
                code, request);

        // Same queueing pattern as the other builders; phone and code go to SignInWithTelegramTask
        // unchanged.
        request.start(2, 1, task, cb, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void fetchSettings(ResultCallback cb, boolean openUserManual) {
        PendingRequest request = new PendingRequest();
        request.setName("Get my setting");
        // openUserManual is passed through to the task; openHelpScreen calls this with true.
        GetMySettingsTask fetchTask = new GetMySettingsTask(this,
                openUserManual, request);
        request.start(2, 1, fetchTask, cb, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void onSplashShown() {
        // Event 9 goes out before the state is set to 14.
        callback.send(9, (int[]) null);
        AppState.setState(14);
    }

    private void fetchFriendRequests(final ResultCallback callback,
            boolean hidden, boolean resume) {
        PendingRequest request = new PendingRequest();
        request.setName("My friend request");

        DelayedRequestTask task = new DelayedRequestTask(this, resume, hidden,
                request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void fetchGameInfo(final ResultCallback callback) {
        PendingRequest request = new PendingRequest();
        request.setName("Get Game Info");

        InitTask task = new InitTask(this, request);

        // Unlike most builders, the sixth start argument is true here; checkPendingChallenge calls
        // this when no configuration is loaded or it was dismissed.
        request.start(2, 1, task, callback, false, true, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void fetchLeaderBoard(final ResultCallback callback, String locale) {
        PendingRequest request = new PendingRequest();
        request.setName("Get Leader Board");

        FetchGameInfoTask task = new FetchGameInfoTask(this, locale, request);

        // Unlike most builders, the seventh start argument is true here; setLocale is the only
        // caller.
        request.start(2, 1, task, callback, false, false, true);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    final void inviteFromSocial(final ResultCallback callback,
            String listContacts1, String listAppId1, String locale1) {
        // Event 201 is the same event sent before each background thread starts in this class, and
        // it goes out before the invite call is made.
        this.callback.send(201, (JSONObject) null);

        // The caller's callback is wrapped, so PALib reports to DelegatingCallback, which holds
        // both this controller and the original callback.
        DelegatingCallback delegatingCallback = new DelegatingCallback(this,
                callback);
        PALib.inviteFriends(delegatingCallback, UserSession.getUserNo(),
                listContacts1, listAppId1, locale1);
    }

    final void fetchPeopleMayKnow(final ResultCallback callback, boolean sendback,
            boolean queued) {
        PendingRequest request = new PendingRequest();
        request.setName("getPeopleMayKnow request");

        // As in fetchFriendList, the task takes queued before sendback.
        FetchPeopleMayKnowTask task = new FetchPeopleMayKnowTask(this, queued,
                sendback, request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }

    }

    public static boolean isInitialized() {
        return instance != null;
    }

    final boolean connectTelegram(String tgNo) {
        // An existing client is reused as is, so a different tgNo has no effect until
        // resetTelegram clears the client.
        if (this.telegramApi != null) {
            return true;
        }

        this.apiState = new ApiStateImpl(tgNo);
        // AppInfo carries the app id read in the constructor and the device model from
        // Build.MODEL.
        this.telegramApi = new TelegramApi(
                this.apiState,
                new AppInfo(this.telegramAppId, Build.MODEL, "???", "???", "en"),
                new TelegramApiCallback(this));

        // Load the server configuration while the primary DC is not authorized yet
        if (!this.apiState.isAuthenticated(this.apiState.getPrimaryDc())) {
            try {
                // doRpcCallNonAuth returns the reply directly, so this call blocks the caller
                // until the configuration arrives or an IOException is thrown.
                TLConfig config = this.telegramApi
                        .doRpcCallNonAuth(new TLRequestHelpGetConfig());
                // The fetched configuration is stored in apiState, which the client uses for later
                // calls.
                this.apiState.updateSettings(config);
            } catch (IOException e) {
                e.printStackTrace();
                // The client is closed and cleared, so a later call creates it and fetches the
                // configuration again.
                this.telegramApi.close();
                this.telegramApi = null;
                // apiState keeps the state built for tgNo, and only the client is cleared; the
                // false return tells the caller that no usable client exists.
                return false;
            }
        }

        return true;
    }

    /**
     * Returns one page of contacts as a JSON object text that maps display name to the first email
     * holding both @ and a dot; contacts without such an email are left out. Returns an empty
     * string when no contacts exist and null on any exception. Example with 120 contacts: offset 0
     * gives 50 rows and offset 50; the next call gives rows 50 to 99 and offset 100; the next
     * gives 20 rows and offset 0. Duplicate display names produce duplicate keys in the text.
     */
    final String getContactEmails() {
        String output = null;
        Cursor phones = null;
        Cursor emails = null;
        try {
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String[] selectionArgs = null;
            String[] projection = { ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME };
            // The LIMIT clause rides inside the sort order, so each query reads at most pageSize
            // rows starting at contactOffset.
            String order = ContactsContract.Contacts.DISPLAY_NAME
                    + " COLLATE LOCALIZED ASC LIMIT " + contactOffset + ", "
                    + pageSize;

            // Get contacts list
            CursorLoader loader = new CursorLoader(this.activity, uri, projection,
                    null, selectionArgs, order);
            // loadInBackground runs the query on the calling thread and returns the cursor
            // directly.
            phones = loader.loadInBackground();

            boolean restart = false;
            if (phones.getCount() > 0) {
                // Batch completion check and offset update
                if (phones.getCount() < pageSize) {
                    contactOffset = 0;
                } else {
                    contactOffset += pageSize;
                }

                String str = "{";
                while (phones.moveToNext()) {
                    String id = phones.getString(phones
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String name = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // Filter by email address
                    Uri emailContentUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
                    // One extra query per contact, reading every column of that contact's email
                    // rows.
                    emails = new CursorLoader(
                            this.activity,
                            emailContentUri,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID
                                    + " = ?", new String[] { id }, null)
                            .loadInBackground();

                    String email = "";
                    while (emails.moveToNext()) {
                        email = emails
                                .getString(emails
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                        // The first address containing both @ and a dot wins, and the loop stops;
                        // any address that fails the test is discarded, so a contact whose only
                        // addresses fail ends with an empty string and is skipped.
                        if (email.contains("@") && email.contains(".")) {
                            break;
                        } else {
                            email = "";
                        }
                    }
                    // Each email cursor is closed inside the loop; the variable still refers to
                    // the last one, which is why the catch block checks isClosed before closing.
                    emails.close();

                    if (email.length() > 0) {
                        str += JSONObject.quote(name) + ":"
                                + JSONObject.quote(email) + ",";
                    }
                }

                // Drops the trailing comma left by the last entry; a page where no contact
                // qualified yields "{}".
                if (str.endsWith(",")) {
                    str = str.substring(0, str.length() - 1);
                }
                str += "}";

                output = str;
            } else {
                // Reset batch offset and start over when a later page came back empty
                restart = contactOffset != 0;
                contactOffset = 0;
                output = "";
            }
            phones.close();
            // The contacts cursor is closed before recursing, so only one contacts cursor is open
            // at a time.
            if (restart) {
                output = getContactEmails();
            }
        } catch (Exception e) {
            // Any failure, including a null cursor from the loader, ends here; open cursors are
            // closed and the method returns null.
            if (emails != null && !emails.isClosed()) {
                emails.close();
            }
            if (phones != null && !phones.isClosed()) {
                phones.close();
            }
            output = null;
        }
        return output;
    }

    /**
     * Returns the Telegram contacts as JSON object text mapping "first last" to the user id as
     * text, an empty string when there are no contacts, and null on any exception. A missing
     * client causes a NullPointerException, which lands in the catch, so connectTelegram must
     * succeed first.
     */
    final String getContactsJson() {
        String output = null;
        try {
            TLRequestContactsGetContacts contactsRequest = new TLRequestContactsGetContacts(
                    "");
            TLContacts contacts;

            contacts = telegramApi
                    .doRpcCallNonAuth(contactsRequest);
            TLVector<TLAbsUser> users = contacts.getUsers();

            String str = "";
            if (users.size() > 0) {
                str = "{";
                for (int i = 0; i < users.size(); i++) {
                    // Each user is cast to TLUserContact; a user of any other subtype throws
                    // ClassCastException, and the whole result becomes null.
                    TLUserContact user = (TLUserContact) users.get(i);

                    String name = user.getFirstName() + " " + user.getLastName();
                    // Despite the variable name, the value is the Telegram user id, not a phone
                    // number.
                    String phone = String.valueOf(user.getId());
                    str += JSONObject.quote(name) + ":"
                            + JSONObject.quote(phone) + ",";
                }
                if (str.endsWith(",")) {
                    str = str.substring(0, str.length() - 1);
                }
                str += "}";
                // The non-empty case returns here; only the empty-list case falls through with
                // output set to an empty string.
                return str;
            }
            output = str;
        } catch (Exception e) {
            output = null;
        }
        return output;
    }

    private void loadAccount(ResultCallback cb) {
        // Facebook login through the FacebookManager singleton; the helpers below that call
        // loadAccount use Facebook, and those calling signInWithGooglePlus use GooglePlusManager.
        FacebookManager.getInstance().login(cb);
    }

    private void signInWithGooglePlus(final ResultCallback cb) {
        GooglePlusManager.getInstance().signIn(cb);
    }

    public void signInWithEmail(final ResultCallback callback, String email,
            String password) {

        PendingRequest request = new PendingRequest();
        request.setName("Sign-in with E-mail");

        SignInWithEmailTask task = new SignInWithEmailTask(this, email,
                password, request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void signUp(final ResultCallback callback, String appId,
            String nickname, String locale) {

        PendingRequest request = new PendingRequest();
        request.setName("Sign-Up");

        SignUpTask task = new SignUpTask(this, nickname, appId, locale, request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void updateUserInfo(final ResultCallback callback,
            String appId, String file, String nickname, String play, String tg,
            boolean sendBack) {

        PendingRequest request = new PendingRequest();
        request.setName("Update user info");

        UpdateUserInfoTask task = new UpdateUserInfoTask(this, appId, file,
                nickname, play, tg, request, sendBack, callback);

        // The callback goes both to the task and to start, so the task can reach the caller
        // directly as well as through the request.
        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void showDialog(final Dialog onCreatedDialog, Context activity,
            ResultCallback callback) {
        // Showing is left to the Dialogs singleton; the callback decides what happens once the
        // dialog is ready.
        Dialogs sessionCache = Dialogs.getInstance();
        sessionCache.showDialog(onCreatedDialog, activity, callback);
    }

    /**
     * Show dialog with message.
     * 
     * @param onCreatedDialog
     *            the dialog that is created on UI, to show message later.
     * @param activity
     *            the activity that is used to show this dialog.
     */
    private void showDialogText(final Dialog onCreatedDialog,
            Context activity, final String message) {
        // ShowTextCallback carries the message so it can be placed in the dialog after it is
        // created.
        showDialog(onCreatedDialog, activity, new ShowTextCallback(this, message));
    }

    private void callChangeLocaleAPI(String userSetting, String locale) {

        PendingRequest request = new PendingRequest();
        request.setName("callChangeLocaleAPI");
        ChangeLocaleTask task = new ChangeLocaleTask(this, locale, request,
                userSetting);
        // Queued without a result callback; the task receives both the raw setting, possibly
        // "system", and the resolved locale.
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    private void refreshFriends(JSONObject json) {
        // Refreshes with sendback and queued both true, and FriendCountCallback keeps the given
        // JSON for handling the reply.
        fetchFriendList(new FriendCountCallback(this, json), true, true);
    }

    static void refreshFriends(SocialController owner, JSONObject json) {
        owner.refreshFriends(json);
    }

    static void signInWithTelegram(SocialController owner, ResultCallback cb,
            String tgId, String name) {
        owner.signInWithTelegram(cb, tgId, name);
    }

    /**
     * The score reply, with the player's score added, opens the challenge request dialog.
     */
    static void submitScore(SocialController owner, JSONObject json) {
        // Uses onResult with event 111 and passes the JSON through unchanged, not send.
        owner.callback.onResult(111, json);
    }

    public void fetchProfileInfo(ResultCallback cb) {
        PendingRequest request = new PendingRequest();
        request.setName("Get my profile");
        FetchProfileInfoTask fetchTask = new FetchProfileInfoTask(this, request);
        request.start(2, 1, fetchTask, cb, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void resetPassword(ResultCallback cb, String locale) {
        PendingRequest request = new PendingRequest();
        request.setName("Reset password");

        LoadTask task = new LoadTask(this, locale, request);

        request.start(2, 1, task, cb, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void requestFriend(ResultCallback cb, String appId,
            int requestOrCancel) {

        PendingRequest request = new PendingRequest();
        request.setName("Request friend");

        RequestFriendTask task = new RequestFriendTask(this, appId, request,
                requestOrCancel);

        request.start(2, 1, task, cb, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public static void resetState() {
        AppState.reset();
    }

    public void setCallback(EventDispatcher callback) {
        this.callback = callback;
    }

    public EventDispatcher getCallback() {
        return callback;
    }

    public void setLocale(String locale) {
        // When the PA type is "1", the locale is replaced by "global" for both the callback and
        // the leaderboard request.
        if (ConfigStore.getInstance().getPaType().equalsIgnoreCase("1")) {
            locale = "global";
        }
        fetchLeaderBoard(new SetLocaleCallback(this, locale), locale);
    }

    public void fetchProfilePicture(File fileDir) {
        PendingRequest request = new PendingRequest();
        request.setName("Get my profile");
        FetchProfilePictureTask fetchTask = new FetchProfilePictureTask(this,
                fileDir);
        request.start(2, 1, fetchTask, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void loadChallengeRequest(String key, ResultCallback cb) {
        // PushItemCallback looks up the item whose challengeid equals key; the challenge list is
        // fetched hidden, with the resume argument true and no query.
        fetchChallengeList(new PushItemCallback(this, "challengeid", key, cb), true,
                true, false);
    }

    public void loadChallengeAccept(String appUserNo, ResultCallback cb) {
        // The notification loaders below differ only in the field name PushItemCallback matches
        // ("challengeid" or "id") and the value passed in; all fetch every notification.
        fetchNotifications(new PushItemCallback(this, "challengeid", appUserNo, cb), true);
    }

    public void loadFriendRequest(String appUserNo, ResultCallback cb) {
        // Matches friend requests by appuserno, fetched hidden without resume.
        fetchFriendRequests(new PushItemCallback(this, "appuserno", appUserNo, cb), true,
                false);
    }

    public void loadEvent(String appUserNo, ResultCallback cb) {
        fetchNotifications(new PushItemCallback(this, "id", appUserNo, cb), true);
    }

    public void loadNotice(String key, ResultCallback cb) {
        fetchNotifications(new PushItemCallback(this, "id", key, cb), true);
    }

    public void loadRecommendedChallenge(String key, ResultCallback cb) {
        fetchNotifications(new PushItemCallback(this, "id", key, cb), true);
    }

    public void fetchPlayerProfile(String appUserNo, String tgId) {
        // Always runs the Telegram sign-in thread with sendback false.
        launchAsyncLogin(appUserNo, tgId, false);
    }

    public void launchAsyncLogin(String appUserNo, String tgId, boolean sendback) {
        TelegramSignInTask telegramSignInTask = new TelegramSignInTask(this, appUserNo, tgId, sendback);
        Thread thread = new Thread(telegramSignInTask);
        // Event 201 is sent on the calling thread before the thread starts, so the dispatcher
        // always receives it before any work of the task.
        callback.send(201, (JSONObject) null);
        thread.start();
    }

    public void startAsyncTask(String appUserNo, boolean challenge) {
        AsyncLoginTask asyncLoginThread = new AsyncLoginTask(this, appUserNo, challenge);
        Thread thread = new Thread(asyncLoginThread);
        callback.send(201, (JSONObject) null);
        thread.start();
    }

    public void loadUserByNo(String prop) {
        startAsyncTask(prop, false);
    }

    public void displayPlayerProfile(String myAppUserNo, String type,
            String opponentAppUserNo, int fromSearch) {
        PendingRequest request = new PendingRequest();
        request.setName("displayPlayerProfile");

        DisplayPlayerProfileTask task = new DisplayPlayerProfileTask(this,
                myAppUserNo, request, type, opponentAppUserNo, fromSearch);

        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void fetchPlayerListCached() {
        signInWithGooglePlus(new FetchPlayerListCachedCallback(this));
    }

    public void fetchPlayerList() {
        loadAccount(new FetchPlayerListCallback(this));
    }

    /**
     * Signed in: a pending accept finishes the challenge; a pending popup with a stored challenge
     * id sends 809 with that id, clears it, then sends 99; a pending popup without an id sends
     * nothing; otherwise event 100. Every signed-in branch then calls refreshPendingState. Signed
     * out: sandbox mode with a pending accept declines; otherwise event 200.
     */
    public void processPendingActions() {
        if (isUserSignedIn()) {
            Logger.debug("AppUserNo : " + UserSession.getUserNo());

            if (AppState.acceptPending) {
                // resultReady is set and acceptPending cleared before finishing, so a second call
                // does not finish the challenge again.
                AppState.resultReady = true;
                AppState.acceptPending = false;
                finishChallengeAccept();
            } else if (AppState.pendingPopup) {
                if (AppState.pendingChallengeId.length() > 0) {
                    ArrayList<String> dataList = new ArrayList<String>();
                    dataList.add(AppState.pendingChallengeId);
                    callback.send(809, dataList);
                    AppState.pendingChallengeId = "";

                    callback.send(99, (ArrayList<String>)null);
                }
            } else {
                callback.send(100, (ArrayList<String>)null);
            }
            refreshPendingState();
        } else if (sandboxMode && AppState.acceptPending) {
             AppState.resultReady = true;
             AppState.acceptPending = false;
             finishChallengeDecline();
        } else {
            callback.send(200, (ArrayList<String>)null);
        }
    }

    public void refreshPendingState() {
        // The pending-challenge check runs before push registration.
        checkPendingChallenge();

        registerPushId();
    }

    public void acceptChallenge(final ResultCallback callback, String appyPinUserNo,
            long artificialLevel, long score, int scoreGap, String game) {

        PendingRequest request = new PendingRequest();
        request.setName("Accept challenge");

        AcceptChallengeTask task = new AcceptChallengeTask(this, appyPinUserNo,
                artificialLevel, score, scoreGap, game, request);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void applyLocaleSetting(String locale) {
        // The locale is passed as the auto-sync value, and the callback keeps the locale for
        // handling the reply.
        setAutoSyncFriendSetting(new ApplyLocaleSettingCallback(this, locale), locale);
    }

    private void fetchNotifyCount(String source) {
        PendingRequest request = new PendingRequest();
        request.setName("getNotifyCount");
        GetNotifyCountTask task = new GetNotifyCountTask(this, source, request);

        // Queued without a callback; the source string names the screen that asked for the count.
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void finishChallengeDecline() {
        // With debug enabled, the host activity receives RESULT_OK with Challengetype 4 and is
        // finished; otherwise only the logged-out notice is raised. The finish methods use types 1
        // (opponent), 2 (challenge id), 3 (accept) and 4 (decline).
        if (SocialController.isDebugEnabled()) {
            AppState.resultCode = 1;

            Intent localIntent = new Intent();
            localIntent.putExtra("Challengetype", 4);

            this.activity.setResult(Activity.RESULT_OK, localIntent);
            this.activity.finish();
        } else {
            notifyLoggedOut();
        }
    }

    /**
     * Unlike the other finish methods, this one does not check the debug flag.
     */
    public void finishChallengeWithId(String challengeId) {
        AppState.resultCode = 1;
        Intent localIntent = new Intent();
        localIntent.putExtra("Challengetype", 2);
        localIntent.putExtra("Challengeid", challengeId);

        this.activity.setResult(Activity.RESULT_OK, localIntent);
        this.activity.finish();
    }

    public void openProfileScreen() {
        // Each open*Screen method sends a screen event, sometimes with the event ids that screen
        // uses, then records a distinct numeric AppState.
        callback.send(12, (int[])null);
        AppState.setState(17);
    }

    public void fetchProfileNamed(String locale) {
        fetchMyProfile((ResultCallback) null, locale, true);
    }

    public void openInviteScreen() {
        callback.send(13, (int[])null);
        AppState.setState(16);
    }

    public void fetchProfileFlag(String locale) {
        fetchMyProfile((ResultCallback) null, locale, false);
    }

    public void openSettingsScreen() {
        int[] eventList = { 4 };
        // Event 2 with the list {4} is sent first, then event 4 carries the language list from the
        // profile.
        callback.send(2, eventList);
        AppState.setState(10);
        callback.send(4, UserProfile.getInstance().getLanguageList());
    }

    public void fetchRandomFriend(String locale) {
        PendingRequest request = new PendingRequest();
        request.setName("selectRandomFriend");
        RandomFriendTask task = new RandomFriendTask(this, request, locale);

        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void startBackgroundSync() {
        SyncFriendRunnable syncRunnable = new SyncFriendRunnable(this);
        Thread thread = new Thread(syncRunnable);
        // Event 201 goes out before the sync thread starts, as in the other thread launchers.
        callback.send(201, (JSONObject)null);
        thread.start();
    }

    public void startBackgroundLoad() {
        LoadFriendRunnable loadRunnable = new LoadFriendRunnable(this);
        Thread thread = new Thread(loadRunnable);
        callback.send(201, (JSONObject)null);
        thread.start();
    }

    public void refreshState() {
        RefreshRunnable refreshRunnable = new RefreshRunnable(this);
        Thread thread = new Thread(refreshRunnable);
        // Unlike the other thread launchers, no 201 event is sent before this thread starts.
        thread.start();
    }

    public void refreshFriendList() {
        fetchFriendList(new FriendListCallback(this), true, true);
    }

    public String getLanguageSetting() {
        // Asks Settings for the locale setting, passing "system" as the second argument.
        return Settings.getLocaleSetting("system");
    }

    public String getCurrentLocale() {
        // The value "system" is replaced by the device language of the android package, limited to
        // en or ko; for example fr becomes en and ko stays ko. If that package cannot be found, en
        // is kept. Any other setting is returned as stored.
        String locale = getLanguageSetting();
        if (locale.equalsIgnoreCase("system")) {
            locale = "en";
            try {
                locale = normalizeLanguage(this.activity.getPackageManager()
                        .getResourcesForApplication("android")
                        .getConfiguration().locale.getLanguage());
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return locale;
    }

    final String getGameMessage() {
        // Same resource that buildInviteText falls back to.
        return this.activity.getString(getResourceId(this.activity, "pa_text_game_msg", "string", activity.getPackageName()));
    }

    public void loadSessionInfo() {
        signInWithGooglePlus(new LoadSessionInfoCallback(this));
    }

    public void fetchSession() {
        loadAccount(new FetchSessionCallback(this));
    }

    public void showShareDialog(final Dialog onCreatedDialog, Context activity) {
        showDialog(onCreatedDialog, activity, new ShowShareDialogCallback(this));
    }

    public void showDefaultDialog(final Dialog onCreatedDialog, Context activity) {
        // Channel type 3 skips the PA type check in buildInviteText and takes the configured
        // invite message or the game message.
        showDialogText(onCreatedDialog, activity, buildInviteText(3));
    }

    public void showDialogWithPair(final Dialog onCreatedDialog,
            Context activity, String appUserNo, String locale) {
        showDialog(onCreatedDialog, activity, new ShowDialogWithPairCallback(this, appUserNo, locale));
    }

    public void showCancelDialog(final Dialog onCreatedDialog, Context activity) {
        showDialog(onCreatedDialog, activity, new ShowCancelDialogCallback(this));
    }
    
    public static boolean isAvailable() {
        // Always returns true.
        return true;
    }

    public String normalizeLanguage(String language) {
        // Only en and ko pass, case-insensitively and in their original case, so EN stays EN; any
        // other language becomes en. A null argument throws NullPointerException.
        if (!language.equalsIgnoreCase("en") && !language.equalsIgnoreCase("ko")) {
            language = "en";
        }
        return language;
    }

    public void loadAccountInBackground(final ResultCallback cb) {
        // Starts the thread without sending event 201 first.
        new Thread(new LoadAccountRunnable(this, cb)).start();
    }

    private void shareFacebook(String message) {
        loadAccount(new PackageResponseCallback(this, message));
    }

    private void shareGooglePlus(String message) {
        signInWithGooglePlus(new PackageRequestCallback(this, message));
    }

    public void autoSetLocale(String locale) {
        PendingRequest request = new PendingRequest();
        request.setName("autoSetLocale");
        // The task object passed to start is an AutoSetLocaleCallback holding the locale; no
        // result callback is given.
        AutoSetLocaleCallback task = new AutoSetLocaleCallback(this, locale);

        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void setAutoSyncFriendSetting(final ResultCallback callback, String autoSync) {
        PendingRequest request = new PendingRequest();
        request.setName("Set auto sync friend in setting");

        SetAutoSyncTask task = new SetAutoSyncTask(this, autoSync, request);
        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void logTelegramIdAndSync() {
        // Logs the stored telegram_id before the sync thread starts.
        Log.i("mvt", Preferences.getString("telegram_id"));
        Thread atThread = new Thread(new TelegramIdSyncRunnable(this));
        callback.send(201, (JSONObject)null);
        atThread.start();
    }

    public void resetPreferences() {
        // Clears the session id, phone, name, email and user number, and resets the Facebook
        // publish-permission flag, then sends event 200, the same event processPendingActions
        // sends for a signed-out user.
        UserProfile.getInstance().setSessionId("");
        UserProfile.getInstance().setUserPhone("");
        UserProfile.getInstance().setUserName("");
        UserProfile.getInstance().setUserEmail("");
        UserSession.setUserNo("");
        Preferences.putBoolean("requestedFBPublishPermission", false);
        callback.send(200, (ArrayList<String>)null);
    }

    public void openFriendsScreen() {
        int[] eventList = { 7, 8, 17, 9 };
        callback.send(4, eventList);
        AppState.setState(7);
        // Four requests are queued in this order: friend list, friend requests, people you may
        // know, and the friends-screen notify count; each of the first three has its own callback.
        fetchFriendList(new StatusForwardCallback(this), true, true);
        fetchFriendRequests(new ForwardCallback(this), true, true);
        fetchPeopleMayKnow(new ProfileUpdateCallback(this), true, true);
        fetchNotifyCount("friends");
    }

    public void acceptTerms() {
        PendingRequest request = new PendingRequest();
        request.setName("acceptTnc");
        AcceptTncTask task = new AcceptTncTask(this, request);
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void logout() {
        PendingRequest request = new PendingRequest();
        request.setName("Logout");
        GcmInitTask task = new GcmInitTask(this, request);
        // Logout uses its own start values, (3, 2) with the sixth argument true, and passes no
        // callback.
        request.start(3, 2, task, null, false, true, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void shareFacebookInvite() {
        // Channel type 2 is the only one for which buildInviteText checks the PA type.
        shareFacebook(buildInviteText(2));
    }

    public void shareGooglePlusInvite() {
        shareGooglePlus(buildInviteText(4));
    }

    public void checkPendingChallenge() {
        // Without a loaded configuration, or when it has been dismissed, game info is fetched
        // again. Otherwise, with no pending popup, showagain equal to -1 and PA type "1", event
        // 504 carries the invite title, subtitle and body in that order.
        if (ConfigStore.getInstance() == null
                || ConfigStore.getInstance().isDismissed()) {
            fetchGameInfo(new EventPopupCallback(this));
        } else if (ConfigStore.getInstance() != null
                && !AppState.pendingPopup
                && Preferences.getInt("showagain") == -1
                && ConfigStore.getInstance().getPaType()
                        .equals("1")) {
            ArrayList<String> dataList = new ArrayList<String>();
            dataList.add(ConfigStore.getInstance().getInviteInfo().getTitle());
            dataList.add(ConfigStore.getInstance().getInviteInfo()
                    .getSubtitle());
            dataList.add(ConfigStore.getInstance().getInviteInfo().getBody());
            callback.send(504, dataList);
        }
    }

    public void challengeFriendBmg(ResultCallback callback, String appUserNo,
            long level, long score, int requestType, String locale) {
        // A reward flag of "0" (case-insensitive) sends a plain challenge request without the
        // caller's callback; an empty or null flag, or any other value, takes the
        // ChallengeRequestTask path with the callback.
        if (!TextUtils.isEmpty(ConfigStore.getInstance().getRewardFlag()) && ConfigStore.getInstance().getRewardFlag().equalsIgnoreCase("0")) {
            requestChallenge(null, appUserNo, level, score,
                    requestType, locale);
        } else{
            PendingRequest request = new PendingRequest();
            request.setName("ChallengeFriendBMG");

            ChallengeRequestTask task = new ChallengeRequestTask(this, level, request, appUserNo, score, requestType, locale);

            request.start(2, 1, task, callback, false, false, false);

            if (RequestQueue.isReady()) {
                RequestQueue.getInstance().enqueue(request);
            }
        }
    }

    public void requestChallenge(ResultCallback callback, String appUserNo,
            long level, long score, int requestType, String locale) {

        PendingRequest request = new PendingRequest();
        request.setName("Request challenge");

        ScoreRequestRunnable task = new ScoreRequestRunnable(this, appUserNo,
                level, score, requestType, locale, request);

        // Same queueing pattern, with ScoreRequestRunnable as the task.
        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }


    public void inviteFriendNotPA(ResultCallback callback, String contact,
            String deviceName, String locale) {

        PendingRequest request = new PendingRequest();
        request.setName("Invite friend not PA");

        InviteNotPaTask task = new InviteNotPaTask(this, contact, deviceName,
                request, locale);

        request.start(2, 1, task, callback, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void acceptChallengeBmg(ResultCallback cb, String appUserNo,
            long level, long score, int requestType, String locale) {
        // A reward flag of "0" goes through acceptChallenge without a callback; any other value
        // queues ScoreRequestTask2 with the caller's callback.
        if (ConfigStore.getInstance().getRewardFlag().equalsIgnoreCase("0")) {
            acceptChallenge(null, appUserNo, level, score, requestType,
                    locale);
        } else {
            PendingRequest request = new PendingRequest();
            request.setName("AcceptChallengeBMG");

            ScoreRequestTask2 task = new ScoreRequestTask2(this, level,
                    request, appUserNo, score, requestType, locale);

            request.start(2, 1, task, cb, false, false, false);

            if (RequestQueue.isReady()) {
                RequestQueue.getInstance().enqueue(request);
            }
        }

    }

    public void setLocaleFromSetting(String userSetting) {
        String locale;
        // Resolves "system" the same way getCurrentLocale does, but from the given setting instead
        // of the stored one; the raw setting and the resolved locale both go to the change-locale
        // request.
        if (userSetting.equalsIgnoreCase("system")) {
            locale = "en";
            try {
                locale = normalizeLanguage(this.activity.getPackageManager()
                        .getResourcesForApplication("android")
                        .getConfiguration().locale.getLanguage());
            } catch (PackageManager.NameNotFoundException e) {
            }
        } else {
            locale = userSetting;
        }
        callChangeLocaleAPI(userSetting, locale);
    }

    public void openNotificationScreen() {
        int[] eventList = { 10 };
        // Event 5 with {10}, state 6, then event 201 before the notification fetch and count are
        // queued.
        callback.send(5, eventList);
        AppState.setState(6);

        callback.send(201, (JSONObject)null);
        fetchNotifications(new NotificationCallback(this), true);
        fetchNotifyCount("noti");
    }

    public void openHomeScreen() {
        int[] eventList = {5, 6, 1};
        // Event 3 with {5, 6, 1}, state 5, then a hidden challenge-list query without resume and
        // the home notify count.
        callback.send(3, eventList);
        AppState.setState(5);
        fetchChallengeList(new ForwardMessageCallback(this), true, false, true);
        fetchNotifyCount("home");
    }

    public void openHelpScreen() {
        int[] eventList = { 11, 12, 13 };
        callback.send(6, eventList);
        AppState.setState(8);
        int flag = Settings.getFlag();
        // The setting flag and auto-sync value are sent as events 11 and 12, each formatted by
        // ResponseFormatter with code 1.
        callback.send(11, ResponseFormatter.format(1, String.valueOf(flag)));
        callback.send(12, ResponseFormatter.format(1, String.valueOf(Settings.getAutoSync())));
        long lastUpdate = Settings.getLastUpdateTime();
        // Reload the settings once a day, or when they have not been loaded yet
        if (System.currentTimeMillis() - lastUpdate > 86400000L
                || !Settings.isLoaded()) {
            fetchSettings(new SettingsLoadedCallback(this), true);
        }
    }

    public void openStatsScreen() {
        callback.send(7, (int[])null);
        AppState.setState(11);
    }

    public void openHistoryScreen() {
        callback.send(10, (int[])null);
        AppState.setState(15);
    }

    public void deleteFriend(String properties) {
        PendingRequest request = new PendingRequest();
        request.setName("delete friend");
        DeleteFriendTask task = new DeleteFriendTask(this, properties, request);
        // Queued without a callback; the properties text goes to the task unchanged.
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void openShareScreen() {
        int[] eventList = { 24 };
        // Event 15 with {24}, then event 24 carries the stored locale setting formatted with code
        // 1.
        callback.send(15, eventList);
        String locale = getLanguageSetting();
        callback.send(24, ResponseFormatter.format(1, locale));
        AppState.setState(12);
    }

    public void openLeaderboard() {
        int[] eventList = { 300, 301, 302, 303 };
        callback.send(11, eventList);
        AppState.setState(9);

        // Fetches profile info without a callback after the leaderboard screen state is set.
        fetchProfileInfo((ResultCallback) null);
    }

    public void refreshChallengeState(String challengeId) {
        // Refreshes notifications without retrieveAll and without a callback.
        fetchNotifications((ResultCallback) null, false);
    }

    public void finishChallengeWithOpponent(String oppoAppUserNo) {
        if (SocialController.isDebugEnabled()) {
            AppState.resultCode = 1;
            Intent localIntent = new Intent();
            localIntent.putExtra("Challengetype", 1);
            localIntent.putExtra("Oppoappuserno", oppoAppUserNo);

            this.activity.setResult(Activity.RESULT_OK, localIntent);
            this.activity.finish();
        } else {
            notifyLoggedOut();
        }
    }

    public void openPlayScreen() {
        callback.send(8, (int[])null);
        AppState.setState(13);
    }

    public void handleRequestAction(String source) {
        // The comparison is exact and case-sensitive; only "requestfriend" refreshes friend
        // requests, and any other source refreshes the friend list, both without a callback,
        // sendback or queueing.
        if (source.equals("requestfriend")){
            fetchFriendRequests(null, false, false);
        } else{
            fetchFriendList(null, false, false);
        }
    }

    public void handleChallengeResult(Context context, String type, int result, String challengeId) {
        // For "acceptchallenged", notifications are refreshed, and a positive result also posts
        // the accept notice, with a flag that is true when the PA type is "1"; any other type
        // refreshes the challenge list.
        if (type.equals("acceptchallenged")){
            fetchNotifications((ResultCallback)null, false);

            if (result > 0) {
                boolean paTypeOne = ConfigStore.getInstance().getPaType().equalsIgnoreCase("1");
                ChallengeNotifier.accept(context, challengeId, paTypeOne);
            }
        } else{
            fetchChallengeList((ResultCallback)null, false, false, false);
        }
    }

    public void ignoreChallengeRequest(String properties) {
        PendingRequest request = new PendingRequest();
        request.setName("ignoreChallengedRequest");
        IgnoreChallengeRequestTask task = new IgnoreChallengeRequestTask(this, properties, request);
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void checkCta(String type) {
        PendingRequest request = new PendingRequest();
        request.setName("ctaCheck");
        CheckCtaTask task = new CheckCtaTask(this, type, request);

        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void callbackCta(String idx) {
        PendingRequest request = new PendingRequest();
        request.setName("ctaCallback");
        CtaCallbackTask task = new CtaCallbackTask(this, idx, request);
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void showShareResult(Dialog onCreatedDialog, Context context,
            String snsType, String result, String first, String second,
            String third) {
        int resourceId = 0;
        String shareMessage = "";
        // Result "1" formats the win text with all three values and "3" formats the draw text with
        // the first two; any other result returns without sharing.
        if (result.equalsIgnoreCase("1")) {
            resourceId =  getResourceId(this.activity, "pa_text_share_win", "string", this.activity.getPackageName());
            shareMessage = this.activity.getString(resourceId, first, second, third);
        } else if (result.equalsIgnoreCase("3")){
            resourceId =  getResourceId(this.activity, "pa_text_share_draw", "string", this.activity.getPackageName());
            shareMessage = this.activity.getString(resourceId, first, second);
        } else {
            return;
        }
        // fb shares the message alone; vk shows it in a text dialog and gp shares it, both with
        // the platform suffix added; any other type does nothing.
        if(snsType.equalsIgnoreCase("fb")){
            shareFacebook(shareMessage);
        } else if(snsType.equalsIgnoreCase("vk")){
            showDialogText(onCreatedDialog, context, shareMessage + buildPlatformSuffix());
        } else if(snsType.equalsIgnoreCase("gp")){
            shareGooglePlus(shareMessage + buildPlatformSuffix());
        }
    }

    public void deleteNotificationById(String fromId, String id) {
        PendingRequest request = new PendingRequest();
        request.setName("deleteNotification");
        DeleteNotificationTask task = new DeleteNotificationTask(this, fromId, id, request);
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void ignoreFriendRequest(String properties) {
        PendingRequest request = new PendingRequest();
        request.setName("ignoreFriendRequest");
        IgnoreFriendRequestTask task = new IgnoreFriendRequestTask(this, properties, request);
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void inviteFriendInPa(String properties) {
        PendingRequest request = new PendingRequest();
        request.setName("Invite friend in PA");
        InviteFriendInPaTask task = new InviteFriendInPaTask(this, properties, request);
        request.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(request);
        }
    }

    public void openChallengeSelection() {
        // Only with debug enabled: event 1 with {18, 2, 3}, state 1, and event 2 with the stored
        // email when one exists; otherwise only the logged-out notice is raised.
        if (SocialController.isDebugEnabled()) {
            callback.send(1, new int[]{18, 2, 3});
            AppState.setState(1);
            String email = Preferences.getString("email");
            if (email != null && email.length() > 0) {
                callback.send(2, ResponseFormatter.format(1, email));
            }
        } else {
            notifyLoggedOut();
        }
    }

    public void setSettingFlag(String settingFlag) {
        // Only the exact text "1" sets the flag to 1; anything else, including "true", sets 0.
        if (settingFlag.equals("1")){
            Settings.setFlag(1);
        } else{
            Settings.setFlag(0);
        }
    }

    public void acceptFriend(String prop, String type) {
        PendingRequest req = new PendingRequest();
        req.setName("Accept friend");
        AcceptFriendTask task = new AcceptFriendTask(this, type, req, prop);

        // Queued without a callback; the task receives the type, the request and the properties
        // text.
        req.start(2, 1, task, null, false, false, false);

        if (RequestQueue.isReady()) {
            RequestQueue.getInstance().enqueue(req);
        }
    }

    /**
     * Does nothing unless AppState is active. Event 104 is sent before the state changes to 18, and
     * only once while it stays 18 (one notice per lost session).
     */
    private void notifyLoggedOut() {
        if (AppState.isActive() && AppState.getLaunchMode() != 18) {
            callback.send(104, (JSONObject) null);
            AppState.setState(18);
        }
    }

    public void processPlayerAction(String first, String second) {
        // Facebook login first; the callback keeps both values for the follow-up action.
        loadAccount(new FacebookRequestCallback(this, first, second));
    }

    public void challengeOpponentById(String first, String second) {
        signInWithGooglePlus(new GooglePlusRequestCallback(this, first, second));
    }

    public void startAsyncSend(String first, String second) {
        // Starts RequestThread directly, without sending event 201 first.
        new RequestThread(this, first, second).start();
    }

    public void finishChallengeAccept() {
        if (SocialController.isDebugEnabled()) {
            AppState.resultCode = 1;

            Intent localIntent = new Intent();
            localIntent.putExtra("Challengetype", 3);

            this.activity.setResult(Activity.RESULT_OK, localIntent);
            this.activity.finish();
        } else {
            notifyLoggedOut();
        }
    }

    private static Account findGoogleAccount(AccountManager accountManager) {
        Account result = null;
        // Returns the first account of type com.google, or null when the device has none.
        Account[] accounts = accountManager.getAccountsByType("com.google");
        if (accounts.length > 0) {
            result = accounts[0];
        }
        return result;
    }

    String buildInviteText(int channelType) {
        StringBuilder builder = new StringBuilder();
        // Channel type 2 with PA type 1 builds the inviting text plus a space and the configured
        // name text. Otherwise the configured invite message is used when not empty, and otherwise
        // the game message. parseInt runs only when channelType is 2, because the && operator
        // short-circuits.
        if (channelType == 2 && Integer.parseInt(ConfigStore.getInstance().getPaType()) == 1) {
            builder.append(this.activity.getString(getResourceId(this.activity, "pa_text_inviting_msg", "string", activity.getPackageName()))
                    + " " + ConfigStore.getInstance().getInviteInfo().getNameText());
        } else if (!TextUtils.isEmpty(ConfigStore.getInstance().getInviteMessage())) {
            builder.append(ConfigStore.getInstance().getInviteMessage());
        } else {
            builder.append(this.activity.getString(getResourceId(this.activity, "pa_text_game_msg", "string", activity.getPackageName())));
        }
        return builder.toString();
    }

    /**
     * Builds the store text appended to vk and gp shares: with Android text A and iOS text B the
     * result is " Android : A, iOS : B"; with only B it is " iOS : B"; with neither it is empty.
     */
    private String buildPlatformSuffix() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(ConfigStore.getInstance().getAndroidMessage())) {
            builder.append(" Android : " + ConfigStore.getInstance().getAndroidMessage());
        }
        if (!TextUtils.isEmpty(ConfigStore.getInstance().getIosMessage())) {
            if (builder.indexOf("Android") >= 0) {
                builder.append(",");
            }
            builder.append(" iOS : " + ConfigStore.getInstance().getIosMessage());
        }
        return builder.toString();
    }

    private void registerPushId() {
        String gcmId = GcmHelper.getRegistrationId(this.activity);

        // Without a stored registration id, GCM is set up and registration is started with the
        // sender id; if any setup step throws, the method returns silently. With a stored id, that
        // id is sent to the server instead.
        if (TextUtils.isEmpty(gcmId)) {
            try {
                GcmHelper.initGcm(this.activity.getApplicationContext());
                GcmHelper.checkPlayServices(this.activity.getApplicationContext());
                GcmHelper.loadGcmConfig(this.activity.getApplicationContext());
            } catch (Exception ex) {
                return;
            }

            Log.i("PushReg", "Consts.SENDER_ID:" + Consts.senderId);
            GcmHelper.registerSenders(this.activity.getApplicationContext(),
                    new String[] { Consts.senderId });
        } else {
            PendingRequest request = new PendingRequest();
            request.setName("Update push registration id");

            GcmRegisterTask task = new GcmRegisterTask(this, gcmId, request);

            // This request uses its own start values, (0, 0) with all three flags true, and passes
            // no callback.
            request.start(0, 0, task, null, true, true, true);

            if (RequestQueue.isReady()) {
                RequestQueue.getInstance().enqueue(request);
            }
        }
    }

    public static SocialController getInstance() {
        return instance;
    }
    
    /**
     * getIdentifier returns 0 for an unknown name; -1 comes back only when the lookup itself
     * throws. Callers pass the result straight to getString.
     */
    public static int getResourceId(Activity activity, String variableName, String resourceName, String packageName)
    {
        try {
            return activity.getResources().getIdentifier(variableName, resourceName, packageName);
        }
        catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    public static boolean isModeFive() {
        // Each isMode method compares the profile language, the value stored by applyLocale, with
        // a digit from 1 to 5 as text.
        return UserProfile.getInstance().getLanguage().equalsIgnoreCase(String.valueOf(5));
    }

    public static boolean isModeFour() {
        return UserProfile.getInstance().getLanguage().equalsIgnoreCase(String.valueOf(4));
    }

    public static boolean isModeThree() {
        return UserProfile.getInstance().getLanguage().equalsIgnoreCase(String.valueOf(3));
    }

    public static boolean isModeTwo() {
        return UserProfile.getInstance().getLanguage().equalsIgnoreCase(String.valueOf(2));
    }

    public static boolean isModeOne() {
        return UserProfile.getInstance().getLanguage().equalsIgnoreCase(String.valueOf(1));
    }

    static String getGoogleAccountName(Context context) {
        // Returns the name of the first Google account, or null when none exists.
        AccountManager accountManager = AccountManager.get(context);
        Account account = findGoogleAccount(accountManager);
        String accountName = null;
        if (account != null) {
            accountName = account.name;
        }
        return accountName;
    }

    public static boolean isUserSignedIn() {
        // Signed-in state comes from PAUser, called with a null argument.
        return PAUser.isSignedIn(null);
    }

    public static boolean isDebugEnabled() {
        // Reads the PALib debug flag; the three finish methods that check it, and
        // openChallengeSelection, act only when it is true and otherwise raise the logged-out
        // notice.
        return PALib.debugEnabled;
    }
}
