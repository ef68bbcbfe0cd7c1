package unnamed;

/**
 * How often the app started on one day (AppStartStatsStore).
 */
public class AppStartStats {
    public final String day;
    public final int todayStartCount;

    public AppStartStats(String day, int todayStartCount) {
        this.day = day;
        this.todayStartCount = todayStartCount;
    }
}
