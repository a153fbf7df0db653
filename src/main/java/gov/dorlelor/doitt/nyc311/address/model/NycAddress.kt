/*
 * Models a New York City location (street address, intersection, blockface or place) that is
 * filled from JSON, from an Android geocoder Address, or from a Parcel. Its borough is resolved
 * from three code fields in a fixed priority, and display strings are built from the street fields
 * or from a bracketed key=value request string. The formatted address is computed once, cached in
 * the mutable formattedAddress field and reused afterwards. Parcel writing and reading must keep
 * the same field order.
 */
package gov.dorlelor.doitt.nyc311.address.model

import android.location.Address
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.address.map.NycZoneBoundaries
import app.text.capitalizeWords
import com.google.maps.android.PolyUtil
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map JSON keys onto shorter property names, and mapSnapshot is
 * excluded from JSON but still carried through the Parcel.
 */
@Serializable
data class NycAddress(val houseNumber: String?=null,
                      @SerialName("firstStreetNameNormalized")
                      val street: String?=null,
                      @SerialName("secondStreetNameNormalized")
                      val crossStreet: String?=null,
                      @SerialName("thirdStreetNameNormalized")
                      val crossStreet2: String?=null,
                      @SerialName("uspsPreferredCityName") val cityName: String?=null,
                      val bblBoroughCode: Int=0,
                      val boroughCode1In: Int=0,
                      val communityDistrictBoroughCode: Int=0,
                      @SerialName("zipCode") val zip: String?=null,
                      val state: String?="NY",
                      val latitude: Double=0.0,
                      val longitude:Double=0.0,
                      @SerialName("buildingIdentificationNumber") val buildingId: Int?=null,
                      @SerialName("isNYC") val isNYC: Boolean = true,
                      val country: String?="United State",
                      val countryCode: String?="US",
                      val source: Int=0, // 1: built from an android.location.Address
                      var request: String? = null,
                      @kotlin.jvm.Transient @Contextual var mapSnapshot: Uri? = null,
                      @SerialName("_formattedAddress")
                      var formattedAddress: String?=null,
)  : Parcelable {

  /**
   * Sets only boroughCode1In, from subLocality, so the other two borough codes stay 0. isNYC comes
   * from a point-in-polygon test of the coordinates against NycZoneBoundaries.bronxPolygon, and
   * source is set to 1.
   */
  @Suppress("DEPRECATION")
  constructor(address: Address): this(houseNumber = address.subThoroughfare, street = address.thoroughfare,
    cityName = address.locality ?: address.subAdminArea,
    boroughCode1In = boroughCodeOf(address.subLocality), zip = address.postalCode, state = address.adminArea,
    latitude = address.latitude, longitude = address.longitude,
    isNYC = PolyUtil.containsLocation(address.latitude, address.longitude, NycZoneBoundaries.bronxPolygon, false),
    country = address.countryName, countryCode = address.countryCode, source = 1,
    formattedAddress = address.getAddressLine(0))

  /**
   * The first positive code wins, in the order bbl, boroughCode1In, community district; for
   * example 0, 3, 2 gives 3, and 0 is returned when none is positive.
   */
  fun getBoroughCode(): Int {
    return when {
      bblBoroughCode > 0 -> bblBoroughCode
      else -> when {
        boroughCode1In > 0 -> boroughCode1In
        else -> communityDistrictBoroughCode
      }
    }
  }

  /**
   * Any code outside 1 to 5, including 0, yields null.
   */
  fun getBoroughName(): String? = when (getBoroughCode()) {
      1 -> "Manhattan"
      2 -> "Bronx"
      3 -> "Brooklyn"
      4 -> "Queens"
      5 -> "Staten Island"
      else -> null
    }

  /**
   * The checks run in order, so when request is null a record with both cross streets matches
   * isIntersection first and never reaches the blockface branch. A code of 0 falls back to the
   * cached or request-derived formatted string.
   */
  fun describeAddress(): String = when (getBoroughCode()) {
      0 -> buildFormattedAddress()
      else -> when {
        isAddress() -> "$houseNumber ${getStreetName()}, ${getBoroughName()}"
        isIntersection() -> "${getStreetName()} & ${getCrossStreetName()}, ${getBoroughName()}"
        isBlockface() -> "${getStreetName()} b/w ${getCrossStreetName()} & ${crossStreet2?.capitalizeWords() ?: ""}, ${getBoroughName()}"
        else -> "${getStreetName()}, ${getBoroughName()}"
      }
    }

  /**
   * Same branching as describeAddress but without the borough suffix.
   */
  fun getShortAddress(): String = when (getBoroughCode()) {
      0 -> buildFormattedAddress()
      else -> when {
        isAddress() -> "${houseNumber ?: ""} ${getStreetName()}"
        isIntersection() -> "${getStreetName()} & ${getCrossStreetName()}"
        isBlockface() -> "${getStreetName()} b/w ${getCrossStreetName()} & ${crossStreet2?.capitalizeWords() ?: ""}"
        else -> getStreetName()
      }
    }
  /**
   * Fills formattedAddress only while it is null, so a later change to request is not reflected.
   * Each part prefers the value parsed from request and falls back to the street fields.
   */
  fun buildFormattedAddress(): String {
    if (formattedAddress == null) {
      formattedAddress = request?.let {
        when  {
          isAddress() -> parseBracketedMap(it).run {
            val boroughName = cleanOrDefault(this["borough"], getBoroughName())
            "${cleanOrDefault(this["houseNumber"], houseNumber)} ${cleanOrDefault(this["street"],getStreetName())}, $boroughName"
          }
          isPlace() -> parseBracketedMap(it).run {
            val boroughName = cleanOrDefault(this["borough"], getBoroughName())
            "${cleanOrDefault(this["name"],getStreetName())}, $boroughName"
          }
          isIntersection() -> parseBracketedMap(it).run {
            "${cleanOrDefault(this["crossStreetOne"],getStreetName())} AND " +
                "${cleanOrDefault(this["crossStreetTwo"],getCrossStreetName())}, " +
                cleanOrDefault(this["borough"], getBoroughName())
          }
          isBlockface() -> parseBracketedMap(it).run {
            val street = cleanOrDefault(this["onStreet"],getStreetName())
            val crossStreet1 = cleanOrDefault(this["crossStreetOne"], getCrossStreetName())
            val crossStreet2 = cleanOrDefault(this["crossStreetTwo"], crossStreet2?.capitalizeWords() ?: "")
            val boroughName = cleanOrDefault(this["borough"], getBoroughName())
            "$street BETWEEN $crossStreet1 AND $crossStreet2, $boroughName"
          }
          else -> null
        }
      } ?: if (getBoroughCode() != 0) describeAddress() else null
    }
    return formattedAddress ?: ""
  }
  /**
   * Null, empty and the literal text null (in any case) all count as missing and take the default.
   * Any other value is word-capitalised.
   */
  private fun cleanOrDefault(s: String?, default: String?): String {
    return when (s?.lowercase()) {
      null, "", "null" -> default ?: ""
      else -> s.capitalizeWords()
    }
  }
  /**
   * Lists formattedAddress under its JSON name _formattedAddress.
   */
  override fun toString(): String {
    return "NycAddress(houseNumber=$houseNumber, street=$street," +
        " crossStreet=$crossStreet, crossStreet2=$crossStreet2," +
        " cityName=$cityName, bblBoroughCode=$bblBoroughCode," +
        " boroughCode1In=$boroughCode1In," +
        " communityDistrictBoroughCode=$communityDistrictBoroughCode, " +
        "zip=$zip, state=$state, latitude=$latitude, longitude=$longitude," +
        " buildingId=$buildingId, isNYC=$isNYC, country=$country, " +
        "countryCode=$countryCode, source=$source, request=$request," +
        " mapSnapshot=$mapSnapshot, _formattedAddress=$formattedAddress)"
  }

  /**
   * Expects a request such as address[houseNumber=12,street=main st]. This gives the pieces
   * houseNumber, 12, street, main st, which pair into a map with trimmed keys and untrimmed
   * values. An odd piece count returns an empty map, so every lookup then falls back to its
   * default.
   */
  private fun parseBracketedMap(s: String): Map<String, String> {
    val strippedBrackets = s.substring(s.indexOf("[") + 1, s.lastIndexOf("]"))
    val paramMap = strippedBrackets.split("=", ",", ignoreCase = true)
    return when {
        paramMap.size % 2 == 0 -> paramMap.chunked(2, {
          it[0].trim() to it[1]
        }).toMap()
        else -> emptyMap()
      }
  }
  /**
   * A null request places no constraint, so the kind is judged from the street fields alone.
   */
  fun isAddress(): Boolean {
    return street != null && houseNumber != null &&
        request?.startsWith("address")?: true
  }
  fun isIntersection(): Boolean {
    return street != null &&
        crossStreet != null &&
        request?.startsWith("intersection")?: true
  }
  fun isBlockface(): Boolean {
    return street != null &&
        crossStreet != null &&
        crossStreet2 != null &&
        request?.startsWith("blockface")?: true
  }
  /**
   * Is true for a null request whenever the record is neither an address nor an intersection.
   */
  fun isPlace(): Boolean {
    return !isAddress() && !isIntersection() && request?.startsWith("place")?: true
  }
  fun getStreetName(): String = street?.capitalizeWords() ?: ""
  fun getCrossStreetName(): String = crossStreet?.capitalizeWords() ?: ""

  override fun describeContents(): Int = 0

  /**
   * The write order must match the argument order read in CREATOR exactly, or every later field is
   * misread.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(houseNumber)
    out.writeString(street)
    out.writeString(crossStreet)
    out.writeString(crossStreet2)
    out.writeString(cityName)
    out.writeInt(bblBoroughCode)
    out.writeInt(boroughCode1In)
    out.writeInt(communityDistrictBoroughCode)
    out.writeString(zip)
    out.writeString(state)
    out.writeDouble(latitude)
    out.writeDouble(longitude)
    // For a non-null buildingId, the inner writeInt(1) runs before the outer write, so 42 is
    // stored as 1 then 42. A null buildingId is stored as a single 0.
    out.writeInt(when (buildingId) {
      null -> 0
      else -> {out.writeInt(1); buildingId}
    })
    out.writeInt(if (isNYC) 1 else 0)
    out.writeString(country)
    out.writeString(countryCode)
    out.writeInt(source)
    out.writeString(request)
    out.writeParcelable(mapSnapshot, flags)
    out.writeString(formattedAddress)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NycAddress> {
      // Arguments are positional and follow the primary constructor's order. The buildingId flag
      // is read first, and a second int is read only when that flag is nonzero.
      override fun createFromParcel(parcel: Parcel): NycAddress = NycAddress(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readDouble(),
                                parcel.readDouble(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readParcelable(NycAddress::class.java.classLoader),
                                parcel.readString()
      )

      // Required by Parcelable.Creator and returns an array of nulls of the requested size.
      override fun newArray(size: Int): Array<NycAddress?> = arrayOfNulls(size)
    }
    /**
     * Matching ignores case. An unrecognised or null subLocality gives 0, which leaves
     * getBoroughCode at 0 for geocoder-built addresses.
     */
    private fun boroughCodeOf(subLocality: String?) = when (subLocality?.lowercase()) {
      "manhattan", "new york city",  "new york" -> 1
      "the bronx", "bronx" -> 2
      "brooklyn", "kings" -> 3
      "queens", "flushing" -> 4
      "staten island" -> 5

      else -> 0
    }

  }

}
