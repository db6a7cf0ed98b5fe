package com.priterio.pyxis.ui;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.priterio.pyxis.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A driver, not a test: starts PAMainActivity as the game does, against the backend stand-in,
 * replays the script of -Dui.script (README) and writes a PNG of the screen after each step
 * into target/ui-driver. Its helpers also serve the screen tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class UiDriver {
	/** PAMainActivity with its pa_server_url setting pointed at the stand-in, and gcm_sender_id set by -Dui.sender. */
	public static class LocalPAMainActivity extends PAMainActivity {
		static String serverUrl;
		static String senderId = System.getProperty("ui.sender");
		private Resources resources;

		@Override
		public Resources getResources() {
			if (resources == null) {
				final Resources base = super.getResources();
				final int urlId = base.getIdentifier("pa_server_url", "string", getPackageName());
				final int senderIdId = base.getIdentifier("gcm_sender_id", "string", getPackageName());
				// Same tables and class loader as the activity's own (drawables load their classes
				// through it); only the server and sender settings differ.
				resources = new Resources(base.getClassLoader()) {
					@Override
					public String getString(int id) {
						return id == urlId ? serverUrl : id == senderIdId && senderId != null ? senderId : base.getString(id);
					}
				};
				resources.setImpl(base.getImpl());
			}
			return resources;
		}
	}

	/** The device's address book (ContactsContract), as the contacts app would keep it: name and e-mail, by the step "contact". */
	public static class DeviceContacts extends ContentProvider {
		static final List<String[]> contacts = new ArrayList<String[]>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.getPath().startsWith("/data")) {
				MatrixCursor emails = new MatrixCursor(new String[] { "contact_id", "data1" });
				emails.addRow(new Object[] { args[0], contacts.get(Integer.parseInt(args[0]) - 1)[1] });
				return emails;
			}
			// The page the sort order asks for: "display_name COLLATE LOCALIZED ASC LIMIT from, count".
			String[] limit = order.substring(order.indexOf("LIMIT ") + 6).split(", ");
			List<String[]> sorted = new ArrayList<String[]>(contacts);
			sorted.sort((a, b) -> a[0].compareToIgnoreCase(b[0]));
			MatrixCursor page = new MatrixCursor(new String[] { "_id", "display_name" });
			for (int i = Integer.parseInt(limit[0]); i < Math.min(sorted.size(), Integer.parseInt(limit[0]) + Integer.parseInt(limit[1])); i++) {
				page.addRow(new Object[] { contacts.indexOf(sorted.get(i)) + 1, sorted.get(i)[0] });
			}
			return page;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	public static BackendServer backend;
	public static ActivityController<LocalPAMainActivity> controller;

	/** Starts the stand-in (once) and the activity with the game's extras (null: none). */
	public static Activity start(Intent extras) throws Exception {
		if (backend == null) {
			backend = new BackendServer(0);
			// The run's events and call-to-action rows (README), if given.
			if (System.getProperty("ui.backend") != null) {
				backend.load(new String(Files.readAllBytes(new File(System.getProperty("ui.backend")).toPath()), "UTF-8"));
			}
		}
		LocalPAMainActivity.serverUrl = "http://127.0.0.1:" + backend.getPort();
		Intent intent = new Intent();
		if (extras != null) {
			intent.putExtras(extras);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
		controller = Robolectric.buildActivity(LocalPAMainActivity.class, intent).setup();
		settle();
		return controller.get();
	}

	public static void stop() {
		if (controller != null && !controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
		if (backend != null) {
			backend.stop();
			backend = null;
		}
		LocalPAMainActivity.senderId = System.getProperty("ui.sender");
		DeviceContacts.contacts.clear();
	}

	/** Ends the activity, unless it is gone. */
	static void close() {
		if (!controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** Lets the server's replies and the posted work run. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 25; i++) {
			Thread.sleep(40);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** The windows on screen, bottom first: the activity, then each dialog shown. */
	static List<View> windows() {
		List<View> roots = new ArrayList<View>();
		roots.add(controller.get().getWindow().getDecorView());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Those of an activity that is gone went with it.
			Context context = dialog.getContext();
			while (!(context instanceof Activity) && context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			Activity owner = context instanceof Activity ? (Activity) context : null;
			if (dialog.isShowing() && owner == controller.get() && !owner.isDestroyed()) {
				roots.add(dialog.getWindow().getDecorView());
			}
		}
		return roots;
	}

	/** The top-most view on screen with this id name, or whose text is this text. */
	public static View find(String idName, String text) {
		int id = idName == null ? 0 : controller.get().getResources().getIdentifier(idName, "id", controller.get().getPackageName());
		if (idName != null && id == 0) {
			id = controller.get().getResources().getIdentifier(idName, "id", "android");
		}
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			List<View> found = new ArrayList<View>();
			collect(roots.get(i), id, text, found);
			if (!found.isEmpty()) {
				return found.get(text != null ? 0 : found.size() - 1);
			}
		}
		throw new IllegalStateException("no view " + (idName != null ? idName : "\"" + text + "\"") + " on screen");
	}

	private static void collect(View view, int id, String text, List<View> found) {
		if (!view.isShown()) {
			return;
		}
		if (text != null ? view instanceof TextView && text.contentEquals(((TextView) view).getText()) : view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), id, text, found);
			}
		}
	}

	/** Runs one script step. */
	public static void step(String line) throws Exception {
		String[] words = line.trim().split(" ", 3);
		switch (words[0]) {
		case "click":
			find(words[1], null).performClick();
			break;
		case "tap": {
			// A row's text: the row takes the click (a list's own row: the list's item click).
			View view = find(null, line.trim().substring(4));
			while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
				view = (View) view.getParent();
			}
			if (!view.isClickable() && view.getParent() instanceof AdapterView) {
				// A row that the list itself answers.
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				int position = list.getPositionForView(view);
				list.performItemClick(view, position, list.getItemIdAtPosition(position));
			} else {
				view.performClick();
			}
			break;
		}
		case "type":
			((TextView) find(words[1], null)).setText(words.length > 2 ? words[2] : "");
			break;
		case "check":
			((android.widget.CompoundButton) find(words[1], null)).setChecked(true);
			break;
		case "pick": {
			AdapterView<?> list = (AdapterView<?>) find(words[1], null);
			for (int i = 0; i < list.getCount(); i++) {
				if (words[2].equals(String.valueOf(list.getItemAtPosition(i)))) {
					list.setSelection(i);
				}
			}
			break;
		}
		case "code": {
			// The code the Telegram stand-in logged last.
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TelegramStandIn");
			String log = logs.get(logs.size() - 1).msg;
			((TextView) find(words[1], null)).setText(log.substring(log.lastIndexOf(' ') + 1));
			break;
		}
		case "back":
			controller.get().onBackPressed();
			break;
		case "play": {
			// The game's round: what PA handed back, and the round's score.
			Intent result = shadowOf(controller.get()).getResultIntent();
			Intent extras = new Intent();
			if (result != null) {
				extras.putExtras(result);
			}
			extras.putExtra("Gamescore", Long.parseLong(words[1]));
			close();
			start(extras);
			break;
		}
		case "round": {
			// The game's own round of a type (3: a random match) with its score, no opponent.
			Intent extras = new Intent();
			extras.putExtra("Challengetype", Integer.parseInt(words[1]));
			extras.putExtra("Gamescore", Long.parseLong(words[2]));
			controller.pause().stop().destroy();
			start(extras);
			break;
		}
		case "push":
			// The push service: the backend's pushes reach this device at their registration id.
			// An activity that finished is gone by then.
			if (controller.get().isFinishing()) {
				close();
			}
			for (Map<String, String> push : backend.takePushes()) {
				GoogleCloudMessaging.deliver(controller.get(), push.remove("to"), push);
			}
			break;
		case "notice": {
			// A tap on the status-bar notice posted last (it goes): its intent opens Pocket Arena.
			NotificationManager manager = controller.get().getSystemService(NotificationManager.class);
			StatusBarNotification[] notices = manager.getActiveNotifications();
			Intent tapped = shadowOf(notices[notices.length - 1].getNotification().contentIntent).getSavedIntent();
			if (!PAMainActivity.class.getName().equals(tapped.getComponent().getClassName())) {
				throw new IllegalStateException("the notice opens " + tapped.getComponent());
			}
			manager.cancel(notices[notices.length - 1].getId());
			close();
			start(null);
			break;
		}
		case "open":
			// The game's Pocket Arena button: the activity again, with no round.
			close();
			start(null);
			break;
		case "account":
			// The device's accounts: one of this type and name, as the sign-in services find it.
			AccountManager.get(controller.get()).addAccountExplicitly(new Account(words[2], words[1]), null, null);
			break;
		case "contact":
			// The device's address book gets a contact: e-mail, then the name.
			DeviceContacts.contacts.add(new String[] { words[2], words[1] });
			break;
		case "restart": {
			// The server starts again on its port with nothing kept: the player's session is gone.
			int port = backend.getPort();
			backend.stop();
			backend = new BackendServer(port);
			break;
		}
		case "wait":
			break;
		default:
			throw new IllegalArgumentException("unknown step " + line);
		}
		settle();
		// An activity started for a result (a service's screen): it runs and answers.
		ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
		if (started != null && started.intent.getComponent() != null) {
			Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
			shadowOf(controller.get()).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
			settle();
		}
	}

	/** The text of the top-most view with this id name. */
	public static String text(String id) {
		return ((TextView) find(id, null)).getText().toString();
	}

	/** Signs up name@example.com (password "secret") on the sign-in screen and goes back to the main screen. */
	public static void signUp(String name) throws Exception {
		step("type pa_login_edt_email " + name + "@example.com");
		step("type pa_login_edt_password secret");
		step("type pa_login_edt_nickname " + name);
		step("check pa_login_chk_terms");
		step("click pa_login_btn_signup");
		step("click pa_fr_btn_back");
	}

	/** Signs in as signUp's player and goes back to the main screen. */
	public static void signIn(String name) throws Exception {
		step("type pa_login_edt_email " + name + "@example.com");
		step("type pa_login_edt_password secret");
		step("click pa_login_btn_signin");
		step("click pa_fr_btn_back");
	}

	/** Starts Pocket Arena; Ann signs up and out, then Bob signs up. */
	public static void annThenBob() throws Exception {
		start(null);
		signUp("Ann");
		step("click pa_main_btn_profile");
		step("click pa_profile_btn_logout");
		signUp("Bob");
	}

	/** Starts Pocket Arena; Ann and Bob sign up, Bob asks Ann to be friends and signs out. */
	public static void bobAsksAnnToBeFriends() throws Exception {
		annThenBob();
		step("click pa_main_btn_friends");
		step("tap Add friend");
		step("click pa_main_btn_profile");
		step("click pa_profile_btn_logout");
	}

	/** Draws the activity and the dialogs over it (dimmed) into a PNG. */
	static void shot(File file) throws Exception {
		View decor = controller.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLACK);
		// Closed, Pocket Arena shows nothing.
		if (!controller.get().isDestroyed()) {
			decor.draw(canvas);
		}
		// The status bar: the texts of the notices posted.
		Paint paint = new Paint();
		paint.setTextSize(24);
		int top = 0;
		for (StatusBarNotification active : controller.get().getSystemService(NotificationManager.class).getActiveNotifications()) {
			Notification notice = active.getNotification();
			canvas.drawRect(0, top, bitmap.getWidth(), top + 34, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), 8, top + 26, paint);
			paint.setColor(Color.BLACK);
			top += 34;
		}
		List<View> roots = windows();
		for (View root : roots.subList(1, roots.size())) {
			canvas.drawColor(0x99000000);
			canvas.save();
			canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
			root.draw(canvas);
			canvas.restore();
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void run() throws Exception {
		String script = System.getProperty("ui.script", "wait");
		File dir = new File("target/ui-driver");
		try {
			start(null);
			shot(new File(dir, "00-start.png"));
			String[] steps = script.split(";");
			for (int i = 0; i < steps.length; i++) {
				if (steps[i].trim().isEmpty()) {
					continue;
				}
				step(steps[i]);
				String name = String.format("%02d-%s.png", i + 1, steps[i].trim().replaceAll("[^A-Za-z0-9]+", "_"));
				shot(new File(dir, name.length() > 60 ? name.substring(0, 56) + ".png" : name));
				System.out.println("UiDriver: " + steps[i].trim() + " -> " + name);
			}
		} finally {
			stop();
		}
	}
}
