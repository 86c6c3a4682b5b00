// Stand-in server for the app's backend: the workforce REST paths under /v1 and the core third-party-crew path.
package com.tornera.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.tornera.stubserver.Store.bool;
import static com.tornera.stubserver.Store.list;
import static com.tornera.stubserver.Store.map;
import static com.tornera.stubserver.Store.num;
import static com.tornera.stubserver.Store.obj;
import static com.tornera.stubserver.Store.str;

/**
 * REST over the store, in the snake_case JSON of the app's OpenAPI models (nulls written out).
 * Every /v1 call needs Authorization: Bearer &lt;app token&gt;: 401 without it, 403 for another
 * account's data. Refusals answer {"code", "detail"} with the {@link StubError} status.
 */
final class RestApi {

    private final StubServer server;
    private final Store store;

    RestApi(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    void handle(StubServer.Call call) throws IOException {
        if (call.path.startsWith("/stripe-connect/")) {
            stripePages(call, call.segments("/stripe-connect/"));
            return;
        }
        String id = server.verify(call.bearer(), "app");
        if (id == null) {
            throw new StubError("UNAUTHENTICATED", 401, "Not authenticated");
        }
        Map<String, Object> me = store.user(id);
        String[] p = call.segments("/v1/");
        String route = call.method + " " + shape(p);
        switch (route) {
            case "GET accounts/thirdpartycrews/*/workers":
                call.sendJson(200, workers(me, p[2], call));
                break;
            case "POST accounts/thirdpartycrews/*/workers":
                call.sendJson(201, createWorker(me, p[2], call.json(Map.class)));
                break;
            case "GET accounts/*/payouts":
                call.sendJson(200, page(payouts(account(me, p[1]), call), call));
                break;
            case "GET accounts/*/availability": {
                Map<String, Object> u = account(me, p[1]);
                call.sendJson(200, store.availability(str(u, "id"), call.longParam("start_time_epoch"), call.longParam("end_time_epoch"))
                        .stream().map(this::legacyAvailability).collect(Collectors.toList()));
                break;
            }
            case "PUT accounts/*/availability":
                call.sendJson(200, setAvailability(account(me, p[1]), call.json(List.class)));
                break;
            case "PUT accounts/*/availability/schedule":
                call.sendJson(200, setSchedule(account(me, p[1]), call.json(List.class)));
                break;
            case "GET accounts/*/jobs":
                call.sendJson(200, page(accountJobs(account(me, p[1]), call.param("include")), call));
                break;
            case "GET accounts/*/payout-summaries":
                call.sendJson(200, page(payoutSummaries(account(me, p[1]), call), call));
                break;
            case "GET jobs":
                call.sendJson(200, jobs(call));
                break;
            case "GET jobs/*":
                call.sendJson(200, jobDetails(store.openJob(p[1]), true));
                break;
            case "PATCH jobs/*":
                call.sendJson(200, patchJob(me, store.openJob(p[1]), call.json(Map.class)));
                break;
            case "GET jobs/*/locations":
                call.sendJson(200, locations(store.openJob(p[1])));
                break;
            case "GET jobs/*/slots": {
                boolean account = call.query.getOrDefault("include", List.of()).contains("account");
                call.sendJson(200, list(store.openJob(p[1]), "slots").stream().map(s -> slotDetails(store.openJob(p[1]), s, account))
                        .collect(Collectors.toList()));
                break;
            }
            case "GET jobs/*/slots/payouts":
                call.sendJson(200, slotPayouts(store.openJob(p[1]), call.param("job_slot_code"), call.header("x-user-id")));
                break;
            case "PATCH jobs/*/job_slots/*/claim":
                slotOf(p[1], p[3]);
                call.sendJson(200, slotDetails(store.openJob(p[1]), store.claimSlot(me, p[3]), true));
                break;
            case "POST jobs/*/job_slots/*/unclaim":
                slotOf(p[1], p[3]);
                call.sendJson(200, slotDetails(store.openJob(p[1]), store.unclaimSlot(me, p[3]), true));
                break;
            case "PATCH jobs/*/slots/*/assign":
                slotOf(p[1], p[3]);
                call.sendJson(200, slotDetails(store.openJob(p[1]),
                        store.assignSlot(me, p[3], str(call.json(Map.class), "account_code")), true));
                break;
            case "PATCH jobs/*/slots/*/time-log":
                call.sendJson(200, timeLog(me, store.openJob(p[1]), slotOf(p[1], p[3]), call.json(Map.class)));
                break;
            case "GET orders/*":
                call.sendJson(200, order(store.get("reservations", p[1])));
                break;
            case "GET orders/*/contracts": {
                Map<String, Object> r = store.get("reservations", p[1]);
                call.sendJson(200, List.of(obj("order_code", str(r, "id"), "approved", bool(r, "contractApproved"))));
                break;
            }
            case "POST stripe-connect/express-account":
                call.sendJson(200, expressAccount(me, call.json(Map.class)));
                break;
            default:
                throw new StubError("NOT_FOUND", 404, "No route " + route);
        }
    }

    /** The path with ids replaced by "*", e.g. "jobs/*&#47;job_slots/*&#47;claim". */
    private static String shape(String[] p) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            boolean id = (i == 1 && (p[0].equals("accounts") || p[0].equals("jobs") || p[0].equals("orders")) && !p[1].equals("thirdpartycrews"))
                    || (i == 2 && p[0].equals("accounts") && p[1].equals("thirdpartycrews"))
                    || (i == 3 && p[0].equals("jobs") && p.length == 5);
            out.add(id ? "*" : p[i]);
        }
        return String.join("/", out);
    }

    /** The account in the path: the caller or one of its drivers and workers. */
    private Map<String, Object> account(Map<String, Object> me, String code) {
        if (!store.actsFor(me, code)) {
            throw new StubError("FORBIDDEN", 403, "This is not your account");
        }
        return store.user(code);
    }

    private Map<String, Object> slotOf(String jobId, String slotId) {
        Map<String, Object> job = store.jobOfSlot(slotId);
        if (!str(job, "id").equalsIgnoreCase(jobId)) {
            throw new StubError("NOT_FOUND", 404, "This spot is not on this job");
        }
        return store.slot(slotId);
    }

    private static <T> List<T> page(List<T> rows, StubServer.Call call) {
        int offset = call.longParam("offset") == null ? 0 : call.longParam("offset").intValue();
        int limit = call.longParam("limit") == null ? rows.size() : call.longParam("limit").intValue();
        return rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + limit));
    }

    private static String iso(Object epoch) {
        return epoch == null ? null : Instant.ofEpochSecond(((Number) epoch).longValue()).toString();
    }

    // ---- accounts -----------------------------------------------------------------------------

    private Map<String, Object> workerEntity(Map<String, Object> u) {
        Map<String, Object> carrier = store.user(str(u, "carrierId"));
        return obj("code", str(u, "id"), "first_name", str(u, "firstName"), "last_name", str(u, "lastName"),
                "name", str(u, "firstName") + " " + str(u, "lastName"), "company_code", str(u, "carrierId"),
                "status", str(u, "status"), "phone", str(u, "phone"), "primary_email", Objects.toString(u.get("email"), ""),
                "personal_email", Objects.toString(u.get("personalEmail"), ""), "account_type", str(u, "type"),
                "company_name", carrier == null ? null : str(carrier, "companyName"));
    }

    private List<Map<String, Object>> workers(Map<String, Object> me, String code, StubServer.Call call) {
        account(me, code);
        String status = call.param("status");
        List<Map<String, Object>> rows = store.relatedUsers(code).stream()
                .filter(u -> "THIRD_PARTY_WORKER".equals(str(u, "type")))
                .filter(u -> status == null || status.equalsIgnoreCase(str(u, "status")))
                .map(this::workerEntity).collect(Collectors.toList());
        return page(rows, call);
    }

    private Map<String, Object> createWorker(Map<String, Object> me, String code, Map<String, Object> body) {
        Map<String, Object> crew = account(me, code);
        String name = Objects.toString(body.get("name"), "").trim();
        if (name.isEmpty() || body.get("phone") == null) {
            throw new StubError("BAD_REQUEST", 422, "name and phone are required");
        }
        int space = name.indexOf(' ');
        Map<String, Object> u = store.createUser(obj("firstName", space < 0 ? name : name.substring(0, space),
                "lastName", space < 0 ? "" : name.substring(space + 1), "phone", body.get("phone"), "email", body.get("email"),
                "type", "THIRD_PARTY_WORKER", "carrierId", str(crew, "id"), "marketCode", str(crew, "marketCode"),
                "skills", new ArrayList<>(List.of("MOVER"))));
        return workerEntity(u);
    }

    private Map<String, Object> legacyAvailability(Map<String, Object> a) {
        return obj("id", str(a, "id"), "code", str(a, "id"), "user_id", str(a, "userId"),
                "start", iso(a.get("startsAt")), "start_timezone", str(a, "startTimezone"),
                "end", iso(a.get("endsAt")), "end_timezone", str(a, "endTimezone"),
                "available", bool(a, "available"), "submitted", bool(a, "submitted"),
                "quantity", a.get("quantity") == null ? 1L : a.get("quantity"), "blackout", bool(a, "blackout"));
    }

    private List<Map<String, Object>> setAvailability(Map<String, Object> user, List<Map<String, Object>> body) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> in : body) {
            Map<String, Object> a = store.setAvailability(str(user, "id"), num(in, "start_time_epoch"), num(in, "end_time_epoch"),
                    bool(in, "available"), in.get("quantity") == null ? null : num(in, "quantity"), (Boolean) in.get("blackout"));
            out.add(obj("code", str(a, "id"), "account_code", str(user, "id"), "start_date_time", iso(a.get("startsAt")),
                    "end_date_time", iso(a.get("endsAt")), "time_zone", str(a, "startTimezone"), "available", bool(a, "available"),
                    "submitted", bool(a, "submitted"), "quantity", a.get("quantity"), "is_blacked_out", bool(a, "blackout")));
        }
        return out;
    }

    private List<Map<String, Object>> setSchedule(Map<String, Object> user, List<Map<String, Object>> body) {
        List<Map<String, Object>> fragments = new ArrayList<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> in : body) {
            fragments.add(obj("start_time", str(in, "start_time"), "end_time", str(in, "end_time"), "day_of_week", in.get("day_of_week")));
            Map<String, Object> row = obj("code", str(user, "id") + "_" + in.get("day_of_week") + "_" + str(in, "start_time"),
                    "account_code", str(user, "id"));
            row.putAll(in);
            out.add(row);
        }
        user.put("schedule", obj("user_id", str(user, "id"), "schedule_fragments", fragments));
        return out;
    }

    /** A job of the board or of the account's jobs; amounts in cents divided by [unit] (100 for the board's dollars). */
    private Map<String, Object> boardEntry(Map<String, Object> job, Map<String, Object> slot, long unit) {
        List<Map<String, Object>> tx = new ArrayList<>();
        tx.add(obj("job_slot_code", str(slot, "id"), "amount", num(map(slot, "pay"), "amount") / unit, "transaction_type", "base"));
        for (Map<String, Object> bonus : list(slot, "bonuses")) {
            tx.add(obj("job_slot_code", str(slot, "id"), "amount", num(map(bonus, "amount"), "amount") / unit,
                    "transaction_type", str(bonus, "type").toLowerCase()));
        }
        return obj("job_slot_code", str(slot, "id"), "job_code", str(job, "id"), "order_code", str(job, "reservationId"),
                "job_start", job.get("start"), "job_end", job.get("end"), "service_code", str(job, "serviceId"),
                "pricing_strategy", str(job, "payoutStrategy"), "transactions", tx);
    }

    /** The job board (one entry per job, its first open slot) or the account's claimed or completed slots. */
    private List<Map<String, Object>> accountJobs(Map<String, Object> user, String include) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (include == null || include.equals("claimable")) {
            for (Map<String, Object> job : store.claimableJobs(user)) {
                list(job, "slots").stream().filter(s -> store.claimable(job, s)).findFirst().ifPresent(s -> out.add(boardEntry(job, s, 100)));
            }
            return out;
        }
        boolean completed = include.equals("completed");
        for (Map<String, Object> job : store.claimedJobs(user)) {
            boolean done = "COMPLETED".equals(str(job, "status")) || num(job, "end") <= store.now();
            if (done != completed) {
                continue;
            }
            for (Map<String, Object> slot : list(job, "slots")) {
                if (slot.get("userId") != null && store.actsFor(user, str(slot, "userId"))) {
                    out.add(boardEntry(job, slot, 100));
                }
            }
        }
        return out;
    }

    private static Map<String, Object> totals(Map<String, Object> period) {
        Map<String, Object> t = obj("base", 0L, "claim", 0L, "engagement", 0L, "performance", 0L, "tip", 0L, "travel", 0L);
        for (Map<String, Object> item : list(map(period, "summary"), "payoutItems")) {
            String type = str(item, "type").toLowerCase();
            if (t.containsKey(type)) {
                t.put(type, num(t, type) + num(map(item, "amount"), "amount"));
            }
        }
        return t;
    }

    private List<Map<String, Object>> payouts(Map<String, Object> user, StubServer.Call call) {
        String status = call.param("payout_status");
        Long date = call.longParam("payout_date");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> period : store.payoutPeriods(str(user, "id"))) {
            if ((status != null && !status.equalsIgnoreCase(str(period, "status"))) || (date != null && date != num(period, "dateToProcessTimestamp"))) {
                continue;
            }
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (Map<String, Object> ref : list(period, "jobs")) {
                Map<String, Object> job = store.get("jobs", str(ref, "jobCode"));
                Map<String, Object> slot = store.slot(str(ref, "jobSlotCode"));
                Map<String, Object> entry = boardEntry(job, slot, 1);
                long total = ((List<Map<String, Object>>) entry.get("transactions")).stream().mapToLong(t -> num(t, "amount")).sum();
                entry.put("transactions", List.of(obj("id", "tx-" + str(slot, "id"))));
                entry.put("transaction_total", total);
                jobs.add(entry);
            }
            out.add(obj("job_count", period.get("totalJobs"), "total_amount", num(map(period, "totalAmount"), "amount"),
                    "total_billable_duration", num(period, "totalMinutes") / 60.0, "payout_type_totals", totals(period),
                    "jobs", jobs, "status", str(period, "status"), "payout_date", period.get("dateToProcessTimestamp")));
        }
        return out;
    }

    private List<Map<String, Object>> payoutSummaries(Map<String, Object> user, StubServer.Call call) {
        Long from = call.longParam("start_date");
        Long to = call.longParam("end_date");
        List<Map<String, Object>> rows = store.payoutPeriods(str(user, "id")).stream()
                .filter(p -> from == null || num(p, "dateToProcessTimestamp") >= from)
                .filter(p -> to == null || num(p, "dateToProcessTimestamp") <= to)
                .map(p -> obj("status", str(p, "status"), "total_amount", (double) num(map(p, "totalAmount"), "amount"),
                        "number_of_jobs", p.get("totalJobs"), "date", p.get("dateToProcessTimestamp")))
                .collect(Collectors.toList());
        Comparator<Map<String, Object>> byDate = Comparator.comparingLong(r -> num(r, "date"));
        rows.sort("date:asc".equals(call.param("sort")) ? byDate : byDate.reversed());
        return rows;
    }

    // ---- jobs and orders ----------------------------------------------------------------------

    private List<Map<String, Object>> jobs(StubServer.Call call) {
        String order = call.param("order_code");
        String status = call.param("job_status");
        Long from = call.longParam("start_date");
        Long to = call.longParam("end_date");
        return store.all("jobs").stream()
                .filter(j -> order == null || order.equals(str(j, "reservationId")))
                .filter(j -> status == null || status.equalsIgnoreCase(str(j, "status")))
                .filter(j -> from == null || num(j, "start") >= from)
                .filter(j -> to == null || num(j, "start") <= to)
                .map(j -> jobDetails(j, call.query.getOrDefault("include", List.of()).contains("slots")))
                .collect(Collectors.toList());
    }

    private Map<String, Object> jobDetails(Map<String, Object> job, boolean withSlots) {
        List<Map<String, Object>> slots = list(job, "slots");
        return obj("code", str(job, "id"), "product_code", str(job, "serviceId"), "product_family", str(job, "productFamily"),
                "status", str(job, "status"), "workers", (long) slots.size(),
                "is_fulfilled", slots.stream().allMatch(s -> s.get("userId") != null), "order_code", str(job, "reservationId"),
                "driving_distance", null, "duration", (num(job, "end") - num(job, "start")) / 3600.0,
                "completed_date_time", "COMPLETED".equals(str(job, "status")) ? job.get("end") : null,
                "marketplace_match_status", null, "marketplace_match_expiry", null,
                "start_market_code", str(job, "marketCode"), "start_date_time", job.get("start"), "start_date_time_time_zone", str(job, "startTimezone"),
                "end_market_code", str(job, "marketCode"), "end_date_time", job.get("end"), "end_date_time_time_zone", str(job, "endTimezone"),
                "skip_autoassign", false, "quantity", (double) slots.size(), "supply_type", null,
                "pricing_strategy", str(job, "payoutStrategy"),
                "job_slot_details", withSlots ? slots.stream().map(s -> slotDetails(job, s, false)).collect(Collectors.toList()) : null);
    }

    private static List<Map<String, Object>> locations(Map<String, Object> job) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> locs = list(job, "locations");
        for (int i = 0; i < locs.size(); i++) {
            Map<String, Object> l = locs.get(i);
            Map<String, Object> a = map(l, "address");
            Map<String, Object> info = map(l, "propertyInfo");
            out.add(obj("code", str(l, "id"), "street_address_1", str(a, "line1"), "street_address_2", str(a, "line2"),
                    "city", str(a, "city"), "state", str(a, "region"), "postal_code", str(a, "postalCode"), "country", str(a, "country"),
                    "property_type", str(info, "type"), "square_footage", info.get("area"), "rooms", info.get("rooms"), "sequence", (long) i + 1));
        }
        return out;
    }

    private Map<String, Object> slotDetails(Map<String, Object> job, Map<String, Object> slot, boolean withAccount) {
        Map<String, Object> u = store.user(str(slot, "userId"));
        return obj("code", str(slot, "id"), "name", str(slot, "skill"), "claimable", store.claimable(job, slot),
                "clock_in_date_time", Store.epoch(str(slot, "clockInDatetime")), "clock_in_timezone", str(slot, "clockInTimezone"),
                "clock_out_date_time", Store.epoch(str(slot, "clockOutDatetime")), "clock_out_timezone", str(slot, "clockOutTimezone"),
                "account", !withAccount || u == null ? null : obj("code", str(u, "id"), "first_name", str(u, "firstName"),
                        "last_name", str(u, "lastName"), "phone", str(u, "phone"), "primary_email", str(u, "email")));
    }

    private List<Map<String, Object>> slotPayouts(Map<String, Object> job, String slotCode, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> slot : list(job, "slots")) {
            if ((slotCode != null && !slotCode.equalsIgnoreCase(str(slot, "id"))) || (userId != null && !userId.equalsIgnoreCase(str(slot, "userId")))) {
                continue;
            }
            for (Map<String, Object> tx : (List<Map<String, Object>>) boardEntry(job, slot, 1).get("transactions")) {
                boolean done = "COMPLETED".equals(str(job, "status"));
                out.add(obj("account_code", str(slot, "userId"), "order", str(job, "reservationId"),
                        "code", "tx-" + str(slot, "id") + "-" + str(tx, "transaction_type"), "transaction_status", done ? "confirmed" : "unconfirmed",
                        "transaction_type", str(tx, "transaction_type"), "transaction_family", "PAYOUT", "job_slot_code", str(slot, "id"),
                        "amount", tx.get("amount"), "date_to_process", iso(num(job, "end") + 3 * 86400), "processed_date", null));
            }
        }
        return out;
    }

    private Map<String, Object> patchJob(Map<String, Object> me, Map<String, Object> job, Map<String, Object> body) {
        String lead = str(body, "job_lead_account_code");
        if (lead != null) {
            if (list(job, "slots").stream().noneMatch(s -> lead.equalsIgnoreCase(str(s, "userId")))) {
                throw new StubError("BAD_REQUEST", 422, "The new lead must hold a slot on the job");
            }
            if (job.get("jobLeadUserCode") != null && !str(me, "id").equalsIgnoreCase(str(job, "jobLeadUserCode"))) {
                throw new StubError("FORBIDDEN", 403, "Only the job lead can hand over the lead");
            }
            job.put("jobLeadUserCode", lead);
        }
        return obj("code", str(job, "id"), "job_lead_code", Objects.toString(job.get("jobLeadUserCode"), ""),
                "status", str(job, "status"), "order_code", str(job, "reservationId"));
    }

    private Map<String, Object> timeLog(Map<String, Object> me, Map<String, Object> job, Map<String, Object> slot, Map<String, Object> body) {
        String slotId = str(slot, "id");
        if (body.get("clock_in_date_time") != null) {
            store.clockIn(me, slotId, iso(body.get("clock_in_date_time")), str(body, "clock_in_timezone"));
        }
        if (body.get("clock_out_date_time") != null) {
            store.clockOut(me, slotId, iso(body.get("clock_out_date_time")), str(body, "clock_out_timezone"));
        }
        return obj("code", slotId, "job_code", str(job, "id"), "minimum_qualification_level", null, "maximum_qualification_level", null,
                "clock_in_timezone", str(slot, "clockInTimezone"), "clock_out_timezone", str(slot, "clockOutTimezone"),
                "clock_in_date_time", str(slot, "clockInDatetime"), "clock_out_date_time", str(slot, "clockOutDatetime"),
                "status", str(map(slot, "timeLog"), "status"));
    }

    private Map<String, Object> order(Map<String, Object> r) {
        List<Map<String, Object>> jobs = store.all("jobs").stream().filter(j -> str(r, "id").equals(str(j, "reservationId")))
                .sorted(Comparator.comparingLong(j -> num(j, "start"))).collect(Collectors.toList());
        Map<String, Object> first = jobs.isEmpty() ? null : jobs.get(0);
        Map<String, Object> c = map(r, "customer");
        return obj("code", str(r, "id"), "account_code", null, "cancel_reason", null, "cancel_type", null,
                "confirmation_code", str(r, "id"), "created_at", str(r, "createdAt"),
                "end_date_time", first == null ? null : iso(jobs.get(jobs.size() - 1).get("end")),
                "end_market_code", first == null ? null : str(first, "marketCode"), "first_name", str(c, "firstName"),
                "is_fulfilled", jobs.stream().allMatch(j -> list(j, "slots").stream().allMatch(s -> s.get("userId") != null)),
                "guaranteed", bool(r, "guaranteed"), "last_name", str(c, "lastName"), "long_distance", bool(r, "longDistance"),
                "marketplace_match_expiry", null, "marketplace_match_status", null, "marketplace_supply_type", null,
                "name", str(c, "firstName") + " " + str(c, "lastName"), "notes", str(r, "notes"), "partner_code", null,
                "phone", str(c, "phone"), "primary_email", str(c, "email"), "reschedule_reason", null, "reschedule_type", null,
                "start_date_time", first == null ? null : iso(first.get("start")), "start_market_code", first == null ? null : str(first, "marketCode"),
                "start_time_zone", first == null ? null : str(first, "startTimezone"), "status", str(r, "status"),
                "affiliate_code", null, "transaction_failure_review", false);
    }

    // ---- Stripe Connect -----------------------------------------------------------------------

    /** Opens an express account for the caller; its account link is a page on this server. */
    private Map<String, Object> expressAccount(Map<String, Object> me, Map<String, Object> body) {
        Map<String, Object> user = account(me, str(body, "account_code"));
        String accountId = "acct_" + store.uuid().replace("-", "").substring(0, 16);
        long expires = store.now() + 300;
        store.all("stripeAccounts").add(obj("accountId", accountId, "userId", str(user, "id"), "request", body,
                "returnUrl", str(body, "return_url"), "refreshUrl", str(body, "refresh_url"), "expiresAt", expires));
        return obj("account_id", accountId, "account_link_url", server.url() + "stripe-connect/account-link/" + accountId,
                "connected_account_code", str(user, "id"), "expires_at", expires);
    }

    /**
     * The account link finishes onboarding (the payout account becomes active) and redirects to the
     * request's return_url; the dashboard page names the account.
     */
    private void stripePages(StubServer.Call call, String[] p) throws IOException {
        // In this stub, opening the account link marks the payout account active and redirects to
        // return_url at once, with no check of expiresAt or of earlier use. A real Stripe account
        // link expires after a short time, can be used only once, and opens Stripe's hosted
        // onboarding before the user is sent back.
        if (p.length == 2 && p[0].equals("account-link")) {
            Map<String, Object> acct = store.all("stripeAccounts").stream().filter(a -> p[1].equals(str(a, "accountId"))).findFirst()
                    .orElseThrow(() -> new StubError("NOT_FOUND", 404, "No account " + p[1]));
            Map<String, Object> user = store.user(str(acct, "userId"));
            user.put("stripeAccountId", p[1]);
            user.put("payoutAccount", obj("type", "STRIPE", "status", "ACTIVE"));
            call.ex.getResponseHeaders().set("Location", Objects.toString(acct.get("returnUrl"), server.url()));
            call.send(302, null, new byte[0]);
        } else if (p.length == 2 && p[0].equals("dashboard")) {
            // The dashboard page in this stub is only a heading and the account id. Stripe's
            // Express dashboard is a full hosted page showing the connected account's balances and
            // payouts.
            call.send(200, "text/html; charset=utf-8", ("<html><body><h1>Payouts</h1><p>Account " + p[1].replaceAll("[^A-Za-z0-9_]", "")
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            throw new StubError("NOT_FOUND", 404, "No route " + call.path);
        }
    }
}
