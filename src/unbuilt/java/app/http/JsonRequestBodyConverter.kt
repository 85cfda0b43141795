/*
 * Serializes a request value to JSON through the adapter into an in-memory buffer, then wraps the
 * bytes as a UTF-8 JSON HTTP body.
 */
package app.http

import bytes.Buffer
import converter.BodyConverter
import converter.HttpBody
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import json.JsonAdapter
import json.JsonWriterFactory
import mediatype.toMediaType
import stream.SinkWrapper

class JsonRequestBodyConverter(
    val writerFactory: JsonWriterFactory,
    val adapter: JsonAdapter,
) : BodyConverter {

    override fun convert(value: Any?): HttpBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(SinkWrapper(buffer, 1), charset)
        val jsonWriter = writerFactory.createWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the characters still pending in the writers into the buffer, so this
        // must happen before the buffer size is read.
        jsonWriter.close()
        // The whole buffer is read out, so the body holds exactly the bytes that were written.
        return HttpBody(mediaType, buffer.readByteString(buffer.size))
    }

    companion object {
        val mediaType = "application/json; charset=UTF-8".toMediaType()
        val charset: Charset = Charset.forName("UTF-8")
    }
}
