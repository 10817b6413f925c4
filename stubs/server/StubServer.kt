// Stand-in for the app's backends (the monolith API, the travel platform, the airflow booking
// service, the order/refund/exchange/chat services, billing and sign-in), which can't be had here.
// One HTTPS server on a loopback address answers for every host the app calls: it writes a JVM hosts
// file (for -Djdk.net.hosts.file) that maps those hosts to its address, and a trust store holding
// the certificate it made for them (for -Djavax.net.ssl.trustStore). Routes live in one file per
// part (PlatformRoutes, CabinetRoutes, AviaRoutes, AirflowRoutes, RailRoutes, KmmRoutes, BillingRoutes);
// answers are computed from the request, the small data in StubData and what earlier calls stored.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import java.util.concurrent.ThreadLocalRandom
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** The hosts the app's HTTP clients call (Retrofit base URLs and the Ktor injectors' hosts). */
object Hosts {
    const val MONOLITH = "api.travel-app.example"
    const val PLATFORM = "api.travel-platform.example"
    const val AVIA_PLATFORM = "api.platform.booking-platform.example"
    const val RAIL_PLATFORM = "api.platform.example"
    const val BOOKING_SERVICE = "api.booking-service.example"
    const val BOOKING = "api.booking.example"
    const val BACKEND = "backend.example"
    const val ADMIN = "admin.travel-app.example"
    const val ACQUIRING = "acquiring.travel-app.example"
    /** The web sign-in's hosts, whose logout pages the sign-outs load. */
    val OAUTH = listOf("oauth.accounts.example", "oauth.travel-auth.example", "oauth.travel-app.example", "oauth.auth-service.example")
    val all = listOf(MONOLITH, PLATFORM, AVIA_PLATFORM, RAIL_PLATFORM, BOOKING_SERVICE, BOOKING, BACKEND, ADMIN, ACQUIRING) + OAUTH
}

class Request(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    /** Path parameters taken from the route's {name} segments. */
    val params = HashMap<String, String>()

    /** A value from the query or the body (JSON object text or a form), in that order. */
    fun arg(name: String): String? = query[name] ?: bodyArgs()[name]

    fun param(name: String): String = params.getValue(name)

    fun header(name: String): String? = headers[name.lowercase()]

    fun json(): JsonObject? = runCatching { JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject }.getOrNull()

    /** The body's fields: the app sends JSON text (at times labelled as a form), a form, or multipart form data. */
    fun bodyArgs(): Map<String, String> =
        json()?.entrySet()?.filter { it.value.isJsonPrimitive }?.associate { it.key to it.value.asString }
            ?: multipart().filter { it.filename == null }.associate { it.name to it.value }.takeIf { it.isNotEmpty() }
            ?: if (body.contains('=')) parseQuery(body) else emptyMap()

    class Part(val name: String, val filename: String?, val value: String)

    /** The parts of a multipart/form-data body (file contents are kept only by name); names quoted or not. */
    fun multipart(): List<Part> {
        val boundary = header("content-type")?.takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyList()
        return body.split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: return@mapNotNull null
            val name = Regex("(?<!file)name=\"?([^\";]*)").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val filename = Regex("filename=\"?([^\";]*)").find(disposition)?.groupValues?.get(1)
            Part(name, filename, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
    }

    /** The bearer token the app sent, if any. */
    fun bearer(): String? = header("authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
}

/** An answer with its own status and body; any other value a handler returns is sent as JSON with 200. */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8")

/** An error in the form both API generations read: the platform's "errors" list and the monolith's "error"/"message". */
fun error(status: Int, message: String, code: String = status.toString()) =
    Reply(status, mapOf("errors" to listOf(mapOf("code" to code, "message" to message, "title" to message)), "error" to message, "message" to message))

fun notFound(message: String) = error(404, message)
fun badRequest(message: String) = error(400, message)

typealias Handler = (Request) -> Any?

class Route(val method: String, val host: String?, val pattern: List<String>, val handler: Handler)

/** The route table; each part's route file adds to it in its own function. */
class Routes {
    val routes = ArrayList<Route>()

    fun on(method: String, host: String?, path: String, handler: Handler) {
        routes += Route(method, host, path.trim('/').split('/'), handler)
    }

    fun get(host: String?, path: String, handler: Handler) = on("GET", host, path, handler)
    fun post(host: String?, path: String, handler: Handler) = on("POST", host, path, handler)
    fun put(host: String?, path: String, handler: Handler) = on("PUT", host, path, handler)
    fun delete(host: String?, path: String, handler: Handler) = on("DELETE", host, path, handler)

    fun find(request: Request): Route? {
        val segments = request.path.trim('/').split('/')
        val candidates = routes.filter { it.method == request.method && it.pattern.size == segments.size }
        for (route in candidates.sortedBy { if (it.host == null) 1 else 0 }) {
            if (route.host != null && route.host != request.host) continue
            val params = HashMap<String, String>()
            val matches = route.pattern.indices.all { i ->
                val p = route.pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) {
                    params[p.substring(1, p.length - 1)] = segments[i]; true
                } else p.equals(segments[i], ignoreCase = true)
            }
            if (matches) {
                request.params.putAll(params)
                return route
            }
        }
        return null
    }
}

fun parseQuery(raw: String?): Map<String, String> {
    if (raw.isNullOrEmpty()) return emptyMap()
    val out = LinkedHashMap<String, String>()
    raw.split('&').filter { it.isNotEmpty() }.forEach {
        val i = it.indexOf('=')
        val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
        val value = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        // A repeated key (key[]=a&key[]=b) keeps its values joined by commas.
        out[key] = out[key]?.let { old -> "$old,$value" } ?: value
    }
    return out
}

class StubServer private constructor(val address: String, val dir: File, private val server: HttpsServer) {
    val routes = Routes()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    init {
        PlatformRoutes.register(routes)
        CabinetRoutes.register(routes)
        AviaRoutes.register(routes)
        AirflowRoutes.register(routes)
        RailRoutes.register(routes)
        BillingRoutes.register(routes)
        KmmRoutes.register(routes)
        StartRoutes.register(routes)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val request = Request(exchange.requestMethod, host, uri.rawPath, parseQuery(uri.rawQuery), headers,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val route = routes.find(request)
            if (route == null) notFound("No stand-in route for ${request.method} $host${request.path}")
            else when (val answer = route.handler(request)) {
                is Reply -> answer
                else -> Reply(200, answer)
            }
        } catch (e: Exception) {
            error(500, e.toString())
        }
        val body = when (val b = reply.body) {
            null -> ByteArray(0)
            is String -> (if (reply.contentType.startsWith("application/json")) gson.toJson(b) else b).toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    fun stop() = server.stop(0)

    companion object {
        const val STOREPASS = "stubstore"
        private var running: StubServer? = null

        /** The hosts file and trust store that the setting names, under the given folder. */
        fun hostsFile(dir: File) = File(dir, "hosts")
        fun trustStore(dir: File) = File(dir, "trust.jks")

        /**
         * Starts the server (once per JVM) on a free loopback address, port 443, and writes the
         * hosts file that maps every host of [Hosts] to it. The certificate is made on first start.
         */
        @Synchronized
        fun start(dir: File = File("target/stub")): StubServer {
            running?.let { return it }
            dir.mkdirs()
            makeCertificate(dir)
            val keyStore = KeyStore.getInstance("PKCS12").apply {
                FileInputStream(File(dir, "server.p12")).use { load(it, STOREPASS.toCharArray()) }
            }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, STOREPASS.toCharArray()) }
            val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
            var lastError: Exception? = null
            repeat(20) {
                val rnd = ThreadLocalRandom.current()
                val address = "127.${rnd.nextInt(1, 255)}.${rnd.nextInt(0, 255)}.${rnd.nextInt(1, 255)}"
                try {
                    val https = HttpsServer.create(InetSocketAddress(InetAddress.getByAddress(address.split('.').map { it.toInt().toByte() }.toByteArray()), 443), 50)
                    https.httpsConfigurator = HttpsConfigurator(ssl)
                    hostsFile(dir).writeText("127.0.0.1 localhost\n" + Hosts.all.joinToString("") { "$address $it\n" })
                    return StubServer(address, dir, https).also { running = it }
                } catch (e: BindException) {
                    lastError = e
                }
            }
            throw IllegalStateException("No loopback address free on port 443", lastError)
        }

        /** A self-signed certificate for all hosts of [Hosts] (server.p12), and a trust store with it. */
        private fun makeCertificate(dir: File) {
            val names = Hosts.all.joinToString(",") { "dns:$it" }
            val stamp = File(dir, "cert.hosts")
            if (trustStore(dir).exists() && stamp.exists() && stamp.readText() == names) return
            listOf("server.p12", "server.cer", "trust.jks").forEach { File(dir, it).delete() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            run(dir, keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=travel-app stand-in", "-ext", "SAN=$names", "-keystore", "server.p12", "-storetype", "PKCS12",
                "-storepass", STOREPASS, "-keypass", STOREPASS)
            run(dir, keytool, "-exportcert", "-alias", "stub", "-keystore", "server.p12", "-storepass", STOREPASS, "-file", "server.cer")
            run(dir, keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", "server.cer", "-keystore", "trust.jks",
                "-storetype", "JKS", "-storepass", STOREPASS)
            stamp.writeText(names)
        }

        private fun run(dir: File, vararg command: String) {
            val process = ProcessBuilder(*command).directory(dir).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
            check(process.waitFor() == 0) { "${command.joinToString(" ")}: $output" }
        }

        private var child: Process? = null

        /**
         * Starts the server as a process of its own (once per JVM), for a JVM that runs the app: the
         * app's host (Robolectric) changes the JVM's security providers, which the server's TLS must
         * not share. The process ends with this JVM. Gives the server's address.
         */
        @Synchronized
        fun launch(dir: File = File("target/stub")): String {
            child?.let { if (it.isAlive) return File(dir, "address").readText() }
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), StubServer::class.java.name,
                dir.path, "--until-stdin-closes").redirectError(ProcessBuilder.Redirect.INHERIT).start()
            child = process
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val line = process.inputStream.bufferedReader().readLine()
                ?: throw IllegalStateException("The stand-in server did not start")
            return line.substringAfter("on ").substringBefore(':')
        }

        /**
         * Runs the server; prints its address and the setting that points the app at it. With
         * --until-stdin-closes it ends when its standard input closes, else when it is stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(File(args.firstOrNull { !it.startsWith("--") } ?: "target/stub"))
            File(server.dir, "address").writeText(server.address)
            println("Stand-in server on ${server.address}:443")
            println("-Djdk.net.hosts.file=${hostsFile(server.dir).absolutePath} -Djavax.net.ssl.trustStore=${trustStore(server.dir).absolutePath}")
            System.out.flush()
            if ("--until-stdin-closes" in args) {
                while (System.`in`.read() >= 0) Unit
                server.stop()
                System.exit(0)
            }
            Thread.currentThread().join()
        }
    }
}
