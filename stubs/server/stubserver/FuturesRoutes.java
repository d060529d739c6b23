/* Part of the stand-in server (see StubServer): the futures service's quotes, each crop's contract months. */
package stubserver;

import com.google.gson.JsonObject;

public class FuturesRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        JsonObject data = server.data("futures");

        server.route("GET", "/api/futures", request -> StubServer.Response.items(data.get("crops"), data.get("meta")));
    }
}
