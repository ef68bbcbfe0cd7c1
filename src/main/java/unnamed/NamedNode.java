/*
 * Declares a node that has a name and a hook receiving two lists of nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode
{
    public void resolveDependencies(List<NamedNode> first, List<NamedNode> second);

    public String getName();
}
