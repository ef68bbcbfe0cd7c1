package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Which positions may take an ad from the shared pool.
 */
public class AdRuleManager {
    private static final AdRuleManager INSTANCE = new AdRuleManager();
    private final Set<String> blockedRules = new HashSet<>();

    public static AdRuleManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAllowed(String positionId, String ruleKey) {
        return !blockedRules.contains(ruleKey);
    }
}
