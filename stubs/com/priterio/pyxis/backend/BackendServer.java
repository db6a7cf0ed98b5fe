package com.priterio.pyxis.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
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
 * (refused, with a message). Start: java ... BackendServer [port] (README).
 */
public class BackendServer {
	private final HttpServer server;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final List<JSONObject> challenges = new ArrayList<JSONObject>();
	private final Random random = new Random();
	private int nextNo = 1;

	/** One account. */
	private static class Player {
		String no, email, password, nickname, account, accountType, locale = "en";
		String image = "";
		long score;
		int autosync;
		final Set<String> friends = new LinkedHashSet<String>();
		final Set<String> requests = new LinkedHashSet<String>();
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

	public static void main(String[] args) throws IOException {
		BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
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
		case "init":
			return ok().put("sessionkey", Long.toHexString(random.nextLong())).put("gameinfo", new JSONArray()
					.put(new JSONObject().put("isevent", 0).put("patype", "0").put("mode", "0").put("bmg", "0")
							.put("gameno", "1").put("storetype", "1").put("appversion", "1.0")));
		case "signup": {
			if (findBy(in.optString("email")) != null) {
				return fail("This e-mail is already used.");
			}
			Player p = newPlayer(in.optString("nickname"), "1", in.optString("email"), in.optString("locale"));
			p.email = in.optString("email");
			p.password = in.optString("password");
			return ok().put("signup", account(p));
		}
		case "signinemail": {
			Player p = findBy(in.optString("email"));
			if (p == null || !p.password.equals(in.optString("password"))) {
				return fail("Wrong e-mail or password.");
			}
			return ok().put("signin", account(p));
		}
		case "signintelegram":
			return snsSignIn("3", in.optString("tgid"), in.optString("name"), "", in.optString("locale"));
		case "signinsns":
			return snsSignIn(in.optString("snstype"), in.optString("snsid"), in.optString("name"),
					in.optString("photo"), in.optString("locale"));
		case "resetpassword":
			return findBy(in.optString("email")) == null ? fail("No account uses this e-mail.")
					: ok().put("message", "A new password was sent to " + in.optString("email") + ".");
		case "logout":
		case "pushid":
		case "accepttnc":
		case "invitefriends":
		case "deletenotification":
			return me == null ? gone() : ok();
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
					.put("adscore", "0").put("status", "requested");
			challenges.add(c);
			return ok().put("challenge", c).put("usernick", me.nickname).put("userimg", me.image)
					.put("pascore", c.get("pascore")).put("adscore", "0").put("opponentnick", opp.nickname)
					.put("opponentuserimg", opp.image).put("oppoappuserno", opp.no).put("ctadata", new JSONArray());
		}
		case "acceptchallenge":
		case "ignorechallenge": {
			JSONObject c = challengeFor(me, in.optString("challengeid"));
			if (c == null) {
				return fail("This challenge is gone.");
			}
			c.put("status", name.equals("acceptchallenge") ? "accepted" : "ignored");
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
		case "gameresult":
		case "score": {
			if (name.equals("gameresult")) {
				me.score += Math.max(0, in.optLong("endtime") - in.optLong("starttime"));
			}
			return ok().put("pascore", String.valueOf(me.score)).put("gameresult", "1");
		}
		case "leaderboard": {
			List<Player> board = new ArrayList<Player>(players.values());
			if ("friend".equals(in.optString("scope"))) {
				board.removeIf(p -> p != me && !me.friends.contains(p.no));
			}
			Collections.sort(board, (a, b) -> Long.compare(b.score, a.score));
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
				compete.put(brief(p));
			}
			return ok().put("compete_list", new JSONObject().put("compete", compete));
		}
		case "friendlist":
			return ok().put("friend", list(me.friends));
		case "friendrequests":
			return ok().put("request", list(me.requests));
		case "peoplemayknow": {
			Set<String> nos = new LinkedHashSet<String>(players.keySet());
			nos.removeAll(me.friends);
			nos.remove(me.no);
			return ok().put("people", list(nos));
		}
		case "invitenotpa":
			return in.optString("device").isEmpty() ? fail("Enter an e-mail address to invite.")
					: ok().put("message", "An invitation was sent to " + in.optString("device") + ".");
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
			return ok().put("message", name + " " + other.nickname).put("isfriend", me.friends.contains(other.no) ? "1" : "0");
		}
		case "autosyncfriends":
			return ok().put("friend", list(me.friends));
		case "myprofile":
		case "playerprofile": {
			Player p = players.containsKey(in.optString("oppoappuserno")) ? players.get(in.optString("oppoappuserno")) : me;
			return ok().put("profile", brief(p)).put("userimg", p.image).put("isfriend", me.friends.contains(p.no) ? "1" : "0");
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
			if (in.optString("nickname").length() > 0) {
				me.nickname = in.optString("nickname");
			}
			return ok().put("profile", brief(me));
		case "notificationlist":
		case "notifycount": {
			int count = 0;
			for (JSONObject c : challenges) {
				if (c.optString("oppoappuserno").equals(me.no) && c.optString("status").equals("requested")) {
					count++;
				}
			}
			return ok().put("count", count + me.requests.size()).put("notification", new JSONArray());
		}
		case "ctacheck":
		case "ctacallback":
			return ok().put("message", "");
		case "challengetargets":
			return ok().put("rowcount", 0);
		}
		return fail("Unknown request " + name);
	}

	private JSONObject snsSignIn(String type, String id, String nickname, String image, String locale) throws JSONException {
		for (Player p : players.values()) {
			if (type.equals(p.accountType) && id.equals(p.account)) {
				return ok().put("signin", account(p).put("ischecktnc", 1));
			}
		}
		Player p = newPlayer(nickname, type, id, locale);
		p.image = image;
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
		players.put(p.no, p);
		return p;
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
				.put("pascore", String.valueOf(p.score));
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
