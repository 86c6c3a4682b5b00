// Stand-in server for the app's backend: the in-memory store, loaded from stubs/server/seed.json.
package com.tornera.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * All data of the stand-in backend as JSON-shaped maps and lists. Records keep the field names of
 * the GraphQL schema where they have one, so GraphQL reads them directly; REST views are built from
 * the same records. Every method that reads or changes data is called with the store locked.
 *
 * Times in the seed are relative to today: "@day+1 09:00" is epoch seconds of tomorrow 9:00 in the
 * seed's zone, "@iso-1 09:00" the same instant as ISO-8601 text, "@date+1" that date as yyyy-MM-dd,
 * and "@base" this server's URL.
 */
public final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Pattern DAY = Pattern.compile("@(day|iso)([+-]\\d+) (\\d\\d:\\d\\d)");
    private static final Pattern DATE = Pattern.compile("@date([+-]\\d+)");

    final Map<String, Object> data;
    final String baseUrl;
    final ZoneId zone;
    /** Bytes stored by PUT /uploads/{key} and by Twilio media, keyed by key or media sid. */
    final Map<String, byte[]> blobs = new LinkedHashMap<>();
    final Map<String, String> blobTypes = new LinkedHashMap<>();

    /** Loads the seed from the classpath resource seed.json and resolves its relative times. */
    public static Store load(String baseUrl) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            Objects.requireNonNull(in, "seed.json is not on the classpath");
            Map<String, Object> raw = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            return new Store(raw, baseUrl);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store(Map<String, Object> raw, String baseUrl) {
        this.baseUrl = baseUrl;
        this.zone = ZoneId.of(str(map(raw, "settings"), "timezone"));
        this.data = (Map<String, Object>) resolve(raw);
    }

    private Object resolve(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            m.replaceAll((k, x) -> resolve(x));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            l.replaceAll(this::resolve);
            return l;
        }
        if (v instanceof String) {
            String s = ((String) v).replace("@base/", baseUrl);
            Matcher m = DAY.matcher(s);
            if (m.matches()) {
                ZonedDateTime t = LocalDate.now(zone).plusDays(Long.parseLong(m.group(2)))
                        .atTime(LocalTime.parse(m.group(3))).atZone(zone);
                return m.group(1).equals("day") ? (Object) t.toEpochSecond() : t.toInstant().toString();
            }
            Matcher d = DATE.matcher(s);
            StringBuilder out = new StringBuilder();
            while (d.find()) {
                d.appendReplacement(out, LocalDate.now(zone).plusDays(Long.parseLong(d.group(1))).toString());
            }
            d.appendTail(out);
            return out.toString();
        }
        return v;
    }

    // ---- JSON-shaped access -------------------------------------------------------------------

    static Map<String, Object> map(Map<String, Object> m, String key) {
        return (Map<String, Object>) m.get(key);
    }

    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? null : v.toString();
    }

    static long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : ((Number) v).longValue();
    }

    static boolean bool(Map<String, Object> m, String key) {
        return Boolean.TRUE.equals(m.get(key));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A fresh copy of a JSON-shaped value, so callers can change it without touching the store. */
    static <T> T copy(T v) {
        return (T) GSON.fromJson(GSON.toJson(v), v.getClass());
    }

    public List<Map<String, Object>> all(String collection) {
        return list(data, collection);
    }

    public Map<String, Object> settings() {
        return map(data, "settings");
    }

    Map<String, Object> find(String collection, String id) {
        if (id == null) {
            return null;
        }
        return all(collection).stream().filter(r -> id.equalsIgnoreCase(str(r, "id"))).findFirst().orElse(null);
    }

    /** A record that must exist: otherwise the NOT_FOUND error (HTTP 404). */
    Map<String, Object> get(String collection, String id) {
        Map<String, Object> r = find(collection, id);
        if (r == null) {
            throw new StubError("NOT_FOUND", 404, "This could not be found");
        }
        return r;
    }

    /** Now as ISO-8601 in whole seconds, the form the app's date parsers take. */
    static String nowIso() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    long now() {
        return Instant.now().getEpochSecond();
    }

    String uuid() {
        return UUID.randomUUID().toString();
    }

    // ---- users --------------------------------------------------------------------------------

    public Map<String, Object> user(String id) {
        return find("users", id);
    }

    Map<String, Object> userByEmail(String email) {
        return all("users").stream().filter(u -> email != null && email.equalsIgnoreCase(str(u, "email")))
                .findFirst().orElse(null);
    }

    /** The user with this email and password, or null. */
    Map<String, Object> authenticate(String email, String password) {
        Map<String, Object> u = userByEmail(email);
        return u != null && Objects.equals(str(u, "password"), password) ? u : null;
    }

    /** True when [actor] may act for [target]: itself, or a carrier for its own drivers and workers. */
    boolean actsFor(Map<String, Object> actor, String targetId) {
        if (str(actor, "id").equalsIgnoreCase(targetId)) {
            return true;
        }
        Map<String, Object> t = user(targetId);
        return t != null && str(actor, "id").equalsIgnoreCase(str(t, "carrierId"));
    }

    List<Map<String, Object>> relatedUsers(String carrierId) {
        return all("users").stream().filter(u -> carrierId.equalsIgnoreCase(str(u, "carrierId"))).collect(Collectors.toList());
    }

    Map<String, Object> createUser(Map<String, Object> fields) {
        Map<String, Object> u = obj("id", uuid(), "email", null, "password", null, "firstName", "", "lastName", "",
                "phone", "", "joined", now(), "joinedTimezone", zone.getId(), "marketCode", null,
                "admiralEffectiveDate", null, "admiralEndDate", null, "permissions", new ArrayList<>(), "photo", null,
                "address", null, "location", null, "statsV2", null, "payoutAccount", null, "skills", new ArrayList<>(),
                "status", "Active", "autoClaim", false, "type", null, "receiveTexts", false, "schedule", null,
                "carrierId", null, "isMarketplace", false, "backgroundCheck", null, "rewardsPoints", 0L);
        u.putAll(fields);
        all("users").add(u);
        return u;
    }

    // ---- jobs and slots -----------------------------------------------------------------------

    Map<String, Object> jobOfSlot(String slotId) {
        for (Map<String, Object> j : all("jobs")) {
            for (Map<String, Object> s : list(j, "slots")) {
                if (str(s, "id").equalsIgnoreCase(slotId)) {
                    return j;
                }
            }
        }
        throw new StubError("SLOT_NO_LONGER_AVAILABLE", 404, "This spot is no longer available");
    }

    Map<String, Object> slot(String slotId) {
        return list(jobOfSlot(slotId), "slots").stream().filter(s -> str(s, "id").equalsIgnoreCase(slotId)).findFirst().get();
    }

    /** A job the app may still open: it exists and is not cancelled; otherwise JOB_NO_LONGER_AVAILABLE. */
    Map<String, Object> openJob(String id) {
        Map<String, Object> j = find("jobs", id);
        if (j == null || "CANCELLED".equals(str(j, "status"))) {
            throw new StubError("JOB_NO_LONGER_AVAILABLE", 404, "This job is no longer available");
        }
        return j;
    }

    boolean claimable(Map<String, Object> job, Map<String, Object> slot) {
        return slot.get("userId") == null && "SCHEDULED".equals(str(job, "status")) && num(job, "start") > now();
    }

    /** Jobs with an open slot in the user's market that start later, soonest first. */
    List<Map<String, Object>> claimableJobs(Map<String, Object> user) {
        return all("jobs").stream()
                .filter(j -> Objects.equals(str(j, "marketCode"), str(user, "marketCode")))
                .filter(j -> list(j, "slots").stream().anyMatch(s -> claimable(j, s)))
                .filter(j -> list(j, "slots").stream().noneMatch(s -> actsFor(user, str(s, "userId"))))
                .sorted(Comparator.comparingLong(j -> num(j, "start"))).collect(Collectors.toList());
    }

    /** Jobs with a slot held by the user (or, for a carrier, by one of its drivers), soonest first. */
    List<Map<String, Object>> claimedJobs(Map<String, Object> user) {
        return all("jobs").stream()
                .filter(j -> !"CANCELLED".equals(str(j, "status")))
                .filter(j -> list(j, "slots").stream().anyMatch(s -> s.get("userId") != null && actsFor(user, str(s, "userId"))))
                .sorted(Comparator.comparingLong(j -> num(j, "start"))).collect(Collectors.toList());
    }

    /** The first of the assignee's other jobs whose time overlaps [job], or null. */
    private Map<String, Object> overlapping(String userId, Map<String, Object> job) {
        for (Map<String, Object> j : all("jobs")) {
            if (j == job || "CANCELLED".equals(str(j, "status"))) {
                continue;
            }
            boolean holds = list(j, "slots").stream().anyMatch(s -> userId.equalsIgnoreCase(str(s, "userId")));
            if (holds && num(j, "start") < num(job, "end") && num(job, "start") < num(j, "end")) {
                return j;
            }
        }
        return null;
    }

    /** Puts [assigneeId] on the slot, after the checks the app has error types for. */
    private Map<String, Object> take(Map<String, Object> job, Map<String, Object> slot, String assigneeId, String method) {
        if (!"SCHEDULED".equals(str(job, "status")) || num(job, "start") <= now()) {
            throw new StubError("JOB_NO_LONGER_AVAILABLE", 409, "This job is no longer available");
        }
        if (list(job, "slots").stream().anyMatch(s -> s != slot && assigneeId.equalsIgnoreCase(str(s, "userId")))) {
            throw new StubError("OVERLAPPING_JOB", 409, "Already on this job");
        }
        if (overlapping(assigneeId, job) != null) {
            throw new StubError("OVERLAPPING_JOB", 409, "This job overlaps with a job you already claimed");
        }
        slot.put("userId", assigneeId);
        slot.put("assignmentMethod", method);
        job.put("updatedAt", Store.nowIso());
        return slot;
    }

    /** The user claims an open slot. */
    Map<String, Object> claimSlot(Map<String, Object> user, String slotId) {
        Map<String, Object> job = jobOfSlot(slotId);
        Map<String, Object> slot = slot(slotId);
        if (slot.get("userId") != null) {
            throw new StubError("SLOT_NO_LONGER_AVAILABLE", 409, "This spot is already taken");
        }
        return take(job, slot, str(user, "id"), "CLAIMED");
    }

    /** The user gives back a slot it (or its driver) holds, unless the job starts within the lead time. */
    Map<String, Object> unclaimSlot(Map<String, Object> user, String slotId) {
        Map<String, Object> job = jobOfSlot(slotId);
        Map<String, Object> slot = slot(slotId);
        if (slot.get("userId") == null || !actsFor(user, str(slot, "userId"))) {
            throw new StubError("FORBIDDEN", 403, "This spot is not yours");
        }
        if (num(job, "start") - now() < num(settings(), "unclaimLeadTimeHours") * 3600) {
            throw new StubError("LEAD_TIME", 409, "Too close to the start of the job to give it back");
        }
        if (str(slot, "userId").equalsIgnoreCase(str(job, "jobLeadUserCode"))) {
            job.put("jobLeadUserCode", null);
        }
        slot.put("userId", null);
        slot.put("assignmentMethod", null);
        job.put("updatedAt", Store.nowIso());
        return slot;
    }

    /** A carrier puts itself or one of its drivers on a slot that is open or already the carrier's. */
    Map<String, Object> assignSlot(Map<String, Object> user, String slotId, String assigneeId) {
        Map<String, Object> job = jobOfSlot(slotId);
        Map<String, Object> slot = slot(slotId);
        if (assigneeId == null || user(assigneeId) == null || !actsFor(user, assigneeId)) {
            throw new StubError("FORBIDDEN", 403, "You can't assign this pro to this spot");
        }
        if (slot.get("userId") != null && !actsFor(user, str(slot, "userId"))) {
            throw new StubError("SLOT_NO_LONGER_AVAILABLE", 409, "This spot is already taken");
        }
        if (assigneeId.equalsIgnoreCase(str(slot, "userId"))) {
            return slot;
        }
        slot.put("userId", null);
        return take(job, slot, str(user(assigneeId), "id"), "ASSIGNED");
    }

    /** Clears a slot held by the user or one of its drivers. */
    void unassignSlot(Map<String, Object> user, String slotId) {
        Map<String, Object> slot = slot(slotId);
        if (slot.get("userId") == null || !actsFor(user, str(slot, "userId"))) {
            throw new StubError("FORBIDDEN", 403, "This spot is not yours");
        }
        slot.put("userId", null);
        slot.put("assignmentMethod", null);
    }

    /** Whether the user may record time on a slot: its holder, the holder's carrier or the job lead. */
    Map<String, Object> timeSlot(Map<String, Object> user, String slotId) {
        Map<String, Object> job = jobOfSlot(slotId);
        Map<String, Object> slot = slot(slotId);
        String holder = str(slot, "userId");
        if (holder == null || !(actsFor(user, holder) || str(user, "id").equalsIgnoreCase(str(job, "jobLeadUserCode")))) {
            throw new StubError("FORBIDDEN", 403, "This spot is not yours");
        }
        return slot;
    }

    static Long epoch(String isoDateTime) {
        if (isoDateTime == null || isoDateTime.isEmpty()) {
            return null;
        }
        try {
            return Instant.parse(isoDateTime).getEpochSecond();
        } catch (RuntimeException e) {
            return java.time.OffsetDateTime.parse(isoDateTime).toEpochSecond();
        }
    }

    /**
     * A slot's clock-in or clock-out as JobSlot reads it (DateUtils.formatDateTimeFromISO): the wall
     * clock of the slot's zone (taken as the app takes it, GMT for an unknown id), as
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    static String slotDateTime(String isoDateTime, String timezone) {
        Long seconds = epoch(isoDateTime);
        if (seconds == null) {
            return null;
        }
        ZoneId slotZone = (timezone == null ? java.util.TimeZone.getDefault() : java.util.TimeZone.getTimeZone(timezone)).toZoneId();
        return Instant.ofEpochSecond(seconds).atZone(slotZone)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    void clockIn(Map<String, Object> user, String slotId, String dateTime, String timezone) {
        Map<String, Object> slot = timeSlot(user, slotId);
        slot.put("clockInDatetime", dateTime);
        slot.put("clockInTimezone", timezone);
        Map<String, Object> log = map(slot, "timeLog");
        log.put("status", "CLOCKED_IN");
        log.put("start", epoch(dateTime));
        log.put("startTimezone", timezone);
    }

    void clockOut(Map<String, Object> user, String slotId, String dateTime, String timezone) {
        Map<String, Object> slot = timeSlot(user, slotId);
        slot.put("clockOutDatetime", dateTime);
        slot.put("clockOutTimezone", timezone);
        Map<String, Object> log = map(slot, "timeLog");
        log.put("status", "UNCONFIRMED");
        log.put("end", epoch(dateTime));
        log.put("endTimezone", timezone);
    }

    /** Epoch seconds of a date ("yyyy-MM-dd") and time ("HH:mm", or a full ISO date-time) in a zone. */
    static Long epoch(String date, String time, String zoneId) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        if (time.contains("T")) {
            return epoch(time);
        }
        return LocalDate.parse(date).atTime(LocalTime.parse(time)).atZone(ZoneId.of(zoneId)).toEpochSecond();
    }

    /** A timesheet for the user's slots and its team's: confirmed, or left unconfirmed when disputed. */
    List<Map<String, Object>> submitTime(Map<String, Object> user, List<String> slotIds, Map<String, Object> in) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : slotIds) {
            Map<String, Object> job = jobOfSlot(id);
            Map<String, Object> slot = timeSlot(user, id);
            String tz = str(job, "startTimezone");
            Map<String, Object> log = map(slot, "timeLog");
            boolean dispute = Boolean.TRUE.equals(in.get("dispute"));
            log.put("status", dispute ? "UNCONFIRMED" : "CONFIRMED");
            log.put("start", epoch(str(in, "startDate"), str(in, "startTime"), tz));
            log.put("startTimezone", tz);
            log.put("startCoordinates", in.get("startCoordinates"));
            if (in.get("endTime") != null) {
                log.put("end", epoch(str(in, "endDate") == null ? str(in, "startDate") : str(in, "endDate"), str(in, "endTime"), tz));
                log.put("endTimezone", tz);
                log.put("endCoordinates", in.get("endCoordinates"));
            }
            slot.put("dispute", dispute ? obj("reason", in.get("reason"), "by", str(user, "id")) : null);
            out.add(slot);
        }
        return out;
    }

    // ---- availability -------------------------------------------------------------------------

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    /** The availability id the app parses: "yyyy-MM-dd_HH:mm_HH:mm" in the store's zone. */
    String availabilityId(long start, long end) {
        ZonedDateTime s = Instant.ofEpochSecond(start).atZone(zone);
        ZonedDateTime e = Instant.ofEpochSecond(end).atZone(zone);
        return s.toLocalDate() + "_" + HM.format(s) + "_" + HM.format(e);
    }

    List<Map<String, Object>> availability(String userId, Long from, Long to) {
        return all("availability").stream()
                .filter(a -> userId.equalsIgnoreCase(str(a, "userId")))
                .filter(a -> from == null || num(a, "endsAt") > from)
                .filter(a -> to == null || num(a, "startsAt") < to)
                .sorted(Comparator.comparingLong(a -> num(a, "startsAt"))).collect(Collectors.toList());
    }

    /**
     * Sets one window of the user's availability, by its start and end. Marking unavailable a window
     * that overlaps a job the user holds fails with CANNOT_REMOVE_SHIFT_WITH_JOB.
     */
    Map<String, Object> setAvailability(String userId, long start, long end, boolean available, Long quantity, Boolean blackout) {
        if (!available) {
            for (Map<String, Object> j : all("jobs")) {
                boolean holds = list(j, "slots").stream().anyMatch(s -> userId.equalsIgnoreCase(str(s, "userId")));
                if (holds && !"CANCELLED".equals(str(j, "status")) && num(j, "start") < end && start < num(j, "end")) {
                    throw new StubError("CANNOT_REMOVE_SHIFT_WITH_JOB", 409, "You have a job in this window");
                }
            }
        }
        String id = availabilityId(start, end);
        Map<String, Object> a = all("availability").stream()
                .filter(x -> userId.equalsIgnoreCase(str(x, "userId")) && id.equals(str(x, "id"))).findFirst().orElse(null);
        if (a == null) {
            a = obj("id", id, "userId", userId, "startsAt", start, "startTimezone", zone.getId(), "endsAt", end,
                    "endTimezone", zone.getId(), "available", available, "submitted", true, "quantity", 1L, "blackout", false);
            all("availability").add(a);
        }
        a.put("available", available);
        a.put("submitted", true);
        if (quantity != null) {
            a.put("quantity", quantity);
        }
        if (blackout != null) {
            a.put("blackout", blackout);
        }
        return a;
    }

    /** Start and end epoch seconds of an availability id "yyyy-MM-dd_HH:mm_HH:mm". */
    long[] windowOf(String id) {
        String[] p = id.split("_");
        if (p.length != 3) {
            throw new StubError("BAD_REQUEST", 400, "Availability id must be yyyy-MM-dd_HH:mm_HH:mm: " + id);
        }
        LocalDate d = LocalDate.parse(p[0]);
        return new long[] {d.atTime(LocalTime.parse(p[1])).atZone(zone).toEpochSecond(),
                d.atTime(LocalTime.parse(p[2])).atZone(zone).toEpochSecond()};
    }

    // ---- payouts, leaderboards, rewards -------------------------------------------------------

    List<Map<String, Object>> payoutPeriods(String userId) {
        return all("payoutPeriods").stream().filter(p -> userId.equalsIgnoreCase(str(p, "userId")))
                .sorted(Comparator.comparingLong((Map<String, Object> p) -> num(p, "start")).reversed())
                .collect(Collectors.toList());
    }

    /** Workers of a market ranked by a stat of theirs (completedJobs or customerRating), best first. */
    List<Map<String, Object>> ranking(String marketCode, String stat) {
        List<Map<String, Object>> rows = all("users").stream()
                .filter(u -> Objects.equals(str(u, "marketCode"), marketCode) && map(u, "statsV2") != null
                        && map(u, "statsV2").get(stat) != null)
                .sorted(Comparator.comparingDouble((Map<String, Object> u) -> ((Number) map(u, "statsV2").get(stat)).doubleValue()).reversed())
                .collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> u = rows.get(i);
            out.add(obj("userId", str(u, "id"), "workerName", str(u, "firstName") + " " + str(u, "lastName").charAt(0) + ".",
                    "marketCode", marketCode, "ranking", (long) i + 1, "value", ((Number) map(u, "statsV2").get(stat)).doubleValue()));
        }
        return out;
    }

    /** The user's place in its market's ranking, with up to two workers before and after. */
    Map<String, Object> personalLeaderboard(Map<String, Object> user, String stat) {
        List<Map<String, Object>> rows = ranking(str(user, "marketCode"), stat);
        int i = 0;
        while (i < rows.size() && !str(rows.get(i), "userId").equals(str(user, "id"))) {
            i++;
        }
        Map<String, Object> current = i < rows.size() ? rows.get(i)
                : obj("workerName", str(user, "firstName"), "marketCode", str(user, "marketCode"), "ranking", (long) rows.size() + 1, "value", 0.0);
        return obj("before", rows.subList(Math.max(0, i - 2), Math.min(i, rows.size())),
                "current", current, "after", i < rows.size() ? rows.subList(i + 1, Math.min(rows.size(), i + 3)) : List.of());
    }

    /** Markets ranked by their workers' average customer rating. */
    Map<String, Object> marketLeaderboard(Map<String, Object> user) {
        Map<String, Object> names = map(data, "markets");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : names.keySet()) {
            List<Map<String, Object>> r = ranking(code, "customerRating");
            double avg = r.stream().mapToDouble(x -> (Double) x.get("value")).average().orElse(0);
            rows.add(obj("marketCode", code, "marketName", names.get(code), "workerCount", (long) r.size(), "value", avg));
        }
        rows.sort(Comparator.comparingDouble((Map<String, Object> m) -> (Double) m.get("value")).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", (long) i + 1);
        }
        Map<String, Object> mine = rows.stream().filter(r -> Objects.equals(r.get("marketCode"), str(user, "marketCode")))
                .findFirst().orElse(rows.get(0));
        return obj("marketRankings", rows, "myMarketRanking", mine, "marketCount", (long) rows.size());
    }

    /** The rewards plans with the user's points and the highest tier those points reach. */
    List<Map<String, Object>> rewardsPlans(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        long points = num(user, "rewardsPoints");
        for (Map<String, Object> plan : all("rewardsPlans")) {
            Map<String, Object> p = copy(plan);
            List<Map<String, Object>> tiers = list(p, "tiers");
            long tier = 0;
            for (int i = 0; i < tiers.size(); i++) {
                if (points >= num(tiers.get(i), "threshold")) {
                    tier = i;
                }
            }
            p.put("points", points);
            p.put("currentTier", tier);
            out.add(p);
        }
        return out;
    }

    // ---- messaging ----------------------------------------------------------------------------

    List<Map<String, Object>> conversationsOf(String userId) {
        return all("conversations").stream().filter(c -> ((List<String>) c.get("participants")).stream()
                .anyMatch(userId::equalsIgnoreCase)).collect(Collectors.toList());
    }

    Map<String, Object> conversationBySid(String sid) {
        return all("conversations").stream().filter(c -> sid.equals(str(c, "twilio_conversation_id"))).findFirst()
                .orElseThrow(() -> new StubError("NOT_FOUND", 404, "This conversation could not be found"));
    }

    /** The user's direct conversation with its market's manager, created on first use. */
    Map<String, Object> managerConversation(Map<String, Object> user) {
        String me = str(user, "id");
        for (Map<String, Object> c : conversationsOf(me)) {
            if ("Market Manager DM".equals(str(c, "name"))) {
                return c;
            }
        }
        Map<String, Object> manager = all("users").stream().filter(u -> "MARKET_MANAGER".equals(str(u, "type"))
                && Objects.equals(str(u, "marketCode"), str(user, "marketCode"))).findFirst()
                .orElseThrow(() -> new StubError("NOT_FOUND", 404, "No manager in market " + str(user, "marketCode")));
        String sid = "CH" + uuid().replace("-", "");
        Map<String, Object> c = obj("id", uuid(), "name", "Market Manager DM", "twilio_conversation_id", sid,
                "orderId", null, "marketCode", str(user, "marketCode"),
                "friendlyName", str(user, "firstName") + " & " + str(manager, "firstName"), "uniqueName", "dm-" + me,
                "attributes", "{}", "dateCreated", Store.nowIso(),
                "participants", new ArrayList<>(List.of(me, str(manager, "id"))), "messages", new ArrayList<>());
        all("conversations").add(c);
        return c;
    }

    /** The user's communications that pass the source filters, sorted by a field, at most [limit]. */
    List<Map<String, Object>> communications(String userId, Long limit, String sort, String order,
                                             List<String> source, List<String> sourceNeq) {
        Comparator<Map<String, Object>> by = Comparator.comparing(c -> String.valueOf(c.get(sort == null ? "created_date" : sort)));
        if (!"ASC".equals(order)) {
            by = by.reversed();
        }
        return all("communications").stream()
                .filter(c -> list(c, "user_ids") == null || ((List<String>) c.get("user_ids")).isEmpty()
                        || ((List<String>) c.get("user_ids")).stream().anyMatch(userId::equalsIgnoreCase))
                .filter(c -> source == null || source.contains(str(c, "source")))
                .filter(c -> sourceNeq == null || !sourceNeq.contains(str(c, "source")))
                .sorted(by).limit(limit == null ? Long.MAX_VALUE : limit).collect(Collectors.toList());
    }

    // ---- forms --------------------------------------------------------------------------------

    /** Keeps a submitted form; the store's formSubmissions are what the app has sent. */
    Map<String, Object> submitForm(Map<String, Object> user, String form, String referenceId, Object answers) {
        Map<String, Object> f = obj("form", form, "referenceID", referenceId, "userId", str(user, "id"),
                "answers", GSON.fromJson(GSON.toJson(answers), Object.class), "submittedAt", Store.nowIso());
        all("formSubmissions").add(f);
        return f;
    }

    /** Submissions of one form, for assertions. */
    public List<Map<String, Object>> submissions(String form) {
        return all("formSubmissions").stream().filter(f -> form.equals(str(f, "form"))).collect(Collectors.toList());
    }

    String upper(String id) {
        return id.toUpperCase(Locale.ROOT);
    }
}
