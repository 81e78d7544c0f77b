/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the solutions of a completed
 * attempt and the student's bookmarks. getAllSolutionService sends the attempt's answers, statuses and
 * times with the test's subjects and the bookmarks kept per student and test (table bookmarks);
 * jsonForTestQuiz / jsonForTestSolQuiz (pool tests, testFlag "2") and the content store that stands in
 * for https://content-store.example/deploy/<clientId>/Autoupdate/test/Mobile[Solution][_H]<id>.json
 * send the test's questions and solutions computed from tests.json (the _H fields in Hindi where a
 * question has them).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Solutions {

    private static final String[] QUESTION_FIELDS = {"QN_ID", "QUESTION_TEXT", "OPT1", "OPT2", "OPT3", "OPT4", "OPT5",
            "OPT6", "OPT7", "OPT8", "CORRECT_ANSWER", "SUBJECT_NAME", "QUESTION_TYPE", "RIGHT_MARKS", "WRONG_MARKS",
            "EASSY_DETAILS"};
    private static final Pattern FILE = Pattern.compile("/deploy/(\\w+)/Autoupdate/test/Mobile(Solution)?(_H)?(\\d+)\\.json");

    private Solutions() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        JsonObject noAttempt = new JsonObject();
        noAttempt.add("testInformation", part("no_record", null));
        handlers.put("TEMbl/getAllSolutionService", Reports.ofAttempt(Solutions::getAllSolutionService, noAttempt));
        handlers.put("TEMbl/jsonForTestQuiz", request -> quiz(request, false));
        handlers.put("TEMbl/jsonForTestSolQuiz", request -> quiz(request, true));
        handlers.put("TEMbl/updateBookmark", Solutions::updateBookmark);
    }

    /** The question's field in the language asked for: its _H field in Hindi when it has one. */
    static String text(JsonObject question, String field, boolean hindi) {
        return hindi && question.has(field + "_H") ? Json.str(question, field + "_H") : Json.str(question, field);
    }

    /** The test's questions as the app reads them, or their solutions (SOLUTION, VIDEO_LINK_APP). */
    static JsonArray items(JsonObject test, boolean solutions, boolean hindi) {
        JsonArray items = new JsonArray();
        for (JsonElement element : test.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            if (solutions) {
                item.addProperty("SOLUTION", text(question, "SOLUTION", hindi));
                item.addProperty("VIDEO_LINK_APP", Json.str(question, "VIDEO_LINK_APP"));
            } else {
                for (String field : QUESTION_FIELDS) {
                    item.addProperty(field, text(question, field, hindi));
                }
                item.addProperty("ESSAY_ID", question.has("ESSAY_ID") ? Json.str(question, "ESSAY_ID") : "0");
                for (int n = 1; n <= 8; n++) {
                    if (question.has("OPTB" + n)) {
                        item.addProperty("OPTB" + n, text(question, "OPTB" + n, hindi));
                    }
                }
            }
            items.add(item);
        }
        return items;
    }

    /** The student's bookmarks row of the test, made when asked to and missing. */
    static JsonObject bookmarks(JsonObject student, JsonObject test, boolean make) {
        for (JsonElement element : Store.table("bookmarks")) {
            JsonObject row = element.getAsJsonObject();
            if (Json.str(row, "email").equals(Json.str(student, "email")) && Json.str(row, "clientId").equals(Json.str(student, "clientId"))
                    && Json.str(row, "testId").equals(Json.str(test, "id"))) {
                return row;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("email", Json.str(student, "email"));
        row.addProperty("clientId", Json.str(student, "clientId"));
        row.addProperty("testId", Json.str(test, "id"));
        Store.table("bookmarks").add(row);
        return row;
    }

    static JsonObject part(String result, JsonObject data) {
        JsonObject part = new JsonObject();
        part.addProperty("result", result);
        part.add("data", data);
        return part;
    }

    static Object getAllSolutionService(StandInServer.Request request, JsonObject test, JsonObject attempt) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ACCESS_TOKEN", request.token);
        boolean sample = Json.str(test, "testType").equals("3");
        answer.addProperty("isSample", sample ? "1" : "0");
        answer.addProperty("sample_client_id", sample ? Json.str(test, "clientId") : "");

        Set<String> subjects = Reports.names(test, "SUBJECT_NAME", question -> true);
        JsonObject information = new JsonObject();
        information.addProperty("testFlag", Json.str(test, "testFlag"));
        information.addProperty("subjectGrouping", subjects.size() > 1 ? "1" : "0");
        answer.add("testInformation", part("success", information));

        JsonArray questions = test.getAsJsonArray("questions");
        StringBuilder first = new StringBuilder();
        for (String subject : subjects) {
            for (int i = 0; i < questions.size(); i++) {
                if (Json.str(questions.get(i).getAsJsonObject(), "SUBJECT_NAME").equals(subject)) {
                    first.append(first.length() == 0 ? "" : "#").append(i + 1);
                    break;
                }
            }
        }
        JsonObject subjectInfo = new JsonObject();
        subjectInfo.addProperty("subjectName", String.join("#", subjects));
        subjectInfo.addProperty("maxSubSerialNo", first.toString());
        answer.add("subjectInfo", part("success", subjectInfo));

        // one entry a question, "#"-joined; an answer left out is sent as "x"
        StringBuilder responses = new StringBuilder();
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            String response = attempt.getAsJsonArray("responses").get(i).getAsString();
            responses.append(i == 0 ? "" : "#").append(response.isEmpty() ? "x" : response);
            times.append(i == 0 ? "" : "#").append(Tests.number(attempt.getAsJsonArray("times").get(i).getAsDouble()));
        }
        JsonObject studentResponse = new JsonObject();
        studentResponse.addProperty("response", responses.toString());
        studentResponse.addProperty("quesStatus", Tests.score(test, attempt).get("status").getAsString());
        studentResponse.addProperty("timeDiff", times.toString());
        answer.add("studentResponse", part("success", studentResponse));

        JsonObject subjective = new JsonObject();
        subjective.addProperty("status", attempt.has("subjective") ? "1" : "0");
        subjective.add("data", attempt.has("subjective") ? attempt.get("subjective") : new JsonObject());
        answer.add("subjectiveResponse", subjective);

        JsonObject bookmarks = bookmarks(request.student, test, false);
        JsonObject bookmarkData = new JsonObject();
        bookmarkData.addProperty("bookmark", bookmarks == null ? "" : Json.str(bookmarks, "bookmark"));
        answer.add("bookmarkData", bookmarkData);
        return answer;
    }

    /** The questions (or solutions) of the test, language "1" English, else Hindi. */
    static Object quiz(StandInServer.Request request, boolean solutions) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        if (test == null) {
            return Json.result("error", "No such test.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("data", items(test, solutions, !Json.str(request.data, "language").equals("1")));
        return answer;
    }

    /** Replaces the student's bookmarks of the test with the "#"-joined question numbers sent. */
    static Object updateBookmark(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        if (test == null) {
            return Json.result("error", "No such test.");
        }
        bookmarks(request.student, test, true).addProperty("bookmark", Json.str(request.data, "bookmark"));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("ACCESS_TOKEN", request.token);
        return answer;
    }

    /** The content store's test files, for the host content-store.example. */
    static void contentStore(HttpExchange exchange) {
        Matcher file = FILE.matcher(exchange.getRequestURI().getPath());
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        JsonArray items = null;
        if (host.startsWith("content-store.example") && file.matches()) {
            synchronized (Store.class) {
                for (JsonElement element : Store.table("tests")) {
                    JsonObject test = element.getAsJsonObject();
                    if (Json.str(test, "clientId").equals(file.group(1)) && Json.str(test, "id").equals(file.group(4))) {
                        items = items(test, file.group(2) != null, file.group(3) != null);
                    }
                }
            }
        }
        if (items == null) {
            StandInServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            StandInServer.send(exchange, 200, "application/json", new Gson().toJson(items).getBytes(StandardCharsets.UTF_8));
        }
    }
}
