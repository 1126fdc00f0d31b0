/*
 * Runs HTTP calls through OkHttp and reports each outcome to a listener. newBuilder stores a
 * Builder bound to this object in request, the caller fills it, build returns this object as the
 * Task, and execute sends the call. When the call goes out, the interceptor reads request, letting
 * each converter rewrite the outgoing request and inspect the reply. ResponseCallback then turns
 * the reply or failure into listener calls on the main thread. The retries counter is shared: the
 * interceptor raises it on a timeout and ResponseCallback resets it.
 */
package sdk.core.net.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import lib.text.codec.core.Strings2;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import sdk.network.core.http.request.Converter;
import sdk.core.net.http.api.Listener;
import sdk.core.net.http.api.Loader;
import sdk.network.core.http.request.RequestBuilder;
import sdk.network.core.http.request.Task;

public class HttpRequest extends Request<RequestBody> {

    /**
     * Static map from URL path to a weak handle on the latest call for that path; a newer call to
     * the same path replaces the entry. Null until initCache runs.
     */
    public static HashMap<String, WeakReference<Call>> cache;
    public Context context;
    /**
     * The builder most recently made by newBuilder; execute, the interceptor and the callbacks all
     * read this one field at the moment they run.
     */
    public BaseRequest<RequestBody> request;
    public Handler handler;
    public OkHttpClient client;
    public final Charset charset = charsetOrNull(Strings2.decode(""));
    /**
     * Counts timeout retries in the interceptor; ResponseCallback.onResponse sets it back to zero.
     */
    public AtomicInteger retries = new AtomicInteger(0);

    static {
        Strings2.decode("");
    }

    /**
     * One client per instance: 30 s connect and read timeouts, 10 s write timeout, OkHttp's
     * connection-failure retry, the SystemDns resolver, the interceptor below and the platform
     * hostname check.
     */
    public HttpRequest(Context context) {
        this.context = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.dns(new SystemDns());
        // Runs on every call from this client; with no builder or no converters the request passes
        // through unchanged at the final proceed.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                okhttp3.Request outgoing = chain.request();
                Response received = null;
                if (request != null && request.converters != null) {
                    try {
                        try {
                            // Converters rewrite the request in list order and a null result keeps
                            // the previous one, so with A then B, B sees A's output.
                            for (Converter converter : request.converters) {
                                okhttp3.Request encoded = (okhttp3.Request) converter.encodeInput(outgoing);
                                if (encoded != null) {
                                    outgoing = encoded;
                                }
                            }
                            Response reply = received = chain.proceed(outgoing);
                            for (Converter converter : request.converters) {
                                converter.decodeOutput(reply);
                            }
                            // Clearing the list limits the converters to one exchange; later
                            // passes for the same builder find an empty list and just proceed.
                            request.converters.clear();
                            return reply;
                        } catch (SocketTimeoutException se) {
                            //retry
                            while (retries.getAndAdd(1) < 1) {
                                // The loop body runs only if the counter was below one and returns
                                // at once, so it is a single extra attempt until onResponse resets
                                // the counter; otherwise control falls through to the final
                                // proceed.
                                Response reply = received = chain.proceed(outgoing);
                                for (Converter converter : request.converters) {
                                    converter.decodeOutput(reply);
                                }
                                request.converters.clear();
                                return reply;
                            }
                        }
                    } catch (Exception e) {
                        // a reply that a converter can't decode fails the call, closed and not sent again;
                        // on any other failure, proceed once more with the request as it is
                        if (received != null) {
                            received.close();
                            throw e instanceof IOException ? (IOException) e : new IOException(e);
                        }
                    }
                }
                return chain.proceed(outgoing);
            }
        });
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        this.client = builder.build();
    }

    /**
     * Double-checked creation of the shared call map, synchronized on the class; execute calls it
     * after every enqueue.
     */
    public static void initCache() {
        if (cache == null) {
            synchronized (HttpRequest.class) {
                if (cache == null) {
                    cache = new HashMap<String, WeakReference<Call>>();
                }
            }
        }
    }

    // The default charset's name is hidden and comes back empty, which Charset.forName refuses:
    // then there is no default, and only replies that name their charset can be read.
    public static Charset charsetOrNull(String name) {
        // An unknown name throws UnsupportedCharsetException, a subclass of
        // IllegalArgumentException, so it also yields null.
        try {
            return Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Charset getCharset(HttpRequest httpRequest) {
        return httpRequest.charset;
    }

    /**
     * Replaces the current request with a fresh Builder whose task is this object, so build()
     * returns this HttpRequest ready for execute.
     */
    @Override
    public RequestBuilder<RequestBody> newBuilder() {
        request = new Builder(this);
        return request;
    }

    @Override
    public void execute() {
        // Offline, no call is created and onStart is not sent; each converter gets
        // decodeOutput(null), then the listener gets -4114 and onFinish.
        if (!sdk.util.common.network.NetworkUtils.isNetworkAvailable(context)) {
            if (sdk.core.net.hooks.NetHooks.getEventReporter() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(Strings2.decode(""), request.url);
                bundle.putString(Strings2.decode(""), Strings2.decode(""));
                sdk.core.net.hooks.NetHooks.getEventReporter().report(67244149, bundle);
            }

            if (request.converters != null) {
                for (Converter converter : request.converters) {
                    // A failing converter is skipped so the rest still run and the listener is
                    // still told.
                    try {
                        converter.decodeOutput(null);
                    } catch (Exception e) {
                        //ignore failed converter
                    }
                }
                request.converters.clear();
            }
            if (request.listener != null) {
                request.listener.onError(-4114, Strings2.decode(""));
                request.listener.onFinish();
            }
            return;
        }

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(request.url);
        // Mode 17 posts the body and 34 sends a GET; any other value keeps OkHttp's builder
        // default, which is GET.
        switch (request.mode) {
            case 17:
                requestBuilder.post(request.data);
                break;

            case 34:
                requestBuilder.get();
                break;
        }
        if (request.listener != null) {
            request.listener.onStart();
        }
        Call call = client.newCall(requestBuilder.build());
        call.enqueue(new ResponseCallback(this));
        initCache();
        // keep a weak handle to the running call, keyed by the URL path
        Uri uri = Uri.parse(request.url);
        // A URL whose path is /a/b is keyed as /a/b whatever its host or query; when getPath
        // returns null nothing is stored.
        if (uri.getPath() != null) {
            cache.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }

    /**
     * Each setter stores into the inherited public fields and returns this for chaining; build
     * hands back the task given at construction.
     */
    public static class Builder extends BaseRequest {

        public Builder(Task task) {
            super(task);
        }

        @Override
        public RequestBuilder setCode(int mode) {
            setModeValue(mode);
            return this;
        }

        @Override
        public RequestBuilder setDataUnchecked(Object data) {
            setData((RequestBody) data);
            return this;
        }

        public Builder setData(RequestBody data) {
            this.data = data;
            return this;
        }

        @Override
        public RequestBuilder url(String url) {
            setUrl(url);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setModeValue(int mode) {
            this.mode = mode;
            return this;
        }

        @Override
        public RequestBuilder setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        @Override
        public RequestBuilder setConverter(Converter converter) {
            // Null is ignored; the list is made on first use, keeps insertion order, and a
            // converter added twice runs twice.
            if (converter == null) {
                return this;
            }
            if (converters == null) {
                converters = new ArrayList<Converter>();
            }
            converters.add(converter);
            return this;
        }

        @Override
        public RequestBuilder setListener(Listener listener) {
            listener(listener);
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public Task build() {
            return task;
        }
    }
}
