// Stand-in for OpenStreetMap's tile server (tile.openstreetmap.org, the Mapnik tiles osmdroid
// draws), which can't be reached here. It answers every /{zoom}/{x}/{y}.png on 127.0.0.1 with one
// plain 256 x 256 tile (a solid light colour) and keeps the paths asked for.
// Run: main(port = 8091), then start the app with -Dosm.tiles.url=http://127.0.0.1:8091/ (that is
// also the default).
package tiles

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.Deflater

class LocalTiles(port: Int = 0) : Closeable {

    /** The tile paths asked for, in order. */
    val requested: MutableList<String> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange ->
            requested += exchange.requestURI.path
            val found = TILE_PATH.matches(exchange.requestURI.path)
            val body = if (found) tile else ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(if (found) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** What the app's osm.tiles.url setting must be to reach this server. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)

    companion object {
        private val TILE_PATH = Regex("/\\d+/\\d+/\\d+\\.png")

        /** A 256 x 256 PNG of one colour (RGB 0xF2EFE9, the colour of OSM's land). */
        private val tile: ByteArray by lazy {
            val row = ByteArray(1 + 256 * 3).also { r ->
                for (i in 0 until 256) { r[1 + i * 3] = 0xF2.toByte(); r[2 + i * 3] = 0xEF.toByte(); r[3 + i * 3] = 0xE9.toByte() }
            }
            val raw = ByteArrayOutputStream().apply { repeat(256) { write(row) } }.toByteArray()
            val deflater = Deflater().apply { setInput(raw); finish() }
            val compressed = ByteArrayOutputStream().apply {
                val buffer = ByteArray(8192)
                while (!deflater.finished()) write(buffer, 0, deflater.deflate(buffer))
            }.toByteArray()
            ByteArrayOutputStream().apply {
                write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
                chunk("IHDR", byteArrayOf(0, 0, 1, 0, 0, 0, 1, 0, 8, 2, 0, 0, 0))
                chunk("IDAT", compressed)
                chunk("IEND", ByteArray(0))
            }.toByteArray()
        }

        private fun ByteArrayOutputStream.chunk(type: String, data: ByteArray) {
            val typed = type.toByteArray() + data
            write(int(data.size))
            write(typed)
            write(int(CRC32().apply { update(typed) }.value.toInt()))
        }

        private fun int(value: Int) = byteArrayOf((value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte())

        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalTiles(args.getOrElse(0) { "8091" }.toInt())
            println("OSM tile stand-in at ${server.baseUrl}")
        }
    }
}
