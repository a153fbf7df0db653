package app.exceptions

/**
 * Failures of the taxi garage lookup (app.servicerequest2.AssetFinder.findGarage). Every failure
 * leaves findGarage as one of these.
 */
open class AssetFinderException(message: String? = null) : Exception(message)

/** The medallion was blank. */
class MissingMedallionException(message: String? = null) : AssetFinderException(message)

/** No garage is registered for the medallion. */
class NotFoundAssetFinderException(message: String? = null) : AssetFinderException(message)

/** A garage was found but its contact could not be read. */
class ContactNotFoundException(message: String? = null) : AssetFinderException(message)

/** The lookup did not finish within the configured timeout. */
class TimeoutAssetFinderException(message: String? = null) : AssetFinderException(message)

/** Any other failure of the lookup. */
class GenericAssetFinderException(message: String? = null) : AssetFinderException(message)
