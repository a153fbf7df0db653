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
 * 127.0.0.1 and the lookup's live host (LookupServer), made by the JDK's keytool, for the tests' local
 * HTTPS servers. It is made once a test JVM and trusted JVM-wide (javax.net.ssl.trustStore): the HTTP
 * engine keeps the trust of the first client it made, so every local server of a run shows this one
 * certificate (the listener BackgroundErrors makes it before any test).
 */
class LocalTls {
    val file: File = File(System.getProperty(FILE) ?: create())
    val keyStore: KeyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(file).use { load(it, "changeit".toCharArray()) } }
    val keyManagers: Array<KeyManager> =
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "changeit".toCharArray()) }.keyManagers

    private companion object {
        const val FILE = "testing.LocalTls.file"

        @Synchronized
        fun create(): String = System.getProperty(FILE) ?: File(Files.createTempDirectory("tls").toFile(), "ks.p12").also { store ->
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val p = ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "1", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:${LookupServer.LIVE_HOST}",
                "-storetype", "PKCS12",
                "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start()
            assertEquals(0, p.waitFor())
            System.setProperty(FILE, store.path)
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }.path
    }
}
