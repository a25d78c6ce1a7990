/*
 * Lets an implementer report its parent tree node, which may be null.
 */
package app.tree

interface TreeParented {
    fun getParent(): TreeNode?
}
