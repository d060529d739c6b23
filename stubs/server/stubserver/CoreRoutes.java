/* Part of the stand-in server (see StubServer): the app's config, the user, the companies and device sessions. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CoreRoutes implements StubServer.Routes {
    private JsonObject data;

    @Override
    public void register(StubServer server) {
        data = server.data("core");

        server.route("GET", "/stw/api/companies/([^/]+)/app-metadata", request -> {
            if (!data.get("company_slug").getAsString().equals(request.group(1))) {
                return StubServer.Response.error(404, "Unknown company " + request.group(1));
            }
            return StubServer.Response.json(data.get("app_metadata"));
        });

        server.route("GET", "/stw/api/companies", request -> {
            JsonObject companies = new JsonObject();
            companies.add("primary_companies", companies());
            return StubServer.Response.json(companies);
        });

        server.route("GET", "/stw/api/user", request -> StubServer.Response.item(user(server.requireUser(request))));

        server.route("POST", "/stw/api/user/devices/reset", request -> {
            server.revokeTokens(server.requireUser(request));
            return StubServer.Response.empty(204);
        });
    }

    /** The seed user with this id. */
    JsonObject user(String id) {
        JsonObject user = StubServer.byId(users(), id);
        if (user == null) {
            throw new StubServer.HttpError(404, "Unknown user " + id);
        }
        return user;
    }

    /** The seed users (the other areas read them here too). */
    JsonArray users() {
        return data.getAsJsonArray("users");
    }

    /** The company of this id, or null. */
    JsonObject company(String id) {
        return StubServer.byId(companies(), id);
    }

    private JsonArray companies() {
        return data.getAsJsonArray("primary_companies");
    }
}
