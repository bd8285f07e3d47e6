/*
 * Converts LoginResponse to and from JSON: tokens, email and epochs are flat keys, and the VPN
 * credentials are a nested "auth" object handed to LoginRequestAuth's mapper. Numbers are read
 * with Jackson's lenient getValueAs methods. On output the four numeric keys are always written,
 * while strings and auth appear only when non-null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for LoginResponse. Keys not listed in parseField are read past and ignored.
 */
public final class LoginResponse$$JsonObjectMapper extends JsonMapper<LoginResponse> {
  /**
   * Looked up once when the class loads and reused for every auth object.
   */
  private static final JsonMapper<LoginRequestAuth> COM_CYVANO_VPN_HTTP_API_MODEL_AUTH_LOGINREQUESTAUTH__JSONOBJECTMAPPER = LoganSquare.mapperFor(LoginRequestAuth.class);

  @Override
  public LoginResponse parse(JsonParser jsonParser) throws IOException {
    LoginResponse instance = new LoginResponse();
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
  public void parseField(LoginResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_expire_epoch".equals(fieldName)) {
      // getValueAsLong also converts numeric text, so "42" reads as 42, and gives 0 for a value it
      // cannot convert, so a malformed epoch reads as 0.
      instance.setAccessExpireEpoch(jsonParser.getValueAsLong());
    } else if ("access_token".equals(fieldName)) {
      instance.setAccessToken(jsonParser.getValueAsString(null));
    } else if ("account_status".equals(fieldName)) {
      // A JSON null or a non-numeric value reads as 0 here and for account_type.
      instance.setAccountStatus(jsonParser.getValueAsInt());
    } else if ("account_type".equals(fieldName)) {
      instance.setAccountType(jsonParser.getValueAsInt());
    } else if ("auth".equals(fieldName)) {
      // The nested mapper consumes the whole auth object and leaves the parser on its END_OBJECT,
      // so the following skipChildren has nothing to skip.
      instance.setLoginRequestAuth(COM_CYVANO_VPN_HTTP_API_MODEL_AUTH_LOGINREQUESTAUTH__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("refresh_token".equals(fieldName)) {
      instance.setRefreshToken(jsonParser.getValueAsString(null));
    } else if ("sub_end_epoch".equals(fieldName)) {
      instance.setSubEndEpoch(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(LoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written with no null check, unlike the string fields, so these numeric keys appear in every
    // output, even for a response parsed without them.
    jsonGenerator.writeNumberField("access_expire_epoch", object.getAccessExpireEpoch());
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    jsonGenerator.writeNumberField("account_status", object.getAccountStatus());
    jsonGenerator.writeNumberField("account_type", object.getAccountType());
    // The nested mapper writes its own braces because writeStartAndEnd is true; without an auth
    // object the key is left out.
    if (object.getLoginRequestAuth() != null) {
      jsonGenerator.writeFieldName("auth");
      COM_CYVANO_VPN_HTTP_API_MODEL_AUTH_LOGINREQUESTAUTH__JSONOBJECTMAPPER.serialize(object.getLoginRequestAuth(), jsonGenerator, true);
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getRefreshToken() != null) {
      jsonGenerator.writeStringField("refresh_token", object.getRefreshToken());
    }
    jsonGenerator.writeNumberField("sub_end_epoch", object.getSubEndEpoch());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
