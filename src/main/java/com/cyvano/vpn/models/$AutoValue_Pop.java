/*
 * Holds an immutable POP record of name, city, country, country code and coordinates for the
 * abstract Pop type. The constructor rejects a null for any of the four strings, while latitude
 * and longitude are primitives and always present. equals and hashCode both use all six values and
 * treat the doubles by their bit patterns, so the two stay consistent. The nested Builder gathers
 * the values, reports every missing one at once, then constructs AutoValue_Pop.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Pop extends Pop {

  private final String name;

  private final String city;

  private final String country;

  private final String countryCode;

  private final double latitude;

  private final double longitude;

  $AutoValue_Pop(
      String name,
      String city,
      String country,
      String countryCode,
      double latitude,
      double longitude) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // City must be non-null but may be empty; a Pop with an empty city makes
    // LoadBalance.getLoadBalanceWithPop search the whole country.
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Pop{"
         + "name=" + name + ", "
         + "city=" + city + ", "
         + "country=" + country + ", "
         + "countryCode=" + countryCode + ", "
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Pop) {
      Pop that = (Pop) o;
      return (this.name.equals(that.getName()))
           && (this.city.equals(that.getCity()))
           && (this.country.equals(that.getCountry()))
           && (this.countryCode.equals(that.getCountryCode()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= countryCode.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern by XORing its high half onto it; the compound ^= narrows the long
    // result to int and keeps the low 32 bits.
    h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    return h;
  }

  static final class Builder extends Pop.Builder {
    private String name;
    private String city;
    private String country;
    private String countryCode;
    /**
     * Boxed Double so an unset coordinate is null; a coordinate explicitly set to 0.0 still counts
     * as present.
     */
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    /**
     * Copies every value from an existing Pop so a caller can change some and rebuild; build then
     * succeeds unless a string setter is later given null.
     */
    Builder(Pop source) {
      this.name = source.getName();
      this.city = source.getCity();
      this.country = source.getCountry();
      this.countryCode = source.getCountryCode();
      this.latitude = source.getLatitude();
      this.longitude = source.getLongitude();
    }
    @Override
    public Pop.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Pop.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Pop.Builder country(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Pop.Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public Pop.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public Pop.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public Pop build() {
      // With only name and city set, build throws "Missing required properties: country
      // countryCode latitude longitude", listing the fields in declaration order.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.country == null) {
        missing += " country";
      }
      if (this.countryCode == null) {
        missing += " countryCode";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Pop(
          this.name,
          this.city,
          this.country,
          this.countryCode,
          this.latitude,
          this.longitude);
    }
  }

}
