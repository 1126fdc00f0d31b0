package sdk.core.net.http;

import sdk.network.core.http.request.RequestBuilder;
import sdk.network.core.http.request.Task;

/** A request of the http client: built through its builder, then executed. */
public abstract class Request<T> implements Task {

    /**
     * Subclasses supply both methods: newBuilder for setup and execute to run.
     */
    public abstract RequestBuilder<T> newBuilder();

    @Override
    public abstract void execute();
}
