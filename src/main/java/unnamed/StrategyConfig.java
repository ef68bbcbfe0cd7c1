/*
 * Combines ApplicationProvider and DailyStatusGate and adds one shared configName constant.
 */
package unnamed;

public interface StrategyConfig extends ApplicationProvider, DailyStatusGate {
    String configName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
