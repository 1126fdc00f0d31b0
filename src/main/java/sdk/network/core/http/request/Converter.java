package sdk.network.core.http.request;

import java.io.IOException;

/** Sees a request on its way out and its reply on its way back; null means "unchanged". */
public interface Converter<I, O> {
    I encodeInput(I input);

    /**
     * Throwing IOException here fails the reply.
     */
    O decodeOutput(O output) throws IOException;
}
