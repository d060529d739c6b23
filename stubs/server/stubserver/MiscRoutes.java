/* Part of the stand-in server (see StubServer): the user's settlements and commodity balances, the custom entities. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MiscRoutes implements StubServer.Routes {
    private JsonObject data;

    @Override
    public void register(StubServer server) {
        data = server.data("misc");

        server.route("GET", "/stw/api/settlements", request ->
                StubServer.Response.items(settlements(server.requireUser(request))));

        server.route("GET", "/stw/api/settlements/([^/]+)", request -> {
            for (JsonElement settlement : settlements(server.requireUser(request))) {
                if (settlement.getAsJsonObject().get("id").getAsString().equals(request.group(1))) {
                    return StubServer.Response.item(settlement);
                }
            }
            return StubServer.Response.error(404, "No settlement " + request.group(1));
        });

        server.route("GET", "/stw/api/commodity-balances/([^/]+)", request -> {
            JsonObject accounts = data.getAsJsonObject("commodity_balances").getAsJsonObject(server.requireUser(request));
            String remoteUserId = request.query.get("remote_user_id");
            JsonObject crops = accounts == null || remoteUserId == null ? null : accounts.getAsJsonObject(remoteUserId);
            if (crops == null || !crops.has(request.group(1))) {
                return StubServer.Response.error(404, "No " + request.group(1) + " balance for account " + remoteUserId);
            }
            return StubServer.Response.item(crops.get(request.group(1)));
        });

        server.route("GET", "/stw/api/custom-entities", request -> StubServer.Response.items(data.get("custom_entities")));
    }

    /** The user's settlements; a user with none has an empty list. */
    private JsonArray settlements(String user) {
        JsonObject all = data.getAsJsonObject("settlements");
        return all.has(user) ? all.getAsJsonArray(user) : new JsonArray();
    }
}
