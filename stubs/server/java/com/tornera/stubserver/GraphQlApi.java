// Stand-in server for the app's backend: POST /graphql, executed by graphql-java over the store.
package com.tornera.stubserver;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import static com.tornera.stubserver.Store.bool;
import static com.tornera.stubserver.Store.list;
import static com.tornera.stubserver.Store.map;
import static com.tornera.stubserver.Store.num;
import static com.tornera.stubserver.Store.obj;
import static com.tornera.stubserver.Store.str;

/**
 * The GraphQL endpoint: schema.graphqls with a data fetcher per root field. Every root field but
 * authenticate and the password-reset ones needs a valid app token and otherwise fails with
 * extensions.code UNAUTHENTICATED; refused requests carry the {@link StubError} code.
 */
final class GraphQlApi {

    private static final String USER = "userId";

    private final StubServer server;
    private final Store store;
    private final GraphQL graphQl;
    private final SecureRandom random = new SecureRandom();

    GraphQlApi(StubServer server) {
        this.server = server;
        this.store = server.store();
        graphQl = GraphQL.newGraphQL(schema()).defaultDataFetcherExceptionHandler(errors()).build();
    }

    /** The schema the server executes, for tests that validate documents against it. */
    GraphQLSchema executableSchema() {
        return graphQl.getGraphQLSchema();
    }

    private GraphQLSchema schema() {
        try (InputStreamReader sdl = new InputStreamReader(
                Objects.requireNonNull(getClass().getClassLoader().getResourceAsStream("schema.graphqls")), StandardCharsets.UTF_8)) {
            return new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void handle(StubServer.Call call) throws IOException {
        if (!call.method.equals("POST")) {
            throw new StubError("BAD_REQUEST", 405, "POST a GraphQL request");
        }
        Map<String, Object> req = call.json(Map.class);
        Map<String, Object> variables = map(req, "variables");
        String userId = server.verify(call.bearer(), "app");
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(str(req, "query"))
                .operationName(str(req, "operationName"))
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(b -> {
                    if (userId != null) {
                        b.of(USER, userId);
                    }
                })
                .build();
        ExecutionResult result = graphQl.execute(input);
        call.sendJson(200, result.toSpecification());
    }

    private static DataFetcherExceptionHandler errors() {
        return new DataFetcherExceptionHandler() {
            @Override
            public CompletableFuture<DataFetcherExceptionHandlerResult> handleException(
                    graphql.execution.DataFetcherExceptionHandlerParameters p) {
                Throwable t = p.getException() instanceof CompletionException ? p.getException().getCause() : p.getException();
                if (!(t instanceof StubError)) {
                    t.printStackTrace();
                }
                String code = t instanceof StubError ? ((StubError) t).code : "INTERNAL";
                GraphQLError error = GraphqlErrorBuilder.newError().message(String.valueOf(t.getMessage()))
                        .path(p.getPath()).location(p.getSourceLocation()).extensions(Map.of("code", code)).build();
                return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult().error(error).build());
            }
        };
    }

    private static GraphQLScalarType text(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value.toString();
            }

            @Override
            public Object parseValue(Object input) {
                return input.toString();
            }

            @Override
            public Object parseLiteral(Object input) {
                return ((StringValue) input).getValue();
            }
        }).build();
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The caller, from its token; UNAUTHENTICATED without one. */
    private Map<String, Object> me(DataFetchingEnvironment env) {
        String id = env.getGraphQlContext().get(USER);
        if (id == null) {
            throw new StubError("UNAUTHENTICATED", 401, "A valid Authorization: Bearer token is required");
        }
        return store.user(id);
    }

    private static String s(DataFetchingEnvironment env, String name) {
        Object v = env.getArgument(name);
        return v == null ? null : v.toString();
    }

    private static Map<String, Object> m(DataFetchingEnvironment env, String name) {
        return env.getArgument(name);
    }

    private static <T> List<T> l(DataFetchingEnvironment env, String name) {
        List<T> v = env.getArgument(name);
        return v == null ? List.of() : v;
    }

    /** Copies the given keys that are present in [from] onto [to]. */
    private static void patch(Map<String, Object> to, Map<String, Object> from, String... keys) {
        for (String k : keys) {
            if (from.containsKey(k)) {
                to.put(k, from.get(k));
            }
        }
    }

    private Map<String, Object> jobResult(Map<String, Object> job) {
        return obj("code", str(job, "id"), "createdAt", str(job, "createdAt"), "updatedAt", str(job, "updatedAt"),
                "jobLeadCode", Objects.toString(job.get("jobLeadUserCode"), ""), "status", str(job, "status"),
                "serviceCode", str(job, "serviceId"), "orderCode", str(job, "reservationId"));
    }

    /** A job the caller holds a slot on or leads. */
    private Map<String, Object> myJob(Map<String, Object> me, String jobId) {
        Map<String, Object> job = store.openJob(jobId);
        boolean mine = str(me, "id").equalsIgnoreCase(str(job, "jobLeadUserCode"))
                || list(job, "slots").stream().anyMatch(sl -> sl.get("userId") != null && store.actsFor(me, str(sl, "userId")));
        if (!mine) {
            throw new StubError("FORBIDDEN", 403, "You are not on this job");
        }
        return job;
    }

    private Map<String, Object> reservation(String id) {
        Map<String, Object> r = store.find("reservations", id);
        if (r == null) {
            throw new StubError("JOB_NO_LONGER_AVAILABLE", 404, "This job is no longer available");
        }
        return r;
    }

    /** An upload target on this server: the public URL and the signed URL that accepts the PUT. */
    private Map<String, Object> uploadTarget(String key) {
        String url = server.url() + "uploads/" + key;
        return obj("url", url, "preSignedURL", url + "?sig=" + server.uploadSignature(key));
    }

    private static String safe(String s) {
        return s == null ? "none" : s.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** Epoch seconds of an epoch, a date (start of day, or of the next day with [end]) or an instant. */
    private Long when(String v, boolean end) {
        if (v == null || v.isEmpty()) {
            return null;
        }
        if (v.matches("\\d+")) {
            return Long.valueOf(v);
        }
        if (v.length() == 10) {
            LocalDate d = LocalDate.parse(v);
            return (end ? d.plusDays(1) : d).atStartOfDay(store.zone).toEpochSecond();
        }
        return Store.epoch(v);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private Map<String, Object> userByPhone(String phone) {
        return store.all("users").stream().filter(u -> !digits(phone).isEmpty() && digits(str(u, "phone")).endsWith(digits(phone)))
                .findFirst().orElseThrow(() -> new StubError("NOT_FOUND", 404, "No user with phone " + phone));
    }

    // ---- wiring -------------------------------------------------------------------------------

    private RuntimeWiring wiring() {
        return RuntimeWiring.newRuntimeWiring()
                .scalar(text("DateTime"))
                .scalar(text("Time"))
                .type("Query", this::queries)
                .type("Mutation", this::mutations)
                .type("User", b -> b.dataFetcher("twilioAccessToken",
                        env -> obj("token", server.sign(str(env.getSource(), "id"), "twilio"))))
                .type("Job", b -> b
                        .dataFetcher("service", env -> store.find("services", str(env.getSource(), "serviceId")))
                        .dataFetcher("reservation", env -> store.find("reservations", str(env.getSource(), "reservationId")))
                        .dataFetcher("reservationCode", env -> str(env.getSource(), "reservationId"))
                        .dataFetcher("workers", env -> list(env.getSource(), "slots").size())
                        .dataFetcher("contract", env -> {
                            Map<String, Object> r = store.find("reservations", str(env.getSource(), "reservationId"));
                            return obj("contract_approved", r.get("contractApproved"), "contract_pdf_url", r.get("contractPdfUrl"));
                        })
                        .dataFetcher("additional_insurance",
                                env -> str(store.find("reservations", str(env.getSource(), "reservationId")), "additionalInsurance")))
                .type("JobSlot", b -> b
                        .dataFetcher("claimable", env -> {
                            Map<String, Object> slot = env.getSource();
                            return store.claimable(store.jobOfSlot(str(slot, "id")), slot);
                        })
                        .dataFetcher("user", env -> store.user(str(env.getSource(), "userId")))
                        .dataFetcher("clockInDatetime", env -> Store.slotDateTime(str(env.getSource(), "clockInDatetime"), str(env.getSource(), "clockInTimezone")))
                        .dataFetcher("clockOutDatetime", env -> Store.slotDateTime(str(env.getSource(), "clockOutDatetime"), str(env.getSource(), "clockOutTimezone"))))
                .type("Reservation", b -> b.dataFetcher("jobs", env -> store.all("jobs").stream()
                        .filter(j -> str(env.getSource(), "id").equals(str(j, "reservationId"))).collect(Collectors.toList())))
                .type("PriceInterface", b -> b.typeResolver(env -> env.getSchema().getObjectType("Price")))
                .build();
    }

    private TypeRuntimeWiring.Builder queries(TypeRuntimeWiring.Builder b) {
        return b
                .dataFetcher("user", env -> {
                    me(env);
                    return store.get("users", s(env, "id"));
                })
                .dataFetcher("job", env -> {
                    me(env);
                    return store.openJob(s(env, "id"));
                })
                .dataFetcher("claimableJobs", env -> obj("cursor", "", "results", store.claimableJobs(me(env))))
                .dataFetcher("claimedJobs", env -> obj("cursor", "", "results", store.claimedJobs(me(env))))
                .dataFetcher("availability", env -> store.availability(str(me(env), "id"), when(s(env, "from"), false), when(s(env, "to"), true)))
                .dataFetcher("getAvailabilityBonusV2", env -> {
                    long start = ((Number) env.getArgument("startTime")).longValue();
                    long windows = store.availability(str(me(env), "id"), start, start + 7 * 86400).stream()
                            .filter(a -> bool(a, "available")).count();
                    return obj("BonusAmount", windows * ((Number) store.settings().get("availabilityBonusPerWindow")).doubleValue());
                })
                .dataFetcher("payoutPeriods", env -> store.payoutPeriods(str(me(env), "id")))
                .dataFetcher("payoutPeriod", env -> {
                    long start = ((Number) env.getArgument("startDate")).longValue();
                    return store.payoutPeriods(str(me(env), "id")).stream().filter(p -> num(p, "start") == start).findFirst()
                            .orElseThrow(() -> new StubError("NOT_FOUND", 404, "This payout period could not be found"));
                })
                .dataFetcher("jobReviewForm", this::reviewForm)
                .dataFetcher("getSignedURL", env -> {
                    me(env);
                    reservation(s(env, "reservationID"));
                    return uploadTarget("forms/" + safe(s(env, "type")) + "/" + safe(s(env, "reservationID")) + "/"
                            + safe(s(env, "question")) + "-" + store.uuid().substring(0, 8) + ".jpg");
                })
                .dataFetcher("getWorkerJobLeaderboard", env -> {
                    me(env);
                    return store.ranking(s(env, "marketCode"), "completedJobs");
                })
                .dataFetcher("getWorkerRatingLeaderboard", env -> {
                    me(env);
                    return store.ranking(s(env, "marketCode"), "customerRating");
                })
                .dataFetcher("getMyJobLeaderboard", env -> store.personalLeaderboard(me(env), "completedJobs"))
                .dataFetcher("getMyRatingLeaderboard", env -> store.personalLeaderboard(me(env), "customerRating"))
                .dataFetcher("getMarketRatingLeaderboard", env -> store.marketLeaderboard(me(env)))
                .dataFetcher("getMyRewardsPlans", env -> store.rewardsPlans(me(env)))
                .dataFetcher("getMyRewardsUrls", env -> obj("redeemURL", str(store.settings(), "rewardsRedeemUrl"),
                        "redeemablePoints", num(me(env), "rewardsPoints")))
                .dataFetcher("orderInventory", env -> {
                    me(env);
                    return map(reservation(s(env, "orderID")), "inventory");
                })
                .dataFetcher("getBatchJobSlots", env -> {
                    me(env);
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (String id : GraphQlApi.<String>l(env, "id")) {
                        Map<String, Object> job = store.jobOfSlot(id);
                        Map<String, Object> slot = store.slot(id);
                        out.add(obj("slot_code", str(slot, "id"), "claimed_account_code", str(slot, "userId"),
                                "start_date_time", Instant.ofEpochSecond(num(job, "start")).toString(),
                                "start_date_timezone", str(job, "startTimezone")));
                    }
                    return out;
                })
                .dataFetcher("conversations", env -> {
                    List<String> names = env.getArgument("name");
                    List<String> orders = env.getArgument("order_id");
                    return store.conversationsOf(str(me(env), "id")).stream()
                            .filter(c -> names == null || names.contains(str(c, "name")))
                            .filter(c -> orders == null || orders.contains(str(c, "orderId")))
                            .collect(Collectors.toList());
                })
                .dataFetcher("communications", env -> {
                    Number limit = env.getArgument("limit");
                    return store.communications(str(me(env), "id"), limit == null ? null : limit.longValue(),
                            s(env, "sort"), s(env, "order"), env.getArgument("source"), env.getArgument("source_neq"));
                })
                .dataFetcher("drivers", env -> obj("drivers", store.relatedUsers(str(me(env), "id"))))
                .dataFetcher("marketplace", env -> {
                    Map<String, Object> me = me(env);
                    return obj("account_code", str(me, "id"), "market_code", str(me, "marketCode"), "is_market_place", me.get("isMarketplace"));
                })
                .dataFetcher("backgroundCheck", env -> {
                    Map<String, Object> check = map(me(env), "backgroundCheck");
                    return check == null ? null : obj("value", str(check, "value"));
                })
                .dataFetcher("backgroundReportURL", env -> {
                    Map<String, Object> check = map(me(env), "backgroundCheck");
                    return check == null || check.get("reportUrl") == null ? null
                            : obj("url", str(check, "reportUrl"), "status", str(check, "reportStatus"));
                })
                .dataFetcher("stripeLoginLink", env -> {
                    Map<String, Object> me = me(env);
                    if (me.get("stripeAccountId") == null) {
                        throw new StubError("NOT_FOUND", 404, "No Stripe account connected");
                    }
                    // The link is the same on every call, a fixed prefix plus the account id,
                    // unlike Stripe login links, which are single-use URLs created per request.
                    return str(store.settings(), "stripeDashboardUrl") + str(me, "stripeAccountId");
                });
    }

    /**
     * The review form of a reservation for the reviewer holding [jobSlotID]: one worker page per
     * other worker on the reservation's jobs, then the reservation's own pages.
     */
    private Map<String, Object> reviewForm(DataFetchingEnvironment env) {
        me(env);
        String reservationId = s(env, "reservationID");
        reservation(reservationId);
        List<String> mine = l(env, "jobSlotID");
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Map<String, Object> template : list(map(store.data, "reviewForm"), "pages")) {
            boolean perWorker = str(template, "relationID").equals("{slotId}");
            for (Map<String, Object> job : store.all("jobs")) {
                if (!reservationId.equals(str(job, "reservationId"))) {
                    continue;
                }
                for (Map<String, Object> slot : list(job, "slots")) {
                    Map<String, Object> worker = store.user(str(slot, "userId"));
                    if (perWorker && worker != null && mine.stream().noneMatch(str(slot, "id")::equalsIgnoreCase)) {
                        pages.add(fill(template, t -> t.replace("{slotId}", str(slot, "id")).replace("{firstName}", str(worker, "firstName"))
                                .replace("\"id\":\"worker-review\"", "\"id\":\"worker-review-" + str(slot, "id") + "\"")));
                    }
                }
            }
            if (!perWorker) {
                pages.add(fill(template, t -> t.replace("{reservationId}", reservationId)));
            }
        }
        return obj("id", reservationId, "pages", pages);
    }

    private static Map<String, Object> fill(Map<String, Object> template, UnaryOperator<String> edit) {
        return Store.GSON.fromJson(edit.apply(Store.GSON.toJson(template)), Map.class);
    }

    private TypeRuntimeWiring.Builder mutations(TypeRuntimeWiring.Builder b) {
        return b
                .dataFetcher("authenticate", env -> {
                    Map<String, Object> in = m(env, "user");
                    Map<String, Object> u = in == null ? null : store.authenticate(str(in, "email"), str(in, "password"));
                    if (u == null) {
                        throw new StubError("UNAUTHENTICATED", 401, "Wrong email or password");
                    }
                    return obj("jwt", server.tokenFor(str(u, "id")), "user", u);
                })
                .dataFetcher("updateUser", env -> {
                    Map<String, Object> me = me(env);
                    patch(me, env.getArguments(), "firstName", "lastName", "email", "phone", "autoClaim");
                    if (env.containsArgument("shirt_size")) {
                        me.put("shirtSize", s(env, "shirt_size"));
                    }
                    if (m(env, "address") != null) {
                        Map<String, Object> a = new java.util.LinkedHashMap<>(m(env, "address"));
                        a.putIfAbsent("line2", "");
                        if (a.get("line2") == null) {
                            a.put("line2", "");
                        }
                        me.put("address", a);
                    }
                    return obj("jwt", server.tokenFor(str(me, "id")), "user", me);
                })
                .dataFetcher("updatePhotoLink", env -> {
                    Map<String, Object> me = me(env);
                    String id = store.uuid();
                    Map<String, Object> target = uploadTarget("photos/" + str(me, "id") + "/" + id + ".jpg");
                    me.put("photo", obj("id", id, "url", target.get("url")));
                    return target.get("preSignedURL");
                })
                .dataFetcher("connectStripe", env -> {
                    Map<String, Object> me = me(env);
                    String code = s(env, "authCode");
                    if (code == null || code.isBlank()) {
                        throw new StubError("BAD_REQUEST", 400, "authCode is required");
                    }
                    // Any non-blank code is accepted and gives an account id made from its hash,
                    // unlike Stripe Connect OAuth, where the code is exchanged with Stripe for the
                    // connected account's id and works only once.
                    me.put("stripeAccountId", "acct_" + Integer.toHexString(code.hashCode()));
                    me.put("payoutAccount", obj("type", "STRIPE", "status", "ACTIVE"));
                    return me;
                })
                .dataFetcher("deactivateMe", env -> {
                    Map<String, Object> me = me(env);
                    if (!str(me, "id").equalsIgnoreCase(s(env, "workerID"))) {
                        throw new StubError("FORBIDDEN", 403, "Only the worker can deactivate itself");
                    }
                    me.put("status", "Deactivated");
                    me.put("deactivation", obj("reason", s(env, "reason"), "reasonDetails", s(env, "reasonDetails")));
                    return true;
                })
                .dataFetcher("requestResetPassword", env -> {
                    Map<String, Object> u = store.userByEmail(s(env, "email"));
                    if (u == null) {
                        return false;
                    }
                    String code = code();
                    map(store.data, "resetCodes").put(str(u, "email").toLowerCase(), code);
                    System.out.println("Password reset code for " + str(u, "email") + ": " + code);
                    return true;
                })
                .dataFetcher("resetPassword", env -> {
                    Map<String, Object> u = store.userByEmail(s(env, "email"));
                    Map<String, Object> codes = map(store.data, "resetCodes");
                    if (u == null || s(env, "code") == null || !s(env, "code").equals(codes.get(str(u, "email").toLowerCase()))) {
                        throw new StubError("BAD_REQUEST", 400, "Invalid reset code");
                    }
                    codes.remove(str(u, "email").toLowerCase());
                    u.put("password", s(env, "newPassword"));
                    return true;
                })
                .dataFetcher("startSMSPasswordReset", env -> {
                    Map<String, Object> u = userByPhone(s(env, "phone_number"));
                    String code = code();
                    map(store.data, "resetCodes").put("phone:" + digits(str(u, "phone")), code);
                    System.out.println("SMS reset code for " + str(u, "phone") + ": " + code);
                    return obj("user_id", str(u, "id"), "phone_number", str(u, "phone"), "sent", true);
                })
                .dataFetcher("endSMSPasswordReset", env -> {
                    Map<String, Object> u = userByPhone(s(env, "phone_number"));
                    Map<String, Object> codes = map(store.data, "resetCodes");
                    boolean ok = Objects.equals(s(env, "verification_code"), codes.get("phone:" + digits(str(u, "phone"))));
                    if (ok) {
                        codes.remove("phone:" + digits(str(u, "phone")));
                        u.put("password", s(env, "new_password"));
                    }
                    return obj("user_id", str(u, "id"), "success", ok);
                })
                .dataFetcher("claimJobSlot", env -> store.claimSlot(me(env), s(env, "id")))
                .dataFetcher("unclaimJobSlot", env -> store.unclaimSlot(me(env), s(env, "id")))
                .dataFetcher("assignJobSlot", env -> {
                    Map<String, Object> in = m(env, "input");
                    return store.assignSlot(me(env), s(env, "jobSlotID"), in == null ? null : str(in, "userID"));
                })
                .dataFetcher("unassignJobSlot", env -> {
                    store.unassignSlot(me(env), s(env, "slotID"));
                    return true;
                })
                .dataFetcher("clockInJobSlot", env -> {
                    store.clockIn(me(env), s(env, "jobSlotID"), s(env, "clockInDateTime"), s(env, "clockInTimezone"));
                    return obj("jobSlotID", s(env, "jobSlotID"));
                })
                .dataFetcher("clockOutJobSlot", env -> {
                    store.clockOut(me(env), s(env, "jobSlotID"), s(env, "clockOutDateTime"), s(env, "clockOutTimezone"));
                    return obj("jobSlotID", s(env, "jobSlotID"));
                })
                .dataFetcher("submitTimeV2", env -> submitTime(env))
                .dataFetcher("submitTimeV3", env -> submitTime(env).stream()
                        .map(slot -> obj("jobSlotID", str(slot, "id"), "timelog", map(slot, "timeLog"))).collect(Collectors.toList()))
                .dataFetcher("startJob", env -> {
                    Map<String, Object> job = myJob(me(env), s(env, "jobID"));
                    job.put("status", "IN_PROGRESS");
                    job.put("updatedAt", Store.nowIso());
                    return jobResult(job);
                })
                .dataFetcher("endJob", env -> {
                    Map<String, Object> job = myJob(me(env), s(env, "jobID"));
                    job.put("status", "COMPLETED");
                    job.put("updatedAt", Store.nowIso());
                    return jobResult(job);
                })
                .dataFetcher("updateJob", env -> {
                    Map<String, Object> in = m(env, "input");
                    Map<String, Object> job = myJob(me(env), str(in, "jobID"));
                    String lead = str(in, "jobLeadUserCode");
                    if (list(job, "slots").stream().noneMatch(sl -> lead.equalsIgnoreCase(str(sl, "userId")))) {
                        throw new StubError("BAD_REQUEST", 400, "The new lead must hold a slot on the job");
                    }
                    job.put("jobLeadUserCode", lead);
                    job.put("updatedAt", Store.nowIso());
                    return jobResult(job);
                })
                .dataFetcher("setAvailability", env -> {
                    String me = str(me(env), "id");
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> in : GraphQlApi.<Map<String, Object>>l(env, "input")) {
                        long[] w = store.windowOf(str(in, "id"));
                        Number q = (Number) in.get("quantity");
                        out.add(store.setAvailability(me, w[0], w[1], bool(in, "available"), q == null ? null : q.longValue(),
                                (Boolean) in.get("blackout")));
                    }
                    return out;
                })
                .dataFetcher("putUserAvailabilitySchedule", env -> {
                    Map<String, Object> me = me(env);
                    String target = s(env, "user_id") == null ? str(me, "id") : s(env, "user_id");
                    if (!store.actsFor(me, target)) {
                        throw new StubError("FORBIDDEN", 403, "You can't set this pro's schedule");
                    }
                    Map<String, Object> schedule = obj("user_id", target, "schedule_fragments", new ArrayList<>(l(env, "schedule")));
                    store.get("users", target).put("schedule", schedule);
                    return schedule;
                })
                .dataFetcher("createDriver", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = m(env, "input");
                    return store.createUser(obj("firstName", in.get("firstName"), "lastName", in.get("lastName"),
                            "phone", in.get("phone"), "email", in.get("email"), "receiveTexts", Boolean.TRUE.equals(in.get("receiveTexts")),
                            "type", "DRIVER", "skills", new ArrayList<>(List.of("DRIVER")), "carrierId", str(me, "id"),
                            "marketCode", str(me, "marketCode")));
                })
                .dataFetcher("updateDriver", env -> {
                    Map<String, Object> in = m(env, "input");
                    Map<String, Object> driver = driver(me(env), str(in, "id"));
                    patch(driver, in, "firstName", "lastName", "phone", "email", "receiveTexts");
                    return driver;
                })
                .dataFetcher("archiveDriver", env -> {
                    Map<String, Object> in = m(env, "input");
                    Map<String, Object> driver = driver(me(env), in == null ? null : str(in, "id"));
                    driver.put("status", "Inactive");
                    return driver;
                })
                .dataFetcher("saveWalkthroughForm", env -> {
                    Map<String, Object> me = me(env);
                    store.openJob(s(env, "referenceID"));
                    store.submitForm(me, "WALKTHROUGH", s(env, "referenceID"), l(env, "answers"));
                    return true;
                })
                .dataFetcher("postCustomerWalkThroughForm", env -> form(env, "CUSTOMER_WALK_THROUGH"))
                .dataFetcher("postIssueForm", env -> form(env, "ISSUE"))
                .dataFetcher("postNoteForm", env -> form(env, "NOTE"))
                .dataFetcher("postPodsForm", env -> form(env, "PODS"))
                .dataFetcher("postPreMoveForm", env -> form(env, "PRE_MOVE"))
                .dataFetcher("inventoryWalkThroughForm", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> inventory = map(reservation(s(env, "reservationID")), "inventory");
                    Map<String, Object> flags = map(inventory, "accessFlags");
                    if (flags == null) {
                        flags = obj("elevator", null, "elevatorReserved", null, "longWalkToTruck", null, "stairs", null);
                        inventory.put("accessFlags", flags);
                    }
                    patch(flags, env.getArguments(), "elevator", "elevatorReserved", "longWalkToTruck");
                    for (Map<String, Object> room : GraphQlApi.<Map<String, Object>>l(env, "roomInventory")) {
                        Map<String, Object> have = list(inventory, "rooms").stream()
                                .filter(r -> Objects.equals(r.get("slug"), room.get("slug"))).findFirst().orElse(null);
                        if (have == null) {
                            have = obj("slug", room.get("slug"), "prettyName", room.get("slug"), "count", 0L);
                            list(inventory, "rooms").add(have);
                        }
                        have.put("count", room.get("count"));
                    }
                    store.submitForm(me, "INVENTORY_WALK_THROUGH", s(env, "reservationID"), env.getArguments());
                    return true;
                })
                .dataFetcher("postJobReviewAnswers", env -> {
                    Map<String, Object> me = me(env);
                    reservation(s(env, "reservationID"));
                    for (String id : GraphQlApi.<String>l(env, "jobSlotIDs")) {
                        Map<String, Object> slot = store.slot(id);
                        if (slot.get("userId") != null && store.actsFor(me, str(slot, "userId"))) {
                            slot.put("reviewed", true);
                        }
                    }
                    store.submitForm(me, "JOB_REVIEW", s(env, "reservationID"),
                            obj("jobSlotIDs", l(env, "jobSlotIDs"), "pageAnswers", l(env, "pageAnswers")));
                    return true;
                })
                .dataFetcher("resetContract", env -> {
                    me(env);
                    Map<String, Object> r = reservation(s(env, "reservation_id"));
                    r.put("contractApproved", false);
                    r.put("contractPdfUrl", null);
                    return true;
                })
                .dataFetcher("createManagerConversation", (DataFetcher<Object>) env -> store.managerConversation(me(env)));
    }

    private Map<String, Object> driver(Map<String, Object> me, String id) {
        Map<String, Object> driver = store.get("users", id);
        if (!str(me, "id").equalsIgnoreCase(str(driver, "carrierId"))) {
            throw new StubError("FORBIDDEN", 403, "This driver is not yours");
        }
        return driver;
    }

    private boolean form(DataFetchingEnvironment env, String form) {
        Map<String, Object> me = me(env);
        reservation(s(env, "reservationID"));
        store.submitForm(me, form, s(env, "reservationID"), l(env, "moveAnswers"));
        return true;
    }

    private List<Map<String, Object>> submitTime(DataFetchingEnvironment env) {
        LinkedHashSet<String> ids = new LinkedHashSet<>(l(env, "jobSlotIDs"));
        ids.addAll(l(env, "teamSlotIDs"));
        return store.submitTime(me(env), new ArrayList<>(ids), env.getArguments());
    }
}
