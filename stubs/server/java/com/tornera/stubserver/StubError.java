// Stand-in server for the app's backend: an error with the code the app maps to its error types.
package com.tornera.stubserver;

/**
 * A refused request. [code] is the GraphQL error's extensions.code, named after the app's
 * TorneraError.Type in SCREAMING_SNAKE_CASE (UNAUTHENTICATED, SLOT_NO_LONGER_AVAILABLE, ...), or
 * NOT_FOUND / FORBIDDEN / BAD_REQUEST; REST answers [status] with {"code", "detail"}.
 */
public class StubError extends RuntimeException {
    public final String code;
    public final int status;

    public StubError(String code, int status, String message) {
        super(message);
        this.code = code;
        this.status = status;
    }
}
