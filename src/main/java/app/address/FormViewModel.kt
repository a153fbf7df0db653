/*
 * Holds the shared state and logic behind a complaint form screen. A subclass supplies the Request
 * through getRequest() and the final storing step through submit(tag, complaint), while this class
 * keeps the Compose state for the attachment picker, the contact-info block and the request status
 * in step with that Request. configure() must run first: it links the UI models to the request's
 * fields, installs the onFieldChanged listener that routes changes through applyFieldChanges and
 * recomputes isValid, records a baseline hash of the form data, and then replays saved state.
 * Screen state survives process death through a Bundle registered under "form_data", which
 * onSaveViewModelState writes and onRestoreViewModelState reads back. Submitting trims and
 * validates the input, maps each field's errors to one message through fieldOrder, and sends the
 * request in a coroutine whose progress and failures land in statusState.
 */
package app.address

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.complaint.ComplaintAddress
import app.complaint.ComplaintContact
import app.data.Complaint
import app.field.ExpandableField
import app.field.FieldContactInfoModel
import app.field.FieldDateTimeModel
import app.field.FieldPhotoModel
import app.field.FieldState
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.field.ImageMediaAttachment
import app.form.field.FormField
import app.form.field.FormField.ValidationError
import app.form.field.FormField.ValidationError.*
import app.icons.IconResolver
import app.icons.delayThen
import transaction.TransactionType as FormOperation
import errors.RequestException
import app.servicerequest.FormRepository
import app.text.truncate
import viewmodel.BaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.models.EmergencyStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.FormRequestItem
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse

/**
 * Base for form view models. The base class is given "form_data" as its state key, and the init
 * block registers stateProvider under that same key, so the Bundle built by onSaveViewModelState
 * is the one that super.onRestoreViewModelState and loadEmergencyStatus read back.
 */
abstract class FormViewModel(
    application: Application,
    private val repository: FormRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle, "form_data") {

    /**
     * Bundle key for the loaded emergency status. emergencyStatusFrom reads the same literal, so
     * the two must stay identical or a saved status is never found again.
     */
    private val emergencyStatusData =
        "form_emergency_status"
    /**
     * The menu item that opened the form, taken from the navigation arguments. It can be null, so
     * every use falls back through ?. (title "", analytics "Unknown", parameters to their
     * default).
     */
    protected val requestItem =
        savedStateHandle.get<FormRequestItem>("FORM-REQUEST")
    /**
     * Sections that subclasses register. validateAll and removeFields walk this list and fire
     * onEdit only on sections already marked edited.
     */
    protected val fieldList = ArrayList<ExpandableField>()
    /**
     * Form mode flag kept in saved state, defaulting to true when absent. It is read only once, in
     * configure, into formModeEnabled.
     */
    private val formModeFlow =
        savedStateHandle.getStateFlow("form_mode", true)
    private val formHashKey="form-hash-code"
    /**
     * Non-null while a submit coroutine is running. It is cleared after the server answers and in
     * exceptionHandler, so a restored Submitting status with no job means the send did not survive
     * recreation.
     */
    protected var submitJob:Job?=null
    /**
     * neverEqualPolicy makes every assignment notify observers, even one equal to the current
     * status, so for example a second Idle(true) still triggers recomposition.
     */
    protected val statusState = mutableStateOf<FormRequestStatus>(FormRequestStatus.Idle(true), neverEqualPolicy())
    private var emergencyStatus: EmergencyStatus? = null
    protected var title:String?=null
    protected var message:String?=null
    /**
     * Read from saved state once at construction, false when the key is missing.
     */
    protected var lockBottomSheet=
        savedStateHandle.get<Boolean>("lock-bottom-sheet") ?: false
    /**
     * True only while configure replays saved state. applyFieldChanges then keeps the restored
     * error texts instead of clearing them as it does for user edits.
     */
    protected var isRestoring=false
    /**
     * Label ids for the include-contact switch. configure overwrites both before
     * updateIncludeContactText first reads them.
     */
    private var stringIdLocked=R.string.complaint_contact_info_switch_off
    private var stringIdUnlocked=R.string.complaint_contact_info_switch_on

    /**
     * Baseline hash of the form data, where 0 means not yet taken. It is read back from saved
     * state so that a recreated screen keeps the baseline of the first session rather than its
     * restored, edited values.
     */
    private var formHashCode =
        savedStateHandle.get<Int>(formHashKey) ?: 0
        private set
    protected var formModeEnabled = false
    /**
     * Ids of form fields that computeFormHash leaves out, set from configure's
     * excludeFromSnapshot.
     */
    private var snapshotExclusions: List<String> = emptyList()

    // Static UI State
    val titleState = mutableStateOf(requestItem?.name?: "")
    val subTitleState = mutableStateOf(requestItem?.searchName)
    val isValid = mutableStateOf(false)

    // Attachments UI State
    // -1 means that no attachment is selected
    internal val attachmentTapEvents = MutableStateFlow(-1)
    /**
     * Read-only view of the tapped attachment index. Writers go through attachmentTapEvents, which
     * resets to -1 when nothing is selected.
     */
    val attachmentTaps = attachmentTapEvents.asStateFlow()
    /**
     * Emits true when a picked URI was already attached; the photo field receives it as its
     * toastHandler.
     */
    private val attachmentsChanged=MutableSharedFlow<Boolean>()
    /**
     * The photo picker's UI model. Its attachment list and maximum are filled in by configure, so
     * it holds the picker's defaults until then.
     */
    private val attachmentField: MutableState<FieldPhotoModel> = mutableStateOf(FieldPhotoModel(
        label=IconResolver.getAppString(R.string.complaint_contact_info_attachment_label),
        toastHandler=attachmentsChanged.asSharedFlow(),
        onAttachmentAdd={uris->
            addAttachment(uris)
        },
        onAttachmentTap = { attachment ->
            val index = attachment?.let { attachmentField.value.attachments.indexOf(it) }?:-1
            attachmentTapEvents.value = index }
    ), neverEqualPolicy())

    // Contact Info UI State
    private val contactFields: MutableState<FieldContactInfoModel> = mutableStateOf(FieldContactInfoModel(
        include = mutableStateOf(FieldToggleModel(
            value=true,
            label="",
            onValueChange = {
                val value=!contactFields.value.include.value.value
                getRequest().includeContactInfo.setValue(value)
                if(getRequest().includeContactInfo.value==true && !repository.getUserProfile().isBlank()) {
                    getRequest().contact.firstName.setText(null)
                    getRequest().contact.lastName.setText(null)
                    getRequest().contact.email.setText(null)
                    getRequest().contact.phone.setText(null)
                    loadContactInfo()
                }
            }
        ), neverEqualPolicy()),
        save = mutableStateOf(FieldToggleModel(
            value=false,
            label=IconResolver.getAppString(R.string.complaint_contact_info_save_label),
            onValueChange = {
                setSaveContactInfo(!contactFields.value.save.value.value)
            }
        ), neverEqualPolicy()),
        firstName = mutableStateOf(FieldTextModel(
            label=IconResolver.getAppString(R.string.complaint_contact_info_first_name_label),
            onValueChange = {
                getRequest().contact.firstName.setText(truncate(contactFields.value.firstName.value.maxLength, it))

            },
            onFocusChange = {
                validateAll()
            },
        ), neverEqualPolicy()),
        lastName = mutableStateOf(FieldTextModel(
            label=IconResolver.getAppString(R.string.complaint_contact_info_last_name_label),
            onValueChange = {
                getRequest().contact.lastName.setText(truncate(contactFields.value.lastName.value.maxLength, it))

            },
            onFocusChange = {
                validateAll()
            },
        ), neverEqualPolicy()),
        email = mutableStateOf(FieldTextModel(
            label=IconResolver.getAppString(R.string.complaint_contact_info_email_label),
            onValueChange = {
                getRequest().contact.email.setText(truncate(contactFields.value.email.value.maxLength, it))
            },
            onFocusChange = {
                validateAll()
            },
        ), neverEqualPolicy()),
        phone = mutableStateOf(FieldTextModel(
            label=IconResolver.getAppString(R.string.complaint_contact_info_phone_label),
            onValueChange = {
                getRequest().contact.phone.setText(truncate(contactFields.value.phone.value.maxLength, it))
            },
            onFocusChange = {
                validateAll()
            },
        ), neverEqualPolicy()),
        onEdit = {
            contactFields.value.isEdited=true
            contactFields.value=contactFields.value
        },
    ), neverEqualPolicy())

    // Helpers
    private val stateProvider = ViewModelStateProvider(this)

    /**
     * Handler for the submit coroutine. It drops the job reference and, through delayThen(100) on
     * the main dispatcher, replaces the status with an Error tagged SUBMIT, wrapping the throwable
     * in a new Exception.
     */
    protected val exceptionHandler = CoroutineExceptionHandler { context, exception ->
        submitJob=null
        CoroutineScope(Dispatchers.Main).launch {delayThen(100) {
            statusState.value = FormRequestStatus.Error(Exception(exception), FormOperation.SUBMIT)
        }}
    }
    /**
     * Priority order for picking one error per field: firstErrorIn returns the entry of this list
     * that appears first, so a formatting error outranks a missing value even when the field has
     * both.
     */
    val fieldOrder = listOf(
        INCORRECT_FORMATTING,
        INVALID_DATE,
        INVALID_OPTION,
        INVALID_CONTACT,
        INVALID_FIELD,
        LENGTH_TOO_LONG,
        LENGTH_TOO_SHORT,
        ATTACHMENT_TOO_LARGE,
        CANNOT_LOAD_ATTACHMENT,
        TOO_FEW_ATTACHMENTS,
        TOO_MANY_ATTACHMENTS,
        REQUIRED_VALUE_MISSING
    )

    init {
        // Registers the provider that calls onSaveViewModelState whenever the SavedStateHandle is
        // saved.
        savedStateHandle.setSavedStateProvider("form_data", stateProvider)

    }

    /**
     * Called on Dispatchers.IO after a successful send, with the server's SR number and the
     * Complaint built from it; a throw here ends in exceptionHandler's Error status.
     */
    protected abstract suspend fun submit(tag:String, complaint: Complaint)
    /**
     * The code compares changes by equality against this request's members (attachments, contact,
     * includeContactInfo), so repeated calls need to give back the same request for those matches
     * to hold.
     */
    protected abstract fun getRequest():Request

    open protected fun defaultTitle():String{
        return IconResolver.getAppString(R.string.complaint_default)
    }

    fun loadContactInfo(){
        // Copies the stored profile into the request and resets the save toggle. When the profile
        // is invalid or blank the block is marked edited, so the user sees editable fields instead
        // of a filled summary.
        val profile = repository.getUserProfile()
        val newEditMode=!profile.isValid() || profile.isBlank()

        getRequest().contact.firstName.setText(profile.first.trim())
        getRequest().contact.lastName.setText(profile.last.trim())
        getRequest().contact.email.setText(profile.email.trim())
        // The phone number is copied as stored, while names and email are trimmed.
        getRequest().contact.phone.setText(profile.phone)
        setSaveContactInfo(false)
        contactFields.value.isEdited=newEditMode
    }

    fun updateFormHash(force:Boolean){
        // Takes the baseline only once, unless force is set. A hash that happens to be 0 looks
        // untaken and is computed again on the next call.
        if(formHashCode==0 || force){
            formHashCode =computeFormHash()
            // Stored in saved state so the baseline outlives process death.
            savedStateHandle[formHashKey] = formHashCode
        }
    }

    fun computeFormHash():Int {
         // Hashes the request's form data after dropping the entries whose key is in
         // snapshotExclusions, so edits to excluded fields never change the result.
         return getRequest().getFormData()
             .filter { !snapshotExclusions.contains(it.key) }
             .hashCode()
    }

    fun setSaveContactInfo(value:Boolean){
        // Mutates the toggle in place and then reassigns the same object, which notifies observers
        // because the state uses neverEqualPolicy.
        contactFields.value.save.value.value=value
        contactFields.value.save.value=contactFields.value.save.value
    }

    fun updateIncludeContactText(include:Boolean){
        // When inclusion is locked the switch is hidden and the label uses stringIdLocked;
        // otherwise the switch shows with stringIdUnlocked.
        contactFields.value.include.value.showSwitch=!include
        contactFields.value.include.value.label=IconResolver.getAppString(
            if (include) stringIdLocked// Code for "Locked/Required"
            else stringIdUnlocked
        )
    }

    fun onContactStateChanged(state: FieldState, dateTime: FieldDateTimeModel){
        // Stores the new state on the date-time model before the UI status is derived from it.
        dateTime.state=state
        // Branches follow the declaration order of FieldState
        val newStatus=
            when(state.ordinal){
                // Clears any picked date and returns to Idle.
                0 -> {
                    if (dateTime.date != null) {
                        dateTime.date = null
                    }
                    FormRequestStatus.Idle(true)
                }
                1,
                2-> FormRequestStatus.UiOverlay(true)
                3->{
                    FormRequestStatus.Idle(true)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        statusState.value=newStatus
    }

    open fun configure(
        notify:Boolean,
        force:Boolean,
        excludeFromSnapshot:Set<FormField> = emptySet(),
        stringIdLocked:Int=R.string.complaint_contact_info_switch_off,
        stringIdUnlocked:Int=R.string.complaint_contact_info_switch_on
    ){
        // Order matters: the label ids and the attachment list are set first, then the include
        // flag and its input state, then the maximum lengths, and only then the profile load.
        // After that come the listener, the snapshot and, last, the restore of saved state.
        this.stringIdLocked=stringIdLocked
        this.stringIdUnlocked=stringIdUnlocked
        attachmentField.value.attachments=getRequest().attachments.items
        attachmentField.value.maxLength=getRequest().attachments.maxCount
        // Contact info is included when notify or force is set. notify alone makes the switch
        // READONLY; otherwise it is REQUIRED, which also chooses the locked or unlocked label
        // below.
        getRequest().includeContactInfo.setValue(notify || force)
        this.contactFields.value.include.value.value=notify || force
        getRequest().includeContactInfo.inputState=
            if(notify) FormField.InputState.READONLY
            else FormField.InputState.REQUIRED
        updateIncludeContactText(notify)
        // The length limits are copied from the request so that the onValueChange handlers
        // truncate input to the same maximum the request field has.
        this.contactFields.value.firstName.value.maxLength=getRequest().contact.firstName.maxLength
        this.contactFields.value.lastName.value.maxLength=getRequest().contact.lastName.maxLength
        this.contactFields.value.email.value.maxLength=getRequest().contact.email.maxLength
        this.contactFields.value.phone.value.maxLength=getRequest().contact.phone.maxLength
        loadContactInfo()
        // The text models are filled here directly because the onFieldChanged listener that
        // normally syncs them is installed only below.
        this.contactFields.value.firstName.value.value = getRequest().contact.firstName.text?:""
        this.contactFields.value.lastName.value.value = getRequest().contact.lastName.text?:""
        this.contactFields.value.email.value.value = getRequest().contact.email.text?:""
        this.contactFields.value.phone.value.value = getRequest().contact.phone.text?:""
        // From now on every request change first updates the UI models, then recomputes isValid as
        // "validate() found nothing".
        getRequest().onFieldChanged={ changes->
            applyFieldChanges(changes)
            isValid.value =getRequest().validate().isEmpty()
        }
        // Stores the excluded fields' ids, so computeFormHash can match them against the form data
        // keys.
        snapshotExclusions=excludeFromSnapshot.map({it.id})
        formModeEnabled =formModeFlow.value
        // The baseline is taken after the profile contact is loaded, so the prefilled profile
        // values count as unchanged.
        updateFormHash(false)
        // isRestoring is reset in finally, so a throw during restore cannot leave
        // applyFieldChanges keeping stale errors for later edits.
        try {
            isRestoring=true
            onRestoreViewModelState()
        }finally {
            isRestoring=false
        }
    }

    // Updates the error state of the contact info fields
    open protected fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {

        // Consumes the contact entry of a change list and returns every other entry in order for
        // the caller. Each contact field gets at most one error, chosen through fieldOrder.
        val remainingChanges=ArrayList<Any?>()

        for(change in list){
            if(change==getRequest().contact){
                val cf=getRequest().contact
                val validFirst= cf.firstName.isValid()
                val validLast=cf.lastName.isValid()
                val validEmail=cf.email.isValid()
                val validPhone= cf.phone.isValid()

                val contactErrorFirst=if(validFirst) null else firstErrorIn(cf.firstName.validationErrors, fieldOrder)
                val contactErrorLast=if(validLast)null else firstErrorIn(cf.lastName.validationErrors, fieldOrder)
                val contactErrorEmail=if(validEmail)null else firstErrorIn(cf.email.validationErrors, fieldOrder)
                val contactErrorPhone=if(validPhone)null else firstErrorIn(cf.phone.validationErrors, fieldOrder)

                // If all four fields report only a missing value, nothing was entered. Instead of
                // four field errors, one message is shown on the include switch, worded by whether
                // that switch is visible.
                if(contactErrorFirst==REQUIRED_VALUE_MISSING && contactErrorLast==REQUIRED_VALUE_MISSING &&
                    contactErrorEmail==REQUIRED_VALUE_MISSING && contactErrorPhone==REQUIRED_VALUE_MISSING){
                    contactFields.value.firstName.value.error=null
                    contactFields.value.lastName.value.error=null
                    contactFields.value.email.value.error=null
                    contactFields.value.phone.value.error=null
                    val newError=
                        if(contactFields.value.include.value.showSwitch)
                            IconResolver.getAppString(R.string.complaint_contact_info_url_required_contact_optional_error)
                        else IconResolver.getAppString(R.string.complaint_contact_info_required_contact_optional_error)
                    // The state is reassigned only when the text actually changes, which avoids
                    // recomposing for identical errors.
                    if(contactFields.value.include.value.error!=newError){
                        contactFields.value.include.value.error=newError
                        contactFields.value.include.value=contactFields.value.include.value
                    }
                }else {
                    // A null error yields a null message through getValidationMessage, which
                    // clears that field's error text.
                    val messageFirst=getValidationMessage(contactErrorFirst,contactFields.value.firstName.value.label)
                    if(contactFields.value.firstName.value.error!=messageFirst) {
                        contactFields.value.firstName.value.error=messageFirst
                        contactFields.value.firstName.value=contactFields.value.firstName.value
                    }
                    val messageLast=getValidationMessage(contactErrorLast,contactFields.value.lastName.value.label)
                    if(contactFields.value.lastName.value.error!=messageLast){
                        contactFields.value.lastName.value.error=messageLast
                        contactFields.value.lastName.value=contactFields.value.lastName.value
                    }
                    val messageEmail=getValidationMessage(contactErrorEmail,contactFields.value.email.value.label)
                    if(contactFields.value.email.value.error!=messageEmail){
                        contactFields.value.email.value.error=messageEmail
                        contactFields.value.email.value=contactFields.value.email.value
                    }
                    val messagePhone=getValidationMessage(contactErrorPhone,contactFields.value.phone.value.label)
                    if(contactFields.value.phone.value.error!=messagePhone){
                        contactFields.value.phone.value.error=messagePhone
                        contactFields.value.phone.value=contactFields.value.phone.value
                    }
                    // With at least one field filled, the block-level message no longer applies
                    // and is dropped.
                    if(contactFields.value.include.value.error!=null){
                        contactFields.value.include.value.error=null
                        contactFields.value.include.value=contactFields.value.include.value
                    }
                }
            }else{
                remainingChanges.add(change)
            }
        }
        return remainingChanges
    }

    open protected fun applyFieldChanges(list: List<Any?>):ArrayList<Any?> {
        // Handles the changes this base class owns (attachments, the include switch, the contact
        // block) and returns the rest so that overriding subclasses can process them.
        val remainingChanges=ArrayList<Any?>()
        for(change in list){
            val remove=when(change){
                // when matches by equality against the request's current members, so a change
                // object that is not one of them falls to else and is kept.
                getRequest().attachments->{
                    attachmentField.value.attachments=getRequest().attachments.items
                    attachmentField.value=attachmentField.value
                    true
                }
                // Mirrors the request's include value into the switch; a null value counts as
                // false. A READONLY input state selects the locked label.
                getRequest().includeContactInfo->{
                    contactFields.value.include.value.value= getRequest().includeContactInfo.value==true
                    updateIncludeContactText(getRequest().includeContactInfo.inputState== FormField.InputState.READONLY)
                    contactFields.value.include.value=contactFields.value.include.value
                    true
                }
                getRequest().contact->{
                    // A user edit to any contact field removes the "enter some contact info"
                    // message; during restore the saved message is kept.
                    if(!isRestoring && contactFields.value.include.value.error!=null) {
                        contactFields.value.include.value.error = null
                        contactFields.value.include.value = contactFields.value.include.value
                    }
                    // Only the fields listed as pending are copied back, each with its error
                    // cleared unless restoring. A field not in the list keeps its text and error.
                    for(field in getRequest().contact.pendingFields){
                        if(field== getRequest().contact.firstName){
                            contactFields.value.firstName.value.value=getRequest().contact.firstName.text?:""
                            if(!isRestoring)contactFields.value.firstName.value.error=null
                            contactFields.value.firstName.value=contactFields.value.firstName.value
                        }else
                        if(field== getRequest().contact.lastName){
                            contactFields.value.lastName.value.value=getRequest().contact.lastName.text?:""
                            if(!isRestoring) contactFields.value.lastName.value.error=null
                            contactFields.value.lastName.value=contactFields.value.lastName.value
                        }else
                        if(field== getRequest().contact.email){
                            contactFields.value.email.value.value=getRequest().contact.email.text?:""
                            if(!isRestoring) contactFields.value.email.value.error=null
                            contactFields.value.email.value=contactFields.value.email.value
                        }else
                        if(field== getRequest().contact.phone){
                            contactFields.value.phone.value.value=getRequest().contact.phone.text?:""
                            if(!isRestoring) contactFields.value.phone.value.error=null
                            contactFields.value.phone.value=contactFields.value.phone.value
                        }
                    }
                    true
                }
                else->false
            }
            if(!remove){
                remainingChanges.add(change)
            }
        }
        return remainingChanges
    }

    override fun onRestoreViewModelState(): Bundle? {
        // Reads back what onSaveViewModelState stored. A null Bundle means nothing was saved, and
        // every step is skipped.
        val bundle=super.onRestoreViewModelState()
        if(bundle!=null){
            // Android 33 and later use the typed getParcelableArrayList; earlier versions use the
            // untyped call.
            val attachments = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("attachments", Uri::class.java)
            } else {
                bundle.getParcelableArrayList<Uri>("attachments")
            }
            // Restored URIs go through addAttachment, so the maximum count and the duplicate check
            // apply as they do for freshly picked images.
            attachments?.let { addAttachment(it.toList()) }

            val status = (if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("form_status", FormRequestStatus::class.java)
            } else {
                bundle.getParcelable<Parcelable>("form_status") as? FormRequestStatus
            })?:FormRequestStatus.Idle(false)
            statusState.value=status
            // A saved Submitting status with no live job means the send was lost with the process,
            // so it is shown as a cancelled submit instead.
            if(submitJob==null && getRequestStatus() is FormRequestStatus.Submitting){
                statusState.value = FormRequestStatus.Error(RequestException("Cancelled"), FormOperation.SUBMIT)
            }
            // Contact values are restored only if they were saved, which happens only when the
            // block had been edited. The texts go into the request, and its change callback
            // carries them back to the models.
            if (bundle.getBoolean("contact_info_edit", false)) {
                contactFields.value.isEdited =true
                contactFields.value=contactFields.value
                contactFields.value.include.value.value = bundle.getBoolean("contact_info_include", true)
                contactFields.value.include.value.error = bundle.getString("contact_info_include_error")
                contactFields.value.firstName.value.error = bundle.getString("contact_info_first_error")
                getRequest().contact.firstName.setText(bundle.getString("contact_info_first", ""))
                contactFields.value.lastName.value.error = bundle.getString("contact_info_last_error")
                getRequest().contact.lastName.setText(bundle.getString("contact_info_last", ""))
                contactFields.value.email.value.error = bundle.getString("contact_info_email_error")
                getRequest().contact.email.setText(bundle.getString("contact_info_email", ""))
                contactFields.value.phone.value.error = bundle.getString("contact_info_phone_error")
                getRequest().contact.phone.setText(bundle.getString("contact_info_phone", ""))
                contactFields.value.save.value.value = bundle.getBoolean("contact_info_save", false)
            }
            // An emergency status already loaded in this instance takes precedence over the saved
            // one.
            if(emergencyStatus==null){
                emergencyStatus= emergencyStatusFrom(bundle)
            }
        }
        return bundle
    }

    override fun onSaveViewModelState(): Bundle {
        // The Bundle from the base class, extended with form keys that onRestoreViewModelState
        // reads back under the same names.
        val state=super.onSaveViewModelState()
        state.putParcelable("form_status", getRequestStatus())
        if(!attachmentField.value.attachments.isEmpty()) {
            // Each attachment is cast to ImageMediaAttachment to store its URI, so the list is
            // expected to hold only that type.
            state.putParcelableArrayList("attachments",
                ArrayList(attachmentField.value.attachments.map{(it as ImageMediaAttachment).uri}))
        }
        // The contact block is written only when edited; otherwise a restore keeps whatever
        // configure loaded from the profile.
        if (contactFields.value.isEdited) {
            state.putBoolean("contact_info_edit", contactFields.value.isEdited)
            state.putBoolean("contact_info_include", contactFields.value.include.value.value)
            state.putString("contact_info_include_error", contactFields.value.include.value.error)
            state.putString("contact_info_first", contactFields.value.firstName.value.value)
            state.putString("contact_info_first_error", contactFields.value.firstName.value.error)
            state.putString("contact_info_last", contactFields.value.lastName.value.value)
            state.putString("contact_info_last_error", contactFields.value.lastName.value.error)
            state.putString("contact_info_email", contactFields.value.email.value.value)
            state.putString("contact_info_email_error", contactFields.value.email.value.error)
            state.putString("contact_info_phone", contactFields.value.phone.value.value)
            state.putString("contact_info_phone_error", contactFields.value.phone.value.error)
            state.putBoolean("contact_info_save", contactFields.value.save.value.value)
        }
        // Lets a recreated screen reuse the emergency status without fetching it again.
        if(emergencyStatus!=null){
            state.putParcelable(emergencyStatusData, emergencyStatus)
        }
        return state
    }

    fun getAttachmentField():FieldPhotoModel{
        return attachmentField.value
    }

    fun getContactFields():FieldContactInfoModel{
        return contactFields.value
    }

    fun getRequestStatus():FormRequestStatus{
        return statusState.value
    }

    fun getParameterOrDefault(key:String, default:String):String{
        // Looks the key up in the menu item's parameters and falls back to default when the item,
        // its map or the key is missing.
        return requestItem?.parameters?.get(key)?: default
    }

    fun getResourceString(resId:Int):String{
        return getApplication<ThreeOneOneApp>().resources.getString(resId)
    }

    fun removeFields(vararg fields:ExpandableField){
        // Fires the edit actions of every registered section except the ones passed in.
        invokeFieldActions( *fieldList.filter { !fields.contains(it) }.toTypedArray() )
    }

    fun addAttachment(uris: List<Uri>){
        // Adds at most as many URIs as the free slots allow. For example, with maxCount 5, 3
        // attached and 4 picked, addCount is 2, so only uris[0] and uris[1] are looked at.
        val currentCount=attachmentField.value.attachments.size
        val addCount= minOf(getRequest().attachments.maxCount -currentCount, uris.size)
        var foundDupe=false
        // When no slot is free, nothing is added and no duplicate notice is sent.
        if(addCount>0){
            val resolver=getApplication<ThreeOneOneApp>().contentResolver
            for(i in 0 ..<addCount){
                // A URI that is already attached is skipped and flagged. It still uses one of the
                // addCount positions, so later URIs in the list are not tried in its place.
                val found=attachmentField.value.attachments.find { (it as ImageMediaAttachment).uri==uris[i] }
                if(found!=null)foundDupe=true
                if(found==null) {
                    getRequest().attachments.items.add(ImageMediaAttachment(uris[i], resolver))
                }
            }
            // The change callback fires only when the attachment field's list size differs from
            // its size before the loop.
            if(currentCount!=attachmentField.value.attachments.size) {
                getRequest().onFieldChanged?.invoke(listOf(getRequest().attachments))
            }
            if(foundDupe){
                // Emitting needs a coroutine because attachmentsChanged is a suspending shared
                // flow.
                viewModelScope.launch{attachmentsChanged.emit(true)}
            }
        }
    }

    open fun normalizeContactFields(){
        // Trims both names and trims and lowercases the email; the phone is left as entered.
        // submit calls this before validating so that checks see the cleaned values.
        getRequest().contact.firstName.setText(getRequest().contact.firstName.text?.trim())
        getRequest().contact.lastName.setText(getRequest().contact.lastName.text?.trim())
        getRequest().contact.email.setText(getRequest().contact.email.text?.trim()?.lowercase())
    }

    open fun validateAll(){
        // Fires onEdit for every registered section already marked edited.
        invokeFieldActions(*fieldList.toTypedArray())
    }

    fun getValidationMessage(error: ValidationError?, replace:String):String?{
        // Maps one validation error to display text; replace is usually the field's label and
        // fills the formatted strings. A null or unlisted error gives null, which clears the shown
        // error.
        return when(error){
            INCORRECT_FORMATTING->
                IconResolver.getAppString(R.string.complaint_contact_info_incorrect_format_message)
            INVALID_FIELD->{
                // INVALID_FIELD is worded by which field it is, matched either by the email or
                // phone model's label or by the literal names; any other field gets the generic
                // text.
                if (replace == contactFields.value.email.value.label || replace == "email") {
                    IconResolver.getAppString(R.string.complaint_contact_info_email_required_error)
                } else if (replace == contactFields.value.phone.value.label || replace == "phone") {
                    IconResolver.getAppString(R.string.complaint_contact_info_phone_required_error)
                } else {
                    IconResolver.getAppString(R.string.complaint_contact_info_generic_required_error)
                }
            }
            LENGTH_TOO_SHORT->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_length_too_short, replace)
            INVALID_DATE->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_length_past, replace)
            LENGTH_TOO_LONG->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_length_too_long, replace)
            ATTACHMENT_TOO_LARGE->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_length_too_large, replace)
            INVALID_OPTION->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_invalid_option, replace)
            INVALID_CONTACT->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_invalid_contact, replace)
            TOO_MANY_ATTACHMENTS->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_too_many_attachments, replace)
            REQUIRED_VALUE_MISSING->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_required_field, replace)
            CANNOT_LOAD_ATTACHMENT->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_cannot_load_attachment, replace)
            TOO_FEW_ATTACHMENTS->
                IconResolver.getAppStringFormatted(R.string.complaint_contact_info_too_few_attachments, replace)
            else->null
        }
    }

    fun loadEmergencyStatus(request:Request){
        // Prefers a status stored in the saved Bundle, so no request goes out. Only when none is
        // stored is it fetched, and the screen shows Loading for EMERGENCY meanwhile.
        emergencyStatus= savedStateHandle.get<Bundle>("form_data")?.let { emergencyStatusFrom(it) }
        if (emergencyStatus != null) {
            onEmergencyStatusLoaded(emergencyStatus!!.toEmergencyStatusResponse)
        }else {
            viewModelScope.launch(emergencyExceptionHandler) {
                statusState.value = FormRequestStatus.Loading(FormOperation.EMERGENCY)
                val response = repository.fetchEmergencyStatus(request, null)
                // Kept so that onSaveViewModelState can store it for a recreated screen.
                emergencyStatus = EmergencyStatus(response)
                onEmergencyStatusLoaded(response)
            }
        }
    }

    /** Loads the emergency status of the form's request again (the status card's refresh). */
    fun refreshEmergencyStatus() = loadEmergencyStatus(getRequest())

    open fun onEmergencyStatusLoaded(emergencyStatusResponse: gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse){
        // The default handling only returns the screen to Idle; subclasses override this to use
        // the response.
        statusState.value = FormRequestStatus.Idle(true)
    }

    /**
     * Any failure of the emergency fetch becomes an Error status tagged EMERGENCY.
     */
    private val emergencyExceptionHandler = CoroutineExceptionHandler { context, exception ->
        statusState.value = FormRequestStatus.Error(Exception(exception), FormOperation.EMERGENCY)
    }

    // Helpers the form view models use to build what they store with the complaint.

    /** The contact block as stored with the complaint, or null when contact info is left out. */
    fun FieldContactInfoModel.toComplaintContact(srNumber: String): ComplaintContact? {
        if (!include.value.value) return null
        // The contact is stored with the phone before the email, in the constructor's positional
        // order.
        return ComplaintContact(
            srNumber,
            firstName.value.value,
            lastName.value.value,
            phone.value.value,
            email.value.value
        )
    }

    /** Whether the user asked to keep the contact info as the profile. */
    val FieldContactInfoModel.saveToProfile: Boolean
        get() = save.value.value

    /** The location field as stored with the complaint. */
    fun FieldAddressModel.buildSummary(
        application: Application,
        srNumber: String,
        streetOverride: String? = null
    ): ComplaintAddress =
        FieldAddressModel.buildSummary(this, application, srNumber, streetOverride, 0)

    /**
     * Whether the form's own error pass ([updateContactErrors]) flagged what the request's validate()
     * does not check (the lost-property trip's drop-off before its pick-up); such a form is not sent.
     */
    protected open fun hasOwnErrors(): Boolean = false

    /**
     * The submit button: trims the input, then either shows the validation errors (the request's and
     * the form's own) or sends the request and stores the complaint under the number the server returns.
     */
    open fun submit() {
        // Trimming runs first so that validation and the sent request both see the cleaned values.
        normalizeContactFields()
        val problems = getRequest().validate()
        // Section edit actions run only when the request has problems. updateContactErrors always
        // runs, so contact errors are set or cleared either way.
        if (problems.isNotEmpty()) validateAll()
        updateContactErrors(problems)
        // Either source of errors blocks the send and marks the form invalid.
        if (problems.isNotEmpty() || hasOwnErrors()) {
            isValid.value = false
            return
        }
        // The job is kept so that a restored Submitting status can tell a live send from one lost
        // with the process.
        submitJob = viewModelScope.launch(exceptionHandler) {
            // The flag tells the submitting status whether attachments are being uploaded.
            statusState.value = FormRequestStatus.Submitting(attachmentField.value.attachments.isNotEmpty())
            val response: SrResponse = repository.submitRequest(getRequest(), requestItem?.analytics ?: "Unknown")
            // Cleared as soon as the server answers, before the local storing step.
            submitJob = null
            // A missing SR number or creation time throws here, so the status becomes the
            // exceptionHandler's Error and nothing is stored.
            val srNumber = response.srNumber!!
            val created = response.createdDateInMillis!!
            // The creation time is used for both timestamp arguments, and the title is the
            // screen's current title.
            val complaint = Complaint(
                0, srNumber, getRequest().agency.text, getRequest().javaClass.simpleName, null,
                titleState.value, null, requestItem?.icon, created, created, null, null, 0, true, true, false, 0
            )
            withContext(Dispatchers.IO) { submit(srNumber, complaint) }
            // The caller names the submitted form by its menu title.
            response.formTile = requestItem?.name
            submitResponse = response
            // Success is set only after the complaint has been stored and the response recorded.
            statusState.value = FormRequestStatus.Success(true)
        }
    }

    /** The server's answer to the last successful submit, handed back to the caller screen. */
    var submitResponse: SrResponse? = null
        /**
         * Written only by submit, so callers can read it but not replace it.
         */
        private set

    /**
     * Hooks for the hosting FormActivity; the base versions do nothing.
     */
    open fun onAttachActivity(context: FormActivity){}
    open fun onDetachActivity(context: FormActivity){}

    companion object{
        fun invokeFieldActions(vararg fields:ExpandableField){
            // Only sections already marked edited run their onEdit action; the others are skipped.
            for(field in fields.filter { it.isEdited }) {
                field.onEdit.invoke()
            }
        }

        private fun firstErrorIn(
            errors: List<ValidationError>?,
            order: List<ValidationError>
        ): ValidationError? {
            // Walks order and returns the first entry contained in errors. For example, errors
            // [REQUIRED_VALUE_MISSING, LENGTH_TOO_SHORT] give LENGTH_TOO_SHORT, because it comes
            // earlier in fieldOrder. Null or empty errors give null.
            return order.find { errors?.contains(it) == true }
        }

        fun errorMessageFor(
            baseForm: BaseFormViewModel,
            field: FormField
        ): String? {
            // Uses the form's own order and message texts, so the result matches what the contact
            // block would show for the same error.
            val order = baseForm.fieldOrder
            val error = firstErrorIn(field.validationErrors, order) ?: return null
            // A fixed label is used, so INVALID_FIELD always gets the generic message here.
            val label = "This field"
            return baseForm.getValidationMessage(
                error,
                label
            )
        }

        fun emergencyStatusFrom(bundle: Bundle): EmergencyStatus? {
            // Android 33 and later use the typed getParcelable. Earlier versions read untyped and
            // cast, which yields null when the stored value is of another type.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("form_emergency_status", EmergencyStatus::class.java)
            } else {
                bundle.getParcelable<Parcelable>("form_emergency_status") as? EmergencyStatus
            }
        }

    }

}
