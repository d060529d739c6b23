/* Part of the stand-in server (see StubServer): the terms and privacy pages that the app's Settings opens. */
package stubserver;

import com.google.gson.JsonObject;

public class SettingsRoutes implements StubServer.Routes {
    /** The companies. */
    private final CoreRoutes core;

    SettingsRoutes(CoreRoutes core) {
        this.core = core;
    }

    @Override
    public void register(StubServer server) {
        JsonObject pages = server.data("settings").getAsJsonObject("pages");

        server.route("GET", "/stw/pages/(terms|privacy)", request -> {
            JsonObject company = core.company(request.query.get("app-company"));
            if (company == null) {
                return StubServer.Response.error(404, "Unknown company " + request.query.get("app-company"));
            }
            JsonObject page = pages.getAsJsonObject(request.group(1));
            String title = page.get("title").getAsString();
            String body = String.format(page.get("body").getAsString(), company.get("name").getAsString());
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body
                    + "</p></body></html>";
            return StubServer.Response.html(200, html);
        });
    }
}
