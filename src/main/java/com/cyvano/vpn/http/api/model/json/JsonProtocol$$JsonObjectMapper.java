/*
 * Reads and writes JsonProtocol objects with Jackson's streaming API under LoganSquare's
 * JsonMapper. parse() walks one JSON object key by key and hands each value to parseField(), which
 * copies the eight known keys into the instance's package-private fields. serialize() writes those
 * keys back and leaves out any string field that is null.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class JsonProtocol$$JsonObjectMapper extends JsonMapper<JsonProtocol> {
  @Override
  public JsonProtocol parse(JsonParser jsonParser) throws IOException {
    JsonProtocol instance = new JsonProtocol();
    // A parser that has not yet been read has no current token, so it is moved forward once. When
    // called in the middle of a stream, it already sits on the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that is not an object, such as a null or an array, is skipped as a whole and
    // yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skipping children after parseField discards any nested object or array left under a key,
      // including under unknown keys. This lets the next loop step land on the following field
      // name or on the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JsonProtocol instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      instance.capacity = jsonParser.getValueAsInt();
    } else if ("cipher".equals(fieldName)) {
      instance.cipher = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("port".equals(fieldName)) {
      instance.port = jsonParser.getValueAsInt();
    } else if ("protocol".equals(fieldName)) {
      instance.protocol = jsonParser.getValueAsString(null);
    } else if ("scramble_enabled".equals(fieldName)) {
      instance.scrambleEnabled = jsonParser.getValueAsBoolean();
    } else if ("scramble_word".equals(fieldName)) {
      instance.scrambleWord = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(JsonProtocol object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Number and boolean fields are written even when they are 0 or false, while string fields are
    // written only when they are non-null.
    jsonGenerator.writeNumberField("capacity", object.getCapacity());
    if (object.getCipher() != null) {
      jsonGenerator.writeStringField("cipher", object.getCipher());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("port", object.getPort());
    if (object.getProtocol() != null) {
      jsonGenerator.writeStringField("protocol", object.getProtocol());
    }
    jsonGenerator.writeBooleanField("scramble_enabled", object.isScrambleEnabled());
    if (object.getScrambleWord() != null) {
      jsonGenerator.writeStringField("scramble_word", object.getScrambleWord());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
