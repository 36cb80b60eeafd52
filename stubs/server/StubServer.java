// Stand-in server for the app's online services, not part of the app. Run it from the project
// folder: `java stubs/server/StubServer.java`; stubs/hosts points api.unsplash.com and ads.example
// at it. It answers on port 80:
// - the photo service: /photos (a feed page: a JSON array of photos) and /search/photos (total,
//   total_pages and the results: photos whose file name holds the query), paged by per_page and
//   page, over the placeholder photos in stubs/photos, whose files it serves under /files/;
// - the ads service: /MoreApp/ManageAds/Services/<name>.php answers stubs/ads/<name>.json, any
//   other name there the file of stubs/ads (the app thumbnails).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer implements HttpHandler {

    static final File PHOTOS = new File("stubs/photos");
    static final File ADS = new File("stubs/ads");
    static final String ADS_PATH = "/MoreApp/ManageAds/Services/";

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new StubServer());
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Stub server listening on port 80");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        if (path.equals("/photos") || path.equals("/search/photos")) {
            String word = query.containsKey("query") ? query.get("query").toLowerCase() : "";
            List<String> names = new ArrayList<>();
            String[] files = PHOTOS.list();
            Arrays.sort(files);
            for (String name : files) {
                if (name.toLowerCase().contains(word)) {
                    names.add(name);
                }
            }
            int perPage = query.containsKey("per_page") ? Integer.parseInt(query.get("per_page")) : 10;
            int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            StringBuilder json = new StringBuilder("[");
            for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(names.size(), page * perPage); i++) {
                String url = base + names.get(i);
                json.append(json.length() > 1 ? "," : "").append("{\"id\":\"")
                        .append(names.get(i).replaceFirst("\\.[^.]*$", "")).append("\",\"urls\":{");
                for (String size : new String[]{"raw", "full", "regular", "small", "thumb"}) {
                    json.append(size.equals("raw") ? "" : ",").append('"').append(size).append("\":\"").append(url).append('"');
                }
                json.append("}}");
            }
            json.append("]");
            String body = path.equals("/photos") ? json.toString() : "{\"total\":" + names.size()
                    + ",\"total_pages\":" + (names.size() + perPage - 1) / perPage + ",\"results\":" + json + "}";
            send(exchange, 200, body.getBytes("UTF-8"));
        } else if (path.startsWith("/files/")) {
            sendFile(exchange, new File(PHOTOS, path.substring("/files/".length())));
        } else if (path.startsWith(ADS_PATH)) {
            sendFile(exchange, new File(ADS, path.substring(ADS_PATH.length()).replaceFirst("\\.php$", ".json")));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
