/*
 * Part of the stand-in server (see StubServer): offers, kept in one store seeded from data/offers.json. The CQG offers
 * service (/offers/...: the user's accounts, an offer on a CQG bid, an offer, withdrawing one) and the app's own offer
 * calls (/stw/api/offers...: the options of an offer on a DTN bid, submitting one, the user's offers). Bids, their
 * crops and locations come from data/cashbids.json; a bid's delivery period is read from its description. Only
 * offers in a status the data lists as withdrawable can be withdrawn.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfferRoutes implements StubServer.Routes {
    private static final Pattern PERIOD = Pattern.compile("(\\w{3}) (?:(\\d+)-(\\d+) )?(\\d{4})");

    private JsonObject data;
    private JsonArray locations;
    private final List<JsonObject> offers = new ArrayList<>();
    private long nextId;

    @Override
    public void register(StubServer server) {
        data = server.data("offers");
        locations = server.data("cashbids").getAsJsonArray("locations");
        data.getAsJsonArray("offers").forEach(offer -> offers.add(offer.getAsJsonObject()));
        nextId = data.get("next_id").getAsLong();

        server.route("GET", "/offers/accounts", request -> StubServer.Response.items(accounts(server.requireUser(request))));

        server.route("POST", "/offers/offers", request -> {
            String user = server.requireUser(request);
            JsonObject made = request.json();
            JsonObject[] bid = find("cqg_crops", null, null, made.get("bid_id").getAsString());
            JsonObject offer = keep(user, bid, account(user, text(made, "account_id")));
            offer.add("commodity", bid[1].get("commodity"));
            offer.add("type", bid[1].get("type"));
            for (String field : new String[]{"price", "quantity", "unit_of_measure", "expiration", "comments"}) {
                offer.add(field, made.get(field));
            }
            return StubServer.Response.item(cqg(offer));
        });

        server.route("GET", "/offers/offers/(\\d+)", request ->
                StubServer.Response.item(cqg(offer(server.requireUser(request), request.group(1)))));

        server.route("POST", "/offers/offers/(\\d+)/withdraw", request -> {
            JsonObject offer = offer(server.requireUser(request), request.group(1));
            if (!withdrawable(offer)) {
                throw new StubServer.HttpError(409, "Offer #" + request.group(1) + " can no longer be withdrawn.");
            }
            offer.add("status", data.get("withdrawn_status"));
            return StubServer.Response.empty(204);
        });

        server.route("GET", "/stw/api/offers/options", request -> {
            String user = server.requireUser(request);
            JsonObject[] bid = find("dtn_crops", request.query.get("location_id"), request.query.get("crop_id"),
                    request.query.get("cash_bid_id"));
            String[] period = period(bid[2]);
            JsonObject options = new JsonObject();
            options.add("offer_type_options", data.get("offer_types"));
            options.add("delivery_method_options", data.get("delivery_methods"));
            options.addProperty("delivery_start", period[0]);
            options.addProperty("delivery_end", period[1]);
            options.add("commodity", bid[1].get("name"));
            String[][] fields = {{"futures_month", "symbol"}, {"cash_price", "current_bid"}, {"basis", "basis_price"},
                    {"futures_price", "futures_price"}};
            for (String[] field : fields) {
                options.add(field[0], bid[2] == null ? JsonNull.INSTANCE : bid[2].get(field[1]));
            }
            options.add("account", account(user, request.query.get("account")));
            options.add("unit_of_measure", data.get("unit_of_measure"));
            return StubServer.Response.item(options);
        });

        server.route("POST", "/stw/api/offers", request -> {
            String user = server.requireUser(request);
            JsonObject made = request.json();
            String bidId = text(made, "remote_cash_bid_id");
            if (bidId == null) {
                throw new StubServer.HttpError(400, "An offer is made on a bid.");
            }
            JsonObject[] bid = find("dtn_crops", null, null, bidId);
            JsonObject offer = keep(user, bid, account(user, text(made, "account")));
            offer.add("commodity", bid[1].get("name"));
            offer.add("type", named("offer_types", made.get("offer_type_id")).get("type"));
            offer.add("delivery_method_id", made.get("delivery_method_id"));
            offer.add("delivery_method_name", named("delivery_methods", made.get("delivery_method_id")).get("name"));
            offer.add("unit_of_measure", data.get("unit_of_measure"));
            offer.add("price", made.get("offer_price"));
            offer.add("expiration", made.get("expires"));
            for (String field : new String[]{"quantity", "side_id", "delivery_start", "delivery_end", "comments"}) {
                offer.add(field, made.get(field));
            }
            return StubServer.Response.item(dtn(offer));
        });

        server.route("GET", "/stw/api/offers", request -> {
            String user = server.requireUser(request);
            JsonArray items = new JsonArray();
            offers.stream().filter(offer -> offer.get("user").getAsString().equals(user)).forEach(offer -> items.add(dtn(offer)));
            return StubServer.Response.items(items);
        });
    }

    private JsonArray accounts(String user) {
        JsonArray accounts = data.getAsJsonObject("accounts").getAsJsonArray(user);
        return accounts == null ? new JsonArray() : accounts;
    }

    /** The user's account of that id, or their first when none is named. */
    private JsonObject account(String user, String id) {
        for (JsonElement account : accounts(user)) {
            if (id == null || account.getAsJsonObject().get("id").getAsString().equals(id)) {
                return account.getAsJsonObject();
            }
        }
        throw new StubServer.HttpError(400, "No account " + id + " for this user.");
    }

    private static String text(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : null;
    }

    /** The entry of data[list] whose id is the id given (a number or a string). */
    private JsonObject named(String list, JsonElement id) {
        for (JsonElement entry : data.getAsJsonArray(list)) {
            if (id != null && !id.isJsonNull() && entry.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                return entry.getAsJsonObject();
            }
        }
        throw new StubServer.HttpError(400, "Unknown " + list + " id " + id + ".");
    }

    /** Location, crop and bid (null when no bid id is given) among the crops of one source; null ids match any. */
    private JsonObject[] find(String source, String locationId, String cropId, String bidId) {
        for (JsonElement location : locations) {
            JsonArray crops = location.getAsJsonObject().getAsJsonArray(source);
            if (crops == null || locationId != null && !location.getAsJsonObject().get("id").getAsString().equals(locationId)) {
                continue;
            }
            for (JsonElement crop : crops) {
                if (cropId != null && !crop.getAsJsonObject().get("id").getAsString().equals(cropId)) {
                    continue;
                }
                for (JsonElement bid : crop.getAsJsonObject().getAsJsonArray("bids")) {
                    if (bidId == null || bid.getAsJsonObject().get("id").getAsString().equals(bidId)) {
                        JsonObject found = bidId == null ? null : bid.getAsJsonObject();
                        return new JsonObject[]{location.getAsJsonObject(), crop.getAsJsonObject(), found};
                    }
                }
            }
        }
        throw new StubServer.HttpError(404, "No bid " + bidId + " for crop " + cropId + " at location " + locationId + ".");
    }

    /** A bid's delivery period from its description ("Jul 2026" or "Jul 1-31 2026"), ISO dates; nulls without one. */
    private static String[] period(JsonObject bid) {
        Matcher match = PERIOD.matcher(bid == null ? "" : bid.get("description").getAsString());
        if (!match.matches()) {
            return new String[2];
        }
        YearMonth month = YearMonth.parse(match.group(1) + " " + match.group(4), DateTimeFormatter.ofPattern("MMM yyyy", Locale.US));
        LocalDate start = match.group(2) == null ? month.atDay(1) : month.atDay(Integer.parseInt(match.group(2)));
        LocalDate end = match.group(3) == null ? month.atEndOfMonth() : month.atDay(Integer.parseInt(match.group(3)));
        return new String[]{iso(start), iso(end)};
    }

    private static String iso(LocalDate day) {
        return day.atStartOfDay().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** A new offer of the user on the bid, kept first in the store with its new id and status. */
    private JsonObject keep(String user, JsonObject[] bid, JsonObject account) {
        String[] period = period(bid[2]);
        JsonObject offer = new JsonObject();
        offer.addProperty("id", nextId++);
        offer.addProperty("user", user);
        offer.add("bid_id", bid[2].get("id"));
        offer.add("location_id", bid[0].get("id"));
        offer.add("location", bid[0].get("name"));
        offer.add("account_id", account.get("id"));
        offer.add("account_name", account.get("name"));
        offer.addProperty("delivery_start", period[0]);
        offer.addProperty("delivery_end", period[1]);
        offer.add("status", data.get("new_status"));
        offers.add(0, offer);
        return offer;
    }

    private JsonObject offer(String user, String id) {
        for (JsonObject offer : offers) {
            if (offer.get("id").getAsString().equals(id) && offer.get("user").getAsString().equals(user)) {
                return offer;
            }
        }
        throw new StubServer.HttpError(404, "No offer #" + id + ".");
    }

    private boolean withdrawable(JsonObject offer) {
        return data.getAsJsonArray("withdrawable_statuses").contains(offer.get("status"));
    }

    /** The offer as the CQG offers service sends it. */
    private JsonObject cqg(JsonObject offer) {
        JsonObject shown = offer.deepCopy();
        shown.addProperty("id", offer.get("id").getAsString());
        shown.add("delivery_method", offer.get("delivery_method_name"));
        shown.addProperty("can_withdraw", withdrawable(offer));
        return shown;
    }

    /** The offer as the app's own API lists it. */
    private static JsonObject dtn(JsonObject offer) {
        String[][] fields = {{"id", "id"}, {"elevator_id", "location_id"}, {"elevator_name", "location"},
                {"crop_name", "commodity"}, {"account", "account_name"}, {"quantity", "quantity"},
                {"quantity_uom", "unit_of_measure"}, {"status_name", "status"}, {"offer_price", "price"},
                {"delivery_method_id", "delivery_method_id"}, {"delivery_method_name", "delivery_method_name"}};
        JsonObject shown = new JsonObject();
        for (String[] field : fields) {
            shown.add(field[0], offer.get(field[1]));
        }
        return shown;
    }
}
