/*
 * Part of the stand-in for the institute's back-end (see StandInServer): its data. Loaded from the
 * seed files in stubs/data at start and on reset(); calls change it while the server runs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private static final Map<String, JsonArray> TABLES = new HashMap<>();

    private Store() {
    }

    /** Every stubs/data/NAME.json (an array of objects) becomes the table NAME. */
    static synchronized void load() throws Exception {
        TABLES.clear();
        for (File file : new File(StandInServer.DIR, "data").listFiles()) {
            if (file.getName().endsWith(".json")) {
                TABLES.put(file.getName().replace(".json", ""),
                        Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray());
            }
        }
    }

    static JsonArray table(String name) {
        return TABLES.get(name);
    }

    static JsonObject find(JsonArray array, String name, String value) {
        for (JsonElement element : array) {
            if (Json.str(element.getAsJsonObject(), name).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject instituteByHost(String host) {
        return find(table("institutes"), "host", host.trim());
    }

    static JsonObject instituteById(String clientId) {
        return clientId.isEmpty() ? null : find(table("institutes"), "clientId", clientId);
    }

    static JsonObject studentByToken(String token) {
        return token.isEmpty() ? null : find(table("students"), "token", token);
    }

    /** The institute's student with this e-mail or enrollment number. */
    static JsonObject student(JsonObject institute, String emailOrRoll) {
        for (JsonElement element : table("students")) {
            JsonObject student = element.getAsJsonObject();
            if (institute != null && Json.str(student, "clientId").equals(Json.str(institute, "clientId"))
                    && (Json.str(student, "email").equalsIgnoreCase(emailOrRoll.trim())
                    || Json.str(student, "enrollmentNo").equalsIgnoreCase(emailOrRoll.trim()))) {
                return student;
            }
        }
        return null;
    }

    /** The student's session token, made at the first sign-in and kept. */
    static String token(JsonObject student) {
        if (Json.str(student, "token").isEmpty()) {
            student.addProperty("token", UUID.randomUUID().toString());
        }
        return Json.str(student, "token");
    }
}
