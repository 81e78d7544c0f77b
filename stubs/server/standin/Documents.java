/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the documents and the
 * notifications an institute gives its students, and the documents' files (and the institute's
 * watermark logo and its packages' images), served from stubs/data/files under /files/ on the
 * institute's own host.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Documents {

    private static final String[] DOCUMENT_FIELDS = {"doc_name", "add_date", "doc_desc", "file_type"};
    private static final String[] NOTIFICATION_FIELDS = {"header", "message", "date"};

    private Documents() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getDocuments", Documents::getDocuments);
        handlers.put("TEMbl/getNotifications", Documents::getNotifications);
    }

    /** The signed-in student's institute's documents, each with the address of its file on the institute's host. */
    static Object getDocuments(StandInServer.Request request) {
        if (request.student == null) {
            return Json.result("error", "Please sign in again.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject document : ofInstitute(Store.table("documents"), request.institute)) {
            JsonObject detail = copy(document, DOCUMENT_FIELDS);
            detail.addProperty("file_path", "https://" + Json.str(request.institute, "host") + "/files/" + Json.str(document, "file"));
            data.add(detail);
        }
        return list(data);
    }

    static Object getNotifications(StandInServer.Request request) {
        if (request.student == null) {
            return Json.result("error", "Please sign in again.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject notification : ofInstitute(Store.table("notifications"), request.institute)) {
            data.add(copy(notification, NOTIFICATION_FIELDS));
        }
        return list(data);
    }

    /** GET /files/<name> on an institute's host: the file of one of that institute's documents. */
    static void file(HttpExchange exchange) {
        try {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            JsonObject institute = Store.instituteByHost(exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", ""));
            synchronized (Store.class) {
                List<String> files = new ArrayList<>();
                for (JsonObject document : ofInstitute(Store.table("documents"), institute)) {
                    files.add(Json.str(document, "file"));
                }
                if (institute != null) {
                    files.add(Json.str(institute.getAsJsonObject("waterMrk"), "logo").replaceFirst(".*/files/", ""));
                }
                for (JsonObject pack : ofInstitute(Store.table("packages"), institute)) {
                    files.add(Json.str(pack, "image").replaceFirst(".*/files/", ""));
                }
                for (String file : files) {
                    if (file.equals(name)) {
                        String type = URLConnection.guessContentTypeFromName(name);
                        byte[] body = Files.readAllBytes(new File(new File(StandInServer.DIR, "data/files"), name).toPath());
                        StandInServer.send(exchange, 200, type == null ? "application/octet-stream" : type, body);
                        return;
                    }
                }
            }
            StandInServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            StandInServer.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static List<JsonObject> ofInstitute(JsonArray array, JsonObject institute) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array) {
            if (institute != null && Json.str(element.getAsJsonObject(), "clientId").equals(Json.str(institute, "clientId"))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject copy(JsonObject from, String[] fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.add(field, from.get(field));
        }
        return copy;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("data", data);
        return answer;
    }
}
