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
import java.util.UUID;

public final class Store {

    static JsonArray institutes, students, courses, places, registrationFields;

    private Store() {
    }

    static synchronized void load() throws Exception {
        institutes = read("institutes.json");
        students = read("students.json");
        courses = read("courses.json");
        places = read("places.json");
        registrationFields = read("registration_fields.json");
    }

    static JsonArray read(String name) throws Exception {
        File file = new File(new File(StandInServer.DIR, "data"), name);
        return Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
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
        return find(institutes, "host", host.trim());
    }

    static JsonObject instituteById(String clientId) {
        return clientId.isEmpty() ? null : find(institutes, "clientId", clientId);
    }

    static JsonObject studentByToken(String token) {
        return token.isEmpty() ? null : find(students, "token", token);
    }

    /** The institute's student with this e-mail or enrollment number. */
    static JsonObject student(JsonObject institute, String emailOrRoll) {
        for (JsonElement element : students) {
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
