/*
 * Runs Runnable tasks on one shared cached thread pool held by a lazily created singleton.
 * SingletonHolder builds the instance when it is first used, so the JVM's class initialization
 * makes creation thread-safe without locking. Each entry point times its own work in milliseconds
 * and prints the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
  private final ExecutorService executor;

  private TaskExecutor2() {
    // A cached pool starts threads as tasks arrive and reuses idle ones, so the number of threads
    // is not capped.
    this.executor = Executors.newCachedThreadPool();
  }

  public static TaskExecutor2 getInstance() {
    long startTime = System.currentTimeMillis();
    TaskExecutor2 instance = SingletonHolder.getInstance();
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1708929331112L) {
      System.out.println(
          elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  public static void executeTimed(Runnable task) {
    long startTime = System.currentTimeMillis();
    // Submits through the shared instance, so all callers share one pool.
    getInstance().executeTask(task);
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1708929331112L) {
      System.out.println(
          elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void executeTask(Runnable task) {
    long startTime = System.currentTimeMillis();
    // execute returns at once; the measured time covers only the handoff, not the task itself.
    this.executor.execute(task);
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1708929331112L) {
      System.out.println(
          elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static class SingletonHolder {
    /**
     * Created when SingletonHolder is first initialized, which happens on the first getInstance
     * call.
     */
    private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

    private SingletonHolder() {
    }

    public static TaskExecutor2 getInstance() {
      long startTime = System.currentTimeMillis();
      TaskExecutor2 instance = INSTANCE;
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1708929331112L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return instance;
    }
  }
}
