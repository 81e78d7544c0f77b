/*
 * Part of the stand-in for the institute's back-end (see StandInServer): a new student's registration.
 * The institute's courses and registration-field settings, the country/state/city pickers, the
 * mobile-number check, the mobile OTP (4 random digits; "sent" by printing it, and readable through
 * otpSentTo for tests), and newUser, which stores the student so that checkLogin signs them in, with
 * the photo and signature kept as Profile keeps an uploaded photo.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class Registration {

    /** The OTP last sent to each mobile number. */
    private static final Map<String, String> OTPS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Registration() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getCourses", Registration::getCourses);
        handlers.put("TEMbl/getCountry", Registration::getCountry);
        handlers.put("TEMbl/getState", Registration::getState);
        handlers.put("TEMbl/getCity", Registration::getCity);
        handlers.put("TEMbl/checkMobileNo", Registration::checkMobileNo);
        handlers.put("TEMbl/sendStudentMobileOTP", Registration::sendStudentMobileOTP);
        handlers.put("TEMbl/verifyStudentMobileOTP", Registration::verifyStudentMobileOTP);
        handlers.put("TEMbl/newUser", Registration::newUser);
    }

    /** The OTP the server last sent to this mobile number (what the student reads on the phone). */
    public static synchronized String otpSentTo(String mobile) {
        return OTPS.get(mobile);
    }

    static Object getCourses(StandInServer.Request request) {
        if (request.institute == null) {
            return Json.result("error", "Unknown institute");
        }
        JsonObject settings = new JsonObject();
        settings.add("registration_fields", fields(request.institute));
        JsonObject clientLogo = new JsonObject();
        clientLogo.add("data", settings);
        JsonObject answer = list(courses(request.institute));
        answer.add("clientLogo", clientLogo);
        return answer;
    }

    static Object getCountry(StandInServer.Request request) {
        return list(countries());
    }

    static Object getState(StandInServer.Request request) {
        return list(states(Json.str(request.data, "countryId")));
    }

    static Object getCity(StandInServer.Request request) {
        return list(cities(Json.str(request.data, "stateId")));
    }

    /** The institute's courses, {courseId, courseName} each. */
    static JsonArray courses(JsonObject institute) {
        JsonArray courses = new JsonArray();
        for (JsonElement course : Store.table("courses")) {
            if (Json.str(course.getAsJsonObject(), "clientId").equals(Json.str(institute, "clientId"))) {
                courses.add(copy(course.getAsJsonObject(), "courseId", "courseName"));
            }
        }
        return courses;
    }

    static JsonArray countries() {
        JsonArray countries = new JsonArray();
        for (JsonElement country : Store.table("places")) {
            countries.add(copy(country.getAsJsonObject(), "countryId", "countryName"));
        }
        return countries;
    }

    /** The country's states ([] for an unknown country). */
    static JsonArray states(String countryId) {
        JsonArray states = new JsonArray();
        JsonObject country = Store.find(Store.table("places"), "countryId", countryId);
        if (country != null) {
            for (JsonElement state : country.getAsJsonArray("states")) {
                states.add(copy(state.getAsJsonObject(), "stateId", "stateName"));
            }
        }
        return states;
    }

    /** The state's cities ([] for an unknown state). */
    static JsonArray cities(String stateId) {
        JsonArray cities = new JsonArray();
        for (JsonElement country : Store.table("places")) {
            JsonObject state = Store.find(country.getAsJsonObject().getAsJsonArray("states"), "stateId", stateId);
            if (state != null) {
                cities.addAll(state.getAsJsonArray("cities"));
            }
        }
        return cities;
    }

    /**
     * A mobile number (or enrollment number) another student of the institute already has is an error.
     * Flag "1" is a new registration; otherwise the signed-in student may keep their own.
     */
    static Object checkMobileNo(StandInServer.Request request) {
        JsonObject self = "1".equals(Json.str(request.data, "flag")) ? null : request.student;
        String mobile = Json.str(request.data, "mobile").trim();
        String enrollmentNo = Json.str(request.data, "enrollmentNo").trim();
        for (JsonElement element : Store.table("students")) {
            JsonObject student = element.getAsJsonObject();
            if (student == self || !Json.str(student, "clientId").equals(Json.str(request.institute, "clientId"))) {
                continue;
            }
            if (!mobile.isEmpty() && mobile.equals(Json.str(student, "mobile"))) {
                return Json.result("error", "Mobile number already registered");
            }
            if (!enrollmentNo.isEmpty() && enrollmentNo.equalsIgnoreCase(Json.str(student, "enrollmentNo"))) {
                return Json.result("error", "Enrollment number already registered");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    static Object sendStudentMobileOTP(StandInServer.Request request) {
        String mobile = Json.str(request.data, "mobile").trim();
        if (mobile.isEmpty()) {
            return Json.result("error", "Enter a mobile number to send the OTP to");
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (Registration.class) {
            OTPS.put(mobile, otp);
        }
        System.out.println("stand-in server: OTP " + otp + " sent to " + mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    static Object verifyStudentMobileOTP(StandInServer.Request request) {
        if (!otpMatches(request.data)) {
            return Json.result("error", "Invalid OTP");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    /**
     * Stores the student (password base64-decoded, as checkLogin compares it) and signs them in.
     * An e-mail the institute already has is status "0"; where the institute verifies the mobile
     * number, the OTP sent to it must come along.
     */
    static Object newUser(StandInServer.Request request) throws Exception {
        JsonObject data = request.data;
        if (request.institute == null) {
            return Json.result("error", "Unknown institute");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        String email = Json.str(data, "email").trim().toLowerCase();
        if (!email.isEmpty() && Store.student(request.institute, email) != null) {
            answer.addProperty("status", "0");
            return answer;
        }
        if (!mobileVerified(request.institute, data)) {
            return Json.result("error", "Mobile number not verified");
        }
        JsonObject student = Json.parse(data.toString()).getAsJsonObject();
        for (String sent : new String[]{"password", "otp", "app_version", "profilePic", "signaturePic", "enrollment_number"}) {
            student.remove(sent);
        }
        student.addProperty("clientId", Json.str(request.institute, "clientId"));
        student.addProperty("email", email);
        student.addProperty("enrollmentNo", Json.str(data, "enrollment_number"));
        student.addProperty("password",
                new String(Base64.getDecoder().decode(Json.str(data, "password")), StandardCharsets.UTF_8));
        JsonObject course = Store.find(Store.table("courses"), "courseId", Json.str(data, "courseId"));
        if (course != null && Json.str(course, "clientId").equals(Json.str(request.institute, "clientId"))) {
            student.addProperty("course", Json.str(course, "courseName"));
        }
        student.addProperty("profilePic", "");
        Profile.keepPicture(request.institute, student, Json.str(data, "profilePic"), Profile.PICTURES[0]);
        Profile.keepPicture(request.institute, student, Json.str(data, "signaturePic"), Profile.PICTURES[1]);
        Store.table("students").add(student);
        System.out.println("stand-in server: new student " + email + " registered");

        JsonObject pictures = new JsonObject();
        pictures.addProperty("profilePic", Json.str(student, "profilePic"));
        answer.addProperty("status", "1");
        answer.addProperty("ACCESS_TOKEN", Store.token(student));
        answer.add("data", pictures);
        return answer;
    }

    /**
     * Whether the mobile number is verified where the institute verifies it: the OTP last sent to
     * it came along with it (and is used up).
     */
    static synchronized boolean mobileVerified(JsonObject institute, JsonObject data) {
        JsonObject mobileField = Store.find(fields(institute), "actual_field", "mobile");
        if (!"1".equals(Json.str(mobileField, "show")) || !"1".equals(Json.str(mobileField, "verify_field"))) {
            return true;
        }
        return otpMatches(data) && OTPS.remove(Json.str(data, "mobile").trim()) != null;
    }

    private static synchronized boolean otpMatches(JsonObject data) {
        String sent = OTPS.get(Json.str(data, "mobile").trim());
        return sent != null && sent.equals(Json.str(data, "otp").trim());
    }

    /** The institute's registration-field settings ([] when it has none). */
    static JsonArray fields(JsonObject institute) {
        JsonObject settings = Store.find(Store.table("registration_fields"), "clientId", Json.str(institute, "clientId"));
        return settings == null ? new JsonArray() : settings.getAsJsonArray("fields");
    }

    private static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) {
            to.add(name, from.get(name));
        }
        return to;
    }

    /** {"result":"success","data":[...]}: the app closes the screen on no_record, so empty is success too. */
    private static JsonObject list(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("data", data);
        return answer;
    }
}
