/*
 * Holds an immutable protocol description for the abstract Protocol type: id, name, cipher, port,
 * protocol string, a scramble flag and a scramble word. The constructor rejects a null for each of
 * the four string values, including the scramble word when scrambling is off. equals and hashCode
 * cover all seven values. The nested Builder collects them in boxed form, reports every missing
 * one in a single exception, then constructs AutoValue_Protocol.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Protocol extends Protocol {

  private final int id;

  private final String name;

  private final String cipher;

  private final int port;

  private final String protocol;

  private final boolean scrambleEnabled;

  private final String scrambleWord;

  $AutoValue_Protocol(
      int id,
      String name,
      String cipher,
      int port,
      String protocol,
      boolean scrambleEnabled,
      String scrambleWord) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (cipher == null) {
      throw new NullPointerException("Null cipher");
    }
    this.cipher = cipher;
    this.port = port;
    if (protocol == null) {
      throw new NullPointerException("Null protocol");
    }
    this.protocol = protocol;
    this.scrambleEnabled = scrambleEnabled;
    // The scramble word is required regardless of scrambleEnabled, so a caller must always pass
    // some non-null string.
    if (scrambleWord == null) {
      throw new NullPointerException("Null scrambleWord");
    }
    this.scrambleWord = scrambleWord;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCipher() {
    return cipher;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  @Override
  public boolean isScrambleEnabled() {
    return scrambleEnabled;
  }

  @Override
  public String getScrambleWord() {
    return scrambleWord;
  }

  @Override
  public String toString() {
    return "Protocol{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "cipher=" + cipher + ", "
         + "port=" + port + ", "
         + "protocol=" + protocol + ", "
         + "scrambleEnabled=" + scrambleEnabled + ", "
         + "scrambleWord=" + scrambleWord
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Protocol) {
      Protocol that = (Protocol) o;
      // Compares primitives with == and strings with equals against any Protocol's getters, which
      // keeps it consistent with hashCode, since that mixes in the same seven values.
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.cipher.equals(that.getCipher()))
           && (this.port == that.getPort())
           && (this.protocol.equals(that.getProtocol()))
           && (this.scrambleEnabled == that.isScrambleEnabled())
           && (this.scrambleWord.equals(that.getScrambleWord()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= cipher.hashCode();
    h *= 1000003;
    h ^= port;
    h *= 1000003;
    h ^= protocol.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same constants Boolean.hashCode
    // uses.
    h ^= scrambleEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= scrambleWord.hashCode();
    return h;
  }

  static final class Builder extends Protocol.Builder {
    /**
     * id and port are boxed Integers and scrambleEnabled is a boxed Boolean, so build can tell
     * unset apart from 0 or false; a builder where only scrambleEnabled(false) was called still
     * reports the other six as missing.
     */
    private Integer id;
    private String name;
    private String cipher;
    private Integer port;
    private String protocol;
    private Boolean scrambleEnabled;
    private String scrambleWord;
    Builder() {
    }
    /**
     * Copies all seven values from an existing Protocol into the boxed fields, so a rebuilt copy
     * passes build unless a string setter is later given null.
     */
    Builder(Protocol source) {
      this.id = source.getId();
      this.name = source.getName();
      this.cipher = source.getCipher();
      this.port = source.getPort();
      this.protocol = source.getProtocol();
      this.scrambleEnabled = source.isScrambleEnabled();
      this.scrambleWord = source.getScrambleWord();
    }
    @Override
    public Protocol.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Protocol.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Protocol.Builder cipher(String cipher) {
      this.cipher = cipher;
      return this;
    }
    @Override
    public Protocol.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public Protocol.Builder protocol(String protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Protocol.Builder scrambleEnabled(boolean scrambleEnabled) {
      this.scrambleEnabled = scrambleEnabled;
      return this;
    }
    @Override
    public Protocol.Builder scrambleWord(String scrambleWord) {
      this.scrambleWord = scrambleWord;
      return this;
    }
    @Override
    public Protocol build() {
      // Checks all seven properties in declaration order and throws once; for instance, a missing
      // cipher and scrambleWord gives "Missing required properties: cipher scrambleWord".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.cipher == null) {
        missing += " cipher";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.scrambleEnabled == null) {
        missing += " scrambleEnabled";
      }
      if (this.scrambleWord == null) {
        missing += " scrambleWord";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed id, port and scrambleEnabled are unboxed here, and the null checks above are
      // what keep this from throwing NullPointerException.
      return new AutoValue_Protocol(
          this.id,
          this.name,
          this.cipher,
          this.port,
          this.protocol,
          this.scrambleEnabled,
          this.scrambleWord);
    }
  }

}
