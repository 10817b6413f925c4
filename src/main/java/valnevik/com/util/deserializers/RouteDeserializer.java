/*
 * Builds a RoutesResponse from a search reply, keeping only the route of the first journey
 * segment. The top-level "code" is read without a presence check, so the reply must contain it.
 * When "data" is present, deserialize walks data.journey.journeySegments[0].journeySegment. It
 * parses "route" through getJsonObjectIfExists and rebuilds a minimal Journey →
 * JourneySegmentObject → RailwayJourneySegment chain around that single route. Every other field
 * of the segment is dropped.
 */
package valnevik.com.util.deserializers;

import android.util.Log;

import valnevik.com.railways.model.response.search.RoutesResponse;
import valnevik.com.railways.model.search.Journey;
import valnevik.com.railways.model.search.JourneyRoute;
import valnevik.com.railways.model.search.JourneySegmentObject;
import valnevik.com.railways.model.search.RailwayJourneySegment;
import valnevik.com.railways.model.search.RouteData;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RouteDeserializer implements JsonDeserializer<RoutesResponse> {

    @Override
    public RoutesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Log.d("taaag",json.toString());
        RoutesResponse routesResponse = new RoutesResponse();
        JsonObject rootObj = json.getAsJsonObject();
        routesResponse.setCode(rootObj.get("code").getAsString());
        if(rootObj.has("data")) {
            // "data", "journey", "journeySegments" and at least one array element must all exist
            // and have the expected JSON kinds, or the Gson accessors fail.
            JsonObject journeyObj = rootObj.get("data").getAsJsonObject().get("journey").getAsJsonObject();
            RouteData routeData = new RouteData();

            JsonObject segmentObj = journeyObj.get("journeySegments").getAsJsonArray()
                    .get(0).getAsJsonObject().get("journeySegment").getAsJsonObject();
            JourneyRoute journeyRoute = getJsonObjectIfExists(segmentObj, "route", JourneyRoute.class);
            RailwayJourneySegment segment = new RailwayJourneySegment();
            segment.setRoute(journeyRoute);
            JourneySegmentObject segmentObject = new JourneySegmentObject();
            segmentObject.setJourneySegment(segment);
            List<JourneySegmentObject> segmentList = new ArrayList<JourneySegmentObject>();
            segmentList.add(segmentObject);
            Journey journey = new Journey();
            journey.setJourneySegments(segmentList);
            routeData.setJourney(journey);

            routesResponse.setData(routeData);
        }

        return routesResponse;
    }


    /**
     * Returns null unless the key is present and its JSON text starts with "{", so arrays,
     * primitives and JSON null ("null") all give null. A new default Gson parses the value, so
     * adapters registered on the calling Gson are not used here.
     */
    public final <T> T getJsonObjectIfExists(JsonObject main, String key, Class<T> clazz) {
        T model = null;
        if(main.has(key)) {
            JsonElement mainJson = main.get(key);
            if(mainJson != null) {
                String modelText = mainJson.toString();
                if (modelText.startsWith("{")) {
                    model = new Gson().fromJson(modelText, clazz);
                }
            }
        }
        return model;
    }

}
