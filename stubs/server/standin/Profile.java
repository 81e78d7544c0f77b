/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the signed-in student's
 * profile. getAllDataRelatedToProfile answers with the institute's field settings, the student's
 * stored details and Registration's course/country/state/city pickers; saveImageData keeps the
 * photo with the student and serves it back under /photos/ on the institute's host; setPersonalInfo
 * stores the edited details (a changed mobile number verified as in Registration); setSecurityInfo
 * changes the password when the old one is right.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Profile {

    /** The details a student edits, under the names newUser and setPersonalInfo send them. */
    private static final String[] EDITABLE = {"name", "mobile", "courseId", "country", "state", "city", "pincode",
            "gender", "address", "dob", "phone", "extra1", "extra2", "extra3", "extra4", "extra5"};
    /** personalDetail.data's names for the stored details. */
    private static final String[][] DETAIL = {{"name", "name"}, {"email", "email"}, {"mobile", "mobile"},
            {"courseId", "courseId"}, {"gender", "gender"}, {"address", "address"}, {"countryId", "country"},
            {"stateId", "state"}, {"cityId", "city"}, {"zipcode", "pincode"}, {"phone", "phone"},
            {"enrollmentNo", "enrollmentNo"}, {"extra1", "extra1"}, {"extra2", "extra2"}, {"extra3", "extra3"},
            {"extra4", "extra4"}, {"extra5", "extra5"}, {"dob", "dob"}, {"imgPath", "profilePic"}};
    /** A student's pictures: the address and the image (base64) of the photo, then of the signature. */
    static final String[][] PICTURES = {{"profilePic", "photo"}, {"signaturePic", "signature"}};

    private Profile() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getAllDataRelatedToProfile", Profile::getAllDataRelatedToProfile);
        handlers.put("TEMbl/saveImageData", Profile::saveImageData);
        handlers.put("TEMbl/setPersonalInfo", Profile::setPersonalInfo);
        handlers.put("TEMbl/setSecurityInfo", Profile::setSecurityInfo);
    }

    static Object getAllDataRelatedToProfile(StandInServer.Request request) {
        JsonObject student = request.student;
        if (student == null) {
            return Json.result("no_record", "Please sign in again.");
        }
        JsonObject data = new JsonObject();
        for (String[] names : DETAIL) {
            data.addProperty(names[0], Json.str(student, names[1]));
        }
        JsonArray courses = Registration.courses(request.institute);
        JsonArray countries = Registration.countries();
        JsonArray states = Registration.states(Json.str(student, "country"));
        JsonArray cities = Registration.cities(Json.str(student, "state"));
        data.addProperty("courseName", Json.str(Store.find(courses, "courseId", Json.str(student, "courseId")), "courseName"));
        data.addProperty("countryName", Json.str(Store.find(countries, "countryId", Json.str(student, "country")), "countryName"));
        data.addProperty("stateName", Json.str(Store.find(states, "stateId", Json.str(student, "state")), "stateName"));
        data.addProperty("cityName", Json.str(Store.find(cities, "cityId", Json.str(student, "city")), "cityName"));

        JsonObject answer = success(request);
        answer.add("registration_fields", Registration.fields(request.institute));
        answer.add("personalDetail", wrap(data));
        answer.add("courseDetail", wrap(courses));
        answer.add("countryDetail", wrap(countries));
        answer.add("stateDetail", wrap(states));
        answer.add("cityDetail", wrap(cities));
        return answer;
    }

    /** Keeps the photo (an image, base64) and gives it an address of its own, which checkLogin hands out too. */
    static Object saveImageData(StandInServer.Request request) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("ACCESS_TOKEN", request.token);
        String url = request.student == null ? null
                : keepPicture(request.institute, request.student, Json.str(request.data, "imageData"), PICTURES[0]);
        if (request.student == null) {
            answer.addProperty("result", "no_record");
        } else if (url == null) {
            answer.addProperty("result", "error");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("status", "success");
            data.addProperty("profilePic", url);
            answer.addProperty("result", "success");
            answer.add("data", data);
        }
        return answer;
    }

    /**
     * Keeps the picture (an image, base64) with the student, under the names {address, picture}, at an
     * address of its own on the institute's host; the address, or null when it is no image.
     */
    static String keepPicture(JsonObject institute, JsonObject student, String base64, String[] names) throws Exception {
        try {
            if (ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64))) == null) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        String url = "https://" + Json.str(institute, "host") + "/photos/" + UUID.randomUUID() + ".jpg";
        student.addProperty(names[1], base64);
        student.addProperty(names[0], url);
        return url;
    }

    /** GET /photos/<name>: the photo or signature a student uploaded under that address. */
    static void photo(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        synchronized (Store.class) {
            for (JsonElement element : Store.table("students")) {
                JsonObject student = element.getAsJsonObject();
                for (String[] names : PICTURES) {
                    if (Json.str(student, names[0]).endsWith(path)) {
                        StandInServer.send(exchange, 200, "image/jpeg", Base64.getDecoder().decode(Json.str(student, names[1])));
                        return;
                    }
                }
            }
        }
        StandInServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Stores the details sent (the e-mail and enrollment number stay). A mobile number another student
     * has is refused as checkMobileNo refuses it; a changed one needs its OTP where the institute verifies it.
     */
    static Object setPersonalInfo(StandInServer.Request request) {
        JsonObject student = request.student;
        if (student == null) {
            return Json.result("no_record", "Please sign in again.");
        }
        JsonObject check = (JsonObject) Registration.checkMobileNo(request);
        if (!"success".equals(Json.str(check, "result"))) {
            return check;
        }
        if (!Json.str(request.data, "mobile").trim().equals(Json.str(student, "mobile"))
                && !Registration.mobileVerified(request.institute, request.data)) {
            return Json.result("error", "Mobile number not verified");
        }
        for (String field : EDITABLE) {
            if (request.data.has(field)) {
                student.addProperty(field, Json.str(request.data, field).trim());
            }
        }
        JsonObject course = Store.find(Registration.courses(request.institute), "courseId", Json.str(student, "courseId"));
        student.addProperty("course", Json.str(course, "courseName"));
        return success(request);
    }

    /** Status "0" when the old password (base64, as the new one) is wrong, "1" when it is changed. */
    static Object setSecurityInfo(StandInServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ACCESS_TOKEN", request.token);
        String oldPassword = password(request.data, "oldPassword");
        String newPassword = password(request.data, "newPassword");
        if (request.student == null) {
            answer.addProperty("result", "no_record");
        } else if (oldPassword == null || newPassword == null || newPassword.isEmpty()) {
            answer.addProperty("result", "error");
        } else {
            boolean right = oldPassword.equals(Json.str(request.student, "password"));
            answer.addProperty("result", "success");
            answer.addProperty("status", right ? "1" : "0");
            if (right) {
                request.student.addProperty("password", newPassword);
            }
        }
        return answer;
    }

    private static String password(JsonObject data, String name) {
        try {
            return new String(Base64.getDecoder().decode(Json.str(data, name)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonObject success(StandInServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("ACCESS_TOKEN", request.token);
        return answer;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", data);
        return wrapped;
    }
}
