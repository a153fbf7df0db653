/*
 * Fills a LookupConfig for production use: the API key comes from a string resource read through
 * the owner's app context, and a fixed map theme is set with debug switched off.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.R
import servicerequest.LookupConfig

class ProductionConfigurer(private val owner: RequestRepository) : Function1<LookupConfig, Unit> {

    override fun invoke(config: LookupConfig) {
        config.apiKey = owner.appContext.resources.getString(R.string.service_requests_api_key)
        config.themeResId = R.style.BaseTheme_NoActionBar_Map
        config.environment = LookupConfig.Environment.PRODUCTION
        config.debug = false
    }
}
