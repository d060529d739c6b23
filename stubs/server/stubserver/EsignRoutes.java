/*
 * Part of the stand-in server (see StubServer): e-sign. The user's proposed contracts, each contract's signing page
 * (signing there records the signature and sends the browser on to the completion URL) and its preview PDF, made
 * from the contract as it stands.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EsignRoutes implements StubServer.Routes {
    /** Where the signing page ends (the app watches for it), with the query contract_id and status. */
    static final String COMPLETION_PATH = "stw/esign/complete";

    private JsonObject data;

    @Override
    public void register(StubServer server) {
        data = server.data("esign");

        server.route("GET", "/stw/api/esign/contracts", request -> {
            JsonArray contracts = data.getAsJsonObject("contracts").getAsJsonArray(server.requireUser(request));
            if (contracts == null) {
                return StubServer.Response.error(403, data.get("no_accounts_message").getAsString());
            }
            JsonArray items = new JsonArray();
            for (JsonElement contract : contracts) {
                JsonObject item = contract.getAsJsonObject().deepCopy();
                item.remove("terms");
                items.add(item);
            }
            return StubServer.Response.items(items);
        });

        server.route("GET", "/stw/esign/sign/([^/]+)", request -> {
            JsonObject contract = find("signing_url", "/stw/esign/sign/" + request.group(1));
            if (signature(contract).get("signed_at").isJsonNull()) {
                return html(signingPage(contract));
            }
            return html(completionRedirect(server, contract, "already_signed"));
        });

        server.route("POST", "/stw/esign/sign/([^/]+)", request -> {
            JsonObject contract = find("signing_url", "/stw/esign/sign/" + request.group(1));
            String name = request.form().getOrDefault("signer_name", "").trim();
            String status;
            if (!signature(contract).get("signed_at").isJsonNull()) {
                status = "already_signed";
            } else if ("decline".equals(request.form().get("action"))) {
                status = "declined";
            } else if (name.isEmpty()) {
                status = "missing_name";
            } else {
                signature(contract).addProperty("signed_at", OffsetDateTime.now().toString());
                signature(contract).addProperty("signer_name", name);
                status = "signed";
            }
            return html(completionRedirect(server, contract, status));
        });

        server.route("GET", "/" + COMPLETION_PATH, request ->
                html("<p>" + StubServer.escape(request.query.get("status")) + "</p>"));

        server.route("GET", "/files/esign/.+", request -> {
            JsonObject contract = find("preview_url", request.path);
            return new StubServer.Response(200, "application/pdf", pdf(previewLines(contract)));
        });
    }

    /** The contract whose field (a URL in the data, or the signature's) ends with the path. */
    private JsonObject find(String field, String path) {
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("contracts").entrySet()) {
            for (JsonElement element : list.getValue().getAsJsonArray()) {
                JsonObject contract = element.getAsJsonObject();
                JsonObject holder = contract.has(field) ? contract : signature(contract);
                if (holder.get(field).getAsString().endsWith(path)) {
                    return contract;
                }
            }
        }
        throw new StubServer.HttpError(404, "No contract at " + path);
    }

    private static JsonObject signature(JsonObject contract) {
        return contract.getAsJsonObject("signature");
    }

    private static String signingPage(JsonObject contract) {
        String title = contract.get("title").getAsString();
        StringBuilder page = new StringBuilder("<h1>" + StubServer.escape(title) + "</h1><ul>");
        for (JsonElement term : contract.getAsJsonArray("terms")) {
            page.append("<li>").append(StubServer.escape(term.getAsString())).append("</li>");
        }
        return page.append("</ul><form method=\"post\"><label>Your full name <input name=\"signer_name\" required>")
                .append("</label><button name=\"action\" value=\"sign\">Sign</button>")
                .append("<button name=\"action\" value=\"decline\" formnovalidate>Decline</button></form>")
                .toString();
    }

    /** A page that sends the browser on to the completion URL. */
    private static String completionRedirect(StubServer server, JsonObject contract, String status) {
        String url = server.url() + COMPLETION_PATH + "?contract_id=" + contract.get("contract_id").getAsString()
                + "&status=" + status;
        return "<meta http-equiv=\"refresh\" content=\"0; url=" + url + "\"><script>location.replace(\"" + url
                + "\")</script><a href=\"" + url + "\">Continue</a>";
    }

    /** A phone-sized page with this body. */
    private static StubServer.Response html(String body) {
        return StubServer.Response.html(200, "<!DOCTYPE html><html><head><meta name=\"viewport\" "
                + "content=\"width=device-width\"></head><body>" + body + "</body></html>");
    }

    private static List<String> previewLines(JsonObject contract) {
        List<String> lines = new ArrayList<>();
        lines.add(contract.get("title").getAsString());
        lines.add("Contract #" + contract.get("contract_id").getAsString());
        for (JsonElement term : contract.getAsJsonArray("terms")) {
            lines.add(term.getAsString());
        }
        JsonObject signature = signature(contract);
        lines.add(signature.get("signed_at").isJsonNull() ? "Not signed"
                : "Signed by " + signature.get("signer_name").getAsString() + " on "
                + signature.get("signed_at").getAsString());
        return lines;
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(")'");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
