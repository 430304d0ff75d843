package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replacement for the vendor's servers, which can't be had here (used by the tests and the start,
 * not by the app). It listens on 127.0.0.1:80; the vendor host names reach it through the hosts
 * file given to the JVM. It works from the files under its data folder:
 * <ul>
 * <li>sign-in: POST /api/UserHandler.ashx?action=user.id, uid and pwd checked against
 * accounts.txt (uid, password, user id, tab-separated); the user id, or an empty body;</li>
 * <li>more apps: POST /app/api/mobile_AppUtility.ashx, action get_more_app, the list in
 * apps-ALIAS.json;</li>
 * <li>update: GET /app/api/mobile_Update.ashx?action=update&amp;appname=NAME, update-NAME.json;</li>
 * <li>statistics: POST /app/api/client_Utility.ashx, the fields are recorded;</li>
 * <li>any other path: that file of the files folder, whole or by byte range (206).</li>
 * </ul>
 */
public final class VendorServer {
	private static HttpServer server;
	private static File dataDir;
	private static volatile File filesDir;
	/** The statistics records received, oldest first. */
	public static final List<Map<String, String>> records = Collections
			.synchronizedList(new ArrayList<Map<String, String>>());

	/** Starts the server once; later calls only change the folders. */
	public static synchronized void start(File data, File files) throws IOException {
		dataDir = data;
		filesDir = files;
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		server.createContext("/", VendorServer::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	static Map<String, String> form(String text) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (text == null || text.isEmpty())
			return fields;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return fields;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
			InputStream body = exchange.getRequestBody();
			fields.putAll(form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
			if (path.equals("/api/UserHandler.ashx"))
				reply(exchange, 200, signIn(fields.get("uid"), fields.get("pwd")));
			else if (path.equals("/app/api/mobile_AppUtility.ashx"))
				replyFile(exchange, "get_more_app".equals(fields.get("action"))
						? new File(dataDir, "apps-" + fields.get("alias") + ".json") : null);
			else if (path.equals("/app/api/mobile_Update.ashx"))
				replyFile(exchange, "update".equals(fields.get("action"))
						? new File(dataDir, "update-" + fields.get("appname") + ".json") : null);
			else if (path.equals("/app/api/client_Utility.ashx")) {
				records.add(fields);
				reply(exchange, 200, "1");
			} else
				serveFile(exchange, new File(filesDir, path));
		} catch (IOException e) {
			// the client went away
		} finally {
			exchange.close();
		}
	}

	private static String signIn(String uid, String pwd) throws IOException {
		for (String line : Files.readAllLines(new File(dataDir, "accounts.txt").toPath())) {
			String[] account = line.split("\t");
			if (account.length == 3 && account[0].equals(uid) && account[1].equals(pwd))
				return account[2];
		}
		return "";
	}

	private static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
	}

	private static void replyFile(HttpExchange exchange, File file) throws IOException {
		if (file == null || !file.isFile())
			reply(exchange, 404, "");
		else
			reply(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	private static void serveFile(HttpExchange exchange, File file) throws IOException {
		if (!file.isFile()) {
			reply(exchange, 404, "");
			return;
		}
		long length = file.length();
		long first = 0, last = length - 1;
		int status = 200;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String[] bounds = range.substring(6).split("-", 2);
			first = Long.parseLong(bounds[0].trim());
			if (bounds.length > 1 && !bounds[1].trim().isEmpty())
				last = Math.min(last, Long.parseLong(bounds[1].trim()));
			if (first > last) {
				exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
				reply(exchange, 416, "");
				return;
			}
			status = 206;
			exchange.getResponseHeaders().set("Content-Range",
					"bytes " + first + "-" + last + "/" + length);
		}
		exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(status, last - first + 1);
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			in.seek(first);
			OutputStream out = exchange.getResponseBody();
			byte[] buffer = new byte[8192];
			long left = last - first + 1;
			while (left > 0) {
				int count = in.read(buffer, 0, (int) Math.min(buffer.length, left));
				if (count < 0)
					break;
				out.write(buffer, 0, count);
				left -= count;
			}
		}
	}
}
