/*
 * Key whose equality and hash depend only on owner, optional name and kind, so keys built from
 * equal parts are interchangeable.
 */
package app.cache

import app.source.Kind
import app.source.Owner

class CacheKey(val owner: Owner, val name: String?, val kind: Kind): BaseKey(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) return owner == other.owner && name == other.name && kind == other.kind
        return false
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // A null name contributes 0, so keys with no name still hash consistently.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
