/*
 * Resolves a host name to a list of addresses; DEFAULT holds a shared DefaultDnsResolver.
 */
package app.core;

import java.net.InetAddress;
import java.util.List;

public interface DnsResolver {
    public static final DefaultDnsResolver DEFAULT = new DefaultDnsResolver();

    List<InetAddress> resolve(String host);
}
