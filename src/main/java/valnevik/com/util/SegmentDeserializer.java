/*
 * A Gson deserializer that builds a Segment from a JSON object holding "times" and "airports".
 * "times" is read generically into a map. Each entry becomes a TimeDepArrStruct whose key gives
 * its departure and arrival dates and whose value list becomes TimeDetails, each with minutes
 * computed by SortUtil. The structs are then sorted, and airports are parsed with a Gson that has
 * a DateTime adapter registered.
 */
package valnevik.com.util;

import valnevik.com.avia.model.flight.Airports;
import valnevik.com.avia.model.search.Segment;
import valnevik.com.avia.model.search.TimeDepArrStruct;
import valnevik.com.avia.model.search.TimeDetails;
import valnevik.com.serialize.DateTimeISOSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class SegmentDeserializer implements JsonDeserializer<Segment> {

    /**
     * A single static formatter, using the default locale, is shared by all instances.
     */
    public static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * An unparseable string falls back to the current time instead of throwing.
     */
    public final Date getParsedDate(final String date) {
        try {
            return FORMATTER.parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    @Override
    public Segment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Segment segment = new Segment();
        segment.timeDepArrStructs = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeISOSerializer());
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        JsonObject jsonObject = json.getAsJsonObject();
        Gson newGson = new Gson();
        // Gson reads a JSON object requested as Object into a LinkedTreeMap, and a JSON array into
        // an ArrayList, which is why the casts below hold.
        Map<String, Object> map = (Map<String, Object>) newGson.fromJson(jsonObject.get("times"), Object.class);
        LinkedTreeMap<String, Object> timeDepArrStructs = (LinkedTreeMap<String, Object>) map;

        // Each key holds "<departure>_<arrival>" timestamps, each value a list of time details
        for (Map.Entry<String, Object> entry : timeDepArrStructs.entrySet()) {
            TimeDepArrStruct timeDepArrStruct = new TimeDepArrStruct();
            // The first 19 characters are the departure timestamp and the text from index 20 is
            // the arrival; the character at index 19 is the separator. Keys of 20 characters or
            // fewer leave both dates unset.
            if (entry.getKey() != null && entry.getKey().length() > 20) {
                timeDepArrStruct.departureDate = getParsedDate(entry.getKey().substring(0, 19));
                timeDepArrStruct.arrivalDate = getParsedDate(entry.getKey().substring(20));
            }
            timeDepArrStruct.timeDetailsList = new ArrayList<>();
            for (Object obj : (ArrayList<Object>) entry.getValue()) {
                // Each element is turned back into JSON text and re-parsed so that the registered
                // DateTime adapter applies to its fields.
                TimeDetails timeDetails = gson.fromJson(new JSONObject((Map<String, Object>) obj).toString(), TimeDetails.class);
                timeDetails.durationInMinutes = SortUtil.parseTimeAndGetMinutes(timeDetails.duration);
                timeDepArrStruct.timeDetailsList.add(timeDetails);
            }
            segment.timeDepArrStructs.add(timeDepArrStruct);
        }
        // The order comes from TimeDepArrStruct's own comparison.
        Collections.sort(segment.timeDepArrStructs);
        segment.airports = gson.fromJson(jsonObject.get("airports"), Airports.class);
        return segment;
    }
}
