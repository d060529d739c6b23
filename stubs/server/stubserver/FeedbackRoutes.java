/* Part of the stand-in server (see StubServer): the issue reports the app sends, kept in order and listed back. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FeedbackRoutes implements StubServer.Routes {
    private JsonObject data;

    @Override
    public void register(StubServer server) {
        data = server.data("feedback");

        server.route("POST", "/stw/api/feedback", request -> {
            JsonObject feedback = request.json();
            String message = feedback.has("message") ? feedback.get("message").getAsString().trim() : "";
            if (!data.getAsJsonArray("types").contains(feedback.get("type"))) {
                return invalid("type", "Unknown type " + feedback.get("type"));
            }
            if (message.isEmpty()) {
                return invalid("message", "A message is required.");
            }
            // A report may come from a signed-out user (one who cannot log in); a signed-in one is named.
            if (request.header("Authorization") != null) {
                feedback.addProperty("user", server.requireUser(request));
            }
            synchronized (this) {
                data.getAsJsonArray("received").add(feedback);
            }
            return StubServer.Response.empty(201);
        });

        server.route("GET", "/stw/api/feedback", request -> {
            JsonArray received;
            synchronized (this) {
                received = data.getAsJsonArray("received").deepCopy();
            }
            return StubServer.Response.items(received);
        });
    }

    private static StubServer.Response invalid(String field, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        error.add("errors", errors);
        return StubServer.Response.json(422, error);
    }
}
