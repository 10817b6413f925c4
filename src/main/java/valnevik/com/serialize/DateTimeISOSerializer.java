/*
 * Converts Joda DateTime values to and from JSON strings for Gson, using the fixed pattern
 * yyyy-MM-dd'T'HH:mm:ss in both directions. The pattern carries no zone offset and no fraction of
 * a second, so only the wall-clock time down to whole seconds passes through the JSON.
 */
package valnevik.com.serialize;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateTimeISOSerializer implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // An empty string maps to null rather than to a parse error.
        if (TextUtils.isEmpty(json.getAsString())) return null;
        org.joda.time.format.DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        return DateTime.parse(json.getAsString(), formatter);
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Seconds are the finest unit printed, so a value at 10:15:30.500 is written with the time
        // part T10:15:30.
        return new JsonPrimitive(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").print(src));
    }
}
