package valnevik.com.util.deserializers;

import android.util.Log;

import valnevik.com.railways.model.prebook.BookingData;
import valnevik.com.railways.model.prebook.PrebookResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PrebookDeserializer implements JsonDeserializer<PrebookResponse> {

    @Override
    public PrebookResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        PrebookResponse prebookResponse = new PrebookResponse();

        JsonObject jsonObject;

        // An array root is detected from its text and only its first element is read, so an array
        // response must hold at least one element.
        if(json.toString().startsWith("[")) {
            JsonArray jsonArray = json.getAsJsonArray();
            Log.d("taaag", jsonArray.size() + " response size");
            jsonObject = jsonArray.get(0).getAsJsonObject(); // only the first element of an array response is used
        } else {
            jsonObject = json.getAsJsonObject();
        }

        if(jsonObject.has("code")) {
            prebookResponse.setCode(jsonObject.get("code").getAsString());
        }

        if(jsonObject.has("dsc")) {
            prebookResponse.setDsc(jsonObject.get("dsc").getAsString());
        }

        if(jsonObject.has("data")) {
            // "data" must be a JSON object; a JSON null or a primitive here makes getAsJsonObject
            // throw.
            JsonObject dataJson = jsonObject.get("data").getAsJsonObject();

            String orderId = getValueIfExists(dataJson, "order_id");
            String code = getValueIfExists(dataJson, "code");

            BookingData bookingData = new BookingData(orderId, code);
            prebookResponse.setData(bookingData);
        }

        return prebookResponse;
    }

    /**
     * Returns the text of a primitive value without quotes, so "abc" comes back as "abc" and 42
     * comes back as "42"; other values come back as their JSON text. Returns null when the key is absent.
     */
    public final String getValueIfExists(JsonObject object, String key) {
        if(object.has(key)) {
            JsonElement value = object.get(key);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } else {
            return null;
        }
    }

}
