/*
 * Stand-in for the ad servers the app talks to (AdView's ad, report and landing hosts, the
 * wrapper SDK's ad-info host). It is not the real service: a small HTTP server on loopback,
 * on the JDK's own com.sun.net.httpserver, that serves the files beside it under /files/,
 * answers /status/CODE with that HTTP code, AdView ad requests (/agent/...) from files/ads.txt,
 * the wrapper's ad-info request (/api/ad/info) from files/adinfo/answer.json (in both files
 * http://adserver stands for the stand-in's own address),
 * and records every request it receives.
 */
package adserver;

import com.jalnotra.utils.AdUtils;
import com.selritra.adsdk.simple.config.AdConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubAdServer {
	/** Each request as "METHOD /path?query body". */
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;

	public StubAdServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Points the app's AdView request and report addresses and its ad-info address at this server. */
	public void pointTheAppHere() {
		AdUtils.APP_REQUEST_URL = url("/agent/app");
		AdUtils.CLICK_REPORT_URL = url("/report/click");
		AdUtils.DISPLAY_REPORT_URL = url("/report/display");
		AdConfig.adInfoUrl = url("/api/ad/info?");
	}

	public void stop() {
		server.stop(0);
	}

	/** Waits up to five seconds for a request whose line starts with the prefix. */
	public String await(String prefix) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			synchronized (received) {
				for (String line : received)
					if (line.startsWith(prefix))
						return line;
			}
			Thread.sleep(50);
		}
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
		int code = 404;
		byte[] answer = new byte[0];
		if (path.startsWith("/files/")) {
			InputStream in = StubAdServer.class.getResourceAsStream(path.substring(1));
			if (in != null) {
				code = 200;
				answer = readAll(in);
			}
		} else if (path.startsWith("/status/")) {
			code = Integer.parseInt(path.substring("/status/".length()));
		} else if (path.startsWith("/agent/")) {
			// AdView ad request: the answer from files/ads.txt for its ad size and app key
			answer = adAnswer("&" + body + "&");
			code = answer.length > 0 ? 200 : 404;
		} else if (path.equals("/api/ad/info")) {
			// wrapper SDK's ad info: switches, pictures and URLs from files/adinfo/answer.json
			code = 200;
			answer = new String(readAll(StubAdServer.class.getResourceAsStream("files/adinfo/answer.json")), StandardCharsets.UTF_8).replace("http://adserver", url("")).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	/** The answer of the first line of files/ads.txt whose size and key (or *) the request's as= and aid= name. */
	private byte[] adAnswer(String form) throws IOException {
		String ads = new String(readAll(StubAdServer.class.getResourceAsStream("files/ads.txt")), StandardCharsets.UTF_8);
		for (String line : ads.split("\n")) {
			String[] fields = line.split(" ", 3);
			if (form.contains("&as=" + fields[0] + "&") && (fields[1].equals("*") || form.contains("&aid=" + fields[1] + "&")))
				return fields[2].replace("http://adserver", url("")).getBytes(StandardCharsets.UTF_8);
		}
		return new byte[0];
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}
}
