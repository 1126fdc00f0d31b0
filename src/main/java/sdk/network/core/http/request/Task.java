package sdk.network.core.http.request;

/** A built request, ready to run. */
public interface Task {
    /**
     * Whether this blocks is up to the implementation.
     */
    void execute();
}
