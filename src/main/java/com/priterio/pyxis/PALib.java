/*
 * Sends named requests to the game server and returns each reply to a ResultCallback. Each typed
 * wrapper passes its fields to call. call packs the name/value pairs into a JSON body, queues
 * exchange on the worker thread, and posts the outcome through the main-thread Handler. The
 * constructor sets the server address and failure text that exchange and isNetworkFailure read, so
 * it must run before the first request. reset and call share the generation counter, which drops a
 * reply if reset ran after the request was sent.
 */
package com.priterio.pyxis;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.priterio.pyxis.platformlib.SocialController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library's client of the game server. Each request is a JSON object POSTed to
 * {pa_server_url}/{request name}; it runs on one worker thread, in order, and its callback runs
 * on the main thread with status 1 when the reply's returncode is "1" and 2 otherwise. A failed
 * exchange answers 2 with {"returncode":"2","message":...}: "HTTP_ERROR_<code>" for an HTTP
 * error (a time-out counts as 504), else the pa_msg_request_fail text.
 */
public class PALib {
	/**
	 * Set once the library has its server; the controller lets the player back to the game only
	 * then.
	 */
	public static boolean debugEnabled = false;

	/**
	 * Written by the constructor and read on the worker thread in exchange, where the request name
	 * is appended after a "/".
	 */
	private static String serverUrl;
	/**
	 * Text of the locally built failure reply; isNetworkFailure compares a reply's message with it
	 * to decide whether call retries.
	 */
	private static String failMessage = "";
	/**
	 * reset increments it; call captures it at send time and compares it on the main thread, so a
	 * reply is delivered only if no reset came in between.
	 */
	private static int generation = 0;
	/**
	 * Posts each callback onto the main looper, so onResult may touch views.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "PALib");
		// A daemon thread, so a pending exchange does not keep the VM alive.
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * Reads the server address from the string resource pa_server_url.
	 */
	public PALib(Activity activity) {
		// Both strings are found by resource name in the activity's package through
		// SocialController.getResourceId, not through generated ids.
		serverUrl = activity.getString(SocialController.getResourceId(activity, "pa_server_url", "string", activity.getPackageName()));
		failMessage = activity.getString(SocialController.getResourceId(activity, "pa_msg_request_fail", "string", activity.getPackageName()));
		debugEnabled = true;
	}

	/**
	 * Replies to requests sent before a reset (the last player's) are dropped.
	 */
	public static void reset() {
		// Only the counter changes: requests already queued still reach the server, and call just
		// suppresses their callbacks.
		generation++;
	}

	public static void init(ResultCallback cb, boolean retry, String appUserNo, String appKey, String packageName) {
		call("init", cb, retry, "appuserno", appUserNo, "appkey", appKey, "package", packageName);
	}

	public static void signIn(ResultCallback cb, String deviceId, String appKey, String pushId, String snsId,
			String snsType, String email, String name, String gender, String gender2, String birthday,
			String country, String language, String photo, String agree, String osName, String osVersion,
			String screenWidth, String screenHeight, String model, String manufacturer, String density,
			String timezone, String carrier, String marketing, String token, String locale) {
		// Passes retry false, as sendChallenge, sendGameResult, requestScore, load and
		// inviteFriends do, so a failed exchange is reported and not sent a second time.
		call("signinsns", cb, false, "deviceid", deviceId, "appkey", appKey, "pushid", pushId,
				"snsid", snsId, "snstype", snsType, "email", email, "name", name, "gender", gender,
				"gender2", gender2, "birthday", birthday, "country", country, "language", language,
				"photo", photo, "agree", agree, "osname", osName, "osversion", osVersion,
				"screenwidth", screenWidth, "screenheight", screenHeight, "model", model,
				"manufacturer", manufacturer, "density", density, "timezone", timezone,
				"carrier", carrier, "marketing", marketing, "token", token, "locale", locale);
	}

	public static void requestGameInfo(ResultCallback cb, boolean retry, int count, String appUserNo,
			String account, String accountType, String scope) {
		// count is an int, so it goes into the body as a JSON number, e.g. "count":10 rather than
		// "10".
		call("leaderboard", cb, retry, "count", count, "appuserno", appUserNo, "account", account,
				"accounttype", accountType, "scope", scope);
	}

	/**
	 * The player's challenge list.
	 */
	public static void requestAsync(ResultCallback cb, boolean retry, String appUserNo) {
		call("challengelist", cb, retry, "appuserno", appUserNo);
	}

	/**
	 * The friend requests the player received.
	 */
	public static void requestDelayed(ResultCallback cb, boolean retry, String appUserNo) {
		call("friendrequests", cb, retry, "appuserno", appUserNo);
	}

	public static void requestChallengeTargets(ResultCallback cb, boolean retry, String appUserNo, String gameNo,
			String kind, String sessionKey, String storeType, String appVersion, long score, int page) {
		call("challengetargets", cb, retry, "appuserno", appUserNo, "gameno", gameNo, "kind", kind,
				"sessionkey", sessionKey, "storetype", storeType, "appversion", appVersion,
				"score", score, "page", page);
	}

	public static void sendChallenge(ResultCallback cb, String appUserNo, String oppoAppUserNo, long level,
			long score, int scoreGap, String game) {
		call("sendchallenge", cb, false, "appuserno", appUserNo, "oppoappuserno", oppoAppUserNo,
				"level", level, "score", score, "scoregap", scoreGap, "game", game);
	}

	public static void sendGameResult(ResultCallback cb, String appUserNo, String gameId, long startTime,
			long endTime, int gameType, String gameTag) {
		// gameId is sent under the field name competeno.
		call("gameresult", cb, false, "appuserno", appUserNo, "competeno", gameId, "starttime", startTime,
				"endtime", endTime, "gametype", gameType, "gametag", gameTag);
	}

	public static void requestScore(ResultCallback cb, String appUserNo) {
		call("score", cb, false, "appuserno", appUserNo);
	}

	/**
	 * Asks the server to mail a new password to the given address.
	 */
	public static void load(ResultCallback cb, String email, String locale) {
		call("resetpassword", cb, false, "email", email, "locale", locale);
	}

	public static void inviteFriends(ResultCallback cb, String appUserNo, String contacts, String appIds,
			String locale) {
		call("invitefriends", cb, false, "appuserno", appUserNo, "contacts", contacts, "appids", appIds,
				"locale", locale);
	}

	/**
	 * Sends one request: name, then field names and values in pairs.
	 */
	public static void call(final String name, final ResultCallback cb, final boolean retry, Object... fields) {
		// One body per request; the worker lambda captures it and reuses it unchanged if the
		// exchange is retried.
		final JSONObject body = new JSONObject();
		try {
			// Walks the fields in pairs, so ("appuserno", "42", "count", 10) gives
			// {"appuserno":"42","count":10}; the i + 1 bound skips a final key that has no value.
			for (int i = 0; i + 1 < fields.length; i += 2) {
				// Keys must be Strings. A null value is stored as "", so the field is still
				// present in the body.
				body.put((String) fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
			}
		} catch (JSONException e) {
		}
		// Generation at send time, checked against the current one when the reply is delivered.
		final int sent = generation;
		worker.execute(() -> {
			JSONObject reply = exchange(name, body);
			// There is at most one retry, and only when the message is HTTP_ERROR_ or failMessage.
			// A server reply with any other message is not sent again.
			if (retry && isNetworkFailure(reply)) {
				reply = exchange(name, body);
			}
			final JSONObject answer = reply;
			// Worked out on the worker thread: any returncode other than the text "1", a missing
			// one included, gives status 2.
			final int status = "1".equals(answer.optString("returncode")) ? 1 : 2;
			mainHandler.post(() -> {
				// This check runs on the main thread at delivery time, so a reset between send and
				// delivery drops the answer. A null callback makes the request fire-and-forget.
				if (cb != null && sent == generation) {
					cb.onResult(status, answer);
				}
			});
		});
	}

	private static boolean isNetworkFailure(JSONObject reply) {
		return reply.optString("message").startsWith("HTTP_ERROR_") || failMessage.equals(reply.optString("message"));
	}

	private static JSONObject exchange(String name, JSONObject body) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(serverUrl + "/" + name).openConnection();
			// 15 s to connect and 30 s per read; when either runs out, a SocketTimeoutException is
			// thrown and reported below as HTTP_ERROR_504.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			// Without this flag, getOutputStream refuses to open a request body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			// Encoded as UTF-8 to match the charset declared in the Content-Type header.
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			// Any status other than 200 gives returncode 2, e.g. a 500 becomes
			// {"returncode":"2","message":"HTTP_ERROR_500"}, and the body is not read.
			if (code != HttpURLConnection.HTTP_OK) {
				return ResponseFormatter.build(2, "HTTP_ERROR_" + code);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Collects the whole body in memory in 4 KB chunks until read reports the end of the
			// stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			// A body that is not a JSON object throws JSONException, which the generic catch
			// answers with failMessage.
			return new JSONObject(bytes.toString("UTF-8"));
		} catch (SocketTimeoutException e) {
			// A time-out on connect or read is reported as 504, so isNetworkFailure treats it as a
			// network failure and a retrying call sends it once more.
			return ResponseFormatter.build(2, "HTTP_ERROR_504");
		} catch (Exception e) {
			// Other failures, such as a malformed URL, a refused connection, an I/O error or a
			// parse error, are logged with the request name.
			Logger.error(name + ": " + e);
			return ResponseFormatter.build(2, failMessage);
		} finally {
			// Runs on every path, including the early HTTP-error return; the connection is null
			// only if opening it failed.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
