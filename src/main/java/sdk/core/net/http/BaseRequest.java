/*
 * Holds one HTTP call's settings (URL, mode, body, loader, listener, ordered converters) as public
 * fields that a builder subclass fills; the task given to the constructor is what that builder
 * returns.
 */
package sdk.core.net.http;

import java.util.List;

import sdk.network.core.http.request.Converter;
import sdk.core.net.http.api.Listener;
import sdk.core.net.http.api.Loader;
import sdk.network.core.http.request.RequestBuilder;
import sdk.network.core.http.request.Task;

public abstract class BaseRequest<T> implements RequestBuilder<T> {
    public Task task;
    public T data;
    public Loader loader;
    public Listener listener;
    public String url;
    public int mode;
    public List<Converter> converters;

    public BaseRequest(Task task) {
        this.task = task;
    }
}
