/*
 * Wraps a Volley Request in a job whose run cancels that request; static helpers run one job or a
 * list, printing and swallowing each job's exception.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestJob {

  private final Request request;

  public RequestJob(Request request) {
    this.request = request;
  }

  /**
   * A null job is skipped, and an exception from one job is printed so runAll continues with the
   * next.
   */
  public static void runSafely(RequestJob job) {
    if (job != null) {
      try {
        job.run();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static RequestJob wrap(Request request) {
    return new RequestJob(request);
  }

  public static void runAll(List<RequestJob> jobs) {
    for (RequestJob job : jobs) {
      runSafely(job);
    }
  }

  public void run() {
    Request request = this.request;
    if (request != null) {
      request.cancel();
    }
  }
}
