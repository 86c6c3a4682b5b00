/*
 * Shows four weeks of availability starting with the current week, from what the redux store
 * holds. While the fragment is resumed it is subscribed to the store. On resume it renders the
 * current state, then dispatches a load for the whole range. Every state change rebuilds the month
 * and week models from the availability slots, my jobs and the bonuses, and hands them to the
 * adapter. Tapping a week passes its slot ids to the router, together with the current user's
 * company-availability permission.
 */
package com.tornera.tornera.scenes.availability.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornera.bellhopsredux.actions.ActionCreators;
import com.tornera.bellhopsredux.networking.TorneraError;
import com.tornera.bellhopsredux.state.availability.models.Availability;
import com.tornera.bellhopsredux.state.job.models.Job;
import com.tornera.bellhopsredux.state.user.models.User;
import com.tornera.tornera.BaseFragment;
import com.tornera.tornera.R;
import com.tornera.tornera.redux.state.AppState;
import com.tornera.bellhopsredux.state.TorneraState;
import com.tornera.tornera.scenes.availability.legacy.list.AvailabilityAdapter;
import com.tornera.tornera.scenes.availability.legacy.list.AvailabilityAdapterListener;
import com.tornera.tornera.scenes.availability.legacy.list.DaysLabelListItem;
import com.tornera.tornera.scenes.availability.legacy.list.KeyListItem;
import com.tornera.tornera.scenes.availability.legacy.list.MonthListItem;
import com.tornera.tornera.scenes.availability.legacy.list.WeekListItem;
import com.tornera.tornera.utils.StringUtils;
import com.tornera.tornera.utils.UserExtKtKt;
import com.tornera.tornera.workers.ReduxWorker;
import com.tornera.tornera.workers.ReduxWorkerInterface;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import redux.api.Store;

/**
 * The legacy availability screen: a calendar of the coming weeks, each week showing whether it was
 * submitted or is due, with dots for the days the user works or is available. Tapping a week opens
 * its shift selection. It also holds the availability bonus settings that RemoteConfig fills from
 * the remote values.
 */
public class AvailabilityFragmentLegacy extends BaseFragment implements AvailabilityAdapterListener, Store.Subscriber {

    /** Weeks shown from the current one on. */
    private static final int WEEKS_SHOWN = 4;

    /**
     * Created in onCreate, before any view exists.
     */
    private AvailabilityRouterInterface router;
    private final ReduxWorkerInterface reduxWorker = ReduxWorker.Static.getSharedInstance();
    /**
     * Held between onResume and onPause.
     */
    private Store.Subscription reduxSubscription;
    /**
     * Null until onCreateView; onStateChanged draws nothing before it exists.
     */
    private AvailabilityAdapter adapter;

    /** Called as AvailabilityFragmentLegacy.Static.newInstance() from Kotlin. */
    public static final class Static {
        public static AvailabilityFragmentLegacy newInstance() {
            return new AvailabilityFragmentLegacy();
        }
    }

    /**
     * Same as Static.newInstance, for Java callers.
     */
    public static AvailabilityFragmentLegacy newInstance() {
        return Static.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        router = new AvailabilityRouter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setBackgroundColor(android.graphics.Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Starts with no months and with the bonus key off; onStateChanged fills in both.
        adapter = new AvailabilityAdapter(new KeyListItem.Model(false), new DaysLabelListItem.Model(), new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes before the first render, so a change that lands between the two still
        // triggers a redraw.
        reduxSubscription = reduxWorker.getStore().subscribe(this);
        onStateChanged();
        // withDayOfWeek stays within the same ISO week, so on a Sunday this is the Monday six days
        // earlier.
        LocalDate monday = LocalDate.now().withDayOfWeek(DateTimeConstants.MONDAY);
        // The range ends on the Sunday of the fourth week: Monday plus 4 weeks minus 1 day, which
        // is 27 days after Monday. Both bounds are yyyy-MM-dd strings from LocalDate.toString.
        reduxWorker.getStore().dispatch(ActionCreators.Static.getAvailability(
                monday.toString(), monday.plusWeeks(WEEKS_SHOWN).minusDays(1).toString()));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (reduxSubscription != null) {
            reduxSubscription.unsubscribe();
        }
    }

    @Override
    public String titleForActionBar() {
        return StringUtils.INSTANCE.getString(R.string.availability);
    }

    @Override
    public void weekSelected(@NonNull List<String> availabilityIds) {
        User user = currentUser((AppState) reduxWorker.getStore().getState());
        // The permission flag is false when no current user is found.
        router.navigateToAvailabilityDetails(availabilityIds, user != null && UserExtKtKt.hasCompanyAvailabilityPermission(user));
    }

    @Override
    public void onStateChanged() {
        // Store callbacks can arrive before the view exists or after the fragment has left its
        // activity; nothing is drawn then.
        if (adapter == null || getActivity() == null) {
            return;
        }
        AppState appState = (AppState) reduxWorker.getStore().getState();
        TorneraState state = appState.getTorneraState();
        TorneraError error = state.getAvailabilityState().getGetAvailabilityError();
        // Only an unauthenticated error leaves the screen; any other error still renders whatever
        // is in state.
        if (error != null && error.getType() == TorneraError.Type.unauthenticated) {
            router.navigateToLogin();
            return;
        }

        // Slots by day, in date order.
        TreeMap<LocalDate, List<Availability>> slotsByDay = new TreeMap<>();
        // Several slots can share a date, so each day keeps a list of them.
        for (Availability availability : state.getAvailabilityState().getAvailability().values()) {
            slotsByDay.computeIfAbsent(availability.date(), d -> new ArrayList<>()).add(availability);
        }
        Set<LocalDate> workingDays = new HashSet<>();
        UUID userId = state.getMetaState().getCurrentUserId();
        for (UUID jobId : state.getJobState().getMyJobs()) {
            Job job = state.getJobState().getJobs().get(jobId);
            // Jobs missing from the jobs map are skipped, and a missing current user id leaves
            // workingDays empty. Otherwise a day counts as working when any of my jobs starts on
            // it.
            if (job != null && userId != null) {
                workingDays.add(new LocalDate(job.getStart()));
            }
        }
        Map<LocalDate, com.tornera.bellhopsredux.state.availability.models.AvailabilityBonus> bonuses = state.getAvailabilityBonusState().getAvailabilityBonus();

        LocalDate today = LocalDate.now();
        LocalDate thisMonday = today.withDayOfWeek(DateTimeConstants.MONDAY);
        List<MonthListItem.Model> months = new ArrayList<>();
        String currentMonth = null;
        List<WeekListItem.Model> weeks = null;
        for (int week = 0; week < WEEKS_SHOWN; week++) {
            LocalDate monday = thisMonday.plusWeeks(week);
            List<String> slotIds = new ArrayList<>();
            List<WeekListItem.Model.Day> days = new ArrayList<>();
            boolean submitted = false;
            for (int d = 0; d < 7; d++) {
                LocalDate day = monday.plusDays(d);
                List<Availability> slots = slotsByDay.get(day);
                boolean available = false;
                if (slots != null) {
                    for (Availability slot : slots) {
                        slotIds.add(slot.getId());
                        // One available slot makes the day available, and one submitted slot
                        // anywhere in the week marks the whole week as submitted.
                        available |= slot.getAvailable();
                        submitted |= slot.getSubmitted();
                    }
                }
                com.tornera.bellhopsredux.state.availability.models.AvailabilityBonus bonus = bonuses.get(day);
                String bonusText = null;
                // Example: bonus amounts 12.5 and 10.0 add up to 22.5, which Math.round turns into
                // 23, shown as "$23". A day whose bonus map is empty shows no text.
                if (bonus != null && !bonus.getBonuses().isEmpty()) {
                    double sum = 0;
                    for (Double amount : bonus.getBonuses().values()) {
                        sum += amount;
                    }
                    bonusText = "$" + Math.round(sum);
                }
                // The last flag is false for days in a different month from the week's Monday, so
                // a week that crosses months marks its later days as outside.
                days.add(new WeekListItem.Model.Day(String.valueOf(day.getDayOfMonth()), day.equals(today),
                        workingDays.contains(day), available, bonusText, day.getMonthOfYear() == monday.getMonthOfYear()));
            }
            // Like the week status of the details screen: the current and next week are overdue,
            // the one after is due soon.
            boolean overdue = !submitted && week <= 1;
            boolean dueSoon = !submitted && week == 2;
            // A week is grouped under the month of its Monday, even when it ends in the next
            // month.
            String month = DateTimeFormat.forPattern("MMMM yyyy").print(monday);
            // currentMonth starts null, so the first week always opens a month and weeks is never
            // null at the add below.
            if (!month.equals(currentMonth)) {
                currentMonth = month;
                weeks = new ArrayList<>();
                months.add(new MonthListItem.Model(month, weeks));
            }
            weeks.add(new WeekListItem.Model(submitted, overdue, dueSoon, days, slotIds));
        }

        // The bonus key shows whenever any bonus date is in state, even one outside the four
        // weeks.
        adapter.setKeyModel(new KeyListItem.Model(!bonuses.isEmpty()));
        adapter.setMonthModels(months);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null when no user id is set or when the users map has no entry for it.
     */
    private static User currentUser(AppState appState) {
        UUID userId = appState.getTorneraState().getMetaState().getCurrentUserId();
        return userId == null ? null : appState.getTorneraState().getUserState().getUsers().get(userId);
    }

    /** Bonus amounts for matched availability, and the window in which the reduced ones apply. */
    public static class AvailabilityBonus {
        /**
         * Whole-number amounts; the reduced pair applies inside the window given by the two
         * strings below.
         */
        private int highRateMatchBonus;
        private int lowRateMatchBonus;
        private int reducedHighRateMatchBonus;
        private int reducedLowRateMatchBonus;
        /**
         * The window bounds are kept as strings; nothing in this class parses them.
         */
        private String reducedBonusStart;
        private String reducedBonusEnd;

        public int getHighRateMatchBonus() { return highRateMatchBonus; }
        public void setHighRateMatchBonus(int value) { highRateMatchBonus = value; }
        public int getLowRateMatchBonus() { return lowRateMatchBonus; }
        public void setLowRateMatchBonus(int value) { lowRateMatchBonus = value; }
        public int getReducedHighRateMatchBonus() { return reducedHighRateMatchBonus; }
        public void setReducedHighRateMatchBonus(int value) { reducedHighRateMatchBonus = value; }
        public int getReducedLowRateMatchBonus() { return reducedLowRateMatchBonus; }
        public void setReducedLowRateMatchBonus(int value) { reducedLowRateMatchBonus = value; }
        public String getReducedBonusStart() { return reducedBonusStart; }
        public void setReducedBonusStart(String value) { reducedBonusStart = value; }
        public String getReducedBonusEnd() { return reducedBonusEnd; }
        public void setReducedBonusEnd(String value) { reducedBonusEnd = value; }
    }
}
