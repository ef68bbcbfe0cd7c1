/*
 * Single-method predicate deciding whether a given string is accepted.
 */
package unnamed;

/**
 * 字符串过滤器
 */
public interface StringFilter {

    boolean accept(String data);

}
