package regex

import kotlin.SinceKotlin
import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Returns a named group
 *
 * @throws [UnsupportedOperationException] if this platform doesn't support retrieving groups by name.
 * */
@SinceKotlin("1.2")
operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // Only a MatchNamedGroupCollection supports lookup by name; any other collection throws
    // instead of returning null.
    if (this !is MatchNamedGroupCollection) throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return this[name]
}
