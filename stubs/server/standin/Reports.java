/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the reports of one completed
 * attempt (score card, subject and topic report, question-wise report) and the list of the attempts at
 * a multi-attempt test, all computed from the attempts' answers and times and the test's questions and
 * marks; ranks, percentiles and toppers are taken among the students' latest attempts. The test's
 * showReport / showReportsStr ("scoreCard#subjectReport#solutions") turn the score card and the
 * subject report into no_permission answers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Reports {

    private Reports() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getScoreCard", ofAttempt(Reports::getScoreCard, NO_ATTEMPT));
        handlers.put("TEMbl/getSubjectWiseStudentData", ofAttempt(Reports::getSubjectWiseStudentData, NO_ATTEMPT));
        handlers.put("TEMbl/getQuestionWise", ofAttempt(Reports::getQuestionWise, NO_ATTEMPT));
        handlers.put("TEMbl/getMultiAttemptReportList", Reports::getMultiAttemptReportList);
    }

    /** The signed-in student's submitted attempt at the request's test with its attemptNumber, or null. */
    static JsonObject attempt(StandInServer.Request request, JsonObject test) {
        if (test != null) {
            for (JsonObject attempt : Tests.submitted(request.student, test)) {
                if (Json.str(attempt, "attemptNumber").equals(Json.str(request.data, "attemptNumber").trim())) {
                    return attempt;
                }
            }
        }
        return null;
    }

    /** A report of one attempt, given the test and the student's attempt. */
    interface AttemptReport {
        Object handle(StandInServer.Request request, JsonObject test, JsonObject attempt);
    }

    static final JsonObject NO_ATTEMPT = Json.result("no_record", "No attempt of this test was found.");

    /** The report's handler: the answer for a missing attempt (or student) unless the student has the attempt asked for. */
    static StandInServer.Handler ofAttempt(AttemptReport report, JsonObject noAttempt) {
        return request -> {
            if (request.student == null) {
                return Tests.signInAgain();
            }
            JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
            JsonObject attempt = attempt(request, test);
            return attempt == null ? noAttempt : report.handle(request, test, attempt);
        };
    }

    static String examDate(JsonObject attempt) {
        return LocalDate.now().plusDays(attempt.get("examDay").getAsLong()).format(Tests.DATE);
    }

    static String decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** showReport is on, and so is the part (0 = score card, 1 = subject report) of showReportsStr. */
    static boolean shown(JsonObject test, int part) {
        return Json.str(test, "showReport").equals("1") && Json.str(test, "showReportsStr").split("#")[part].equals("1");
    }

    /** The answer of a report that the test's settings keep from the student. */
    static JsonObject noPermission(StandInServer.Request request, JsonObject data) {
        JsonObject answer = Tests.answer(request, data);
        answer.addProperty("result", "no_permission");
        return answer;
    }

    /** Percentage of the students whose latest attempt scored less over the questions counted. */
    static String percentile(JsonObject test, double marks, Predicate<JsonObject> counted) {
        List<JsonObject> latest = Tests.latestAttempts(test);
        int below = 0;
        for (JsonObject other : latest) {
            if (Tests.score(test, other, counted).get("marks").getAsDouble() < marks) {
                below++;
            }
        }
        return decimal(100.0 * below / latest.size());
    }

    /** The latest attempt that scored most over the questions counted. */
    static JsonObject topper(JsonObject test, Predicate<JsonObject> counted) {
        JsonObject topper = null;
        for (JsonObject other : Tests.latestAttempts(test)) {
            if (topper == null || Tests.score(test, other, counted).get("marks").getAsDouble()
                    > Tests.score(test, topper, counted).get("marks").getAsDouble()) {
                topper = other;
            }
        }
        return topper;
    }

    static Object getScoreCard(StandInServer.Request request, JsonObject test, JsonObject attempt) {
        JsonObject data = new JsonObject();
        data.addProperty("testName", Json.str(test, "testName"));
        data.addProperty("examDate", examDate(attempt));
        if (!shown(test, 0)) {
            return noPermission(request, data);
        }
        JsonObject score = Tests.score(test, attempt);
        double marks = score.get("marks").getAsDouble();
        double time = score.get("time").getAsDouble();
        double[] byStatus = new double[3];
        String[] status = score.get("status").getAsString().split("#");
        for (int i = 0; i < status.length; i++) {
            byStatus["rwl".indexOf(status[i])] += attempt.getAsJsonArray("times").get(i).getAsDouble();
        }
        double allTime = 0;
        List<JsonObject> latest = Tests.latestAttempts(test);
        for (JsonObject other : latest) {
            allTime += Tests.score(test, other).get("time").getAsDouble();
        }
        int right = score.get("right").getAsInt();
        int attempted = right + score.get("wrong").getAsInt();
        data.addProperty("totalQue", String.valueOf(test.getAsJsonArray("questions").size()));
        data.addProperty("duration", Json.str(test, "duration"));
        data.addProperty("maxMarks", score.get("totalMarks").getAsString());
        data.addProperty("score", score.get("marks").getAsString());
        for (String figure : new String[]{"rightMarks", "negativeMarks", "leftMarks"}) {
            data.add(figure, score.get(figure));
        }
        data.addProperty("rightQue", score.get("right").getAsString());
        data.addProperty("wrongQue", score.get("wrong").getAsString());
        data.addProperty("leftQue", score.get("left").getAsString());
        data.addProperty("rank", String.valueOf(Tests.rank(test, marks)));
        data.addProperty("proTime", Tests.number(byStatus[0]));
        data.addProperty("unproTime", Tests.number(byStatus[1]));
        data.addProperty("idleTime", Tests.number(byStatus[2]));
        data.addProperty("totalTime", Tests.number(time));
        data.addProperty("accuracy", decimal(attempted == 0 ? 0 : 100.0 * right / attempted));
        data.addProperty("percentile", percentile(test, marks, question -> true));
        data.addProperty("percentage", decimal(100 * marks / score.get("totalMarks").getAsDouble()));
        data.addProperty("totalStudent", String.valueOf(latest.size()));
        // the class's average time over this attempt's: above 1 is faster than the others
        data.addProperty("averageSpeed", decimal(time == 0 ? 0 : allTime / latest.size() / time));
        return Tests.answer(request, data);
    }

    /** Questions, answers and marks of the attempt over the questions counted, with its standing. */
    static JsonObject figures(JsonObject test, JsonObject attempt, Predicate<JsonObject> counted) {
        JsonObject score = Tests.score(test, attempt, counted);
        double marks = score.get("marks").getAsDouble();
        JsonObject figures = new JsonObject();
        figures.addProperty("rightQn", score.get("right").getAsString());
        figures.addProperty("wrongQn", score.get("wrong").getAsString());
        figures.addProperty("attemptedQn", String.valueOf(score.get("right").getAsInt() + score.get("wrong").getAsInt()));
        figures.addProperty("leftQn", score.get("left").getAsString());
        for (String figure : new String[]{"rightMarks", "leftMarks", "negativeMarks"}) {
            figures.add(figure, score.get(figure));
        }
        figures.addProperty("totalMark", score.get("marks").getAsString());
        figures.addProperty("rank", String.valueOf(Tests.rank(test, marks, counted)));
        figures.addProperty("percentile", percentile(test, marks, counted));
        return figures;
    }

    /** The distinct values of a question field, in test order. */
    static Set<String> names(JsonObject test, String field, Predicate<JsonObject> counted) {
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < test.getAsJsonArray("questions").size(); i++) {
            JsonObject question = test.getAsJsonArray("questions").get(i).getAsJsonObject();
            if (counted.test(question)) {
                names.add(Json.str(question, field));
            }
        }
        return names;
    }

    static Object getSubjectWiseStudentData(StandInServer.Request request, JsonObject test, JsonObject attempt) {
        if (!shown(test, 1)) {
            return noPermission(request, null);
        }
        JsonArray data = new JsonArray();
        for (String subject : names(test, "SUBJECT_NAME", question -> true)) {
            Predicate<JsonObject> inSubject = question -> Json.str(question, "SUBJECT_NAME").equals(subject);
            JsonObject detail = figures(test, attempt, inSubject);
            JsonObject score = Tests.score(test, attempt, inSubject);
            JsonObject topper = Tests.score(test, topper(test, inSubject), inSubject);
            detail.addProperty("subjectName", subject);
            detail.addProperty("testMarks", score.get("totalMarks").getAsString());
            detail.addProperty("percentage", decimal(100 * score.get("marks").getAsDouble() / score.get("totalMarks").getAsDouble()));
            detail.addProperty("studentTime", score.get("time").getAsString());
            detail.addProperty("topperMarks", topper.get("marks").getAsString());
            detail.addProperty("topperTime", topper.get("time").getAsString());
            JsonArray topics = new JsonArray();
            for (String topic : names(test, "TOPIC_NAME", inSubject)) {
                JsonObject topicDetail = figures(test, attempt,
                        inSubject.and(question -> Json.str(question, "TOPIC_NAME").equals(topic)));
                topicDetail.addProperty("topicName", topic);
                topics.add(topicDetail);
            }
            detail.add("topicDetail", topics);
            data.add(detail);
        }
        return Tests.answer(request, data);
    }

    /** One attempt's answer to question i as the question-wise report shows it. */
    static void answerTo(JsonObject detail, String who, JsonObject question, JsonObject attempt, int i) {
        String response = attempt.getAsJsonArray("responses").get(i).getAsString();
        String status = Tests.check(question, response);
        if (Json.str(question, "QUESTION_TYPE").equals("10") && !response.isEmpty()) {
            String answer = attempt.getAsJsonObject("subjective").getAsJsonObject("s" + (i + 1)).get("response").getAsString();
            response = new String(Base64.getDecoder().decode(answer), StandardCharsets.UTF_8);
        }
        detail.addProperty(who + "Response", response);
        detail.addProperty(who + "Time", Tests.number(attempt.getAsJsonArray("times").get(i).getAsDouble()));
        detail.addProperty(who + "Status", status);
        detail.addProperty(who + "Marks", status.equals("r") ? Json.str(question, "RIGHT_MARKS")
                : status.equals("w") ? Tests.number(-Double.parseDouble(Json.str(question, "WRONG_MARKS"))) : "0");
    }

    static Object getQuestionWise(StandInServer.Request request, JsonObject test, JsonObject attempt) {
        JsonObject score = Tests.score(test, attempt);
        JsonObject topper = topper(test, question -> true);
        List<JsonObject> latest = Tests.latestAttempts(test);
        JsonArray questions = test.getAsJsonArray("questions");
        JsonArray details = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("testResponse", Json.str(question, "CORRECT_ANSWER"));
            answerTo(detail, "student", question, attempt, i);
            answerTo(detail, "topper", question, topper, i);
            detail.addProperty("isSubjective", Json.str(question, "QUESTION_TYPE").equals("10") ? "1" : "0");
            detail.addProperty("isImage", attempt.getAsJsonArray("responses").get(i).getAsString().equals("i") ? "1" : "0");
            int right = 0;
            for (JsonObject other : latest) {
                right += Tests.check(question, other.getAsJsonArray("responses").get(i).getAsString()).equals("r") ? 1 : 0;
            }
            detail.addProperty("correctPercentCnt", String.valueOf(100 * right / latest.size()));
            details.add(detail);
        }
        JsonObject data = new JsonObject();
        data.addProperty("correctQn", score.get("right").getAsString());
        data.addProperty("incorrectQn", score.get("wrong").getAsString());
        data.addProperty("leftQn", score.get("left").getAsString());
        data.addProperty("totalQn", String.valueOf(questions.size()));
        data.addProperty("isQuiz", "0");
        data.add("detailArr", details);
        return Tests.answer(request, data);
    }

    /** status "1" and a row per submitted attempt, "0" when there is none. */
    static Object getMultiAttemptReportList(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonObject test = Tests.test(request, Json.str(request.data, "testId"));
        List<JsonObject> attempts = test == null ? new ArrayList<>() : Tests.submitted(request.student, test);
        JsonArray data = new JsonArray();
        for (JsonObject attempt : attempts) {
            JsonObject score = Tests.score(test, attempt);
            JsonObject row = new JsonObject();
            row.addProperty("t_id", Json.str(test, "id"));
            row.addProperty("attempt_number", Json.str(attempt, "attemptNumber"));
            row.addProperty("attempted_time", score.get("time").getAsString());
            row.addProperty("right_attempt", score.get("right").getAsString());
            row.addProperty("wrong_attempt", score.get("wrong").getAsString());
            row.addProperty("left_attempt", score.get("left").getAsString());
            row.addProperty("max_marks", score.get("totalMarks").getAsString());
            row.addProperty("marks_scored", score.get("marks").getAsString());
            row.addProperty("test_date", examDate(attempt));
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", attempts.isEmpty() ? "0" : "1");
        answer.addProperty("ACCESS_TOKEN", request.token);
        answer.add("data", data);
        return answer;
    }
}
