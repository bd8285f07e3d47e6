/*
 * Immutable concrete VpnDataTransferred holding four long counters, compared and hashed by value.
 * Instances are made only through the nested Builder, which VpnDataTransferred.builder() returns.
 * Each Builder setter stores a boxed Long, so build() can tell a property that was never set
 * (null) from an explicit zero. build() rejects any unset property before it calls the private
 * constructor.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.IntRange;

final class AutoValue_VpnDataTransferred extends VpnDataTransferred {
    private final long down;
    private final long up;
    private final long downDiff;
    private final long upDiff;

    private AutoValue_VpnDataTransferred(
            final long down,
            final long up,
            final long downDiff,
            final long upDiff) {
        this.down = down;
        this.up = up;
        this.downDiff = downDiff;
        this.upDiff = upDiff;
    }

    @Override
    @IntRange(from = 0)
    public long getDown() {
        return down;
    }

    @Override
    @IntRange(from = 0)
    public long getUp() {
        return up;
    }

    @Override
    @IntRange(from = 0)
    public long getDownDiff() {
        return downDiff;
    }

    @Override
    @IntRange(from = 0)
    public long getUpDiff() {
        return upDiff;
    }

    @Override
    public String toString() {
        return "VpnDataTransferred{"
                + "down=" + down + ", "
                + "up=" + up + ", "
                + "downDiff=" + downDiff + ", "
                + "upDiff=" + upDiff
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VpnDataTransferred) {
            VpnDataTransferred that = (VpnDataTransferred) o;
            // Any VpnDataTransferred is compared through its getters, so an object of another
            // subclass with the same four values is also equal.
            return this.down == that.getDown()
                    && this.up == that.getUp()
                    && this.downDiff == that.getDownDiff()
                    && this.upDiff == that.getUpDiff();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded into 32 bits by XORing its high and low halves, the same way
        // Long.hashCode does. For example, 2^32+1 becomes 1 ^ (2^32+1) = 2^32, which casts to int
        // 0. Each folded value is then mixed in by a multiply by 1000003 and an XOR, so swapping
        // two fields' values changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((down >>> 32) ^ down);
        h *= 1000003;
        h ^= (int) ((up >>> 32) ^ up);
        h *= 1000003;
        h ^= (int) ((downDiff >>> 32) ^ downDiff);
        h *= 1000003;
        h ^= (int) ((upDiff >>> 32) ^ upDiff);
        return h;
    }

    static final class Builder extends VpnDataTransferred.Builder {
        /**
         * These are boxed so that null can mark a property that was never set.
         */
        private Long down;
        private Long up;
        private Long downDiff;
        private Long upDiff;

        Builder() {
        }

        /**
         * Copies all four values from an existing instance, so a caller can override some values
         * and keep the rest.
         */
        Builder(VpnDataTransferred source) {
            down = source.getDown();
            up = source.getUp();
            downDiff = source.getDownDiff();
            upDiff = source.getUpDiff();
        }

        @Override
        public VpnDataTransferred.Builder down(long down) {
            this.down = down;
            return this;
        }

        @Override
        public VpnDataTransferred.Builder up(long up) {
            this.up = up;
            return this;
        }

        @Override
        public VpnDataTransferred.Builder downDiff(long downDiff) {
            this.downDiff = downDiff;
            return this;
        }

        @Override
        public VpnDataTransferred.Builder upDiff(long upDiff) {
            this.upDiff = upDiff;
            return this;
        }

        @Override
        public VpnDataTransferred build() {
            // Every unset property is named before failing. For example, with only down set, the
            // message ends in " up downDiff upDiff".
            String missing = "";
            if (this.down == null) {
                missing += " down";
            }
            if (this.up == null) {
                missing += " up";
            }
            if (this.downDiff == null) {
                missing += " downDiff";
            }
            if (this.upDiff == null) {
                missing += " upDiff";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot meet null here, because every null case threw above.
            return new AutoValue_VpnDataTransferred(
                    this.down,
                    this.up,
                    this.downDiff,
                    this.upDiff);
        }
    }

}
