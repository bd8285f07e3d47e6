/*
 * Reads a JsonServerList from a JSON object holding a servers array and writes it back. Each array
 * element goes through the shared JsonServer mapper, which in turn uses the JsonProtocol mapper
 * for each server's protocols. One parse call therefore walks the whole nested document. serialize
 * writes the servers key only when the list is non-null.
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
 * LoganSquare mapper for JsonServerList. Keys not listed in parseField are read past and ignored.
 */
public final class JsonServerList$$JsonObjectMapper extends JsonMapper<JsonServerList> {
  /**
   * Fetched once when the class loads and reused for every server that is read or written.
   */
  private static final JsonMapper<JsonServer> COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONSERVER__JSONOBJECTMAPPER = LoganSquare.mapperFor(JsonServer.class);

  @Override
  public JsonServerList parse(JsonParser jsonParser) throws IOException {
    JsonServerList instance = new JsonServerList();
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
  public void parseField(JsonServerList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("servers".equals(fieldName)) {
      // A value that is not an array, such as null, leaves servers null rather than empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonServer> collection = new ArrayList<JsonServer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          JsonServer value = COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONSERVER__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects parse to null and are skipped, so [null, {...}] yields
          // one server.
          if (value != null) {
            collection.add(value);
          }
        }
        instance.servers = collection;
      } else {
        instance.servers = null;
      }
    }
  }

  @Override
  public void serialize(JsonServerList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<JsonServer> list = object.getServers();
    if (list != null) {
      jsonGenerator.writeFieldName("servers");
      jsonGenerator.writeStartArray();
      for (JsonServer element : list) {
        // Null entries are not written. Passing true wraps each server in its own braces.
        if (element != null) {
          COM_CYVANO_VPN_HTTP_API_MODEL_JSON_JSONSERVER__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
