/*
 * Reads a JsonProtocolList from a JSON object holding a protocols array and writes it back. Each
 * array element is handed to the shared JsonProtocol mapper, so this mapper only handles the array
 * around them. parse drives the key loop, parseField builds the list, and serialize writes the
 * array only when the list is non-null.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for JsonProtocolList. Keys not listed in parseField are read past and ignored.
 */
public final class JsonProtocolList$$JsonObjectMapper extends JsonMapper<JsonProtocolList> {
  /**
   * Looked up once when the class loads and shared by parse and serialize for every element.
   */
  private static final JsonMapper<JsonProtocol> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonProtocol.class);

  @Override
  public JsonProtocolList parse(JsonParser jsonParser) throws IOException {
    JsonProtocolList instance = new JsonProtocolList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JsonProtocolList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("protocols".equals(fieldName)) {
      // Any value other than an array, for example null or an object, sets protocols to null
      // instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonProtocol> collection = new ArrayList<JsonProtocol>();
        // The element mapper leaves the parser on the last token of the element it read, so each
        // nextToken lands on the next element or on the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          JsonProtocol value = COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects parse to null and are dropped, so [{...}, null] gives a
          // list of one.
          if (value != null) {
            collection.add(value);
          }
        }
        instance.protocols = collection;
      } else {
        instance.protocols = null;
      }
    }
  }

  @Override
  public void serialize(JsonProtocolList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<JsonProtocol> list = object.getProtocols();
    if (list != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol element : list) {
        if (element != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONPROTOCOL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
