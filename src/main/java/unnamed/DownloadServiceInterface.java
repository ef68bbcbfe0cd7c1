/*
 * Marker interface that combines KeyPathElement and NamedNode and adds no members of its own.
 */
package unnamed;

public interface DownloadServiceInterface extends KeyPathElement, NamedNode {
}
