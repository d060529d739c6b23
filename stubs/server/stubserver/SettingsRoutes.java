/* Part of the stand-in server (see StubServer): the terms and privacy pages that the app's Settings opens. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class SettingsRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        JsonObject pages = server.data("settings").getAsJsonObject("pages");
        JsonObject core = server.data("core");

        server.route("GET", "/stw/pages/(terms|privacy)", request -> {
            String companyName = null;
            for (JsonElement company : core.getAsJsonArray("primary_companies")) {
                if (company.getAsJsonObject().get("id").getAsString().equals(request.query.get("app-company"))) {
                    companyName = company.getAsJsonObject().get("name").getAsString();
                }
            }
            if (companyName == null) {
                return StubServer.Response.error(404, "Unknown company " + request.query.get("app-company"));
            }
            JsonObject page = pages.getAsJsonObject(request.group(1));
            String title = page.get("title").getAsString();
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + String.format(page.get("body").getAsString(), companyName) + "</p></body></html>";
            return new StubServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
