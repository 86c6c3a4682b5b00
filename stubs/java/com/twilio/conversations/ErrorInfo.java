// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): error of a call.
package com.twilio.conversations;

/**
 * The failure of a client call: the HTTP status of the conversations server (0 when it was not
 * reached) and a message.
 */
public class ErrorInfo {
    /**
     * The SDK's ErrorInfo also carries an error code, but this one has only the status and the
     * message.
     */
    private final int status;
    private final String message;

    public ErrorInfo(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo(status=" + status + ", message=" + message + ")";
    }
}
