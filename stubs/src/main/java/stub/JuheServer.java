/*
 * Stand-in for the Juhe server, on 127.0.0.1: sdk/init answers its giftsType; sdk/order stores the
 * record and answers 2000, or 2001 when one of the order's fields is missing.
 * Run: java stubs/src/main/java/stub/JuheServer.java PORT GIFTSTYPE
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JuheServer {
	private static final String[] FIELDS = {"payCode", "cpparam", "code", "status", "orderId"};
	public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
	public final HttpServer http;

	public JuheServer(int port, int giftsType) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/sdk/init", exchange -> reply(exchange, giftsType));
		http.createContext("/sdk/order", exchange -> {
			Map<String, String> record = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] kv = pair.split("=", 2);
				record.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			boolean complete = true;
			for (String field : FIELDS) {
				complete &= !record.getOrDefault(field, "").isEmpty();
			}
			if (complete) {
				orders.add(record);
			}
			reply(exchange, complete ? 2000 : 2001);
		});
		http.start();
	}

	/** The base URL for the gardatro.server setting. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	private static void reply(HttpExchange exchange, int code) throws IOException {
		byte[] body = String.valueOf(code).getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		JuheServer server = new JuheServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		System.out.println("Juhe server stand-in: -Dgardatro.server=" + server.url());
	}
}
