package app.model

import java.util.Date

/**
 * The garage contact that AssetFinder.toContact builds from the first garage record of a
 * medallion lookup.
 */
class Contact {
    /**
     * Every field starts null and stays null unless it is set.
     */
    var medallion: String? = null
    var name: String? = null
    var address: String? = null
    var phone: String? = null
    var lastUpdated: Date? = null
}
