/*
 * Records millisecond timestamps for the phases of one network exchange and turns them into phase
 * durations. Each mark method stores SystemClock.elapsedRealtime(), a boot-relative clock that
 * never jumps with wall-clock changes, into one field, and a later mark of the same kind
 * overwrites the earlier one. Each duration getter subtracts a start field from an end field and
 * clamps the result at zero. A field still holding 0 means that point was never marked, so the
 * start and end marks must both happen before a duration is read. The clock offset is stored and
 * returned separately and is never combined with the marks.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Holds one set of marks, and all of them start at 0, which the getters treat as "not marked".
 */
public class NetworkTimings {

    /**
     * Set and read only through setClockOffset and getClockOffset, and never applied to any
     * timestamp here.
     */
    private long clockOffset;

    /**
     * Start point for getSslDuration, which pairs it with connectStart rather than sslEnd.
     */
    private long sslStart;

    private long lookupStart;

    /**
     * Start point shared by getResponseDuration's primary and fallback spans, and also exposed raw
     * by getResponseStart.
     */
    private long responseStart;

    private long tcpStart;

    private long lookupEnd;

    private long bodyStart;

    private long sslEnd;

    private long requestStart;

    private long headersEnd;

    private long responseEnd;

    private long dnsEnd;

    /**
     * Backup end point, used only when requestEnd is unmarked or gives no positive span.
     */
    private long fallbackEnd;

    /**
     * Zero here is the sentinel that makes getFallbackTime and getResponseDuration switch to
     * fallbackEnd.
     */
    private long requestEnd;

    private long bodyEnd;

    private long tlsStart;

    private long connectEnd;

    private long connectStart;

    private long tlsEnd;

    /**
     * Spans sslStart to connectStart, so calling markConnectStart before markSslStart yields 0.
     * Example: sslStart 200 and connectStart 350 give 150.
     */
    public long getSslDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, connectStart - sslStart);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the end point that getLookupDuration measures against lookupStart.
     */
    public void markDnsEnd() {
        long startTime = System.currentTimeMillis();
        dnsEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If only bodyStart is marked, bodyEnd is 0, the difference is negative, and the clamp returns
     * 0.
     */
    public long getBodyDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, bodyEnd - bodyStart);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markFallbackEnd() {
        long startTime = System.currentTimeMillis();
        fallbackEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from tcpStart, so connectStart plays no part in this span. Example: tcpStart 1000
     * and connectEnd 1040 give 40.
     */
    public long getConnectDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, connectEnd - tcpStart);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Returns the request end time, or the fallback end time when the request end was never marked.
    public long getFallbackTime() {
        long startTime = System.currentTimeMillis();
        if (requestEnd != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708929331094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestEnd;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackEnd;
    }

    public void markBodyEnd() {
        long startTime = System.currentTimeMillis();
        bodyEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the start of the span read by getTlsDuration.
     */
    public void markTlsStart() {
        long startTime = System.currentTimeMillis();
        tlsStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTcpStart() {
        long startTime = System.currentTimeMillis();
        tcpStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the end point that getHeadersDuration measures from headersEnd.
     */
    public void markResponseEnd() {
        long startTime = System.currentTimeMillis();
        responseEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the start point of getLookupDuration, which ends at dnsEnd.
     */
    public void markLookupStart() {
        long startTime = System.currentTimeMillis();
        lookupStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If only dnsEnd is marked, lookupStart is still 0 and the result is the raw dnsEnd timestamp,
     * not a span.
     */
    public long getLookupDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, dnsEnd - lookupStart);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: tlsStart 5000 with tlsEnd unmarked gives 0 - 5000, which clamps to 0.
     */
    public long getTlsDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, tlsEnd - tlsStart);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Measures up to the request end, falling back to the fallback end when that gives no positive span.
    public long getResponseDuration() {
        long startTime = System.currentTimeMillis();
        // A negative or zero value here means requestEnd is unmarked (0) or was marked before
        // responseStart.
        long initialDuration = requestEnd - responseStart;
        // Example: responseStart 1000 and requestEnd 0 give -1000, so fallbackEnd 1500 is used and
        // the span is 500. If fallbackEnd is also 0, the span is -1000 and the next line clamps it
        // to 0.
        long responseDuration = (initialDuration <= 0 ? (fallbackEnd - responseStart) : initialDuration);
        long result = Math.max(0, responseDuration);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markRequestEnd() {
        long startTime = System.currentTimeMillis();
        requestEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setClockOffset is called.
     */
    public long getClockOffset() {
        long startTime = System.currentTimeMillis();
        long result = clockOffset;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markSslStart() {
        long startTime = System.currentTimeMillis();
        sslStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the start point that getRequestDuration measures up to requestStart.
     */
    public void markLookupEnd() {
        long startTime = System.currentTimeMillis();
        lookupEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markConnectStart() {
        long startTime = System.currentTimeMillis();
        connectStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw elapsedRealtime value, not a duration, and 0 if markResponseStart was never
     * called.
     */
    public long getResponseStart() {
        long startTime = System.currentTimeMillis();
        long result = responseStart;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markResponseStart() {
        long startTime = System.currentTimeMillis();
        responseStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markConnectEnd() {
        long startTime = System.currentTimeMillis();
        connectEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTlsEnd() {
        long startTime = System.currentTimeMillis();
        tlsEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequestStart() {
        long startTime = System.currentTimeMillis();
        requestStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any value is stored unchecked, negative included, and the next call replaces it.
     */
    public void setClockOffset(long newOffset) {
        long startTime = System.currentTimeMillis();
        clockOffset = newOffset;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markHeadersEnd() {
        long startTime = System.currentTimeMillis();
        headersEnd = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from lookupEnd to requestStart. Example: lookupEnd 300 and requestStart 320 give
     * 20. Marking requestStart first yields 0.
     */
    public long getRequestDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, requestStart - lookupEnd);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markBodyStart() {
        long startTime = System.currentTimeMillis();
        bodyStart = SystemClock.elapsedRealtime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from headersEnd forward to responseEnd. Example: headersEnd 700 and responseEnd 900
     * give 200.
     */
    public long getHeadersDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, responseEnd - headersEnd);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929331094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stamped by markDnsStart, while getLookupDuration starts from lookupStart instead of this
     * field.
     */
    private long dnsStart;

    private long tlsFailed;

    /**
     * Writes sslEnd, not fallbackEnd, which is stamped only by markFallbackEnd.
     */
    public void markFallbackStart() {
        sslEnd = SystemClock.elapsedRealtime();
    }

    public void markDnsStart() {
        dnsStart = SystemClock.elapsedRealtime();
    }

    /**
     * Records when markTlsFailed is called, separately from tlsStart and tlsEnd, so a failure mark
     * does not change getTlsDuration.
     */
    public void markTlsFailed() {
        tlsFailed = SystemClock.elapsedRealtime();
    }
}
