// Stand-in for the OpenStreetMap Nominatim service (nominatim.openstreetmap.org), which can't be
// reached here. It serves /reverse (the nearest place of the places file, within maxDistanceKm;
// else Nominatim's {"error": ...}) and /search (places whose name or address part contains q) on
// 127.0.0.1, in the JSON shape that ru.galrivio.location.internal.data.OSMService reads.
// accept-language and the other query parameters are ignored: each place has one set of names.
// Run: main(placesFile = stubs/nominatim/places.json, port = 8090), then start the app with
// -Dosm.base.url=http://127.0.0.1:8090/ (that is also the default).
package nominatim

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LocalNominatim(
    placesFile: File,
    port: Int = 0,
    private val maxDistanceKm: Double = 100.0,
) : Closeable {

    private val places: List<JsonObject> =
        JsonParser.parseString(placesFile.readText()).asJsonArray.map { it.asJsonObject }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/reverse") { exchange -> respond(exchange, reverse(query(exchange))) }
        createContext("/search") { exchange -> respond(exchange, search(query(exchange))) }
        start()
    }

    /** What the app's osm.base.url setting must be to reach this server. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)

    private fun reverse(query: Map<String, String>): String {
        val lat = query["lat"]?.toDoubleOrNull()
        val lon = query["lon"]?.toDoubleOrNull()
        if (lat == null || lon == null) return """{"error":"Parameter 'lat' and 'lon' are required."}"""
        val nearest = places.minByOrNull { distanceKm(lat, lon, it.coordinate("lat"), it.coordinate("lon")) }
        if (nearest == null || distanceKm(lat, lon, nearest.coordinate("lat"), nearest.coordinate("lon")) > maxDistanceKm) {
            return """{"error":"Unable to geocode"}"""
        }
        return gson.toJson(toNominatim(nearest))
    }

    private fun search(query: Map<String, String>): String {
        val q = query["q"]?.trim()?.lowercase().orEmpty()
        val found = JsonArray()
        if (q.isNotEmpty()) {
            // Every matching place is returned, with no cap, unlike Nominatim's search, which
            // limits results to 10 by default.
            places.filter { place ->
                val names = listOfNotNull(place.get("name")?.asString) +
                    place.getAsJsonObject("address").entrySet().map { it.value.asString }
                names.any { it.lowercase().contains(q) }
            }.forEach { found.add(toNominatim(it)) }
        }
        return gson.toJson(found)
    }

    private fun toNominatim(place: JsonObject): JsonObject {
        val lat = place.coordinate("lat")
        val lon = place.coordinate("lon")
        val address = place.getAsJsonObject("address")
        return JsonObject().apply {
            // The place_id falls back to the osm_id when the places file gives none, whereas real
            // Nominatim assigns its own place_id, which is separate from the OSM id.
            addProperty("place_id", place.get("place_id")?.asLong ?: place.get("osm_id").asLong)
            addProperty("licence", "Data © OpenStreetMap contributors, ODbL 1.0. http://osm.org/copyright")
            addProperty("osm_type", place.get("osm_type")?.asString ?: "relation")
            addProperty("osm_id", place.get("osm_id").asLong)
            addProperty("lat", place.get("lat").asString)
            addProperty("lon", place.get("lon").asString)
            addProperty("class", place.get("class")?.asString ?: "place")
            addProperty("type", place.get("type")?.asString ?: "city")
            addProperty("place_rank", place.get("place_rank")?.asInt ?: 16)
            addProperty("importance", place.get("importance")?.asDouble ?: 0.5)
            addProperty("addresstype", place.get("addresstype")?.asString ?: "city")
            addProperty("name", place.get("name")?.asString)
            addProperty("display_name", address.entrySet()
                .filter { it.key != "country_code" && !it.key.startsWith("ISO") }
                .joinToString(", ") { it.value.asString })
            add("address", address)
            // The bounding box is always the point ±0.1 degrees (lat 55.75 gives 55.65 to 55.85),
            // unlike Nominatim, which gives the extent of the place itself.
            add("boundingbox", JsonArray().apply {
                listOf(lat - 0.1, lat + 0.1, lon - 0.1, lon + 0.1).forEach { add(it.toString()) }
            })
        }
    }

    private fun JsonObject.coordinate(key: String): Double = get(key).asString.toDouble()

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun respond(exchange: HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val gson = Gson()

        private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalNominatim(
                File(args.getOrElse(0) { "stubs/nominatim/places.json" }),
                args.getOrElse(1) { "8090" }.toInt(),
            )
            println("Nominatim stand-in at ${server.baseUrl}")
        }
    }
}
