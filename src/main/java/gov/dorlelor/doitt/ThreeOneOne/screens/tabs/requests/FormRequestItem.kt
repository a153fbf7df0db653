package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity

/**
 * A request the app files through one of its own forms (menu JSON type 2); id is the request key
 * of ServiceRequestTypes.requestTypeMap, and parameters are the form's preset values.
 */
class FormRequestItem(
    val id: String,
    name: String,
    searchName: String? = null,
    icon: String? = null,
    menuIcon: String? = null,
    keywords: String? = null,
    parameters: Map<String, String>? = null,
    analytics: String,
    minAppVer: String,
    updateRequired: Boolean):
    RequestItem(
        name = name,
        searchName = searchName,
        icon = icon,
        menuIcon = menuIcon,
        keywords = keywords,
        parameters = parameters,
        analytics = analytics,
        minAppVer = minAppVer,
        updateRequired = updateRequired) {

    /**
     * Opens the form: FormActivity builds the screen mapped to [id], and its view model reads this
     * item under "FORM-REQUEST". From the request menu the form's result comes back to it, which
     * shows the confirmation.
     */
    override fun invoke(context: Context) {
        // FormActivity reads both extras under these keys, so the names must match what it reads.
        val intent = Intent(context, FormActivity::class.java)
            .putExtra(FormActivity.FORM_KEY, id)
            .putExtra("FORM-REQUEST", this)
        (context as? RequestBaseActivity)?.startActivityForFormResult(intent) ?: context.startActivity(intent)
    }

    /** The base item's fields, then the form's id. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order: the base fields first, then id, as createFromParcel reads them.
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormRequestItem> {
            override fun createFromParcel(parcel: Parcel): FormRequestItem {
                // This reads the base fields that super.writeToParcel wrote, so the parcel's next
                // value is the id.
                val item = RequestItem.CREATOR.createFromParcel(parcel)
                return FormRequestItem(parcel.readString()!!, item.name, item.searchName, item.icon, item.menuIcon,
                    item.keywords, item.parameters, item.analytics, item.minAppVer, item.updateRequired)
            }

            override fun newArray(size: Int): Array<FormRequestItem?> = arrayOfNulls(size)
        }
    }
}
