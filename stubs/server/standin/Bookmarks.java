/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the student's bookmarked
 * questions. getBookmarkQuestions lists, test by test, the questions whose 1-based numbers the
 * student's bookmarks rows hold (set by updateBookmark, see Solutions), each with its test, its text,
 * options, correct answer and solution from tests.json, in English and, where the question has them,
 * in Hindi (_H fields; "" for a question without a Hindi text).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Bookmarks {

    private static final String[] FIELDS = {"QUESTION_TEXT", "OPT1", "OPT2", "OPT3", "OPT4", "OPT5", "OPT6", "OPT7",
            "OPT8", "OPTB1", "OPTB2", "OPTB3", "OPTB4", "OPTB5", "OPTB6", "OPTB7", "OPTB8", "CORRECT_ANSWER", "SOLUTION",
            "EASSY_DETAILS"};

    private Bookmarks() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getBookmarkQuestions", Bookmarks::getBookmarkQuestions);
    }

    static Object getBookmarkQuestions(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonArray detail = new JsonArray();
        for (JsonObject test : Tests.tests(request)) {
            JsonObject row = Solutions.bookmarks(request.student, test, false);
            if (row == null) {
                continue;
            }
            List<String> numbers = Arrays.asList(Json.str(row, "bookmark").split("#"));
            JsonArray questions = test.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                if (numbers.contains(String.valueOf(i + 1))) {
                    detail.add(item(test, questions.get(i).getAsJsonObject(), i + 1));
                }
            }
        }
        if (detail.size() == 0) {
            return Json.result("no_record", "No bookmarked questions.");
        }
        JsonObject data = new JsonObject();
        data.add("bookmarkDetail", detail);
        return Tests.answer(request, data);
    }

    static JsonObject item(JsonObject test, JsonObject question, int number) {
        boolean hindi = question.has("QUESTION_TEXT_H");
        JsonObject item = new JsonObject();
        item.addProperty("SERIAL_NO", String.valueOf(number));
        item.addProperty("TEST_ID", Tests.testId(test));
        item.addProperty("TEST_NAME", Json.str(test, "testName"));
        item.addProperty("QUESTION_TYPE", Json.str(question, "QUESTION_TYPE"));
        for (String field : FIELDS) {
            item.addProperty(field, Json.str(question, field));
            item.addProperty(field + "_H", hindi ? Solutions.text(question, field, true) : "");
        }
        String essay = question.has("ESSAY_ID") ? Json.str(question, "ESSAY_ID") : "0";
        item.addProperty("EASSY_ID", essay);
        item.addProperty("EASSY_ID_H", hindi ? essay : "");
        return item;
    }
}
