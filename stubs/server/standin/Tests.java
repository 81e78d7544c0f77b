/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the student's tests, their
 * categories and completed attempts. A test's dates are days from today (startDay, endDay) so the
 * seed data stays current; its status for a student is computed from them, its publish flag and the
 * student's attempts; an attempt is scored from its answers and the test's questions and marks. A
 * completed test that gives a certificate links to a page of its own per student (see certificate).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Tests {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private static final String[] LIST_FIELDS = {"testTemplate", "testName", "startTime", "endTime", "duration",
            "randomSequence", "testType", "type", "testFlag", "publish", "free", "isMultiAttempt", "allowedCount"};
    private static final String[] REPORT_FIELDS = {"testName", "showReport", "showSolReportMissedTest", "showScoreFormat",
            "customMessage", "referenceRank", "showReportsStr", "multiLan", "isCertificate",
            "allowedCount", "isMultiAttempt", "testTemplate"};

    private Tests() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getTestDetail", Tests::getTestDetail);
        handlers.put("TEMbl/getCompletedTest", Tests::getCompletedTest);
        handlers.put("TEMbl/getTestCategory", Tests::getTestCategory);
    }

    static String testId(JsonObject test) {
        return Base64.getEncoder().encodeToString(Json.str(test, "id").getBytes(StandardCharsets.UTF_8));
    }

    /** The test that the base64 testId the app sends back names, among the institute's. */
    static JsonObject test(StandInServer.Request request, String testId) {
        String id = new String(Base64.getDecoder().decode(testId.trim()), StandardCharsets.UTF_8);
        for (JsonObject test : tests(request)) {
            if (Json.str(test, "id").equals(id)) {
                return test;
            }
        }
        return null;
    }

    /** The institute's tests that the student may see: a package's tests once the student bought it. */
    static List<JsonObject> tests(StandInServer.Request request) {
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement element : Store.table("tests")) {
            JsonObject test = element.getAsJsonObject();
            if (Json.str(test, "clientId").equals(request.clientId) && (Json.str(test, "packageId").isEmpty()
                    || Packages.paidOrder(request.student, Json.str(test, "packageId")) != null)) {
                tests.add(test);
            }
        }
        return tests;
    }

    /** The student's attempts at the test, in the order they were made. */
    static List<JsonObject> attempts(JsonObject student, JsonObject test) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement element : Store.table("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (Json.str(attempt, "email").equals(Json.str(student, "email"))
                    && Json.str(attempt, "clientId").equals(Json.str(student, "clientId"))
                    && Json.str(attempt, "testId").equals(Json.str(test, "id"))) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    static List<JsonObject> submitted(JsonObject student, JsonObject test) {
        List<JsonObject> submitted = new ArrayList<>();
        for (JsonObject attempt : attempts(student, test)) {
            if (attempt.get("submitted").getAsBoolean()) {
                submitted.add(attempt);
            }
        }
        return submitted;
    }

    static LocalDateTime at(JsonObject test, String day, String time) {
        return LocalDate.now().plusDays(test.get(day).getAsLong()).atTime(LocalTime.parse(Json.str(test, time)));
    }

    /** upcoming, missed, incomplete (started, not submitted), start, or completed. */
    static String status(JsonObject student, JsonObject test) {
        LocalDateTime now = LocalDateTime.now();
        int done = submitted(student, test).size();
        if (now.isBefore(at(test, "startDay", "startTime"))) {
            return "upcoming";
        }
        if (now.isAfter(at(test, "endDay", "endTime"))) {
            return done == 0 ? "missed" : "completed";
        }
        if (attempts(student, test).size() > done) {
            return "incomplete";
        }
        if (done == 0 || Json.str(test, "isMultiAttempt").equals("1")
                && done < Integer.parseInt(Json.str(test, "allowedCount"))) {
            return "start";
        }
        return "completed";
    }

    /** r (right), w (wrong) or l (left) for one answer, compared as the question type reads it. */
    static String check(JsonObject question, String answer) {
        String correct = Json.str(question, "CORRECT_ANSWER").trim().toLowerCase();
        answer = answer.trim().toLowerCase();
        if (answer.isEmpty() || answer.equals("x")) {
            return "l";
        }
        switch (Json.str(question, "QUESTION_TYPE")) {
            case "5":
                return sorted(answer.replace(",", "")).equals(sorted(correct.replace(",", ""))) ? "r" : "w";
            case "3":
            case "4":
                return sortedPairs(answer).equals(sortedPairs(correct)) ? "r" : "w";
            case "10":
                return "l";
            default:
                return answer.equals(correct) ? "r" : "w";
        }
    }

    private static String sorted(String letters) {
        char[] chars = letters.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    private static List<String> sortedPairs(String pairs) {
        List<String> list = new ArrayList<>(Arrays.asList(pairs.replace(" ", "").split(",")));
        list.sort(null);
        return list;
    }

    /** {right, wrong, left, marks, totalMarks, status: "r#w#l..."} of an attempt. */
    static JsonObject score(JsonObject test, JsonObject attempt) {
        return score(test, attempt, question -> true);
    }

    /**
     * The same over the questions counted (e.g. one subject's), with the marks gained (rightMarks),
     * lost (negativeMarks) and left (leftMarks: those of the questions not answered) and the seconds spent (time).
     */
    static JsonObject score(JsonObject test, JsonObject attempt, Predicate<JsonObject> counted) {
        JsonArray questions = test.getAsJsonArray("questions");
        JsonArray responses = attempt.getAsJsonArray("responses");
        JsonArray times = attempt.getAsJsonArray("times");
        int right = 0, wrong = 0, left = 0;
        double total = 0, gained = 0, lost = 0, missed = 0, time = 0;
        StringBuilder status = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            if (!counted.test(question)) {
                continue;
            }
            String result = check(question, i < responses.size() ? responses.get(i).getAsString() : "");
            total += Double.parseDouble(Json.str(question, "RIGHT_MARKS"));
            time += i < times.size() ? times.get(i).getAsDouble() : 0;
            if (result.equals("r")) {
                right++;
                gained += Double.parseDouble(Json.str(question, "RIGHT_MARKS"));
            } else if (result.equals("w")) {
                wrong++;
                lost += Double.parseDouble(Json.str(question, "WRONG_MARKS"));
            } else {
                left++;
                missed += Double.parseDouble(Json.str(question, "RIGHT_MARKS"));
            }
            status.append(status.length() == 0 ? "" : "#").append(result);
        }
        JsonObject score = new JsonObject();
        score.addProperty("right", right);
        score.addProperty("wrong", wrong);
        score.addProperty("left", left);
        score.addProperty("marks", number(gained - lost));
        score.addProperty("totalMarks", number(total));
        score.addProperty("status", status.toString());
        score.addProperty("rightMarks", number(gained));
        score.addProperty("negativeMarks", number(lost));
        score.addProperty("leftMarks", number(missed));
        score.addProperty("time", number(time));
        return score;
    }

    static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** 1 + the number of students whose latest attempt at the test scored more. */
    static int rank(JsonObject test, double marks) {
        return rank(test, marks, question -> true);
    }

    /** The same over the questions counted. */
    static int rank(JsonObject test, double marks, Predicate<JsonObject> counted) {
        int rank = 1;
        for (JsonObject latest : latestAttempts(test)) {
            if (score(test, latest, counted).get("marks").getAsDouble() > marks) {
                rank++;
            }
        }
        return rank;
    }

    /** Each student's latest submitted attempt at the test. */
    static List<JsonObject> latestAttempts(JsonObject test) {
        List<JsonObject> latest = new ArrayList<>();
        for (JsonElement element : Store.table("students")) {
            List<JsonObject> submitted = submitted(element.getAsJsonObject(), test);
            if (!submitted.isEmpty()) {
                latest.add(submitted.get(submitted.size() - 1));
            }
        }
        return latest;
    }

    static JsonObject signInAgain() {
        return Json.result("error", "Your session has ended. Please sign in again.");
    }

    static JsonObject answer(StandInServer.Request request, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("ACCESS_TOKEN", request.token);
        answer.add("data", data);
        return answer;
    }

    static Object getTestDetail(StandInServer.Request request) {
        if (request.student == null) {
            return signInAgain();
        }
        JsonArray data = new JsonArray();
        for (JsonObject test : tests(request)) {
            JsonObject detail = new JsonObject();
            for (String field : LIST_FIELDS) {
                detail.add(field, test.get(field));
            }
            String done = String.valueOf(submitted(request.student, test).size());
            detail.addProperty("testId", testId(test));
            detail.addProperty("testcategory", Json.str(test, "category"));
            detail.addProperty("startDate", at(test, "startDay", "startTime").format(DATE));
            detail.addProperty("endDate", at(test, "endDay", "endTime").format(DATE));
            detail.addProperty("totalQuestion", String.valueOf(test.getAsJsonArray("questions").size()));
            detail.addProperty("status", status(request.student, test));
            detail.addProperty("completedCount", done);
            detail.addProperty("attemptedCount", done);
            data.add(detail);
        }
        return answer(request, data);
    }

    /** Each test the student completed, with the figures of the latest attempt. */
    static Object getCompletedTest(StandInServer.Request request) {
        if (request.student == null) {
            return signInAgain();
        }
        JsonArray data = new JsonArray();
        for (JsonObject test : tests(request)) {
            List<JsonObject> submitted = submitted(request.student, test);
            if (submitted.isEmpty()) {
                continue;
            }
            JsonObject attempt = submitted.get(submitted.size() - 1);
            JsonObject score = score(test, attempt);
            JsonObject detail = new JsonObject();
            for (String field : REPORT_FIELDS) {
                detail.add(field, test.get(field));
            }
            detail.addProperty("testId", testId(test));
            detail.addProperty("testCategory", Json.str(test, "category"));
            detail.addProperty("isSample", Json.str(test, "testType").equals("3") ? "1" : "0");
            detail.addProperty("examDate", LocalDate.now().plusDays(attempt.get("examDay").getAsLong()).format(DATE));
            detail.addProperty("rightQue", score.get("right").getAsString());
            detail.addProperty("wrong", score.get("wrong").getAsString());
            detail.addProperty("leftQue", score.get("left").getAsString());
            detail.addProperty("totalQues", String.valueOf(test.getAsJsonArray("questions").size()));
            detail.addProperty("testMarks", score.get("marks").getAsString());
            detail.addProperty("totalMarks", score.get("totalMarks").getAsString());
            detail.addProperty("rank", String.valueOf(rank(test, score.get("marks").getAsDouble())));
            detail.addProperty("attemptedCount", String.valueOf(submitted.size()));
            String certificate = "https://" + Json.str(request.institute, "host") + "/certificate/" + Json.str(test, "id")
                    + "/" + Json.str(request.student, "email");
            detail.addProperty("certificateUrl", Json.str(test, "isCertificate").equals("1") ? certificate : "");
            data.add(detail);
        }
        return answer(request, data);
    }

    /** GET /certificate/<test id>/<e-mail> on the institute's host: the certificate of the student's latest attempt at the test. */
    static void certificate(HttpExchange exchange) {
        String[] path = exchange.getRequestURI().getPath().split("/", 4);
        synchronized (Store.class) {
            StandInServer.Request request = new StandInServer.Request();
            request.institute = Store.instituteByHost(exchange.getRequestHeaders().getFirst("Host").replace(":443", ""));
            request.clientId = Json.str(request.institute, "clientId");
            request.student = path.length == 4 ? Store.student(request.institute, path[3]) : null;
            for (JsonObject test : tests(request)) {
                List<JsonObject> submitted = submitted(request.student, test);
                if (!submitted.isEmpty() && Json.str(test, "id").equals(path[2]) && Json.str(test, "isCertificate").equals("1")) {
                    JsonObject attempt = submitted.get(submitted.size() - 1);
                    JsonObject score = score(test, attempt);
                    StandInServer.send(exchange, 200, "text/html", Packages.page("Certificate", "This certifies that "
                            + Json.str(request.student, "name") + " completed " + Json.str(test, "testName") + " on "
                            + LocalDate.now().plusDays(attempt.get("examDay").getAsLong()).format(DATE) + " with "
                            + Json.str(score, "marks") + " of " + Json.str(score, "totalMarks") + " marks."));
                    return;
                }
            }
        }
        StandInServer.send(exchange, 404, "text/html", Packages.page("Not found", "No certificate here."));
    }

    static Object getTestCategory(StandInServer.Request request) {
        if (request.student == null) {
            return signInAgain();
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : Store.table("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (Json.str(category, "clientId").equals(request.clientId)) {
                JsonObject menu = new JsonObject();
                for (String field : new String[]{"categoryName", "categoryId", "publish"}) {
                    menu.add(field, category.get(field));
                }
                data.add(menu);
            }
        }
        JsonObject categoryTest = new JsonObject();
        categoryTest.addProperty("result", "success");
        categoryTest.add("data", data);
        JsonObject answer = new JsonObject();
        answer.addProperty("ACCESS_TOKEN", request.token);
        answer.add("categoryTest", categoryTest);
        return answer;
    }
}
