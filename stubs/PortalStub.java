/*
 * A stand-in for the school portal, which can't be had here (JDK only). It answers
 * GET /binder/{list}?{parent ids} with the rows of that list, in file order, whose parent ids all
 * equal the request's: 200 {"binderList":[{"id":"…","name":"…"}]}; an unknown list, or a school with
 * no rows, is 404 {"message":"…"}.
 * Rows come from a tab-separated file: list, id, name, then one column for each parent id, named in
 * its header; an empty or missing cell is no parent.
 * Run: java stubs/PortalStub.java [data file, default stubs/portal.tsv] [port, default 8080; 0 picks one]
 * It prints the address that it listens on.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortalStub {
    public static void main(String[] args) throws IOException {
        List<String[]> rows = Files.readAllLines(Path.of(args.length > 0 ? args[0] : "stubs/portal.tsv")).stream()
                .filter(line -> !line.isBlank()).map(line -> line.split("\t", -1)).toList();
        String[] header = rows.get(0);
        List<String[]> data = rows.subList(1, rows.size());
        int school = List.of(header).indexOf("schoolId");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 8080), 0);
        server.createContext("/binder/", exchange -> {
            String list = exchange.getRequestURI().getPath().substring("/binder/".length());
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
            }
            if (data.stream().noneMatch(row -> row[0].equals(list))) {
                answer(exchange, 404, "{\"message\":" + quote("Unknown list: " + list) + "}");
            } else if (data.stream().noneMatch(row -> row[school].equals(query.get("schoolId")))) {
                answer(exchange, 404, "{\"message\":" + quote("Unknown school: " + query.get("schoolId")) + "}");
            } else {
                StringBuilder items = new StringBuilder();
                for (String[] row : data) {
                    boolean parentsMatch = row[0].equals(list);
                    for (int column = 3; column < header.length; column++) {
                        String parent = column < row.length ? row[column] : "";
                        parentsMatch &= parent.isEmpty() || parent.equals(query.get(header[column]));
                    }
                    if (parentsMatch) {
                        items.append(items.length() == 0 ? "" : ",")
                                .append("{\"id\":").append(quote(row[1])).append(",\"name\":").append(quote(row[2])).append("}");
                    }
                }
                answer(exchange, 200, "{\"binderList\":[" + items + "]}");
            }
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
