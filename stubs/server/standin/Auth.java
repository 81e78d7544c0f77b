/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the institute look-up,
 * sign-in and forgotten-password calls.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class Auth {

    private static final String[] INSTITUTE_FIELDS = {"status", "clientId", "PUBLIC_KEY", "studentReg", "fbAppId",
            "fbSecrateKey", "email_field_name", "password_field_name", "enrollment_number_field_name", "theme",
            "waterMrk", "studentModule"};

    private Auth() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("Authentication/getPublicKeyByClient", Auth::getPublicKeyByClient);
        handlers.put("TEMbl/checkLogin", Auth::checkLogin);
        handlers.put("TEMbl/sendForgotMail", Auth::sendForgotMail);
    }

    /** An unknown institute answers without PUBLIC_KEY and clientId; an inactive one with status "0". */
    static Object getPublicKeyByClient(StandInServer.Request request) {
        JsonObject institute = Store.instituteByHost(Json.str(request.data, "ClientName"));
        JsonObject answer = new JsonObject();
        if (institute == null) {
            answer.addProperty("status", "0");
            return answer;
        }
        for (String field : INSTITUTE_FIELDS) {
            answer.add(field, institute.get(field));
        }
        return answer;
    }

    static Object checkLogin(StandInServer.Request request) {
        JsonObject student = Store.student(request.institute, Json.str(request.data, "email"));
        if (student == null) {
            return Json.result("no_record", "No student is registered with this email / enrollment number.");
        }
        String password = new String(Base64.getDecoder().decode(Json.str(request.data, "password")), StandardCharsets.UTF_8);
        if (!password.equals(Json.str(student, "password"))) {
            return Json.result("error", "Incorrect password.");
        }
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"email", "name", "course", "batch", "profilePic"}) {
            detail.add(field, student.get(field));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("ACCESS_TOKEN", Store.token(student));
        answer.add("userDetail", detail);
        return answer;
    }

    /** Sends (prints) the reset mail to a known student; an unknown address is no_record. */
    static Object sendForgotMail(StandInServer.Request request) {
        JsonObject student = Store.student(request.institute, Json.str(request.data, "emailOrRoll"));
        JsonObject answer = new JsonObject();
        if (student == null) {
            answer.addProperty("result", "no_record");
            return answer;
        }
        System.out.println("stand-in server: password reset mail sent to " + Json.str(student, "email"));
        answer.addProperty("result", "success");
        answer.addProperty("status", "1");
        return answer;
    }
}
