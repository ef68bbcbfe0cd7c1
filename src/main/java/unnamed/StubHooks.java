/*
 * Static hooks with empty bodies: every call returns immediately, discarding its argument and
 * changing no state.
 */
package unnamed;

public class StubHooks {
  public static void setState(int ignored) {
  }

  public static void setLevel(int ignored) {
  }

  public static void setTag(String ignored) {
  }

  public static void setMode(int ignored) {
  }

  public static void release() {
  }

  public static void init() {
  }
}
