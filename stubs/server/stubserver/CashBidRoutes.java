/*
 * Part of the stand-in server (see StubServer): cash bids of the company's locations, from data/cashbids.json, in
 * both sources' forms: the CQG service's (/api/cash-bids/...) and the app's own API with DTN data (/stw/api/locations/...).
 * A location without "cqg_crops" is not carried by the CQG service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CashBidRoutes implements StubServer.Routes {
    private static final String[] FUTURES_FIELDS = {"symbol", "futures_price", "futures_change", "futures_change_sign"};
    private JsonObject data;

    @Override
    public void register(StubServer server) {
        data = server.data("cashbids");

        server.route("GET", "/api/cash-bids/locations", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("locations")) {
                JsonObject location = element.getAsJsonObject();
                if (location.has("cqg_crops")) {
                    JsonObject cqg = new JsonObject();
                    cqg.add("location_id", location.get("id"));
                    cqg.add("location_name", location.get("name"));
                    JsonArray crops = new JsonArray();
                    for (JsonElement crop : location.getAsJsonArray("cqg_crops")) {
                        crops.add(cqgCrop(crop.getAsJsonObject(), request, "true".equals(request.query.get("comprehensive"))));
                    }
                    cqg.add("crops", crops);
                    items.add(cqg);
                }
            }
            return StubServer.Response.items(items, meta());
        });

        server.route("GET", "/api/cash-bids/crops/([^/]+)", request -> {
            for (JsonElement location : data.getAsJsonArray("locations")) {
                JsonArray crops = location.getAsJsonObject().getAsJsonArray("cqg_crops");
                JsonObject crop = crops == null ? null : StubServer.byId(crops, request.group(1));
                if (crop != null) {
                    JsonObject single = new JsonObject();
                    single.add("crop", cqgCrop(crop, request, true));
                    return withMeta(single);
                }
            }
            throw new StubServer.HttpError(404, "No crop " + request.group(1) + ".");
        });

        server.route("GET", "/stw/api/locations/(\\d+)", request -> {
            JsonObject location = location(request.group(1));
            JsonObject stw = location.deepCopy();
            stw.remove("dtn_crops");
            stw.remove("cqg_crops");
            stw.addProperty("id", location.get("id").getAsString());
            stw.addProperty("is_included", true);
            JsonObject crops = new JsonObject();
            crops.add("items", location.get("dtn_crops"));
            crops.add("meta", meta());
            stw.add("crops", crops);
            JsonObject hours = new JsonObject();
            hours.add("item", location.get("hours_of_operation"));
            stw.add("hours_of_operation", hours);
            return StubServer.Response.item(stw);
        });

        server.route("GET", "/stw/api/locations/(\\d+)/crops/([^/]+)", request -> {
            JsonObject crop = StubServer.byId(location(request.group(1)).getAsJsonArray("dtn_crops"), request.group(2));
            if (crop == null) {
                throw new StubServer.HttpError(404, "No crop " + request.group(2) + " at this location.");
            }
            return withMeta(crop);
        });
    }

    private JsonObject location(String id) {
        JsonObject location = StubServer.byId(data.getAsJsonArray("locations"), id);
        if (location == null) {
            throw new StubServer.HttpError(404, "No location " + id + ".");
        }
        return location;
    }

    /** The crop with at most bid_limit bids; the futures fields of each bid only when comprehensive. */
    private static JsonObject cqgCrop(JsonObject crop, StubServer.Request request, boolean comprehensive) {
        JsonObject copy = crop.deepCopy();
        JsonArray bids = new JsonArray();
        String limit = request.query.get("bid_limit");
        for (JsonElement bid : crop.getAsJsonArray("bids")) {
            if (limit != null && bids.size() >= Integer.parseInt(limit)) {
                break;
            }
            JsonObject shown = bid.getAsJsonObject().deepCopy();
            for (String field : comprehensive ? new String[0] : FUTURES_FIELDS) {
                shown.remove(field);
            }
            bids.add(shown);
        }
        copy.add("bids", bids);
        return copy;
    }

    private JsonObject meta() {
        JsonObject meta = new JsonObject();
        meta.add("last_updated", data.get("last_updated"));
        return meta;
    }

    private StubServer.Response withMeta(JsonObject item) {
        JsonObject answer = new JsonObject();
        answer.add("item", item);
        answer.add("meta", meta());
        return StubServer.Response.json(answer);
    }
}
