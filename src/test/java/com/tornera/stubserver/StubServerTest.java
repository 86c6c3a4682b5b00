/*
 * Starts the stub backend for each test and drives it over real HTTP. One test extracts the
 * OPERATION_DOCUMENT text from every generated Apollo operation file and validates it against the
 * server's schema. The others log in or obtain a token, claim a slot over GraphQL and over REST,
 * and upload to a signed URL, checking both the replies and the server's store. The ids below must
 * exist in the store the server starts with.
 */
package com.tornera.stubserver;

import graphql.ExecutionInput;
import graphql.ParseAndValidate;
import graphql.ParseAndValidateResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in backend answers the app's GraphQL documents, REST paths and uploads over its store.
 */
public class StubServerTest {

    private static final String PRO = "6f1c2a3e-0b1d-4c55-9a10-000000000001";
    private static final String JOB = "a7d0c1e2-5b6f-4a01-8c2d-000000000001";
    private static final String SLOT = "b3e4f5a6-7c8d-4e9f-a0b1-000001000001";

    /**
     * Auth is added per request by request(), not held by the client.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void start() {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void schemaValidatesEveryOperationDocumentOfTheApp() throws IOException {
        List<String> failures = new ArrayList<>();
        int count = 0;
        // The path is relative, so the test must run with the module root as working directory;
        // Files.list does not recurse.
        try (Stream<Path> files = Files.list(Paths.get("src/main/java/com/apollographql/apollo/tornera"))) {
            // Sorted so that failures are listed in a stable order.
            for (Path file : files.filter(f -> f.toString().endsWith(".kt")).sorted().collect(Collectors.toList())) {
                String document = operationDocument(Files.readString(file));
                // Files without a document are skipped and not counted.
                if (document == null) {
                    continue;
                }
                count++;
                // Parses and validates only; nothing is executed.
                ParseAndValidateResult result = ParseAndValidate.parseAndValidate(server.schema(),
                        ExecutionInput.newExecutionInput(document).build());
                if (result.isFailure()) {
                    failures.add(file.getFileName() + ": " + result.getErrors());
                }
            }
        }
        // Exactly 68 documents must be found, so adding or removing an operation means changing
        // this number; a document the extractor misses also shows up here.
        assertTrue("found only " + count + " documents", count == 68);
        // Comparing with an empty list prints every failing file and its errors at once.
        assertEquals(List.of(), failures);
    }

    @Test
    public void authenticatedClaimChangesTheStoreAndNoTokenIsUnauthenticated() throws Exception {
        // Logs in without a token to get a JWT for the claim.
        Map<String, Object> login = graphQl(null, "mutation doAuth($user: AuthUserInput!) { authenticate(user: $user) { jwt user { id } } }",
                Map.of("user", Map.of("email", "pro@example.com", "password", "password1")));
        Map<String, Object> session = (Map<String, Object>) ((Map<String, Object>) login.get("data")).get("authenticate");
        String claim = "mutation claimJobSlot($id: ID!) { claimJobSlot(id: $id) { id claimable } }";

        Map<String, Object> refused = graphQl(null, claim, Map.of("id", SLOT));
        // The same claim is sent first without a token, then with the JWT.
        Map<String, Object> claimed = graphQl((String) session.get("jwt"), claim, Map.of("id", SLOT));

        Map<String, Object> error = ((List<Map<String, Object>>) refused.get("errors")).get(0);
        assertEquals("UNAUTHENTICATED", ((Map<String, Object>) error.get("extensions")).get("code"));
        assertEquals(Map.of("claimJobSlot", Map.of("id", SLOT, "claimable", false)), claimed.get("data"));
        // The store records the claimer, so the logged-in account must be PRO.
        assertEquals(PRO, server.store().slot(SLOT).get("userId"));
    }

    @Test
    public void restClaimChangesTheStore() throws Exception {
        // No leading slash, because request() appends the path directly to server.url().
        String path = "v1/jobs/" + JOB + "/job_slots/" + SLOT + "/claim";

        HttpResponse<String> refused = http.send(request(path, null).method("PATCH", HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());
        // Checked before the authorised claim, to show that the refused PATCH left the slot
        // unclaimed.
        assertNull(server.store().slot(SLOT).get("userId"));
        // tokenFor issues a token for PRO directly, without a login.
        HttpResponse<String> claimed = http.send(request(path, server.tokenFor(PRO)).method("PATCH", HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());

        assertEquals(401, refused.statusCode());
        assertEquals(200, claimed.statusCode());
        assertEquals(PRO, ((Map<String, Object>) Store.GSON.fromJson(claimed.body(), Map.class).get("account")).get("code"));
        assertEquals(PRO, server.store().slot(SLOT).get("userId"));
    }

    @Test
    public void uploadToTheSignedUrlThenGetIt() throws Exception {
        Map<String, Object> target = (Map<String, Object>) ((Map<String, Object>) graphQl(server.tokenFor(PRO),
                "query getSignedURL($r: String, $q: String, $t: FormType) { getSignedURL(reservationID: $r, question: $q, type: $t) { url preSignedURL } }",
                Map.of("r", "R-1004", "q", "LOAD_EMPTY_TRUCK_PHOTO", "t", "PRE_MOVE")).get("data")).get("getSignedURL");
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};

        // A PUT to the plain URL is refused with 403; only the pre-signed URL accepts the upload.
        HttpResponse<String> unsigned = http.send(HttpRequest.newBuilder(URI.create((String) target.get("url")))
                .PUT(HttpRequest.BodyPublishers.ofByteArray(photo)).build(), HttpResponse.BodyHandlers.ofString());
        HttpResponse<String> put = http.send(HttpRequest.newBuilder(URI.create((String) target.get("preSignedURL")))
                .PUT(HttpRequest.BodyPublishers.ofByteArray(photo)).build(), HttpResponse.BodyHandlers.ofString());
        HttpResponse<byte[]> get = http.send(HttpRequest.newBuilder(URI.create((String) target.get("url"))).build(),
                HttpResponse.BodyHandlers.ofByteArray());

        assertEquals(403, unsigned.statusCode());
        assertEquals(200, put.statusCode());
        // The GET on the plain URL must return exactly the uploaded bytes.
        assertArrayEquals(photo, get.body());
    }

    private HttpRequest.Builder request(String path, String token) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path));
        // A null token sends no Authorization header, as the refused calls need.
        return token == null ? b : b.header("Authorization", "Bearer " + token);
    }

    private Map<String, Object> graphQl(String token, String query, Map<String, Object> variables) throws Exception {
        // Map.of rejects null values, so every variable must be non-null.
        String body = Store.GSON.toJson(Map.of("query", query, "variables", variables));
        HttpResponse<String> response = http.send(request("graphql", token)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        // Parsed whatever the status code, so GraphQL errors arrive in the map's errors entry.
        return Store.GSON.fromJson(response.body(), Map.class);
    }

    /**
     * The text of a Kotlin file's OPERATION_DOCUMENT: its string literals (plain or raw, joined by +
     * or successive append calls), with Kotlin's escapes and ${'$'} templates undone.
     */
    static String operationDocument(String kotlin) {
        // The literals must follow this declaration; files without it give null.
        int at = kotlin.indexOf("OPERATION_DOCUMENT: String");
        if (at < 0) {
            return null;
        }
        StringBuilder doc = new StringBuilder();
        int i = at;
        boolean more = true;
        while (more) {
            int plain = kotlin.indexOf('"', i);
            // Skips quotes on comment lines: if the text before the quote on its line starts with
            // // or *, the search resumes on the next line. On the first line lastIndexOf gives
            // -1, so the line starts at 0.
            while (kotlin.substring(kotlin.lastIndexOf('\n', plain) + 1, plain).trim().matches("(//|\\*).*")) {
                plain = kotlin.indexOf('"', kotlin.indexOf('\n', plain));
            }
            // Raw strings open and close with three quotes and have no escapes.
            boolean raw = kotlin.startsWith("\"\"\"", plain);
            int start = plain + (raw ? 3 : 1);
            int end = start;
            StringBuilder text = new StringBuilder();
            while (raw ? !kotlin.startsWith("\"\"\"", end) : kotlin.charAt(end) != '"') {
                char c = kotlin.charAt(end);
                if (!raw && c == '\\') {
                    // \n and \t become newline and tab, and any other escaped char is kept as
                    // itself, so \" gives a quote and \\ one backslash.
                    char e = kotlin.charAt(++end);
                    text.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                } else {
                    text.append(c);
                }
                end++;
            }
            // E.g. query q(${'$'}id: ID!) becomes query q($id: ID!).
            doc.append(text.toString().replace("${'$'}", "$"));
            i = end + (raw ? 3 : 1);
            // Drops whitespace, closing parens and line comments after the literal. So when
            // append("a") is followed on the next line by append("b"), the rest starts with
            // append( and the next literal is read; anything other than + or append( ends the
            // document.
            String next = kotlin.substring(i).replaceAll("(?s)^(\\s|\\)|//[^\\n]*)*", "");
            more = next.startsWith("+") || next.startsWith("append(");
        }
        // The literals are joined with nothing between them.
        return doc.toString();
    }
}
