package testing

import java.io.File
import java.io.FileInputStream
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import org.junit.Assert.assertEquals

/**
 * A throw-away PKCS12 key store (password "changeit") holding a self-signed certificate for
 * 127.0.0.1, made by the JDK's keytool, for the tests' local HTTPS servers. One store serves the
 * whole test run (its path is kept in a system property), since the platform keeps the first trust
 * store it reads.
 */
class LocalTls {
    val file: File = System.getProperty(STORE)?.let(::File) ?: File(Files.createTempDirectory("tls").toFile(), "ks.p12").also { store ->
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val p = ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "1", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start()
        assertEquals(0, p.waitFor())
        System.setProperty(STORE, store.path)
    }
    val keyStore: KeyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(file).use { load(it, "changeit".toCharArray()) } }
    val keyManagers: Array<KeyManager> =
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "changeit".toCharArray()) }.keyManagers

    private companion object {
        const val STORE = "testing.tls.store"
    }
}
