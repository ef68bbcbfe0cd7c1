/*
 * Callback that is handed a ListIterator over NamedNode items to process.
 */
package unnamed;

import java.util.ListIterator;

public interface ListItemConsumer {

  void process(ListIterator<NamedNode> iterator);

}
