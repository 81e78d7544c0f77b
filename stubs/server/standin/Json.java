/* Part of the stand-in for the institute's back-end (see StandInServer): JSON helpers. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Json {

    private Json() {
    }

    static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    /** The member as a string, "" when it is missing or null. */
    static String str(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** {"result": result, result: {"msg": msg}}, the shape of the no_record and error answers. */
    static JsonObject result(String result, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        JsonObject message = new JsonObject();
        message.addProperty("msg", msg);
        answer.add(result, message);
        return answer;
    }
}
