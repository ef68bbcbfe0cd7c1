package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * The statistics events waiting for upload. StatDao2 is its implementation, with the queries the app ships.
 */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    void deleteByIds(List<String> ids);

    void deleteByNames(List<String> names);

    void deleteExpired();

    void deleteAll();

    List<Stat> getAll();

    int count();
}
