/*
 * Detects a cycle in a chain of AdLoader objects linked by getNext, using a slow pointer that
 * steps one link and a fast pointer that steps two. On a meeting it returns the two loaders at
 * that point; when the chain ends it returns null. Elapsed time is measured on every return but
 * printed only above a very large threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoopDetector {

    /**
     * Walks the chain of next loaders with a slow and a fast pointer and returns
     * the two loaders where the chain closes on itself, or null when it ends.
     */
    public static AdLoader[] findLoopNodes(AdLoader node) {
        long start = System.currentTimeMillis();
        // A missing node, or a node with no next, leaves nothing to walk.
        if (node == null || node.getNext() == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929331004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader previous = node;
        AdLoader slow = node.getNext();
        // fast is null when the chain has exactly two loaders; the loop condition then exits at
        // once.
        AdLoader fast = node.getNext().getNext();

        while (fast != null && fast.getNext() != null) {
            // Example: a→b→c→b gives slow=b and fast=c; fast.getNext() is slow, so the result is
            // [c, b].
            if (fast.getNext() == slow || fast == slow) {
                AdLoader[] loops = new AdLoader[2];
                if (fast.getNext() == slow) {
                    loops[0] = fast;
                    loops[1] = slow;
                } else {
                    // When the pointers coincide, previous is the loader just before slow on the
                    // walk.
                    loops[0] = previous;
                    loops[1] = slow;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708929331004L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loops;
            }
            // previous trails slow by exactly one link.
            previous = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1708929331004L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
