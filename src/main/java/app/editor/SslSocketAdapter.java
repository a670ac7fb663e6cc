/*
 * Claims SSL sockets whose class lies in a given package and wraps them in a
 * PlatformSocketAdapter. matchesSocket tests the class name against the package prefix. create
 * searches the socket's class hierarchy for the OpenSSLSocketImpl ancestor and builds the adapter
 * around that class.
 */
package app.editor;

import javax.net.ssl.SSLSocket;

/** Matches SSL sockets whose class is in the given package and creates adapters for them. */
public final class SslSocketAdapter implements LazySocketAdapter.Factory {

    public final String packageName;

    public SslSocketAdapter(String str) {
        this.packageName = str;
    }

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        NullChecks.checkParameter(sSLSocket, "sslSocket");
        String name = sSLSocket.getClass().getName();
        NullChecks.checkExpressionValue(name, "sslSocket.javaClass.name");
        // The trailing dot keeps sibling packages out: with packageName "a.b", class "a.b.C"
        // matches but "a.bc.D" does not.
        return StringMatching.startsWith(name, StringBuilders.concat(new StringBuilder(), this.packageName, '.'), false, 2);
    }

    @Override
    public SocketHandler create(SSLSocket sSLSocket) {
        NullChecks.checkParameter(sSLSocket, "sslSocket");
        PlatformSocketAdapter.Companion factory = PlatformSocketAdapter.Companion;
        Class socketClass = sSLSocket.getClass();

        /**
         * Finds the OpenSSLSocketImpl superclass by its simple name instead of
         * referencing the class directly.
         **/
        Class currentClass;
        for (currentClass = socketClass; currentClass != null; currentClass = currentClass.getSuperclass()) {
            if(NullChecks.areEqual(currentClass.getSimpleName(),"OpenSSLSocketImpl")){
                break;
            }
        }
        // currentClass is null only when no ancestor has that simple name, which is reported as an
        // AssertionError naming the socket's class.
        if(currentClass == null) {
            String str = "No OpenSSLSocketImpl superclass of socket of type "+socketClass;
            throw new AssertionError(str);
        }
        NullChecks.checkNotNull(currentClass);
        return new PlatformSocketAdapter(currentClass);
    }

}
