/*
 * Value holding one way to reach a server: target address, proxy and socket address. equals and
 * hashCode use all three fields, so routes with equal parts compare and hash alike, while toString
 * shows only the socket address.
 */
package app.editor;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A route to a server: the address, the proxy and the socket address to connect to.
 */
public final class Route {
    public final ServerAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(ServerAddress address, Proxy proxy, InetSocketAddress socketAddress) {
        NullChecks.checkParameter(address, "address");
        NullChecks.checkParameter(proxy, "proxy");
        NullChecks.checkParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    /** Returns true if this route uses an HTTP proxy. */
    public final boolean usesHttpProxy() {
        // True only when the address itself has a proxy and this route's proxy is of type HTTP;
        // DIRECT or SOCKS gives false.
        return address.proxy != null && proxy.type() == Proxy.Type.HTTP;
    }

    @Override public boolean equals(Object obj) {
        if (obj instanceof Route) {
            Route other = (Route) obj;
            return NullChecks.areEqual(other.address, address)
                    && NullChecks.areEqual(other.proxy, proxy)
                    && NullChecks.areEqual(other.socketAddress, socketAddress);
        }
        return false;
    }

    @Override public int hashCode() {
        // hash = 17·29791 + 961·address + 31·proxy + socketAddress, wrapping on int overflow; the
        // constant part is 506447.
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override public String toString() {
        return "Route{" + socketAddress + '}';
    }
}
