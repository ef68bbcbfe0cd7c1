// Stand-in for Walle's com.meituan.android.walle.Pair (Walle is not served): two values.
package com.meituan.android.walle;

public final class Pair<A, B> {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
