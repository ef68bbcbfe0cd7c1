/*
 * Renders the first count steps of a path as a string beginning with '$'. Kinds 1 and 2 add an
 * indexed segment and kinds 3 to 5 add a dotted name, while kinds 6 to 8 and unknown values add
 * nothing.
 */
package unnamed;

/**
 * 嵌套路径构建器
 */
public final class NestedPathBuilder {
    public static final int KIND_8 = 8;
    public static final int KIND_7 = 7;
    public static final int KIND_2 = 2;
    public static final int KIND_4 = 4;
    public static final int KIND_1 = 1;
    public static final int KIND_6 = 6;
    public static final int KIND_3 = 3;
    public static final int KIND_5 = 5;

    private NestedPathBuilder() {
    }

    /**
     * All arrays must hold at least count entries. For count 2, kinds {3, 1}, names {"a", null}
     * and indexes {0, 4}, the result is $.a[4]. A null name still adds a bare '.'.
     */
    public static String buildPath(int count, int[] kinds, String[] names, int[] indexes) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < count; i++) {
            switch (kinds[i]) {
                case KIND_1:
                case KIND_2:
                    sb.append('[');
                    sb.append(indexes[i]);
                    sb.append(']');
                    break;
                case KIND_3:
                case KIND_4:
                case KIND_5:
                    sb.append('.');
                    if (names[i] != null) {
                        sb.append(names[i]);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
