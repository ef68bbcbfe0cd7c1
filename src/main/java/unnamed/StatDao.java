/*
 * Room generates the queries of this interface against the Stat table. Inserts add events; the
 * deletes remove them by session id, by event name, by age or all at once; getAll and count read
 * what is waiting.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * The statistics events waiting for upload. Kept events expire after seven days.
 */
@Dao
public interface StatDao {
    @Insert
    void insert(Stat stat);

    @Insert
    void insertAll(List<Stat> stats);

    /**
     * With an empty list the IN clause matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM Stat WHERE sessionId IN (:ids)")
    void deleteByIds(List<String> ids);

    @Query("DELETE FROM Stat WHERE eventName IN (:names)")
    void deleteByNames(List<String> names);

    /**
     * strftime('%s') gives seconds and statCacheTime is in milliseconds, hence the factor 1000;
     * for example, 'now' at 1,700,000,000 s minus 7 days gives a cutoff of 1,699,395,200,000 ms.
     */
    @Query("DELETE FROM Stat WHERE statCacheTime < strftime('%s', 'now', '-7 days') * 1000")
    void deleteExpired();

    @Query("DELETE FROM Stat")
    void deleteAll();

    @Query("SELECT * FROM Stat ORDER BY id")
    List<Stat> getAll();

    @Query("SELECT COUNT(*) FROM Stat")
    int count();
}
