package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/** The buy component registered in ComponentRegistry (AppBootstrap.getBuyFunction). */
public interface TimedService extends FunctionInnerBuy, ApplicationProvider {
}
