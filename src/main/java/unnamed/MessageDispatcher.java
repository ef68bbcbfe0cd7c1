/*
 * Spreads message snapshots over a fixed set of single-thread queues, so that pending messages
 * with the same id share a queue and reach the listener in arrival order. Each queue records one
 * id entry per message it still holds; a new id goes to the first queue with nothing pending, else
 * to the one holding the fewest. The flows lock guards those lists on both the dispatching side
 * and the executing side.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MessageDispatcher {

  private final MessageDispatcher2.MessageListener listener;
  private final List<FlowQueue> flows;

  /**
   * flowCount must be at least one, since dispatch always dereferences the chosen queue.
   */
  public MessageDispatcher(int flowCount, MessageDispatcher2.MessageListener listener) {
    this.listener = listener;
    flows = new ArrayList<>();
    for (int i = 0; i < flowCount; i++) {
      flows.add(new FlowQueue(i));
    }
  }

  public void dispatch(MessageSnapshot snapshot) {
    FlowQueue queue = null;
    try {
      synchronized (flows) {
        // 1. 上次没有分配完的，继续分配到原来的队列中执行
        int id = snapshot.getId();
        for (FlowQueue flow : flows) {
          if (flow.ids.contains(id)) {
            queue = flow;
            break;
          }
        }
        // 2. 上次没有分配的，选择一个线程，将任务分配到线程中执行
        if (queue == null) {
          int count = 0;
          for (FlowQueue flow : flows) {
            if (flow.ids.size() <= 0) {
              queue = flow;
              break;
            }
            // Example: pending sizes 2, 1 and 3 select the second queue; on a tie the earlier
            // queue is kept.
            if (count == 0 || flow.ids.size() < count) {
              count = flow.ids.size();
              queue = flow;
            }
          }
        }
        queue.addId(id);
      }
    } finally {
      // The id is recorded before enqueueing, so a later message with the same id finds this queue
      // even before this one runs.
      queue.enqueue(snapshot);
    }
  }

  public class FlowQueue {

    private final Executor executor;
    private final List<Integer> ids = new ArrayList<>();

    public FlowQueue(int index) {
      // One thread per queue keeps its messages strictly in submission order.
      executor = ThreadPools.newFixedThreadPool(1, "Flow-" + index);
    }

    public void addId(int id) {
      ids.add(id);
    }

    public void enqueue(final MessageSnapshot snapshot) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          listener.onMessage(snapshot);
          synchronized (flows) {
            // The Integer cast selects remove(Object), which takes out one matching entry instead
            // of treating the id as an index; the id stays mapped while other messages for it are
            // still pending.
            ids.remove((Integer)snapshot.getId());
          }
        }
      });
    }
  }
}
