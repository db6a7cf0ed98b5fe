package com.priterio.pyxis.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's server that PALib talks to (the social library's backend, which is
 * not to be had). A plain HTTP server on 127.0.0.1 that keeps everything in memory: each request
 * is POST /{name} with a JSON body, each reply a JSON object with returncode "1" (done) or "2"
 * (refused, with a message). Start: java ... BackendServer [port] [run data file] (README).
 * Scores are the round scores the app sends (challenges, random matches); a player's score is
 * the best of them. A player's country is the one the sign-in gives, else the sign-up locale.
 * The run data, {"event": {eventpopup, eventurldesc, eventurl}, "ctadata": [call-to-action
 * rows], "notice": [texts]}, is the event the game info announces, the rows the challenge
 * dialogs offer and the notices the players are told of.
 */
public class BackendServer {
	private final HttpServer server;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final List<JSONObject> challenges = new ArrayList<JSONObject>();
	private final Random random = new Random();
	private int nextNo = 1;
	private JSONObject event;
	private JSONArray ctadata = new JSONArray();
	private JSONArray notices = new JSONArray();
	/** The games (app key: package) whose app has started a session here; the last one. */
	private final Map<String, String> games = new LinkedHashMap<String, String>();
	private String lastGame;
	/** The registration ids already told of the event and the notices. */
	private final Set<String> toldDevices = new HashSet<String>();
	private static final long WEEK = 7L * 24 * 3600 * 1000;

	/** One account. */
	private static class Player {
		String no, email, password, nickname, account, accountType, locale = "en", country;
		String image = "";
		String pushId = "";
		int autosync;
		/** Accepted the terms (SNS players are asked on their first sign-in). */
		boolean tnc;
		final Set<String> friends = new LinkedHashSet<String>();
		final Set<String> requests = new LinkedHashSet<String>();
		/** Each round score the app sent: score, time. */
		final List<long[]> rounds = new ArrayList<long[]>();
		/** The notification ids this player deleted. */
		final Set<String> deleted = new HashSet<String>();
		/** The contacts (e-mail, Telegram id) this player invited. */
		final Set<String> invited = new HashSet<String>();
		/** The app keys of the games the player signed in to. */
		final Set<String> games = new LinkedHashSet<String>();
		/** The players recommended to this one as opponents. */
		final Set<String> recommended = new LinkedHashSet<String>();
		/** The pushes waiting for a registration id: type, id, message. */
		final List<String[]> pushes = new ArrayList<String[]>();
	}

	public BackendServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Takes the run data (see above); a part left out is none. */
	public synchronized void load(String json) throws JSONException {
		JSONObject data = new JSONObject(json);
		event = data.optJSONObject("event");
		ctadata = data.optJSONArray("ctadata") != null ? data.optJSONArray("ctadata") : new JSONArray();
		notices = data.optJSONArray("notice") != null ? data.optJSONArray("notice") : new JSONArray();
	}

	public static void main(String[] args) throws Exception {
		BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		if (args.length > 1) {
			backend.load(new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8"));
		}
		System.out.println("Backend stand-in on http://127.0.0.1:" + backend.getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		JSONObject reply;
		try {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			String text = body.toString("UTF-8");
			JSONObject request = new JSONObject(text.isEmpty() ? "{}" : text);
			synchronized (this) {
				reply = answer(exchange.getRequestURI().getPath().substring(1), request);
				push(exchange.getRequestURI().getPath().substring(1), request, reply);
			}
		} catch (JSONException e) {
			reply = fail("bad request");
		}
		byte[] bytes = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private JSONObject answer(String name, JSONObject in) throws JSONException {
		Player me = players.get(in.optString("appuserno"));
		switch (name) {
		case "init": {
			lastGame = in.optString("appkey");
			games.put(lastGame, in.optString("package"));
			if (me != null) {
				me.games.add(lastGame);
			}
			JSONObject info = new JSONObject(event != null ? event.toString() : "{}").put("isevent", event != null ? 1 : 0)
					.put("patype", "0").put("mode", "0").put("bmg", "0").put("gameno", "1").put("storetype", "1")
					.put("appversion", "1.0");
			return ok().put("sessionkey", Long.toHexString(random.nextLong())).put("gameinfo", new JSONArray().put(info));
		}
		case "signup": {
			if (in.optString("email").isEmpty() || in.optString("password").isEmpty()) {
				return fail("Enter an e-mail and a password.");
			}
			if (findBy(in.optString("email")) != null) {
				return fail("This e-mail is already used.");
			}
			Player p = newPlayer(in.optString("nickname"), "1", in.optString("email"), in.optString("locale"));
			p.email = in.optString("email");
			p.password = in.optString("password");
			addGame(p);
			return ok().put("signup", account(p));
		}
		case "signinemail": {
			Player p = findBy(in.optString("email"));
			if (p == null || !p.password.equals(in.optString("password"))) {
				return fail("Wrong e-mail or password.");
			}
			addGame(p);
			return ok().put("signin", account(p));
		}
		case "signintelegram":
			return snsSignIn("3", in.optString("tgid"), in.optString("name"), "", in.optString("locale"), "");
		case "signinsns":
			return snsSignIn(in.optString("snstype"), in.optString("snsid"), in.optString("name"),
					in.optString("photo"), in.optString("locale"), in.optString("country"));
		case "resetpassword":
			return findBy(in.optString("email")) == null ? fail("No account uses this e-mail.")
					: ok().put("message", "A new password was sent to " + in.optString("email") + ".");
		case "logout":
			if (me != null) {
				me.pushId = "";
			}
			return me == null ? gone() : ok();
		case "pushid":
		case "invitefriends":
			return me == null ? gone() : ok();
		case "accepttnc":
			if (me == null) {
				return gone();
			}
			me.tnc = true;
			return ok();
		}
		if (me == null) {
			return gone();
		}
		switch (name) {
		case "sendchallenge": {
			Player opp = players.get(in.optString("oppoappuserno"));
			if (opp == null || opp == me) {
				return fail("This player cannot be challenged.");
			}
			JSONObject c = new JSONObject().put("challengeid", String.valueOf(challenges.size() + 1))
					.put("appuserno", me.no).put("usernick", me.nickname).put("userimg", me.image)
					.put("oppoappuserno", opp.no).put("opponentnick", opp.nickname)
					.put("opponentuserimg", opp.image).put("pascore", String.valueOf(in.optLong("score")))
					.put("adscore", "0").put("status", "requested").put("time", System.currentTimeMillis());
			challenges.add(c);
			played(me, in.optLong("score"));
			recommend(me);
			return ok().put("challenge", c).put("usernick", me.nickname).put("userimg", me.image)
					.put("pascore", c.get("pascore")).put("adscore", "0").put("opponentnick", opp.nickname)
					.put("opponentuserimg", opp.image).put("oppoappuserno", opp.no).put("ctadata", ctadata);
		}
		case "acceptchallenge":
		case "ignorechallenge": {
			JSONObject c = challengeFor(me, in.optString("challengeid"));
			if (c == null) {
				return fail("This challenge is gone.");
			}
			c.put("status", name.equals("acceptchallenge") ? "accepted" : "ignored");
			if (name.equals("acceptchallenge")) {
				c.put("opponentpascore", String.valueOf(in.optLong("score")));
				played(me, in.optLong("score"));
				recommend(me);
			}
			return ok().put("challenge", c);
		}
		case "challengelist": {
			JSONArray received = new JSONArray(), sent = new JSONArray();
			for (JSONObject c : challenges) {
				if (c.optString("oppoappuserno").equals(me.no) && c.optString("status").equals("requested")) {
					received.put(c);
				} else if (c.optString("appuserno").equals(me.no)) {
					sent.put(c);
				}
			}
			return ok().put("challenged", received).put("challenging", sent);
		}
		case "gameresult": {
			for (JSONObject c : challenges) {
				if (c.optString("challengeid").equals(in.optString("competeno")) && c.has("opponentpascore")
						&& (c.optString("appuserno").equals(me.no) || c.optString("oppoappuserno").equals(me.no))) {
					return result(c, me).put("returncode", "1");
				}
			}
			return fail("This challenge has no result yet.");
		}
		case "score":
			return ok().put("pascore", String.valueOf(best(me, 0)));
		case "leaderboard": {
			List<Player> board = new ArrayList<Player>(players.values());
			if ("friend".equals(in.optString("scope"))) {
				board.removeIf(p -> p != me && !me.friends.contains(p.no));
			} else if ("country".equals(in.optString("scope"))) {
				board.removeIf(p -> !p.country.equals(me.country));
			}
			Collections.sort(board, (a, b) -> Long.compare(best(b, 0), best(a, 0)));
			JSONArray list = new JSONArray();
			for (int i = 0; i < board.size(); i++) {
				list.put(brief(board.get(i)).put("rank", i + 1));
			}
			return ok().put("leaderboard", list).put("scope", in.optString("scope"));
		}
		case "randomopponent": {
			List<Player> others = new ArrayList<Player>(players.values());
			others.remove(me);
			Collections.shuffle(others, random);
			JSONArray compete = new JSONArray();
			for (Player p : others.subList(0, Math.min(3, others.size()))) {
				compete.put(opponent(p));
			}
			if (in.optLong("score") > 0) {
				played(me, in.optLong("score"));
				recommend(me);
			}
			return ok().put("pascore", String.valueOf(in.optLong("score"))).put("friendcount", me.friends.size())
					.put("compete_list", new JSONObject().put("compete", compete));
		}
		case "friendlist":
			return ok().put("friend", list(me.friends));
		case "friendrequests":
			return ok().put("request", list(me.requests));
		case "peoplemayknow": {
			// Less friends and the players asked or asking.
			Set<String> nos = new LinkedHashSet<String>(players.keySet());
			nos.removeAll(me.friends);
			nos.removeAll(me.requests);
			nos.removeIf(no -> players.get(no).requests.contains(me.no));
			nos.remove(me.no);
			return ok().put("people", list(nos));
		}
		case "invitenotpa":
			if (in.optString("device").isEmpty()) {
				return fail("Enter an e-mail address to invite.");
			}
			me.invited.add(in.optString("device"));
			return ok().put("message", "An invitation was sent to " + in.optString("device") + ".");
		case "requestfriend":
		case "acceptfriend":
		case "ignorefriend":
		case "deletefriend":
		case "invitefriendinpa": {
			Player other = players.get(in.optString("friendno"));
			if (other == null) {
				return fail("No such player.");
			}
			if (name.equals("requestfriend")) {
				if (in.optInt("cancel") == 1) {
					other.requests.remove(me.no);
				} else {
					other.requests.add(me.no);
				}
			} else if (name.equals("acceptfriend")) {
				me.requests.remove(other.no);
				me.friends.add(other.no);
				other.friends.add(me.no);
			} else if (name.equals("ignorefriend")) {
				me.requests.remove(other.no);
			} else if (name.equals("deletefriend")) {
				me.friends.remove(other.no);
				other.friends.remove(me.no);
			}
			// The profile dialog turns its button to pending on "requesting".
			return ok().put("message", name.equals("requestfriend") && in.optInt("cancel") != 1 ? "requesting" : name + " " + other.nickname)
					.put("isfriend", me.friends.contains(other.no) ? "1" : "0");
		}
		case "autosyncfriends": {
			// contacts: {name: e-mail or Telegram id}. The contacts who play become friends, the
			// others are listed to invite.
			String type = "email".equals(in.optString("type")) ? "1" : "telegram".equals(in.optString("type")) ? "3" : in.optString("type");
			JSONObject contacts = in.optString("contacts").startsWith("{") ? new JSONObject(in.optString("contacts")) : new JSONObject();
			JSONArray invite = new JSONArray();
			for (Iterator<String> names = contacts.keys(); names.hasNext();) {
				String contact = names.next();
				String value = contacts.getString(contact);
				Player p = null;
				for (Player q : players.values()) {
					p = q != me && type.equals(q.accountType) && value.equalsIgnoreCase(q.account) ? q : p;
				}
				if (p != null) {
					me.friends.add(p.no);
					p.friends.add(me.no);
				} else {
					invite.put(new JSONObject().put("username", contact).put("1".equals(type) ? "useremail" : "uniqueid", value)
							.put("isinvite", me.invited.contains(value) ? "1" : "0"));
				}
			}
			return ok().put("friend", list(me.friends)).put("invite", invite);
		}
		case "myprofile":
			return ok().put("profile", profile(me, me)).put("userimg", me.image);
		case "playerprofile": {
			// The friends tab's search gives a nickname or an e-mail.
			String key = in.optString("oppoappuserno");
			Player p = players.get(key);
			for (Player q : players.values()) {
				if (p == null && in.optInt("fromsearch") == 1 && (key.equalsIgnoreCase(q.nickname) || key.equalsIgnoreCase(q.email))) {
					p = q;
				}
			}
			if (p == null) {
				return fail("No player " + key + " was found.");
			}
			// The games the player plays and their friends, as the viewer sees them.
			JSONArray apps = new JSONArray(), friends = new JSONArray();
			for (String game : p.games) {
				apps.put(new JSONObject().put("apptitle", game).put("appthumbnail", "")
						.put("appurl", "market://details?id=" + games.get(game)).put("isplay", me.games.contains(game) ? "1" : "0"));
			}
			for (String no : p.friends) {
				Player f = players.get(no);
				friends.put(opponent(f).put("isplay", "1")
						.put("isfriend", f == me || me.friends.contains(f.no) ? "1" : "0").put("isnew", "0"));
			}
			return ok().put("profile", profile(p, me)).put("userimg", p.image).put("app", apps).put("friend", friends);
		}
		case "mysettings":
			return ok().put("autosync", me.autosync).put("locale", me.locale);
		case "setautosync":
			me.autosync = "1".equals(in.optString("autosync")) ? 1 : 0;
			return ok().put("autosync", me.autosync);
		case "changelocale":
			me.locale = in.optString("locale");
			return ok().put("locale", me.locale);
		case "updateuserinfo":
			if ((in.optString("appid") + in.optString("file") + in.optString("nickname") + in.optString("play") + in.optString("tg")).isEmpty()) {
				return fail("Enter a nickname.");
			}
			if (in.optString("nickname").length() > 0) {
				me.nickname = in.optString("nickname");
			}
			return ok().put("profile", brief(me));
		case "notificationlist":
		case "notifycount": {
			// The home tab counts challenges, the friends tab friend requests, else all.
			JSONArray list = notifications(me);
			String kind = in.optString("source").equals("home") ? "requestchallenged" : in.optString("source").equals("friends") ? "requestfriend" : "";
			int count = 0;
			for (int i = 0; i < list.length(); i++) {
				count += kind.isEmpty() || kind.equals(list.getJSONObject(i).optString("kind")) ? 1 : 0;
			}
			return ok().put("count", count).put("notification", list);
		}
		case "deletenotification":
			me.deleted.add(in.optString("notificationid"));
			return ok();
		case "ctacheck":
		case "ctacallback":
			for (int i = 0; i < ctadata.length(); i++) {
				if (ctadata.getJSONObject(i).optString("ctano").equals(in.optString("ctano"))) {
					return ok().put("title", ctadata.getJSONObject(i).optString("ctatitle"))
							.put("message", ctadata.getJSONObject(i).optString("ctacomment"));
				}
			}
			return fail("No such offer.");
		case "challengetargets":
			return ok().put("rowcount", 0);
		}
		return fail("Unknown request " + name);
	}

	/**
	 * What the server pushes once a request is done: it keeps the registration id a player sends
	 * ("pushid") until they sign out, and tells the other player of a friend request or accept, a
	 * challenge or its accept; a device that registers first is told of the run's event and
	 * notices. The pushes wait for the player's registration id; the push service takes them with
	 * takePushes.
	 */
	private void push(String name, JSONObject in, JSONObject reply) {
		Player me = players.get(in.optString("appuserno"));
		if (me == null || !"1".equals(reply.optString("returncode"))) {
			return;
		}
		Player other = players.get(in.optString("friendno"));
		if (name.equals("pushid")) {
			me.pushId = in.optString("regid");
			if (toldDevices.add(me.pushId)) {
				if (event != null) {
					push(me, "event", "event", event.optString("eventurldesc"));
				}
				for (int i = 0; i < notices.length(); i++) {
					push(me, "notice", "notice" + (i + 1), notices.optString(i));
				}
			}
		} else if (name.equals("requestfriend") && in.optInt("cancel") != 1) {
			push(other, "requestfriend", me.no, me.nickname + " asks to be your friend.");
		} else if (name.equals("acceptfriend")) {
			push(other, "acceptfriend", me.no, me.nickname + " accepted your friend request.");
		} else if (name.equals("sendchallenge")) {
			push(players.get(in.optString("oppoappuserno")), "requestchallenged",
					challenges.get(challenges.size() - 1).optString("challengeid"), me.nickname + " challenges you.");
		} else if (name.equals("acceptchallenge")) {
			JSONObject c = challengeFor(me, in.optString("challengeid"));
			push(players.get(c.optString("appuserno")), "acceptchallenged", c.optString("challengeid"),
					me.nickname + " accepted your challenge.");
		}
	}

	private void push(Player to, String type, String id, String message) {
		if (to != null) {
			to.pushes.add(new String[] { type, id, message });
		}
	}

	/**
	 * The pushes of the players who have a registration id now, oldest first: "to" (the id),
	 * "type", "id", "message". Those of players signed out wait.
	 */
	public synchronized List<Map<String, String>> takePushes() {
		List<Map<String, String>> taken = new ArrayList<Map<String, String>>();
		for (Player p : players.values()) {
			if (p.pushId.isEmpty()) {
				continue;
			}
			for (String[] held : p.pushes) {
				Map<String, String> push = new LinkedHashMap<String, String>();
				push.put("to", p.pushId);
				push.put("type", held[0]);
				push.put("id", held[1]);
				push.put("message", held[2]);
				taken.add(push);
			}
			p.pushes.clear();
		}
		return taken;
	}

	/**
	 * After a round, a player with a registration id is pushed an opponent: the other player whose
	 * best score is nearest theirs, once each.
	 */
	private void recommend(Player me) {
		if (me.pushId.isEmpty()) {
			return;
		}
		Player pick = null;
		for (Player p : players.values()) {
			if (p != me && !me.recommended.contains(p.no)
					&& (pick == null || Math.abs(best(p, 0) - best(me, 0)) < Math.abs(best(pick, 0) - best(me, 0)))) {
				pick = p;
			}
		}
		if (pick != null) {
			me.recommended.add(pick.no);
			push(me, "recommendchallenge", "recommend" + pick.no, recommendation(pick));
		}
	}

	private JSONObject snsSignIn(String type, String id, String nickname, String image, String locale, String country) throws JSONException {
		for (Player p : players.values()) {
			if (type.equals(p.accountType) && id.equals(p.account)) {
				addGame(p);
				return ok().put("signin", account(p).put("ischecktnc", p.tnc ? 1 : 0));
			}
		}
		Player p = newPlayer(nickname, type, id, locale);
		addGame(p);
		p.image = image;
		if (country.length() > 0) {
			p.country = country;
		}
		return ok().put("signup", account(p));
	}

	private Player newPlayer(String nickname, String type, String account, String locale) {
		Player p = new Player();
		p.no = String.valueOf(nextNo++);
		p.nickname = nickname;
		p.accountType = type;
		p.account = account;
		if (locale.length() > 0) {
			p.locale = locale;
		}
		p.country = p.locale;
		players.put(p.no, p);
		return p;
	}

	/** The player signed in to the game whose session is the last. */
	private void addGame(Player p) {
		if (lastGame != null) {
			p.games.add(lastGame);
		}
	}

	private Player findBy(String value) {
		for (Player p : players.values()) {
			if (value.equals(p.email)) {
				return p;
			}
		}
		return null;
	}

	private JSONObject challengeFor(Player me, String id) {
		for (JSONObject c : challenges) {
			if (c.optString("challengeid").equals(id) && c.optString("oppoappuserno").equals(me.no)) {
				return c;
			}
		}
		return null;
	}

	private JSONObject account(Player p) throws JSONException {
		return new JSONObject().put("returncode", "1").put("appuserno", p.no).put("useraccount", p.account)
				.put("accounttype", p.accountType).put("usernickname", p.nickname).put("userimg", p.image)
				.put("locale", p.locale);
	}

	private JSONObject brief(Player p) throws JSONException {
		return new JSONObject().put("appuserno", p.no).put("usernick", p.nickname).put("userimg", p.image)
				.put("pascore", String.valueOf(best(p, 0)));
	}

	/** A player as the opponent lists show them. */
	private JSONObject opponent(Player p) throws JSONException {
		return brief(p).put("userno", p.no).put("username", p.nickname);
	}

	/** The text that recommends a player as an opponent. */
	private static String recommendation(Player p) {
		return "Challenge " + p.nickname + ": " + best(p, 0) + " points.";
	}

	private static void played(Player p, long score) {
		p.rounds.add(new long[] { score, System.currentTimeMillis() });
	}

	/** The player's best round since this time. */
	private static long best(Player p, long since) {
		long best = 0;
		for (long[] round : p.rounds) {
			if (round[1] >= since) {
				best = Math.max(best, round[0]);
			}
		}
		return best;
	}

	/**
	 * A player as the profile screens read them: scores, played challenges and wins (in all and
	 * this week), the last play; for another player, whether they are friends (1; 2 asked, 3
	 * asking) and that they can be challenged.
	 */
	private JSONObject profile(Player p, Player viewer) throws JSONException {
		long weekAgo = System.currentTimeMillis() - WEEK;
		int[] counts = new int[4];
		for (JSONObject c : challenges) {
			boolean asker = c.optString("appuserno").equals(p.no);
			if (asker || c.optString("oppoappuserno").equals(p.no) && c.has("opponentpascore")) {
				boolean won = c.has("opponentpascore") && "1".equals(result(c, p).optString("gameresult"));
				boolean week = c.optLong("time") >= weekAgo;
				counts[0] += week ? 1 : 0;
				counts[1] += week && won ? 1 : 0;
				counts[2]++;
				counts[3] += won ? 1 : 0;
			}
		}
		String last = p.rounds.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(p.rounds.get(p.rounds.size() - 1)[1]));
		JSONObject profile = brief(p).put("nickname", p.nickname).put("userno", p.no)
				.put("weekscore", String.valueOf(best(p, weekAgo))).put("lastplay", last).put("lastplaytime", last)
				.put("totalweekplay", counts[0]).put("weekwin", counts[1]).put("totalplay", counts[2]).put("totalwin", counts[3]);
		if (p != viewer) {
			profile.put("isfriend", viewer.friends.contains(p.no) ? "1" : p.requests.contains(viewer.no) ? "2"
					: viewer.requests.contains(p.no) ? "3" : "0").put("isplay", "1");
		}
		return profile;
	}

	/** An accepted challenge as one of its players sees it: gameresult 1 won, 2 lost, 3 draw. */
	private JSONObject result(JSONObject c, Player viewer) throws JSONException {
		boolean asker = c.optString("appuserno").equals(viewer.no);
		long mine = Long.parseLong(c.optString(asker ? "pascore" : "opponentpascore"));
		long theirs = Long.parseLong(c.optString(asker ? "opponentpascore" : "pascore"));
		Player other = players.get(c.optString(asker ? "oppoappuserno" : "appuserno"));
		return new JSONObject().put("challengeid", c.optString("challengeid"))
				.put("gameresult", mine > theirs ? "1" : mine < theirs ? "2" : "3").put("usernick", viewer.nickname)
				.put("userimg", viewer.image).put("pascore", String.valueOf(mine)).put("adscore", "0")
				.put("oppoappuserno", other.no).put("opponentnick", other.nickname).put("opponentuserimg", other.image)
				.put("opponentpascore", String.valueOf(theirs)).put("opponentadscore", "0")
				.put("isfriend", viewer.friends.contains(other.no) ? "1" : "0").put("ctadata", ctadata);
	}

	/**
	 * What waits for the player, less what they deleted: friend requests, challenges to play, the
	 * results of their challenges and the run's event. Each has an id and a message.
	 */
	private JSONArray notifications(Player me) throws JSONException {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (String no : me.requests) {
			all.add(brief(players.get(no)).put("id", "friend" + no).put("kind", "requestfriend")
					.put("message", "Friend request from " + players.get(no).nickname));
		}
		for (JSONObject c : challenges) {
			String id = c.optString("challengeid");
			if (c.optString("oppoappuserno").equals(me.no) && c.optString("status").equals("requested")) {
				all.add(new JSONObject(c.toString()).put("id", "challenge" + id).put("kind", "requestchallenged")
						.put("message", "Challenge from " + c.optString("usernick")));
			} else if (c.optString("appuserno").equals(me.no) && c.has("opponentpascore")) {
				JSONObject r = result(c, me);
				String scores = ": " + r.optString("pascore") + "-" + r.optString("opponentpascore");
				all.add(r.put("id", "result" + id).put("kind", "acceptchallenged").put("message", (r.optString("gameresult").equals("1")
						? "Beat " : r.optString("gameresult").equals("2") ? "Lost to " : "Draw with ") + r.optString("opponentnick") + scores));
			}
		}
		if (event != null) {
			all.add(new JSONObject(event.toString()).put("id", "event").put("kind", "event").put("message", event.optString("eventurldesc")));
		}
		for (int i = 0; i < notices.length(); i++) {
			all.add(new JSONObject().put("id", "notice" + (i + 1)).put("kind", "notice").put("message", notices.optString(i)));
		}
		// A recommended opponent as the random challenge reads it.
		for (String no : me.recommended) {
			Player p = players.get(no);
			all.add(new JSONObject().put("id", "recommend" + no).put("kind", "recommendchallenge")
					.put("message", recommendation(p)).put("pascore", String.valueOf(best(me, 0)))
					.put("friendcount", me.friends.size()).put("compete_list", new JSONObject().put("compete",
							new JSONArray().put(opponent(p)))));
		}
		JSONArray list = new JSONArray();
		for (JSONObject item : all) {
			if (!me.deleted.contains(item.optString("id"))) {
				list.put(item);
			}
		}
		return list;
	}

	private JSONArray list(Set<String> nos) throws JSONException {
		JSONArray list = new JSONArray();
		for (String no : nos) {
			list.put(brief(players.get(no)));
		}
		return list;
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("returncode", "1");
	}

	private static JSONObject fail(String message) {
		try {
			return new JSONObject().put("returncode", "2").put("message", message);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	/** An unknown app user number: returncode 3 tells the client its session is gone. */
	private static JSONObject gone() {
		try {
			return new JSONObject().put("returncode", "3").put("message", "Please sign in again.");
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}
