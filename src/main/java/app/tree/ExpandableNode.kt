/*
 * A tree node that carries an expanded flag, which starts out true.
 */
package app.tree

abstract class ExpandableNode : TreeNode() {
    private var expanded: Boolean = true

    fun isExpanded(): Boolean = expanded

    fun setExpanded(value: Boolean) {
        expanded = value
    }
}
