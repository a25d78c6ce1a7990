package app.document;

import org.bson.BsonDocument;
import org.bson.codecs.configuration.CodecRegistry;

/**
 * Converts an object into a {@link BsonDocument}.
 */
public interface BsonConverter {
    /**
     * Converts an object into a {@link BsonDocument}.
     *
     * @param codecRegistry the CodecRegistry to use to encode the object.
     * @return a BsonDocument.
     */
    <TDocument> BsonDocument toBsonDocument(Class<TDocument> clazz, CodecRegistry codecRegistry);
}
