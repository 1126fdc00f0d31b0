package sdk.core.net.http;

/** A request that came back with an error: the server's status or one of the local codes (-4113 IO, -4114 offline, -4115 bad JSON). */
public class ApiException extends Exception {
    private final int code;

    /**
     * The code is kept apart from the message so that callers can branch on it.
     */
    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
