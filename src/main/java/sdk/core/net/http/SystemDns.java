package sdk.core.net.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** The http client's name resolver: the system's. */
public class SystemDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // This delegates to the platform resolver, and a failed lookup throws
        // UnknownHostException.
        return Dns.SYSTEM.lookup(hostname);
    }
}
