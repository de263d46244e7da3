/*
 * Holds the connect and read timeouts in milliseconds, 30000 and 80000, converted from seconds.
 */
package net;

import java.util.concurrent.TimeUnit;

public abstract class NetworkTimeouts {

    public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
    public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(80);
}
