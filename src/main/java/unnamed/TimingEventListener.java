/*
 * Forwards OkHttp call lifecycle events to EntryRegistry, keyed by the URL of the call. get
 * returns a Factory that creates a fresh listener per Call, so callUrl belongs to exactly one
 * call. callStart stores the request URL, and each later event passes that same string to its own
 * EntryRegistry slot method. Every override calls the base EventListener method first, then the
 * registry, then prints only if the time spent exceeds a fixed threshold. connectFailed,
 * connectionAcquired and connectionReleased report nothing to the registry.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Null until callStart runs; every other callback of the same call reads it as the registry
     * key.
     */
    private String callUrl;

    /**
     * A new listener per call keeps concurrent calls apart; sharing one instance would let a
     * second callStart overwrite the URL that the first call's later events report under.
     */
    public static Factory get() {
        final long startTime = java.lang.System.currentTimeMillis();
        final Factory factory = new Factory() {
            @Override
            public EventListener create(final Call call) {
                final long startTime = java.lang.System.currentTimeMillis();
                final TimingEventListener timingEventListener = new TimingEventListener();
                final long elapsed = java.lang.System.currentTimeMillis() - startTime;
                if (elapsed > 1708929331095L) {
                    java.lang.System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return timingEventListener;
            }
        };
        // This elapsed covers only building the anonymous factory, not any later create call,
        // which times itself separately.
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        // startTime is taken before super, so elapsed covers both the base handler and the
        // registry call.
        super.callEnd(call);
        // Success is reported through archiveSlot; the failure path below reports lockSlot
        // instead, so a finished call ends in one of the two.
        EntryRegistry.archiveSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(final Call call, final IOException ex) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.callFailed(call, ex);
        EntryRegistry.lockSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.callStart(call);
        // The field is assigned before restoreSlot runs, so the registry and later events see the
        // same string; url().toString() gives the full URL, so calls differing only in query
        // parameters get different keys.
        EntryRegistry.restoreSlot(this.callUrl = call.request().url().toString());
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Paired with refreshSlot from connectStart; a failed attempt skips this and reports
        // nothing in connectFailed, so only the refreshSlot entry remains for it.
        EntryRegistry.suspendSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol, final IOException ex) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ex);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // OkHttp fires connectStart once per connection attempt, so a call that retries another
        // route can run refreshSlot more than once.
        EntryRegistry.refreshSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(final Call call, final Connection connection) {
        // A call served from a pooled connection skips the dns and connect events, so the registry
        // then gets no drainSlot, flushSlot, refreshSlot or suspendSlot for that call.
        final long startTime = java.lang.System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(final Call call, final Connection connection) {
        final long startTime = java.lang.System.currentTimeMillis();
        // Releasing the connection only reaches the base class; the registry hears about the end
        // of the call through callEnd or callFailed.
        super.connectionReleased(call, connection);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(final Call call, final String s, final List<InetAddress> list) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        // Closes the dnsStart to dnsEnd pair: drainSlot at start, flushSlot here once addresses
        // are resolved.
        EntryRegistry.flushSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(final Call call, final String s) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.dnsStart(call, s);
        // Runs only when a new connection must be made, so repeated calls to the same host may
        // skip it.
        EntryRegistry.drainSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(final Call call, final long n) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.requestBodyEnd(call, n);
        // Request body events fire only for requests that carry a body, so a plain GET produces
        // neither tickSlot nor purgeSlot.
        EntryRegistry.purgeSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.requestBodyStart(call);
        // Opens the request-body pair that purgeSlot in requestBodyEnd closes.
        EntryRegistry.tickSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(final Call call, final Request request) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // Header events bracket writing the request headers: expireSlot at start, stopSlot here.
        EntryRegistry.stopSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Fires before any request body events, so expireSlot precedes tickSlot for the same call.
        EntryRegistry.expireSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(final Call call, final long n) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.responseBodyEnd(call, n);
        // Ends the response-body pair started by sealSlot; the byte count n is passed to super but
        // not to the registry.
        EntryRegistry.dropSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.responseBodyStart(call);
        // Opens the response-body pair and follows the header pair of resumeSlot and closeSlot.
        EntryRegistry.sealSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(final Call call, final Response response) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response is handed only to the base class; the registry sees just the URL.
        EntryRegistry.closeSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Opens the response-header pair that closeSlot in responseHeadersEnd closes.
        EntryRegistry.resumeSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(final Call call, final Handshake handshake) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // Secure-connect events fire only for TLS connections, so plain HTTP calls never reach
        // rebuildSlot or startSlot.
        EntryRegistry.startSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(final Call call) {
        final long startTime = java.lang.System.currentTimeMillis();
        super.secureConnectStart(call);
        // Occurs between connectStart and connectEnd, so rebuildSlot and startSlot fall inside the
        // refreshSlot to suspendSlot span.
        EntryRegistry.rebuildSlot(this.callUrl);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331095L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
