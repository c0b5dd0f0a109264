/*
 * Parses the raw query and places a score after all earlier scores strictly above it: after 120
 * and 5, another 5 gets place 2 of 3.
 */
package rank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's rank server: a small HTTP server on loopback. A GET at PATH records the
 * sent score and answers a Root document with the request's values and the score's place among
 * all scores received so far. By hand: java -cp target/classes rank.RankServer [port]
 */
public class RankServer {
	public static final String PATH = "/rank.php";
	private final HttpServer server;
	private final List<Integer> scores = new ArrayList<Integer>();

	public RankServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		int status = 200;
		String body;
		try {
			if (!"GET".equals(exchange.getRequestMethod())) {
				throw new IllegalArgumentException();
			}
			// A missing score makes parseInt(null) throw NumberFormatException, an
			// IllegalArgumentException, so it gets the 400 error Root.
			int score = Integer.parseInt(params.get("score"));
			int place = 1;
			int total;
			synchronized (scores) {
				for (int other : scores) {
					if (other > score) {
						place++;
					}
				}
				scores.add(score);
				total = scores.size();
			}
			body = "<Root><rank score=\"" + score + "\" place=\"" + place + "\" total=\"" + total
					+ "\" imei=\"" + params.get("imei") + "\" imsi=\"" + params.get("imsi")
					+ "\" download=\"" + params.get("download") + "\"/></Root>";
		} catch (IllegalArgumentException e) {
			status = 400;
			body = "<Root><error/></Root>";
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		RankServer server = new RankServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("rank server at " + server.url());
	}
}
