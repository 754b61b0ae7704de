/*
 * Encodes one value as JSON to a Writer, building a fresh JsonValueWriter per call from the
 * builder's current maps, fallback and null flag.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonStreamEncoder {
    public final JsonEncoderBuilder config;

    public JsonStreamEncoder(JsonEncoderBuilder jsonEncoderBuilder) {
        this.config = jsonEncoderBuilder;
    }

    public final void encode(Object value, Writer writer) throws IOException {
        JsonEncoderBuilder jsonEncoderBuilder = this.config;
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, jsonEncoderBuilder.objectEncoders, jsonEncoderBuilder.valueEncoders, jsonEncoderBuilder.fallbackEncoder, jsonEncoderBuilder.serializeNulls);
        jsonValueWriter.writeValue(value);
        // Throws IllegalStateException if the writer's active flag was cleared during encoding;
        // otherwise the flush pushes buffered JSON out to the Writer.
        jsonValueWriter.checkActive();
        jsonValueWriter.writer.flush();
    }
}
