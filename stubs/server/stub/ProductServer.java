// Stand-in for the app's server, which can't be had: serves the product list that LoadInforAds
// fetches, built from products.tsv (name, store link, icon file a line), and the icons in icon/.
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ProductServer {
    private static final Path DATA = Paths.get("stubs/server");

    /** Listens on loopback at port (0: any free one) and gives the base URL for AppConst.URL_SEVER. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/public_html/android_ads/get_all_products.php", exchange -> {
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(DATA.resolve("products.tsv"), StandardCharsets.UTF_8)) {
                String[] field = line.split("\t");
                json.append(json.length() > 1 ? "," : "").append(String.format("{\"name\":%s,\"link\":%s,\"image\":%s}",
                        quote(field[0]), quote(field[1]), quote(field[2])));
            }
            send(exchange, 200, json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/public_html/android_ads/image/icon/", exchange -> {
            Path icon = DATA.resolve("icon").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            boolean found = Files.isRegularFile(icon);
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(icon) : new byte[0]);
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
