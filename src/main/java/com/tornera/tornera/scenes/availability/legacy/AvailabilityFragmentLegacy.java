package com.tornera.tornera.scenes.availability.legacy;

import com.tornera.tornera.BaseFragment;

/**
 * The legacy availability screen. So far it holds the availability bonus settings that
 * RemoteConfig fills from the remote values.
 */
public class AvailabilityFragmentLegacy extends BaseFragment {

    /** Bonus amounts for matched availability, and the window in which the reduced ones apply. */
    public static class AvailabilityBonus {
        private int highRateMatchBonus;
        private int lowRateMatchBonus;
        private int reducedHighRateMatchBonus;
        private int reducedLowRateMatchBonus;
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
