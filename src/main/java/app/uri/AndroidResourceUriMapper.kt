/*
 * Turns an android.resource URI that names a resource by type and name into one that names it by
 * numeric id, looking the id up in the resources of the package given as authority. Any other URI
 * maps to null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import resolver.ResolverContext

/**
 * Maps the generic Android resource URIs to app resource URIs
 */
class AndroidResourceUriMapper : UriMapper {
    override fun map(input: Uri, context: ResolverContext): Any? =
        if (input.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !input.authority.isNullOrBlank() &&
            input.pathSegments.size == 2
        ) {
            val packageName = input.authority ?: ""
            val resources = context.context.packageManager
                .getResourcesForApplication(packageName)
            val type = input.pathSegments[0]
            val name = input.pathSegments[1]

            @Suppress("DiscouragedApi")
            val id = resources.getIdentifier(name, type, packageName)
            // getIdentifier returns 0 when no such resource exists, and error then throws
            // IllegalStateException.
            if (id == 0) {
                error("Invalid android.resource URI: $input")
            }
            Uri.parse("android.resource://$packageName/$id")
        } else {
            null
        }
}
