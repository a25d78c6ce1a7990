/*
 * The base tree node, whose getChildren may return null as well as a list.
 */
package app.tree

abstract class TreeNode {
    abstract fun getChildren(): List<TreeNode>?
}
