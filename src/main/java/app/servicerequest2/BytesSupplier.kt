/*
 * Wraps a byte array as a function that builds a fresh packet holding all of its bytes on every
 * call.
 */
package app.servicerequest2

import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully

class BytesSupplier(val bytes: ByteArray) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        return buildPacket {
            writeFully(bytes, 0, bytes.size)
        }
    }
}
