/*
 * Maps a URI with no scheme or the file scheme to a File when its path is absolute and has a
 * segment; any other URI gives null.
 */
package app.uri

import android.net.Uri
import resolver.ResolverContext
import util.UriTypes
import java.io.File

class FileUriMapper : UriMapper {
    override fun map(input: Uri, context: ResolverContext): Any? {
        if (UriTypes.isSpecial(input)) return null

        val scheme = input.scheme
        if (scheme != null && scheme != "file") return null

        val path = input.path ?: return null
        if (path.startsWith('/') && input.pathSegments.firstOrNull() != null) {
            return if (input.scheme == "file") {
                input.path?.let { File(it) }
            } else {
                // Without a scheme the whole URI string becomes the file path.
                File(input.toString())
            }
        }
        return null
    }
}
