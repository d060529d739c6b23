/*
 * Part of the stand-in server (see StubServer): sign-in. The identity server's OpenID Connect login under
 * /auth/realms/main/ (authorization page asking for the phone number, then for the code it texted; token endpoint
 * that exchanges the authorization code, checking PKCE), the STW API's legacy send-code / verify-code login, the
 * contact requests of people without an account, and /inbox/{phone or e-mail}: the messages that the codes were
 * "sent" in, as the user's phone or mailbox would show them.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AuthRoutes implements StubServer.Routes {
    private static final String OIDC = "/auth/realms/main/protocol/openid-connect/";

    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each phone number or e-mail address, until it is used. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> inbox = new ConcurrentHashMap<>();
    /** Authorization codes given out, each with its user, client, redirect URI, PKCE challenge and nonce. */
    private final Map<String, Map<String, String>> grants = new ConcurrentHashMap<>();
    /** The users and companies. */
    private final CoreRoutes core;
    private JsonObject data;

    AuthRoutes(CoreRoutes core) {
        this.core = core;
    }

    @Override
    public void register(StubServer server) {
        data = server.data("auth");

        server.route("GET", OIDC + "auth", this::authorize);
        server.route("POST", OIDC + "token", request -> token(server, request));
        server.route("GET", "/inbox/([^/]+)", request -> {
            JsonObject messages = new JsonObject();
            messages.add("messages", server.gson.toJsonTree(inbox.getOrDefault(login(request.group(1)), List.of())));
            return StubServer.Response.json(messages);
        });

        server.route("POST", "/stw/api/auth/send-code", request -> {
            JsonObject body = request.json();
            String login = login(text(body, body.has("email") ? "email" : "phone"));
            if (user(login) == null) {
                throw new StubServer.HttpError(404, "No account was found for " + login + ".");
            }
            send(login);
            return StubServer.Response.empty(204);
        });

        server.route("POST", "/stw/api/auth/verify-code", request -> {
            JsonObject body = request.json();
            String login = login(text(body, "login"));
            JsonObject user = user(login);
            if (user == null || !codes.remove(login, text(body, "code"))) {
                throw new StubServer.HttpError(400, data.get("code_wrong").getAsString());
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", server.issueToken(user.get("id").getAsString()));
            token.addProperty("token_type", "Bearer");
            return StubServer.Response.json(token);
        });

        server.route("POST", "/stw/api/contact-requests", request -> {
            Map<String, String> form = request.form();
            if (form.getOrDefault("name", "").trim().isEmpty() || !hasLocation(form)) {
                throw new StubServer.HttpError(422, "A name and one of the company's locations are required.");
            }
            return StubServer.Response.empty(204);
        });
    }

    /** The login page: first the phone number, then the texted code; the right code returns to the app. */
    private StubServer.Response authorize(StubServer.Request request) {
        Map<String, String> query = request.query;
        String redirect = query.get("redirect_uri");
        if (!registered(query.get("client_id"), redirect)) {
            return page(400, query, null, "Unknown client or redirect URI.");
        }
        if (!"code".equals(query.get("response_type"))) {
            return redirect(redirect, "error=unsupported_response_type", query.get("state"));
        }
        String phone = login(query.getOrDefault("phone", ""));
        if (phone.isEmpty()) {
            return page(200, query, null, null);
        }
        JsonObject user = user(phone);
        if (user == null) {
            return page(200, query, null, "No account was found for this phone number.");
        }
        String code = query.get("sms_code");
        if (code == null) {
            send(phone);
            return page(200, query, phone, null);
        }
        if (!codes.remove(phone, code)) {
            return page(200, query, phone, data.get("code_wrong").getAsString());
        }
        // Authorization codes stay valid here until they are exchanged, however long that takes.
        // RFC 6749 instead has the authorization server make a code expire shortly after it is
        // issued.
        String grant = UUID.randomUUID().toString();
        grants.put(grant, Map.of(
                "user", user.get("id").getAsString(),
                "client_id", query.get("client_id"),
                "redirect_uri", redirect,
                "code_challenge", query.getOrDefault("code_challenge", ""),
                "code_challenge_method", query.getOrDefault("code_challenge_method", "plain"),
                "nonce", query.getOrDefault("nonce", "")));
        return redirect(redirect, "code=" + grant, query.get("state"));
    }

    private StubServer.Response token(StubServer server, StubServer.Request request) {
        Map<String, String> form = request.form();
        // Only the authorization_code grant is accepted. The refresh token issued below is never
        // stored, so unlike OAuth 2.0's refresh_token grant, it can never be exchanged here for
        // new tokens.
        if (!"authorization_code".equals(form.get("grant_type"))) {
            return oauthError("unsupported_grant_type", "Only authorization codes are exchanged here.");
        }
        Map<String, String> grant = grants.remove(form.getOrDefault("code", ""));
        if (grant == null || !grant.get("client_id").equals(form.get("client_id"))
                || !grant.get("redirect_uri").equals(form.get("redirect_uri"))) {
            return oauthError("invalid_grant", "The code is unknown, used, or not for this client.");
        }
        // A recorded challenge is compared without checking the verifier's length or characters,
        // whereas RFC 7636 requires 43 to 128 characters from its unreserved set.
        if (!grant.get("code_challenge").isEmpty() && !grant.get("code_challenge")
                .equals(challenge(form.getOrDefault("code_verifier", ""), grant.get("code_challenge_method")))) {
            return oauthError("invalid_grant", "The code verifier does not match the code challenge.");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", data.get("issuer").getAsString());
        claims.addProperty("sub", grant.get("user"));
        claims.addProperty("aud", grant.get("client_id"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + data.get("token_expires_in").getAsLong());
        if (!grant.get("nonce").isEmpty()) {
            claims.addProperty("nonce", grant.get("nonce"));
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", server.issueToken(grant.get("user")));
        tokens.addProperty("refresh_token", UUID.randomUUID().toString());
        // The ID token is unsigned (alg none, empty third part), whereas an OpenID Connect
        // provider signs it, so any client that verifies signatures rejects it. It is also issued
        // whatever scope was requested, since the scope is never read, while OpenID Connect
        // returns one only for requests with the openid scope.
        tokens.addProperty("id_token", base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".");
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", data.get("token_expires_in").getAsLong());
        return StubServer.Response.json(tokens);
    }

    /** A phone number as its digits, an e-mail address in lower case. */
    private static String login(String text) {
        return text.contains("@") ? text.trim().toLowerCase() : text.replaceAll("\\D", "");
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private JsonObject user(String login) {
        for (JsonElement element : core.users()) {
            JsonObject user = element.getAsJsonObject();
            if (login.equals(user.get("phone_login").getAsString())
                    || login.equals(user.get("email_login").getAsString().toLowerCase())) {
                return user;
            }
        }
        return null;
    }

    private void send(String login) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(login, code);
        inbox.computeIfAbsent(login, key -> new ArrayList<>())
                .add(String.format(data.get("code_message").getAsString(), code));
    }

    private boolean registered(String clientId, String redirect) {
        for (JsonElement client : data.getAsJsonArray("clients")) {
            if (client.getAsJsonObject().get("client_id").getAsString().equals(clientId)) {
                for (JsonElement uri : client.getAsJsonObject().getAsJsonArray("redirect_uris")) {
                    if (uri.getAsString().equals(redirect)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean hasLocation(Map<String, String> form) {
        JsonObject company = core.company(form.get("company_id"));
        return company != null && StubServer.byId(company.getAsJsonObject("locations").getAsJsonArray("items"),
                form.get("location_id")) != null;
    }

    private static String challenge(String verifier, String method) {
        if (!"S256".equals(method)) {
            return verifier;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static StubServer.Response redirect(String redirect, String parameters, String state) {
        String location = redirect + (redirect.contains("?") ? "&" : "?") + parameters
                + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8));
        return new StubServer.Response(302, "text/html", new byte[0]).header("Location", location);
    }

    private static StubServer.Response oauthError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return StubServer.Response.json(400, body);
    }

    /**
     * The login form: the authorization request's parameters carried along, the phone number (then the code) asked
     * for. The app puts a code it read from an SMS in with window.setCode(code).
     */
    private static StubServer.Response page(int status, Map<String, String> query, String phone, String error) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>Log in</title></head><body><form method=\"get\">");
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            if (!parameter.getKey().equals("phone") && !parameter.getKey().equals("sms_code")) {
                html.append(input("hidden", parameter.getKey(), parameter.getValue()));
            }
        }
        if (error != null) {
            html.append("<p class=\"error\">").append(StubServer.escape(error)).append("</p>");
        }
        if (phone == null) {
            html.append("<label>Phone number ")
                    .append(input("tel", "phone", query.getOrDefault("login_hint", ""))).append("</label>");
        } else {
            html.append(input("hidden", "phone", phone)).append("<label>Code we texted you ")
                    .append(input("text", "sms_code", "")).append("</label>")
                    .append("<script>window.setCode = function (code) {"
                            + " document.getElementsByName('sms_code')[0].value = code; document.forms[0].submit(); };"
                            + "</script>");
        }
        html.append("<button type=\"submit\">Continue</button></form></body></html>");
        return StubServer.Response.html(status, html.toString());
    }

    private static String input(String type, String name, String value) {
        return "<input type=\"" + type + "\" name=\"" + StubServer.escape(name) + "\" value=\""
                + StubServer.escape(value) + "\">";
    }
}
