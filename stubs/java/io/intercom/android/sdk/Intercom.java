// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk-base; 14.x needs Jetpack Compose, which is not served).
package io.intercom.android.sdk;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The Intercom client without an Intercom workspace to talk to: it keeps the in-app message
 * visibility and the unread-count listeners (no conversation arrives, so the count stays 0), and
 * the messenger and composer it cannot open are only logged.
 */
public class Intercom {
    public enum Visibility { VISIBLE, GONE }

    private static final String TAG = "Intercom";
    private static final Intercom CLIENT = new Intercom();

    private final Set<UnreadConversationCountListener> unreadListeners = new CopyOnWriteArraySet<>();
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;

    public static Intercom client() {
        return CLIENT;
    }

    /**
     * The body is empty in this stub, so no user is logged in, unlike the Intercom SDK, which
     * registers the user with the registration's identity.
     */
    public void registerIdentifiedUser(io.intercom.android.sdk.identity.Registration r) {}

    public void displayMessenger() {
        Log.i(TAG, "No Intercom messenger in this build (in-app messages " + inAppMessageVisibility + ")");
    }

    public void displayMessageComposer() {
        displayMessageComposer("");
    }

    public void displayMessageComposer(String initialMessage) {
        Log.i(TAG, "No Intercom composer in this build; message: " + initialMessage);
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        unreadListeners.add(listener);
    }

    public void removeUnreadConversationCountListener(UnreadConversationCountListener listener) {
        unreadListeners.remove(listener);
    }
}
