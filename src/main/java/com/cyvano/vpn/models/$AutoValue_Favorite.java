/*
 * Holds an immutable name, favoriteName and protocol for the abstract Favorite type, with
 * value-based equals and hashCode. A Builder checks every property before constructing the
 * concrete AutoValue_Favorite subclass. The constructor rejects null strings, so equals, hashCode
 * and toString can dereference them without checks. The Builder keeps nullable or boxed fields so
 * that null marks a property not yet set.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Favorite extends Favorite {

  private final String name;

  private final String favoriteName;

  private final int protocol;

  $AutoValue_Favorite(
      String name,
      String favoriteName,
      int protocol) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (favoriteName == null) {
      throw new NullPointerException("Null favoriteName");
    }
    this.favoriteName = favoriteName;
    this.protocol = protocol;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getFavoriteName() {
    return favoriteName;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public String toString() {
    return "Favorite{"
         + "name=" + name + ", "
         + "favoriteName=" + favoriteName + ", "
         + "protocol=" + protocol
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Favorite) {
      Favorite that = (Favorite) o;
      return (this.name.equals(that.getName()))
           && (this.favoriteName.equals(that.getFavoriteName()))
           && (this.protocol == that.getProtocol());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property, multiplies by 1000003 and then XORs in that property's
    // hash; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= favoriteName.hashCode();
    h *= 1000003;
    h ^= protocol;
    return h;
  }

  static final class Builder extends Favorite.Builder {
    private String name;
    private String favoriteName;
    /**
     * Boxed Integer so that an unset protocol is null and detectable in build(), while a set value
     * of 0 still counts as present.
     */
    private Integer protocol;
    Builder() {
    }
    Builder(Favorite source) {
      this.name = source.getName();
      this.favoriteName = source.getFavoriteName();
      this.protocol = source.getProtocol();
    }
    @Override
    public Favorite.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Favorite.Builder favoriteName(String favoriteName) {
      this.favoriteName = favoriteName;
      return this;
    }
    @Override
    public Favorite.Builder protocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Favorite build() {
      // Collects every unset property before failing, so one exception names all of them, for
      // example "Missing required properties: name protocol".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.favoriteName == null) {
        missing += " favoriteName";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Favorite(
          this.name,
          this.favoriteName,
          this.protocol);
    }
  }

}
