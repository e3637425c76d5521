/*
 * Callback for a tree walk that receives each node's path and value plus a value carried along the
 * walk, and returns an Object.
 */
package tree;

/** Visits each node of a tree by path, with the node's value and an accumulated value. */
public interface TreeVisitor {
    Object onNodeValue(dbcore.Path path, Object value, Object accumulated);
}
