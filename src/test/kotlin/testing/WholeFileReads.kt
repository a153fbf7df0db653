package testing

import java.io.File
import java.io.FileNotFoundException
import okio.Buffer
import okio.Path
import okio.Source
import okio.source
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Okio's file reads for every test (src/test/resources/robolectric.properties). DataStore 1.1.1 reads its
 * file without the write lock and, when the file is not found but exists by the time it looks again,
 * throws FileNotFoundException: a write that creates or replaces the preferences file while a read runs
 * (PreferenceMgrImp reads right after each write) then ends a test at random. Here a file not found reads
 * as empty, which DataStore reads as its default, as it does for a file that is not there.
 */
@Implements(className = "okio.JvmSystemFileSystem")
class WholeFileReads {
    @Implementation
    fun source(file: Path): Source = try {
        // A file missing at open throws FileNotFoundException, which is caught below. Other
        // IOExceptions still reach the caller.
        File(file.toString()).source()
    } catch (e: FileNotFoundException) {
        // An empty buffer reads as zero bytes.
        Buffer()
    }
}
