// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): the client.
package com.twilio.conversations;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.lang.ref.WeakReference;

/**
 * Keeps the conversations of the token's identity, read from the project's conversations server
 * (base URL from the "tornera.server.port" setting), which also keeps their participants, users
 * and messages. Calls run on a background thread; callbacks and events arrive on the main thread.
 */
public class ConversationsClient {
    public enum SynchronizationStatus { COMPLETED }

    public enum ConnectionState { CONNECTED }

    public static class Properties {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            /**
             * The builder has no settings, and create ignores both the properties and the context
             * it is given.
             */
            public Properties createProperties() {
                return new Properties();
            }
        }
    }

    public static class FCMToken {
        final String token;

        public FCMToken(String token) {
            this.token = token;
        }
    }

    /** A server answer other than 2xx. */
    static class HttpException extends IOException {
        final int status;

        HttpException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Work<T> {
        T run() throws Exception;
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /** Stands in for the SDK's live connection: one daemon thread asks the server for changes. */
    private static final ScheduledExecutorService SYNC = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "twilio-stand-in-sync");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The token is sent unchanged on every request and is never checked for expiry, so
     * onTokenExpired and onTokenAboutToExpire are never called.
     */
    private final String token;
    private final List<ConversationsClientListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private String fcmToken;

    private ConversationsClient(String token) {
        this.token = token;
    }

    /**
     * Signs in with the access token and loads the identity's conversations; the listener gets the
     * client, and the client's listeners then get the COMPLETED synchronization.
     */
    public static void create(Context context, String token, Properties properties, CallbackListener<ConversationsClient> listener) {
        ConversationsClient client = new ConversationsClient(token);
        client.call(new CallbackListener<ConversationsClient>() {
            @Override
            public void onSuccess(ConversationsClient result) {
                listener.onSuccess(result);
                // COMPLETED is the only status this client ever sends, and a failed load sends
                // none. The SDK also reports the stages before completion and failure.
                for (ConversationsClientListener l : client.listeners) {
                    l.onClientSynchronization(SynchronizationStatus.COMPLETED);
                }
                startSync(client);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                listener.onError(errorInfo);
            }
        }, () -> {
            client.refreshConversations();
            return client;
        });
    }

    public void addListener(ConversationsClientListener listener) {
        listeners.add(listener);
    }

    public List<Conversation> getMyConversations() {
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }

    /**
     * Gives the conversation with this sid; one not loaded yet is looked for on the server, and
     * conversations found there are reported to the listeners as added.
     */
    public void getConversation(String sid, CallbackListener<Conversation> listener) {
        EXECUTOR.execute(() -> {
            try {
                Conversation conversation;
                synchronized (conversations) {
                    conversation = conversations.get(sid);
                }
                List<Conversation> added = conversation == null ? refreshConversations() : new ArrayList<>();
                synchronized (conversations) {
                    conversation = conversations.get(sid);
                }
                if (conversation == null) {
                    throw new HttpException(404, "Conversation not found: " + sid);
                }
                Conversation found = conversation;
                mainHandler.post(() -> {
                    for (Conversation c : added) {
                        for (ConversationsClientListener l : listeners) {
                            l.onConversationAdded(c);
                        }
                    }
                    listener.onSuccess(found);
                });
            } catch (Exception e) {
                ErrorInfo errorInfo = errorInfo(e);
                mainHandler.post(() -> listener.onError(errorInfo));
            }
        });
    }

    /**
     * Handles a Twilio push: tells the listeners of the new message or of the conversation the
     * user was added to or removed from.
     */
    public void handleNotification(NotificationPayload payload) {
        mainHandler.post(() -> {
            for (ConversationsClientListener l : listeners) {
                switch (payload.getType()) {
                    case NotificationPayload.NEW_MESSAGE:
                        l.onNewMessageNotification(payload.getConversationSid(), payload.getMessageSid(), payload.getMessageIndex());
                        break;
                    case NotificationPayload.ADDED_TO_CONVERSATION:
                        l.onAddedToConversationNotification(payload.getConversationSid());
                        break;
                    case NotificationPayload.REMOVED_FROM_CONVERSATION:
                        l.onRemovedFromConversationNotification(payload.getConversationSid());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /** Keeps the device's push token with the client (the server has no push delivery). */
    public void registerFCMToken(FCMToken token, StatusListener listener) {
        synchronized (this) {
            fcmToken = token.token;
        }
        mainHandler.post(listener::onSuccess);
    }

    public void unregisterFCMToken(FCMToken token, StatusListener listener) {
        synchronized (this) {
            if (token.token.equals(fcmToken)) {
                fcmToken = null;
            }
        }
        mainHandler.post(listener::onSuccess);
    }

    /** Reads the identity's conversations (GET /twilio/conversations) and returns the new ones. */
    private List<Conversation> refreshConversations() throws Exception {
        JSONArray array = new JSONArray(request("GET", "/twilio/conversations", null));
        List<Conversation> added = new ArrayList<>();
        synchronized (conversations) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Conversation conversation = conversations.get(json.getString("sid"));
                if (conversation == null) {
                    conversation = new Conversation(this, json);
                    conversations.put(conversation.getSid(), conversation);
                    added.add(conversation);
                } else {
                    conversation.update(json);
                }
            }
        }
        return added;
    }

    /**
     * Every second, conversations the identity was added to on the server (a manager DM created
     * after sign-in) are reported as added, as the SDK's connection reports them. Stops once the
     * client is no longer held or the server no longer answers.
     */
    private static void startSync(ConversationsClient client) {
        WeakReference<ConversationsClient> ref = new WeakReference<>(client);
        ScheduledFuture<?>[] task = new ScheduledFuture<?>[1];
        // Polling only adds and renames conversations. A conversation removed on the server stays
        // in the map, and neither onConversationDeleted nor onConversationUpdated is sent, whereas
        // the SDK reports both.
        task[0] = SYNC.scheduleWithFixedDelay(() -> {
            ConversationsClient c = ref.get();
            List<Conversation> added;
            try {
                if (c == null) {
                    throw new IOException("client released");
                }
                added = c.refreshConversations();
            } catch (Exception e) {
                task[0].cancel(false);
                return;
            }
            if (!added.isEmpty()) {
                c.mainHandler.post(() -> {
                    for (Conversation conversation : added) {
                        for (ConversationsClientListener l : c.listeners) {
                            l.onConversationAdded(conversation);
                        }
                    }
                });
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** Runs the work off the main thread and hands its result or failure to the listener. */
    <T> void call(CallbackListener<T> listener, Work<T> work) {
        EXECUTOR.execute(() -> {
            try {
                T result = work.run();
                mainHandler.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                ErrorInfo errorInfo = errorInfo(e);
                mainHandler.post(() -> listener.onError(errorInfo));
            }
        });
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static ErrorInfo errorInfo(Exception e) {
        int status = e instanceof HttpException ? ((HttpException) e).status : 0;
        return new ErrorInfo(status, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    static String baseUrl() {
        return "http://127.0.0.1:" + Integer.getInteger("tornera.server.port", 8787);
    }

    /** One JSON call to the conversations server, authorized with the access token. */
    String request(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 300 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (status >= 300) {
                throw new HttpException(status, method + " " + path + ": HTTP " + status + " " + text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The string at key, or null when it is absent or JSON null. */
    static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
