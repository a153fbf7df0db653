// Stand-in for the city's services that the app calls, none of which can be had here: the service
// request API (create with attachments, emergency status, lookup of one or several numbers), the
// address search, the building lookup, the taxi garage dataset, the parking meters near a point, the
// content host (Today, request menu, terms, FAQ, links, holidays), the Firebase callable that hands out
// the API token, and the notification hub's installations. One server, HTTPS on 443 and HTTP on 80, on
// a loopback address of its own; a JVM hosts file points the names the app calls (settings.properties)
// at it, and the trust store is its certificate. Its data are the plain files beside this one; what it
// is sent is kept in memory.
package localservices

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class LocalServices private constructor(private val dir: File, private val keys: Set<String>) {
    private val gson = Gson()
    private val newYork = ZoneId.of("America/New_York")
    private val created = ConcurrentHashMap<String, JsonObject>()
    private val tokens = ConcurrentHashMap<String, Long>()
    private val installations = ConcurrentHashMap<String, String>()
    private val known = read("requests.json").asJsonArray.associate { it.asJsonObject["SRNumber"].asString to it.asJsonObject }
    private val nextNumber = AtomicLong(known.keys.maxOf { it.removePrefix("311-").toLong() } + 1)

    /** The settings this run set as system properties (settings.properties and the generated ones). */
    val settings = LinkedHashMap<String, String>()

    private fun read(name: String) = JsonParser.parseString(File(dir, name).readText())

    private class Answer(val status: Int, val body: String = "", val type: String = "application/json")

    private fun json(status: Int, value: Any) = Answer(status, gson.toJson(value))

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.rawPath
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = exchange.requestBody.readBytes()
            val header = { name: String -> exchange.requestHeaders.getFirst(name) }
            when {
                path == "/getAPIMToken" && exchange.requestMethod == "POST" -> apiToken()
                path == "/create-sr-mobile/api/CreateServiceRequest" && exchange.requestMethod == "POST" ->
                    create(header("Authorization"), header("Content-Type"), body)
                path.startsWith("/public/api/GetServiceRequest") -> lookup(header("Ocp-Apim-Subscription-Key"), path, query, body)
                path.startsWith("/public/api/Status/") -> emergencyStatus(path.removePrefix("/public/api/Status/"))
                path.endsWith("/FeatureServer/0/query") -> building(query["where"].orEmpty())
                path == "/resource/dg7a-jiz2.json" -> garages(query["license_number"].orEmpty())
                path == "/parkingmeters/api/meters" -> meters(header("Ocp-Apim-Subscription-Key"), query)
                path == "/geoclient/v2/search.json" -> addresses(header("X-Api-Key"), query["input"].orEmpty())
                path == "/api/today/days" -> today(header("X-App-Token"), query["FromDate"], query["ToDate"])
                path.contains("/installations/") -> installation(exchange.requestMethod, path, header("Authorization"), body)
                exchange.requestMethod == "GET" -> document(path)
                else -> Answer(405)
            }
        } catch (e: Exception) {
            json(400, mapOf("error" to e.toString()))
        }
        val bytes = answer.body.toByteArray()
        if (bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The callable getAPIMToken: a new token, valid for an hour, that the create call accepts. */
    private fun apiToken(): Answer {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = System.currentTimeMillis() + 3_600_000
        return json(200, mapOf("result" to mapOf("apim_token" to token)))
    }

    /** A new service request: the form's "json" part and its "media" attachments; answers its number. */
    private fun create(authorization: String?, contentType: String?, body: ByteArray): Answer {
        val token = authorization?.removePrefix("Bearer ")
        if (token == null || (tokens[token] ?: 0) < System.currentTimeMillis()) return json(401, mapOf("error" to "Invalid or expired token"))
        val parts = multipart(contentType ?: "", body)
        val form = parts["json"]?.let { JsonParser.parseString(it.toString(Charsets.UTF_8)).asJsonObject }
            ?: return json(400, mapOf("error" to "No json part"))
        for ((name, data) in parts) {
            if (name != "json" && (data.isEmpty() || data.size > 5 * 1024 * 1024)) return json(400, mapOf("error" to "Attachment $name is empty or over 5 MB"))
        }
        val text = { key: String -> form[key]?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } }
        val agency = text("agency") ?: return json(400, mapOf("error" to "agency is missing"))
        val problem = text("problem") ?: text("problemDetails") ?: return json(400, mapOf("error" to "problem is missing"))
        val address = text("fullAddress") ?: text("PickUpLocation") // a TLC request has a pick-up address instead
        val number = "311-" + nextNumber.getAndIncrement()
        val record = JsonObject().apply {
            addProperty("SRNumber", number)
            addProperty("Agency", agency)
            addProperty("Problem", problem)
            addProperty("ProblemDetails", text("problemDetails"))
            addProperty("AdditionalDetails", text("additionalDetails"))
            addProperty("DestinationInformation", text("destinationInformation")) // a TLC request's drop-off address
            addProperty("Status", OPEN)
            addProperty("DateTimeSubmitted", ZonedDateTime.now(newYork).format(DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss")))
            if (address != null) {
                val borough = BOROUGHS.firstOrNull { address.contains(it, ignoreCase = true) } ?: "Unspecified"
                add("Address", JsonObject().apply { addProperty("Borough", borough.uppercase()); addProperty("FullAddress", address) })
            }
        }
        created[number] = record
        val sla = read("sla.json").asJsonObject
        return json(200, mapOf("SRNumber" to number, "SLALanguage" to (sla[agency] ?: sla["default"]).asString))
    }

    /** GetServiceRequest (srnumber) and GetServiceRequestList ({"SRNumbers": [...]}); unknown numbers are not found. */
    private fun lookup(key: String?, path: String, query: Map<String, String>, body: ByteArray): Answer {
        if (key !in keys) return json(401, mapOf("error" to "Invalid subscription key"))
        val record = { number: String -> created[number] ?: known[number] }
        return if (path.endsWith("/GetServiceRequestList")) {
            val numbers = JsonParser.parseString(body.toString(Charsets.UTF_8)).asJsonObject["SRNumbers"].asJsonArray.map { it.asString }
            val found = numbers.mapNotNull(record)
            if (found.isEmpty()) json(404, mapOf("error" to "Not found")) else json(200, mapOf("SRResponses" to found))
        } else {
            record(query["srnumber"].orEmpty())?.let { json(200, it) } ?: json(404, mapOf("error" to "Not found"))
        }
    }

    /** The status of [id] in the file that the setting localservices.emergency.file names (emergency.json here). */
    private fun emergencyStatus(id: String): Answer =
        JsonParser.parseString(File(System.getProperty("localservices.emergency.file")).readText()).asJsonObject[id]?.let { json(200, it) } ?: json(404, mapOf("error" to "Unknown status $id"))

    /** The building program query ("ID = <building id>"): the building's program code, or no features. */
    private fun building(where: String): Answer {
        val id = Regex("""ID\s*=\s*(\d+)""").find(where)?.groupValues?.get(1) ?: return json(400, mapOf("error" to "Bad where clause"))
        val code = read("buildings.json").asJsonObject[id]?.asString
        return json(200, mapOf("features" to listOfNotNull(code?.let { mapOf("attributes" to mapOf("VALUE_" to it)) })))
    }

    /** The taxi base (garage) dataset filtered by a medallion's license number: its garages, or none. */
    private fun garages(license: String): Answer =
        json(200, read("garages.json").asJsonArray.filter { it.asJsonObject["license_number"].asString == license })

    /**
     * The parking meters query: the meters of meters.json within "distance" feet (units esriSRUnit_Foot) of
     * latitude/longitude that meet the where clause, "(<field><>null)" terms joined by AND, as features
     * ordered by orderByFields.
     */
    private fun meters(key: String?, query: Map<String, String>): Answer {
        if (key !in keys) return json(401, mapOf("error" to "Invalid subscription key"))
        val latitude = query["latitude"]?.toDoubleOrNull()
        val longitude = query["longitude"]?.toDoubleOrNull()
        val feet = query["distance"]?.toDoubleOrNull()
        if (latitude == null || longitude == null || feet == null || query["units"] != "esriSRUnit_Foot") {
            return json(400, mapOf("error" to "latitude, longitude and distance in esriSRUnit_Foot are required"))
        }
        val terms = query["where"].orEmpty().split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE)).filter { it.isNotBlank() }
        val fields = terms.map { Regex("""\(?\s*(\w+)\s*<>\s*null\s*\)?""", RegexOption.IGNORE_CASE).matchEntire(it.trim())?.groupValues?.get(1)
            ?: return json(400, mapOf("error" to "Unsupported where clause $it")) }
        val found = read("meters.json").asJsonArray.map { it.asJsonObject }.filter { meter ->
            fields.all { meter[it]?.isJsonNull == false } &&
                feetBetween(latitude, longitude, meter["LAT"].asDouble, meter["LONG"].asDouble) <= feet
        }.sortedBy { meter -> query["orderByFields"]?.let { meter[it]?.asString } }
        return json(200, mapOf("features" to found.map { mapOf("attributes" to it) }))
    }

    /** The great-circle (haversine) distance in feet between two points given in degrees. */
    private fun feetBetween(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val dLatitude = Math.toRadians(latitude2 - latitude1)
        val dLongitude = Math.toRadians(longitude2 - longitude1)
        val h = Math.pow(Math.sin(dLatitude / 2), 2.0) +
            Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2.0)
        return 2 * 6_371_008.8 * Math.asin(Math.sqrt(h)) / 0.3048
    }

    /** Address search: the addresses each of whose typed words begins a word of the address. */
    private fun addresses(key: String?, input: String): Answer {
        if (key !in keys) return json(401, mapOf("error" to "Invalid key"))
        val words = input.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
        val results = read("addresses.json").asJsonArray.filter { entry ->
            val address = entry.asJsonObject["response"].asJsonObject
            val own = address.entrySet().filter { it.value.isJsonPrimitive }.joinToString(" ") { it.value.asString }
                .lowercase().split(Regex("[^a-z0-9]+"))
            words.isNotEmpty() && words.all { word -> own.any { it.startsWith(word) } }
        }
        return json(200, mapOf("id" to UUID.randomUUID().toString(), "status" to if (results.isEmpty()) "NOT_FOUND" else "OK",
            "input" to input, "results" to results))
    }

    /**
     * The days from FromDate to ToDate: each date's holiday if it has one, else its weekday's notices, from the
     * file that the setting localservices.today.file names (today.json here; a test may name its own).
     */
    private fun today(token: String?, from: String?, to: String?): Answer {
        if (token !in keys) return json(401, mapOf("error" to "Invalid app token"))
        if (from == null || to == null) return json(400, mapOf("error" to "FromDate and ToDate are required"))
        val data = JsonParser.parseString(File(System.getProperty("localservices.today.file")).readText()).asJsonObject
        val days = JsonArray()
        var day = LocalDate.parse(from)
        while (!day.isAfter(LocalDate.parse(to))) {
            val holiday = data["holidays"].asJsonObject[day.format(DateTimeFormatter.ofPattern("MM-dd"))]
            val weekday = if (day.dayOfWeek.value >= 6) day.dayOfWeek.name.lowercase() else "weekday"
            days.add(JsonObject().apply {
                addProperty("today_id", day.format(DateTimeFormatter.BASIC_ISO_DATE))
                add("items", holiday ?: data[weekday])
            })
            day = day.plusDays(1)
        }
        return json(200, mapOf("days" to days))
    }

    /** The hub's installations: PUT stores one, GET reads it back, DELETE removes it (also when unknown). */
    private fun installation(method: String, path: String, authorization: String?, body: ByteArray): Answer {
        val resource = path.substringBefore("/installations/")
        val signature = authorization?.removePrefix("SharedAccessSignature ")?.split("&")
            ?.associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val expiry = signature?.get("se")?.toLongOrNull() ?: 0
        // The signature is never checked against a key, unlike the hub, which rejects a wrong one.
        if (signature?.get("sr")?.endsWith(resource.lowercase()) != true || signature["sig"].isNullOrEmpty() ||
            signature["skn"].isNullOrEmpty() || expiry < System.currentTimeMillis() / 1000) {
            return json(401, mapOf("error" to "Invalid authorization"))
        }
        val key = URLDecoder.decode(path, "UTF-8")
        return when (method) {
            "PUT" -> {
                val installation = JsonParser.parseString(body.toString(Charsets.UTF_8)).asJsonObject
                if (installation["pushChannel"]?.asString.isNullOrEmpty()) return json(400, mapOf("error" to "pushChannel is required"))
                installations[key] = installation.toString()
                Answer(200)
            }
            "GET" -> installations[key]?.let { Answer(200, it) } ?: json(404, mapOf("error" to "Installation not found"))
            "DELETE" -> { installations.remove(key); Answer(204) }
            else -> Answer(405)
        }
    }

    /** A document of the content host (site/): the request menu, terms, FAQ, links, holidays. */
    private fun document(path: String): Answer {
        val file = File(File(dir, "site"), URLDecoder.decode(path, "UTF-8")).canonicalFile
        if (!file.path.startsWith(File(dir, "site").canonicalPath) || !file.isFile) return json(404, mapOf("error" to "Not found"))
        return Answer(200, file.readText(), if (file.name.endsWith(".xml")) "application/xml" else "application/json")
    }

    /** The parts of a multipart/form-data body by name (the name in Content-Disposition). */
    private fun multipart(contentType: String, body: ByteArray): Map<String, ByteArray> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        // ISO-8859-1 keeps one char per byte, so the parts can be cut as text and turned back into bytes
        val text = body.toString(Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("""(?<!file)name="?([^";\r\n]+)"?""").find(head)?.groupValues?.get(1) ?: ""
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    companion object {
        /** Complaint.STATUS_OPEN: a new request is open. */
        const val OPEN = 614110001
        private val BOROUGHS = listOf("Manhattan", "Brooklyn", "Queens", "Bronx", "Staten Island")
        private const val PASSWORD = "changeit"

        /**
         * Reads the settings file, sets its settings as system properties (a value whose key ends in
         * ".file" is a path from the settings file's folder), then starts the server on a free loopback
         * address and points the names of "localservices.hosts" at it.
         */
        fun start(settingsFile: File): LocalServices {
            val properties = Properties().apply { settingsFile.reader().use { load(it) } }
            val folder = settingsFile.absoluteFile.parentFile
            val work = Files.createTempDirectory("localservices").toFile()
            val settings = LinkedHashMap<String, String>()
            for (name in properties.stringPropertyNames().sorted()) {
                val value = properties.getProperty(name)
                settings[name] = if (name.endsWith(".file")) File(folder, value).path else value
            }
            // before any name is looked up: the JVM reads this setting once, and the file at each lookup
            val hosts = File(work, "hosts")
            settings["jdk.net.hosts.file"] = hosts.path
            settings.forEach { (k, v) -> System.setProperty(k, v) }

            val names = settings.getValue("localservices.hosts").split(Regex("\\s+")).filter { it.isNotEmpty() }
            val store = File(work, "services.p12")
            val keytool = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair",
                "-alias", "services", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=${names.first()}",
                "-ext", "san=" + names.joinToString(",") { "dns:$it" }, "-storetype", "PKCS12", "-keystore", store.path,
                "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start()
            val output = keytool.inputStream.readBytes().toString(Charsets.UTF_8)
            check(keytool.waitFor() == 0) { "keytool failed: $output" }
            val keyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(store).use { load(it, PASSWORD.toCharArray()) } }
            val tls = SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                    .apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers, null, null)
            }
            // sets up the JDK's TLS tables now, with the JDK's own security providers
            tls.createSSLEngine()
            settings["javax.net.ssl.trustStore"] = store.path
            settings["javax.net.ssl.trustStorePassword"] = PASSWORD
            settings["javax.net.ssl.trustStoreType"] = "PKCS12"

            val keys = settings["localservices.keys"].orEmpty().split(Regex("\\s+")).filter { it.isNotEmpty() }.toSet()
            val services = LocalServices(File(folder, "localservices"), keys)
            var tries = 0
            while (true) {
                val random = ThreadLocalRandom.current()
                val address = InetAddress.getByAddress(byteArrayOf(127, random.nextInt(1, 255).toByte(), random.nextInt(1, 255).toByte(), 1))
                try {
                    val https = HttpsServer.create(InetSocketAddress(address, 443), 0).apply { httpsConfigurator = HttpsConfigurator(tls) }
                    val http = try { HttpServer.create(InetSocketAddress(address, 80), 0) } catch (e: BindException) { https.stop(0); throw e }
                    for (server in listOf(https, http)) {
                        server.createContext("/") { services.handle(it) }
                        // Each connection on its own thread: a client that leaves a TLS handshake unfinished (a
                        // call abandoned when its test ended) would otherwise hold up every later call.
                        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
                        server.start()
                    }
                    hosts.writeText("127.0.0.1 localhost\n${address.hostAddress} ${names.joinToString(" ")}\n")
                    break
                } catch (e: BindException) {
                    if (++tries == 20) throw e
                }
            }
            services.settings.putAll(settings)
            services.apply()
            return services
        }
    }

    /** Sets this run's settings as system properties again (a test may have changed them). */
    fun apply() = settings.forEach { (k, v) -> System.setProperty(k, v) }
}
