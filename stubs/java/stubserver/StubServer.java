/*
 * Stand-in for the remote servers the app calls (route.showapi.com, api.jisuapi.com,
 * app.gushiwen.org, m.1396mp.com / m.1396mo.com, m.zhcw.com, api.caipiao.163.com,
 * www.tuling123.com). It runs in a JVM of its own on loopback and reaches the app as its HTTP
 * proxy: plain requests arrive as "GET http://host/path", https ones as "CONNECT host:443", after
 * which it answers inside TLS with the self-signed certificate in stubs/tls. Each answer is JSON
 * computed from the data files in stubs/data and from what the app sent; the pictures the data
 * link to (.png, .jpg, .gif paths) are answered with one placeholder, stubs/data/picture.png.
 * Usage: StubServer <port or 0> <data dir> <keystore.p12>; prints "port N" once listening.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {
    static final Gson GSON = new GsonBuilder().create();

    private final SSLContext tls;
    private final LotteryApi lottery;
    private final NewsApi news;
    private final PoemApi poems;
    private final byte[] picture;

    StubServer(String dataDir, String keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "stubstub".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "stubstub".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        lottery = new LotteryApi(dataDir);
        news = new NewsApi(dataDir);
        poems = new PoemApi(dataDir);
        picture = Files.readAllBytes(Paths.get(dataDir, "picture.png"));
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args[1], args[2]);
        ServerSocket socket = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("port " + socket.getLocalPort());
        System.out.flush();
        while (true) {
            final Socket client = socket.accept();
            new Thread(() -> server.serve(client)).start();
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            Map<String, String> headers = readHeaders(in);
            String[] parts = requestLine.split(" ");
            if ("CONNECT".equals(parts[0])) {
                String host = parts[1].substring(0, parts[1].indexOf(':'));
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                ssl.setUseClientMode(false);
                try (SSLSocket t = ssl) {
                    String inner = readLine(t.getInputStream());
                    Map<String, String> innerHeaders = readHeaders(t.getInputStream());
                    answer(host, inner.split(" ")[1], innerHeaders, t.getOutputStream());
                }
            } else {
                String target = parts[1];
                String host = headers.getOrDefault("host", "");
                if (target.startsWith("http://")) {
                    int slash = target.indexOf('/', 7);
                    host = target.substring(7, slash < 0 ? target.length() : slash);
                    target = slash < 0 ? "/" : target.substring(slash);
                }
                answer(host.replaceAll(":\\d+$", ""), target, headers, s.getOutputStream());
            }
        } catch (IOException e) {
            System.err.println("stub server: " + e);
        }
    }

    private void answer(String host, String target, Map<String, String> headers, OutputStream out) throws IOException {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));
        Object body;
        if (path.matches(".*\\.(png|jpe?g|gif)")) {
            // Every .png, .jpg, .jpeg or .gif path gets the same bytes, always labelled image/png
            // whatever the extension, so a .jpg or .gif request is answered with PNG data.
            send(out, "image/png", picture);
            return;
        }
        try {
            body = route(host, path, query);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = null;
        }
        if (body == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
        } else {
            send(out, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(OutputStream out, String type, byte[] bytes) throws IOException {
        String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /** The answer for one request, or null for a path this stand-in does not serve. */
    Object route(String host, String path, Map<String, String> q) {
        switch (host) {
            case "route.showapi.com":
                return lottery.showapi(path, q);
            case "m.1396mp.com":
            case "m.1396mo.com":
                return lottery.ssc(path, q);
            case "api.jisuapi.com":
            case "m.zhcw.com":
            case "api.caipiao.163.com":
            case "www.tuling123.com":
                return news.route(host, path, q);
            case "app.gushiwen.org":
                return poems.route(path, q);
            default:
                return null;
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                return sb.toString().replace("\r", "");
            }
            sb.append((char) c);
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    static BufferedReader open(String dataDir, String name) throws IOException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(dataDir + "/" + name), StandardCharsets.UTF_8));
    }
}
