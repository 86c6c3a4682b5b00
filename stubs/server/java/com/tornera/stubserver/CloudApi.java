// Stand-in server for the app's backend: uploads, PactSafe, and the Firestore, Remote Config and Twilio services.
package com.tornera.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.tornera.stubserver.Store.list;
import static com.tornera.stubserver.Store.map;
import static com.tornera.stubserver.Store.obj;
import static com.tornera.stubserver.Store.str;

/**
 * The paths outside GraphQL and REST:
 * PUT /uploads/{key}?sig=... stores bytes (only with the signature getSignedURL or updatePhotoLink
 * handed out), GET /uploads/{key} returns them;
 * the PactSafe activity API: GET /pactsafe/load/json?sid&amp;gkey, POST /pactsafe/send?cid&amp;vid&amp;sig&amp;et&amp;...,
 * GET /pactsafe/latest?sig&amp;gkey&amp;sid;
 * GET and PUT /firestore/{collection}/{document} (PUT ?merge=true keeps the other fields);
 * GET /remote-config; and the Twilio Conversations paths under /twilio, which need
 * Authorization: Bearer &lt;the token fetchTwilioAccessToken returns&gt;, whose identity is the user id,
 * except the temporary media URLs GET /twilio/media/{sid}, served by the URL alone.
 */
final class CloudApi {

    private final StubServer server;
    private final Store store;

    CloudApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void handle(StubServer.Call call) throws IOException {
        String p = call.path;
        if (p.startsWith("/uploads/")) {
            uploads(call, p.substring("/uploads/".length()));
        } else if (p.startsWith("/pactsafe/")) {
            pactSafe(call, p.substring("/pactsafe/".length()));
        } else if (p.startsWith("/firestore/")) {
            firestore(call, call.segments("/firestore/"));
        } else if (p.equals("/remote-config") && call.method.equals("GET")) {
            call.sendJson(200, map(store.data, "remoteConfig"));
        } else if (p.startsWith("/twilio/")) {
            twilio(call, call.segments("/twilio/"));
        } else {
            throw new StubError("NOT_FOUND", 404, "No route " + call.method + " " + p);
        }
    }

    // ---- uploads ------------------------------------------------------------------------------

    private void uploads(StubServer.Call call, String key) throws IOException {
        if (call.method.equals("PUT")) {
            if (!server.uploadSignature(key).equals(call.param("sig"))) {
                throw new StubError("FORBIDDEN", 403, "Not a signed upload URL");
            }
            store.blobs.put(key, call.body);
            String type = call.header("Content-Type");
            store.blobTypes.put(key, type == null || type.isEmpty() ? "image/jpeg" : type);
            call.send(200, null, new byte[0]);
        } else if (call.method.equals("GET")) {
            byte[] bytes = store.blobs.get(key);
            if (bytes == null) {
                throw new StubError("NOT_FOUND", 404, "Nothing uploaded at " + key);
            }
            call.send(200, store.blobTypes.get(key), bytes);
        } else {
            throw new StubError("BAD_REQUEST", 405, "PUT or GET an upload");
        }
    }

    // ---- PactSafe -----------------------------------------------------------------------------

    private Map<String, Object> pactSafe() {
        return map(store.data, "pactsafe");
    }

    private Map<String, Object> group(String key) {
        return list(pactSafe(), "groups").stream().filter(g -> Objects.equals(key, str(g, "key"))).findFirst()
                .orElseThrow(() -> new StubError("NOT_FOUND", 404, "No PactSafe group " + key));
    }

    private void pactSafe(StubServer.Call call, String path) throws IOException {
        switch (call.method + " " + path) {
            case "GET load/json":
                call.sendJson(200, group(call.param("gkey")));
                break;
            case "POST send": {
                String signer = call.param("sig");
                String[] contracts = Objects.toString(call.param("cid"), "").split(",");
                if (signer == null || signer.isEmpty() || contracts[0].isEmpty()) {
                    throw new StubError("BAD_REQUEST", 400, "sig and cid are required");
                }
                list(pactSafe(), "activity").add(obj("signer", signer, "event", call.param("et"), "contracts", call.param("cid"),
                        "versions", call.param("vid"), "group", call.param("gid"), "customData", call.param("cus"),
                        "site", call.param("sid"), "time", Store.nowIso()));
                if ("agreed".equals(call.param("et"))) {
                    Map<String, Object> signed = (Map<String, Object>) map(pactSafe(), "signatures")
                            .computeIfAbsent(signer, k -> new LinkedHashMap<String, Object>());
                    for (String c : contracts) {
                        signed.put(c.trim(), true);
                    }
                }
                call.send(200, null, new byte[0]);
                break;
            }
            case "GET latest": {
                // Signatures are kept per contract, not per version, so an agreement still counts
                // after a contract changes, unlike PactSafe's latest, which reports whether the
                // signer accepted each contract's current version.
                Map<String, Object> signed = map(map(pactSafe(), "signatures"), Objects.toString(call.param("sig"), ""));
                Map<String, Object> out = new LinkedHashMap<>();
                for (String c : str(group(call.param("gkey")), "contract_ids").split(",")) {
                    out.put(c.trim(), signed != null && Boolean.TRUE.equals(signed.get(c.trim())));
                }
                call.sendJson(200, out);
                break;
            }
            default:
                throw new StubError("NOT_FOUND", 404, "No route " + call.method + " /pactsafe/" + path);
        }
    }

    // ---- Firestore and Remote Config ----------------------------------------------------------

    private void firestore(StubServer.Call call, String[] p) throws IOException {
        if (p.length != 2) {
            throw new StubError("NOT_FOUND", 404, "Use /firestore/{collection}/{document}");
        }
        Map<String, Object> collections = map(store.data, "firestore");
        if (call.method.equals("GET")) {
            Map<String, Object> collection = map(collections, p[0]);
            Map<String, Object> doc = collection == null ? null : map(collection, p[1]);
            if (doc == null) {
                throw new StubError("NOT_FOUND", 404, "No document " + p[0] + "/" + p[1]);
            }
            call.sendJson(200, doc);
        } else if (call.method.equals("PUT")) {
            Map<String, Object> collection = (Map<String, Object>) collections.computeIfAbsent(p[0], k -> new LinkedHashMap<String, Object>());
            Map<String, Object> fields = call.json(Map.class);
            Map<String, Object> doc = "true".equals(call.param("merge")) && collection.get(p[1]) != null
                    ? map(collection, p[1]) : new LinkedHashMap<>();
            // putAll replaces a nested map field whole even with merge, unlike a Firestore merge
            // write, which merges nested maps field by field and keeps the keys not sent.
            doc.putAll(fields);
            collection.put(p[1], doc);
            call.sendJson(200, doc);
        } else {
            throw new StubError("BAD_REQUEST", 405, "GET or PUT a document");
        }
    }

    // ---- Twilio Conversations -----------------------------------------------------------------

    private void twilio(StubServer.Call call, String[] p) throws IOException {
        String identity = server.verify(call.bearer(), "twilio");
        if (identity == null && !(call.method.equals("GET") && p.length == 2 && p[0].equals("media"))) {
            throw new StubError("UNAUTHENTICATED", 401, "A Twilio access token is required");
        }
        String route = call.method + " " + (p.length > 1 ? p[0] + "/*" + (p.length > 2 ? "/" + p[2] : "") : String.join("/", p));
        switch (route) {
            case "GET conversations":
                call.sendJson(200, store.conversationsOf(identity).stream().map(c -> obj("sid", str(c, "twilio_conversation_id"),
                        "uniqueName", str(c, "uniqueName"), "friendlyName", str(c, "friendlyName"), "attributes", str(c, "attributes"),
                        "dateCreated", str(c, "dateCreated"))).collect(Collectors.toList()));
                break;
            case "GET conversations/*/participants":
                // These participant sids are MB plus at most eight hex digits of a hash, unlike
                // Twilio sids, which are two letters and 32 hex digits.
                call.sendJson(200, ((List<String>) conversation(identity, p[1]).get("participants")).stream()
                        .map(id -> obj("sid", "MB" + Integer.toHexString((p[1] + id).hashCode()), "identity", id, "attributes", "{}"))
                        .collect(Collectors.toList()));
                break;
            case "GET conversations/*/messages": {
                List<Map<String, Object>> messages = list(conversation(identity, p[1]), "messages");
                Long before = call.longParam("before");
                Long limit = call.longParam("limit");
                List<Map<String, Object>> older = messages.stream().filter(m -> before == null || Store.num(m, "index") < before)
                        .collect(Collectors.toList());
                int n = limit == null ? older.size() : (int) Math.min(limit, older.size());
                call.sendJson(200, older.subList(older.size() - n, older.size()));
                break;
            }
            case "POST conversations/*/messages":
                call.sendJson(200, post(identity, conversation(identity, p[1]), call.json(Map.class)));
                break;
            case "GET media/*": {
                // The media stays readable for as long as the store holds it, unlike Twilio's
                // temporary media URLs, which expire.
                byte[] bytes = store.blobs.get("twilio-media/" + p[1]);
                if (bytes == null) {
                    throw new StubError("NOT_FOUND", 404, "No media " + p[1]);
                }
                call.send(200, store.blobTypes.get("twilio-media/" + p[1]), bytes);
                break;
            }
            case "GET users/*": {
                Map<String, Object> u = store.get("users", p[1]);
                call.sendJson(200, obj("identity", str(u, "id"), "friendlyName", str(u, "firstName") + " " + str(u, "lastName"),
                        "attributes", Store.GSON.toJson(obj("type", str(u, "type")))));
                break;
            }
            default:
                throw new StubError("NOT_FOUND", 404, "No route " + route);
        }
    }

    private Map<String, Object> conversation(String identity, String sid) {
        Map<String, Object> c = store.conversationBySid(sid);
        if (((List<String>) c.get("participants")).stream().noneMatch(identity::equalsIgnoreCase)) {
            throw new StubError("FORBIDDEN", 403, "You are not in this conversation");
        }
        return c;
    }

    private Map<String, Object> post(String identity, Map<String, Object> conversation, Map<String, Object> body) {
        List<Map<String, Object>> messages = list(conversation, "messages");
        List<Map<String, Object>> media = new ArrayList<>();
        Map<String, Object> in = map(body, "media");
        if (in != null) {
            byte[] bytes = Base64.getDecoder().decode(str(in, "dataBase64"));
            String sid = "ME" + store.uuid().replace("-", "");
            store.blobs.put("twilio-media/" + sid, bytes);
            store.blobTypes.put("twilio-media/" + sid, Objects.toString(in.get("contentType"), "application/octet-stream"));
            media.add(obj("sid", sid, "contentType", str(in, "contentType"), "filename", str(in, "filename"), "size", (long) bytes.length));
        }
        long index = messages.isEmpty() ? 0 : Store.num(messages.get(messages.size() - 1), "index") + 1;
        Map<String, Object> m = obj("sid", "IM" + store.uuid().replace("-", ""), "index", index, "author", identity,
                "body", str(body, "body"), "attributes", Objects.toString(body.get("attributes"), "{}"),
                "dateCreated", Store.nowIso(), "media", media);
        messages.add(m);
        return m;
    }
}
