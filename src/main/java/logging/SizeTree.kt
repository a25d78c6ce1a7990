/*
 * A node with a key, its byte size and its child nodes.
 */
package logging

data class SizeTree(
    val key: String,
    val totalSize: Int,
    val subTrees: List<SizeTree> = emptyList()
)
