/*
 * Part of the stand-in for the institute's back-end (see StandInServer): taking a test. startTest
 * registers the start (a new unsubmitted attempt in the table attempts, which makes the test
 * "incomplete"), saveTempTest keeps the answers so far on that attempt as its temporary copy,
 * clearTempTestObject drops the copy, and submitTest stores the answers and times sent as the
 * attempt, submitted today; the reports score it (Tests.score). A sample test (testType "3") is
 * not registered: its submission makes the attempt.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Attempts {

    private Attempts() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/startTest", Attempts::startTest);
        handlers.put("TEMbl/saveTempTest", Attempts::saveTempTest);
        handlers.put("TEMbl/clearTempTestObject", Attempts::clearTempTestObject);
        handlers.put("TEMbl/submitTest", Attempts::submitTest);
    }

    /** The student's attempt at the test that is started and not submitted, or null. */
    static JsonObject open(JsonObject student, JsonObject test) {
        for (JsonObject attempt : Tests.attempts(student, test)) {
            if (!attempt.get("submitted").getAsBoolean()) {
                return attempt;
            }
        }
        return null;
    }

    /** A new unsubmitted attempt, numbered after the student's others. */
    static JsonObject newAttempt(JsonObject student, JsonObject test) {
        JsonObject attempt = new JsonObject();
        attempt.addProperty("email", Json.str(student, "email"));
        attempt.addProperty("clientId", Json.str(student, "clientId"));
        attempt.addProperty("testId", Json.str(test, "id"));
        attempt.addProperty("attemptNumber", Tests.attempts(student, test).size() + 1);
        attempt.addProperty("examDay", 0);
        attempt.addProperty("submitted", false);
        attempt.add("responses", new JsonArray());
        attempt.add("times", new JsonArray());
        Store.table("attempts").add(attempt);
        return attempt;
    }

    static JsonObject success(StandInServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("ACCESS_TOKEN", request.token);
        return answer;
    }

    static Object startTest(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        if (test == null) {
            return Json.result("error", "No such test.");
        }
        String status = Tests.status(request.student, test);
        if (!Json.str(test, "publish").equals("1") || !(status.equals("start") || status.equals("incomplete"))) {
            return Json.result("error", "This test can't be started now.");
        }
        if (status.equals("start")) {
            newAttempt(request.student, test);
        }
        return success(request);
    }

    /** The answers as sent: responses and times, one a question, and the subjective answers. */
    static JsonObject answers(StandInServer.Request request, JsonObject test) {
        int count = test.getAsJsonArray("questions").size();
        JsonArray responses = new JsonArray();
        JsonArray times = new JsonArray();
        JsonArray sentResponses = request.data.getAsJsonArray("responses");
        JsonArray sentTimes = request.data.getAsJsonArray("times");
        for (int i = 0; i < count; i++) {
            responses.add(i < sentResponses.size() ? sentResponses.get(i).getAsString() : "");
            times.add(i < sentTimes.size() ? sentTimes.get(i).getAsDouble() : 0);
        }
        JsonObject answers = new JsonObject();
        answers.add("responses", responses);
        answers.add("times", times);
        if (request.data.has("subjective") && request.data.getAsJsonObject("subjective").size() > 0) {
            answers.add("subjective", request.data.getAsJsonObject("subjective"));
        }
        return answers;
    }

    static Object saveTempTest(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        JsonObject attempt = test == null ? null : open(request.student, test);
        if (attempt == null) {
            return Json.result("error", "This test was not started.");
        }
        attempt.add("temp", answers(request, test));
        return success(request);
    }

    static Object clearTempTestObject(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        if (test == null) {
            return Json.result("error", "No such test.");
        }
        for (JsonObject attempt : Tests.attempts(request.student, test)) {
            attempt.remove("temp");
        }
        return success(request);
    }

    static Object submitTest(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        JsonObject attempt = test == null ? null : open(request.student, test);
        if (attempt == null && test != null && Json.str(test, "testType").equals("3")
                && Tests.status(request.student, test).equals("start")) {
            attempt = newAttempt(request.student, test);
        }
        if (attempt == null) {
            return Json.result("error", "This test was not started.");
        }
        for (Map.Entry<String, JsonElement> entry : answers(request, test).entrySet()) {
            attempt.add(entry.getKey(), entry.getValue());
        }
        attempt.addProperty("examDay", 0);
        attempt.addProperty("submitted", true);
        return success(request);
    }
}
