// Stand-in for the prayer-times module's sounds server (the notification sounds catalogue), which
// can't be had here. It serves /notification_sounds/sounds.json on 127.0.0.1 from the catalogue
// file (entries in the shape of ru.galrivio.prayertimes.internal.data.model.NotificationSoundDTO),
// with each relative url resolved against this server, and /notification_sounds/<url> as the sound
// file beside the catalogue (plain placeholder WAVs); anything else is 404.
// Run: main(catalogueFile = stubs/soundscatalogue/sounds.json, port = 8080), then start the app with
// the sounds setting at http://127.0.0.1:8080 (the string resource prayertimes_sounds_base_url).
package soundscatalogue

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class LocalSoundsCatalogue(
    private val catalogueFile: File,
    port: Int = 0,
) : Closeable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/notification_sounds/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/notification_sounds/")
            when {
                name == "sounds.json" -> respond(exchange, "application/json; charset=utf-8", catalogue().toByteArray())
                name in soundFiles() -> respond(exchange, "audio/wav", File(catalogueFile.parentFile, name).readBytes())
                else -> exchange.sendResponseHeaders(404, -1).also { exchange.close() }
            }
        }
        start()
    }

    /** What the app's sounds setting (sounds_base_url) must be to reach this server. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)

    private fun entries() = JsonParser.parseString(catalogueFile.readText()).asJsonArray.map { it.asJsonObject }

    private fun soundFiles() = entries().mapNotNull { it.get("url")?.asString }

    private fun catalogue(): String = Gson().toJson(entries().onEach { entry ->
        entry.get("url")?.asString?.let { entry.addProperty("url", "$baseUrl/notification_sounds/$it") }
    })

    private fun respond(exchange: HttpExchange, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalSoundsCatalogue(
                File(args.getOrElse(0) { "stubs/soundscatalogue/sounds.json" }),
                args.getOrElse(1) { "8080" }.toInt(),
            )
            println("Sounds catalogue stand-in at ${server.baseUrl}")
        }
    }
}
