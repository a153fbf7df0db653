/*
 * Holds the fields shared by every service request form and reports their edits to one listener in
 * batches. Field callbacks add the changed field to changedFieldList and call
 * raiseFieldChangedEvent. That method hands the listener a snapshot only once isInitialized is
 * true and suppressEvent is false. clear, getFormData and validate work over the same fields, and
 * subclasses can override them. Keys are translated through a per-locale key=value resource that
 * is read on first use.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests

import app.form.field.AttachmentsField
import app.form.field.BooleanField
import app.form.field.ContactField
import app.form.field.DateField
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.TextField
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Locale

abstract class Request(
  agency: Agency,
  source: Source,
  val locale: Locale,
) {
  /**
   * Until this is set true, raiseFieldChangedEvent reports nothing and changes pile up in
   * changedFieldList.
   */
  var isInitialized = false
  /**
   * While this is true, raises are held back; the includeContactInfo callback uses it to merge two
   * changes into one event.
   */
  var suppressEvent = false

  /**
   * A set, so a field edited several times before a raise is reported once.
   */
  val changedFieldList = HashSet<FormField>()
  var onFieldChanged: ((List<FormField>) -> Unit)? = null

  private var _emergencyStatusId: String? = null
  internal open val emergencyStatusId: String? get() = _emergencyStatusId

  val attachments = AttachmentsField()
  val contact = ContactField(
          id = "contact",
          name = "contact",
          inputState = InputState.IGNORED
  ).also { it.onValueChanged = this::onChangeHandler }

  val source = TextField(
          id = "srSource",
          name = "source",
          inputState = InputState.READONLY,
          text = source.toString())

  val agency = TextField(
          id = "agency",
          name = "agency",
          inputState = InputState.READONLY,
          text = agency.toString()
  )

  val dateTimeObserved = DateField(
          id = "dateTimeObserved",
          name = "dateTimeObserved",
          inputState = InputState.OPTIONAL
  )

  val address = TextField(
          id = "fullAddress",
          name = "address",
          maxLength = 255).also { it.onValueChanged = this::onChangeHandler }

  val includeContactInfo = BooleanField(
          id = "includeContactInfo",
          name = "includeContactInfo",
          value = false
  ).also { field ->
    field.onValueChanged = {
      // report both fields in a single change event
      val previousSuppressEvent = suppressEvent
      try {
        suppressEvent = true
        // Example: checking the box makes contact REQUIRED, and the listener then gets one list
        // holding both includeContactInfo and contact.
        if (it.value == true) {
          contact.inputState = InputState.REQUIRED
        } else {
          contact.inputState = InputState.IGNORED
        }
        changedFieldList.addAll(listOf(field, contact))
      } finally {
        // Restores rather than clears the flag, so a suppression already set by a caller stays in
        // force.
        suppressEvent = previousSuppressEvent
        raiseFieldChangedEvent()
      }
    }
  }

  open fun clear() {
    // The listener is detached for the whole reset, so the reset fires no events; the fields it
    // clears stay in changedFieldList and go out with the next raise.
    val handler = onFieldChanged
    onFieldChanged = null
    changedFieldList.clear()

    // contact
    contact.apply {
      if (firstName.text != null ||
              lastName.text != null ||
              phone.text != null ||
              email.text != null) {
        // batching wraps the four setText calls, and contact's callback is then invoked once by
        // hand.
        batching = true
        firstName.setText(null)
        lastName.setText(null)
        email.setText(null)
        phone.setText(null)
        batching = false
        onValueChanged?.let {
          it(contact)
          pendingFields.clear()
        }
        changedFieldList.add(contact)
      }
    }

    // dateTimeObserved
    if (dateTimeObserved.date != null) {
      setDateTimeObserved(null)
      changedFieldList.add(dateTimeObserved)
    }

    // address
    if (address.text != null && address.inputState != InputState.READONLY) {
      address.setText(null)
      changedFieldList.add(address)
    }

    // includeContactInfo
    if ((includeContactInfo.value != false) &&
            (includeContactInfo.inputState != InputState.READONLY)) {
      includeContactInfo.setValue(false)
      changedFieldList.add(includeContactInfo)
    }

    // attachments
    if (attachments.items.size > 0) {
      attachments.items.clear()
      changedFieldList.add(attachments)
    }

    onFieldChanged = handler
  }

  open fun getFormData(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>(
      source.id to source.payload,
      agency.id to agency.payload,
      dateTimeObserved.id to dateTimeObserved.payload,
      includeContactInfo.id to includeContactInfo.payload,
    )
    // An IGNORED address is left out of the map entirely rather than sent as null.
    if (address.inputState != InputState.IGNORED)
      result[address.id] = address.payload

    // Contact details are sent only when includeContactInfo is true; false or null leaves them
    // out.
    if (includeContactInfo.payload == true) {
      result[contact.id] = contact.payload
    }
    return result
  }

  fun onChangeHandler(field: FormField) {
    changedFieldList.add(field)
    raiseFieldChangedEvent()
  }

  open fun raiseFieldChangedEvent() {
    if (isInitialized && !suppressEvent && changedFieldList.isNotEmpty()) {
      onFieldChanged?.let {
        // The list is copied and cleared before the call, so the listener gets a fixed snapshot.
        val list = changedFieldList.toList().also { changedFieldList.clear() }
        it(list)
        // Changes the handler makes while it runs are dropped.
        changedFieldList.clear()
      }
      // With no handler attached, pending changes are kept for the next raise.
    }
  }

  fun setDateTimeObserved(date: Date?) {
    dateTimeObserved.apply {
      setOverwritingValueFlag(true)
      setDate(date)
    }
  }

  /**
   * Returns the invalid fields in a fixed order; an empty list means every field passed.
   */
  open fun validate(): List<FormField> {
    val result = mutableListOf<FormField>().also {
      if (!contact.isValid()) it.add(contact)
      if (!dateTimeObserved.isValid()) it.add(dateTimeObserved)
      if (!includeContactInfo.isValid()) it.add(includeContactInfo)
      if (!address.isValid()) it.add(address)
      if (!attachments.isValid()) it.add(attachments)
    }
    return result
  }

  /**
   * Keeps the current callback in _onValueChanged so that enableChangeEvent can put it back.
   */
  fun disableEvent(field: FormField) {
    field._onValueChanged = field.onValueChanged
    field.onValueChanged = null
  }

  fun enableChangeEvent(field: FormField) {
    // Prefers a callback set in the meantime, then the stored one, and falls back to
    // onChangeHandler.
    field.onValueChanged = field.onValueChanged ?: field._onValueChanged ?: this::onChangeHandler
  }

  enum class Source(private val id: Int) {
    NONE(0),
    ANDROID(614110000),
    IPHONE(614110008),
    SIEBEL(614110006),
    PORTAL(614110001);

    /**
     * The number becomes the source field's text; for example, ANDROID gives "614110000".
     */
    override fun toString(): String = "${id}"
  }

  enum class Agency(private val id: String) {
    NYPD("NYPD"),
    DEP("DEP"),
    DSNY("DSNY"),
    DHS("DHS"),
    DPR("DPR"),
    TLC("TLC"),
    DOHMH("DOHMH"),
    HPD("HPD"),
    DOT("DOT");

    /**
     * The code string becomes the agency field's text.
     */
    override fun toString(): String = "${id}"
  }

  /**
   * Read from the resource once, on the first translate call.
   */
  private val dictionary by lazy { loadLanguageDictionary() }

  private fun loadLanguageDictionary(): HashMap<String, String> {
    val map = HashMap<String, String>()
    val packageName = this.javaClass.name
    // For "gov.dorlelor.doitt.nyc311.servicerequest.create.requests.X" and locale "en", fileName is
    // "/gov/dorlelor/doitt/nyc311/servicerequest/lang-en.txt". With no resource the map stays empty.
    val basePath = packageName.substringBeforeLast("create").replace('.', '/')
    val fileName = "/${basePath}lang-${locale.language}.txt"
    val stream = this::class.java.getResourceAsStream(fileName)
    stream?.use {
      BufferedReader(InputStreamReader(it, StandardCharsets.UTF_8)).use { bufferedReader ->
        bufferedReader.forEachLine { line ->
          println(line)
          var key = ""
          var value = ""
          // Splits at the first '=', so a value may itself contain '='. Both sides are trimmed,
          // and a repeated key keeps its last value.
          val sep = line.indexOf("=")
          if (sep != -1) {
            key = line.substring(0, sep)
            value = line.substring(sep + 1)
          }
          map[key.trim()] = value.trim()
        }
      }
    }

    return map
  }

  /**
   * Unknown keys come back unchanged.
   */
  fun translate(key: String): String = dictionary[key] ?: key

  /**
   * Only the keys are translated and the values pass through; keys that translate to the same text
   * keep the last pair.
   */
  fun translatedMapOf(vararg pairs: Pair<String, String>): Map<String, String> =
    pairs.associate { translate(it.first) to it.second }
}
