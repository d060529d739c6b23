/* Part of the stand-in server (see StubServer): the app's config, the user, the companies and device sessions. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CoreRoutes implements StubServer.Routes {
    private JsonObject data;
    /** The users whose devices were all signed out, in order. */
    final List<String> deviceResets = new ArrayList<>();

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
            companies.add("primary_companies", data.get("primary_companies"));
            return StubServer.Response.json(companies);
        });

        server.route("GET", "/stw/api/user", request -> StubServer.Response.item(user(server.requireUser(request))));

        server.route("POST", "/stw/api/user/devices/reset", request -> {
            String user = server.requireUser(request);
            deviceResets.add(user);
            server.revokeTokens(user);
            return StubServer.Response.empty(204);
        });
    }

    /** The seed user with this id. */
    JsonObject user(String id) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        throw new StubServer.HttpError(404, "Unknown user " + id);
    }

    JsonArray users() {
        return data.getAsJsonArray("users");
    }
}
