package com.tornedor.amagicbox.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;

/**
 * Stand-in for the cross-promotion (aXP) server, which cannot be had: a plain HTTP server on
 * 127.0.0.1 that answers the three requests AMBClient and AXPTask make.
 * <ul>
 * <li>POST /request?aid=..&amp;dres=WxH..: the popup's JSON, built from the request;</li>
 * <li>POST /image?w=..&amp;h=..: a PNG of that size for the popup;</li>
 * <li>GET /store?aid=..: a redirect to the store page of the promoted game.</li>
 * </ul>
 * The code's server host is pointed at this machine by a hosts file (-Djdk.net.hosts.file in
 * pom.xml), so runs start it on port 80.
 */
public class AMBServer
{
	private final HttpServer mServer;

	public AMBServer(int port) throws IOException
	{
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	public void stop()
	{
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String game = "com.example.promoted" + query.getOrDefault("aid", "0");
		if (path.equals("/request")) {
			String[] size = query.getOrDefault("dres", "480X800").split("X");
			int width = Integer.parseInt(size[0]);
			JSONObject answer = new JSONObject();
			try {
				answer.put("gamePackage", game)
						.put("wURL", base + "/store?aid=" + query.get("aid"))
						.put("imageURL", base + "/image?w=" + width + "&h=" + Integer.parseInt(size[1]) * 2 / 3)
						.put("text", "Try " + game)
						.put("urlButtonText", "Install")
						.put("closeButtonText", "Close");
				for (String key : new String[] {"urlBtnNormalColorStart", "urlBtnNormalColorEnd", "urlBtnHoverColorStart",
						"urlBtnHoverColorEnd", "closeBtnNormalColorStart", "closeBtnNormalColorEnd",
						"closeBtnHoverColorStart", "closeBtnHoverColorEnd"}) {
					answer.put(key, "");
				}
			}
			catch (org.json.JSONException e) {
				throw new IOException(e);
			}
			send(exchange, 200, "application/json", answer.toString().getBytes("UTF-8"));
		} else if (path.equals("/image")) {
			BufferedImage image = new BufferedImage(Integer.parseInt(query.get("w")), Integer.parseInt(query.get("h")), BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					image.setRGB(x, y, 0x2E7D32);
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(exchange, 200, "image/png", png.toByteArray());
		} else if (path.equals("/store")) {
			exchange.getResponseHeaders().set("Location", "market://details?id=" + game);
			send(exchange, 302, "text/plain", new byte[0]);
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	private static Map<String, String> parseQuery(String query)
	{
		Map<String, String> values = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					values.put(pair.substring(0, equals), pair.substring(equals + 1));
				}
			}
		}
		return values;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
