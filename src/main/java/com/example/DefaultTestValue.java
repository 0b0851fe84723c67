/*
 * Immutable implementation of DefaultTest assembled through a mutable nested Builder. The builder
 * starts every required field at a non-null zero, false or empty default and every optional field
 * at null, so build() succeeds even if no setter is called. Setters and the add methods change
 * builder state in call order; build() then copies the collections into fresh unmodifiable
 * wrappers, so the built value is unaffected by later builder use and one builder can produce
 * several values. equals, hashCode and toString cover all twenty-eight fields.
 */
package com.example;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class DefaultTestValue implements DefaultTest {

    /**
     * Required primitives have no null state and take the builder's zero or false when never set.
     */
    private final int reqInt;

    private final long reqLong;

    private final double reqDouble;

    private final boolean reqBoolean;

    /**
     * Required references are never null in a built instance, because the builder defaults and
     * every required setter exclude null, which lets equals call their equals methods without
     * guards.
     */
    private final Integer reqBoxedInt;

    private final Long reqBoxedLong;

    private final Double reqBoxedDouble;

    private final Boolean reqBoxedBoolean;

    private final String reqString;

    private final BigInteger reqBigInt;

    private final BigDecimal reqBigDecimal;

    private final Object reqObject;

    /**
     * Mutating calls such as add on this unmodifiable wrapper throw UnsupportedOperationException.
     */
    private final List<String> reqList;

    /**
     * A HashSet copy sits behind the wrapper, so iteration order, and therefore toString order,
     * need not match insertion order.
     */
    private final Set<String> reqSet;

    /**
     * Optional fields: null means the builder never set them or set them to null, and equals
     * treats two nulls as equal.
     */
    private final Integer optInt;

    private final Long optLong;

    private final Double optDouble;

    private final Boolean optBoolean;

    private final Integer optBoxedInt;

    private final Long optBoxedLong;

    private final Double optBoxedDouble;

    private final Boolean optBoxedBoolean;

    private final String optString;

    private final BigInteger optBigInt;

    private final BigDecimal optBigDecimal;

    private final Object optObject;

    /**
     * Null when unset; otherwise an unmodifiable copy, like reqList.
     */
    private final List<String> optList;

    private final Set<String> optSet;

    /**
     * Private, so build() is the only caller; it stores each argument as given without checks,
     * relying on the builder having validated and copied them.
     */
    private DefaultTestValue(
        final int reqInt,
        final long reqLong,
        final double reqDouble,
        final boolean reqBoolean,
        final Integer reqBoxedInt,
        final Long reqBoxedLong,
        final Double reqBoxedDouble,
        final Boolean reqBoxedBoolean,
        final String reqString,
        final BigInteger reqBigInt,
        final BigDecimal reqBigDecimal,
        final Object reqObject,
        final List<String> reqList,
        final Set<String> reqSet,
        final Integer optInt,
        final Long optLong,
        final Double optDouble,
        final Boolean optBoolean,
        final Integer optBoxedInt,
        final Long optBoxedLong,
        final Double optBoxedDouble,
        final Boolean optBoxedBoolean,
        final String optString,
        final BigInteger optBigInt,
        final BigDecimal optBigDecimal,
        final Object optObject,
        final List<String> optList,
        final Set<String> optSet
    ) {
        this.reqInt = reqInt;
        this.reqLong = reqLong;
        this.reqDouble = reqDouble;
        this.reqBoolean = reqBoolean;
        this.reqBoxedInt = reqBoxedInt;
        this.reqBoxedLong = reqBoxedLong;
        this.reqBoxedDouble = reqBoxedDouble;
        this.reqBoxedBoolean = reqBoxedBoolean;
        this.reqString = reqString;
        this.reqBigInt = reqBigInt;
        this.reqBigDecimal = reqBigDecimal;
        this.reqObject = reqObject;
        // The stored list is the wrapper build() passes in around a copy of the builder's list; it
        // is not copied again here.
        this.reqList = reqList;
        this.reqSet = reqSet;
        this.optInt = optInt;
        this.optLong = optLong;
        this.optDouble = optDouble;
        this.optBoolean = optBoolean;
        this.optBoxedInt = optBoxedInt;
        this.optBoxedLong = optBoxedLong;
        this.optBoxedDouble = optBoxedDouble;
        this.optBoxedBoolean = optBoxedBoolean;
        this.optString = optString;
        this.optBigInt = optBigInt;
        this.optBigDecimal = optBigDecimal;
        this.optObject = optObject;
        // Null stays null here; build() only wraps an optional collection that was set.
        this.optList = optList;
        this.optSet = optSet;
    }

    /**
     * Each call returns an independent builder with its own empty collections and its own default
     * reqObject.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getReqInt() {
        return reqInt;
    }

    @Override
    public long getReqLong() {
        return reqLong;
    }

    @Override
    public double getReqDouble() {
        return reqDouble;
    }

    @Override
    public boolean isReqBoolean() {
        return reqBoolean;
    }

    @Override
    public Integer getReqBoxedInt() {
        return reqBoxedInt;
    }

    @Override
    public Long getReqBoxedLong() {
        return reqBoxedLong;
    }

    @Override
    public Double getReqBoxedDouble() {
        return reqBoxedDouble;
    }

    @Override
    public Boolean getReqBoxedBoolean() {
        return reqBoxedBoolean;
    }

    @Override
    public String getReqString() {
        return reqString;
    }

    @Override
    public BigInteger getReqBigInt() {
        return reqBigInt;
    }

    @Override
    public BigDecimal getReqBigDecimal() {
        return reqBigDecimal;
    }

    @Override
    public Object getReqObject() {
        // With the builder default this is a distinct new Object per builder, equal only to
        // itself.
        return reqObject;
    }

    @Override
    public List<String> getReqList() {
        // Returns the stored unmodifiable list itself, not a copy.
        return reqList;
    }

    @Override
    public Set<String> getReqSet() {
        // Unmodifiable and free of duplicates; attempts to add throw
        // UnsupportedOperationException.
        return reqSet;
    }

    @Override
    public Integer getOptInt() {
        return optInt;
    }

    @Override
    public Long getOptLong() {
        return optLong;
    }

    @Override
    public Double getOptDouble() {
        return optDouble;
    }

    @Override
    public Boolean getOptBoolean() {
        return optBoolean;
    }

    @Override
    public Integer getOptBoxedInt() {
        return optBoxedInt;
    }

    @Override
    public Long getOptBoxedLong() {
        return optBoxedLong;
    }

    @Override
    public Double getOptBoxedDouble() {
        return optBoxedDouble;
    }

    @Override
    public Boolean getOptBoxedBoolean() {
        return optBoxedBoolean;
    }

    @Override
    public String getOptString() {
        return optString;
    }

    @Override
    public BigInteger getOptBigInt() {
        return optBigInt;
    }

    @Override
    public BigDecimal getOptBigDecimal() {
        return optBigDecimal;
    }

    @Override
    public Object getOptObject() {
        return optObject;
    }

    @Override
    public List<String> getOptList() {
        // May return null, which callers must tell apart from an empty list; optList with an empty
        // argument yields the empty case.
        return optList;
    }

    @Override
    public Set<String> getOptSet() {
        return optSet;
    }

    @Override
    public String toString() {
        // Null optionals print as null, set contents appear in HashSet iteration order and doubles
        // use Double.toString.
        return "DefaultTestValue["
            + "reqInt=" + reqInt + ", "
            + "reqLong=" + reqLong + ", "
            + "reqDouble=" + reqDouble + ", "
            + "reqBoolean=" + reqBoolean + ", "
            + "reqBoxedInt=" + reqBoxedInt + ", "
            + "reqBoxedLong=" + reqBoxedLong + ", "
            + "reqBoxedDouble=" + reqBoxedDouble + ", "
            + "reqBoxedBoolean=" + reqBoxedBoolean + ", "
            + "reqString=" + reqString + ", "
            + "reqBigInt=" + reqBigInt + ", "
            + "reqBigDecimal=" + reqBigDecimal + ", "
            + "reqObject=" + reqObject + ", "
            + "reqList=" + reqList + ", "
            + "reqSet=" + reqSet + ", "
            + "optInt=" + optInt + ", "
            + "optLong=" + optLong + ", "
            + "optDouble=" + optDouble + ", "
            + "optBoolean=" + optBoolean + ", "
            + "optBoxedInt=" + optBoxedInt + ", "
            + "optBoxedLong=" + optBoxedLong + ", "
            + "optBoxedDouble=" + optBoxedDouble + ", "
            + "optBoxedBoolean=" + optBoxedBoolean + ", "
            + "optString=" + optString + ", "
            + "optBigInt=" + optBigInt + ", "
            + "optBigDecimal=" + optBigDecimal + ", "
            + "optObject=" + optObject + ", "
            + "optList=" + optList + ", "
            + "optSet=" + optSet + ']';
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives; Double.hashCode agrees with Double.compare, so values
        // equal under equals share a hash, including two whose reqDouble is NaN.
        return Objects.hash(
            reqInt,
            reqLong,
            reqDouble,
            reqBoolean,
            reqBoxedInt,
            reqBoxedLong,
            reqBoxedDouble,
            reqBoxedBoolean,
            reqString,
            reqBigInt,
            reqBigDecimal,
            reqObject,
            reqList,
            reqSet,
            optInt,
            optLong,
            optDouble,
            optBoolean,
            optBoxedInt,
            optBoxedLong,
            optBoxedDouble,
            optBoxedBoolean,
            optString,
            optBigInt,
            optBigDecimal,
            optObject,
            optList,
            optSet
        );
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        // Comparing getClass accepts only DefaultTestValue itself; with the class final this
        // matches an instanceof test.
        if ((other == null) || !getClass().equals(other.getClass())) {
            return false;
        }

        final DefaultTestValue that = (DefaultTestValue) other;
        // reqDouble goes through Double.compare rather than ==, so NaN equals NaN while 0.0 and
        // -0.0 differ; Double.equals on the boxed fields behaves the same. BigDecimal.equals also
        // compares scale, so 1.0 against 1.00 makes two values unequal. Each optional pair counts
        // as equal when both are null or this side's equals accepts the other. A default reqObject
        // makes two otherwise identical built values unequal, since each builder creates its own
        // Object.
        return this.reqInt == that.reqInt
            && this.reqLong == that.reqLong
            && Double.compare(this.reqDouble, that.reqDouble) == 0
            && this.reqBoolean == that.reqBoolean
            && this.reqBoxedInt.equals(that.reqBoxedInt)
            && this.reqBoxedLong.equals(that.reqBoxedLong)
            && this.reqBoxedDouble.equals(that.reqBoxedDouble)
            && this.reqBoxedBoolean.equals(that.reqBoxedBoolean)
            && this.reqString.equals(that.reqString)
            && this.reqBigInt.equals(that.reqBigInt)
            && this.reqBigDecimal.equals(that.reqBigDecimal)
            && this.reqObject.equals(that.reqObject)
            && this.reqList.equals(that.reqList)
            && this.reqSet.equals(that.reqSet)
            && ((this.optInt == null && that.optInt == null) || (this.optInt != null && this.optInt.equals(that.optInt)))
            && ((this.optLong == null && that.optLong == null) || (this.optLong != null && this.optLong.equals(that.optLong)))
            && ((this.optDouble == null && that.optDouble == null) || (this.optDouble != null && this.optDouble.equals(that.optDouble)))
            && ((this.optBoolean == null && that.optBoolean == null) || (this.optBoolean != null && this.optBoolean.equals(that.optBoolean)))
            && ((this.optBoxedInt == null && that.optBoxedInt == null) || (this.optBoxedInt != null && this.optBoxedInt.equals(that.optBoxedInt)))
            && ((this.optBoxedLong == null && that.optBoxedLong == null) || (this.optBoxedLong != null && this.optBoxedLong.equals(that.optBoxedLong)))
            && ((this.optBoxedDouble == null && that.optBoxedDouble == null) || (this.optBoxedDouble != null && this.optBoxedDouble.equals(that.optBoxedDouble)))
            && ((this.optBoxedBoolean == null && that.optBoxedBoolean == null) || (this.optBoxedBoolean != null && this.optBoxedBoolean.equals(that.optBoxedBoolean)))
            && ((this.optString == null && that.optString == null) || (this.optString != null && this.optString.equals(that.optString)))
            && ((this.optBigInt == null && that.optBigInt == null) || (this.optBigInt != null && this.optBigInt.equals(that.optBigInt)))
            && ((this.optBigDecimal == null && that.optBigDecimal == null) || (this.optBigDecimal != null && this.optBigDecimal.equals(that.optBigDecimal)))
            && ((this.optObject == null && that.optObject == null) || (this.optObject != null && this.optObject.equals(that.optObject)))
            && ((this.optList == null && that.optList == null) || (this.optList != null && this.optList.equals(that.optList)))
            && ((this.optSet == null && that.optSet == null) || (this.optSet != null && this.optSet.equals(that.optSet)))
        ;
    }

    /**
     * Holds mutable state; build() can be called repeatedly, and each result snapshots the
     * collections as they are at that call.
     */
    public static final class Builder {

        /**
         * Fields mirror the value's fields but stay mutable; the collections here are plain
         * ArrayList and HashSet instances owned by this builder.
         */
        private int reqInt;

        private long reqLong;

        private double reqDouble;

        private boolean reqBoolean;

        private Integer reqBoxedInt;

        private Long reqBoxedLong;

        private Double reqBoxedDouble;

        private Boolean reqBoxedBoolean;

        private String reqString;

        private BigInteger reqBigInt;

        private BigDecimal reqBigDecimal;

        private Object reqObject;

        private List<String> reqList;

        private Set<String> reqSet;

        private Integer optInt;

        private Long optLong;

        private Double optDouble;

        private Boolean optBoolean;

        private Integer optBoxedInt;

        private Long optBoxedLong;

        private Double optBoxedDouble;

        private Boolean optBoxedBoolean;

        private String optString;

        private BigInteger optBigInt;

        private BigDecimal optBigDecimal;

        private Object optObject;

        /**
         * Null until optList or addOptLis is called.
         */
        private List<String> optList;

        private Set<String> optSet;

        /**
         * Required references start non-null so build() needs no setter calls; reqList and reqSet
         * start as empty mutable collections that the add methods append to.
         */
        private Builder() {
            reqInt = 0;
            reqLong = 0;
            reqDouble = 0.0;
            reqBoolean = false;
            reqBoxedInt = 0;
            reqBoxedLong = 0L;
            reqBoxedDouble = 0.0;
            reqBoxedBoolean = false;
            reqString = "";
            reqBigInt = BigInteger.ZERO;
            reqBigDecimal = BigDecimal.ZERO;
            reqObject = new Object();
            reqList = new ArrayList<>();
            reqSet = new HashSet<>();

            optInt = null;
            optLong = null;
            optDouble = null;
            optBoolean = null;
            optBoxedInt = null;
            optBoxedLong = null;
            optBoxedDouble = null;
            optBoxedBoolean = null;
            optString = null;
            optBigInt = null;
            optBigDecimal = null;
            optObject = null;
            optList = null;
            optSet = null;
        }

        /**
         * Primitive setters accept any value, including negatives and, for reqDouble, NaN and
         * infinities; nothing is range-checked.
         */
        public Builder reqInt(final int reqInt) {
            this.reqInt = reqInt;
            return this;
        }

        public Builder reqLong(final long reqLong) {
            this.reqLong = reqLong;
            return this;
        }

        public Builder reqDouble(final double reqDouble) {
            this.reqDouble = reqDouble;
            return this;
        }

        public Builder reqBoolean(final boolean reqBoolean) {
            this.reqBoolean = reqBoolean;
            return this;
        }

        /**
         * Boxed and reference required setters reject null at once with NullPointerException,
         * leaving the current value unchanged.
         */
        public Builder reqBoxedInt(final Integer reqBoxedInt) {
            Objects.requireNonNull(reqBoxedInt);
            this.reqBoxedInt = reqBoxedInt;
            return this;
        }

        public Builder reqBoxedLong(final Long reqBoxedLong) {
            Objects.requireNonNull(reqBoxedLong);
            this.reqBoxedLong = reqBoxedLong;
            return this;
        }

        public Builder reqBoxedDouble(final Double reqBoxedDouble) {
            Objects.requireNonNull(reqBoxedDouble);
            this.reqBoxedDouble = reqBoxedDouble;
            return this;
        }

        public Builder reqBoxedBoolean(final Boolean reqBoxedBoolean) {
            Objects.requireNonNull(reqBoxedBoolean);
            this.reqBoxedBoolean = reqBoxedBoolean;
            return this;
        }

        public Builder reqString(final String reqString) {
            Objects.requireNonNull(reqString);
            this.reqString = reqString;
            return this;
        }

        public Builder reqBigInt(final BigInteger reqBigInt) {
            Objects.requireNonNull(reqBigInt);
            this.reqBigInt = reqBigInt;
            return this;
        }

        public Builder reqBigDecimal(final BigDecimal reqBigDecimal) {
            Objects.requireNonNull(reqBigDecimal);
            this.reqBigDecimal = reqBigDecimal;
            return this;
        }

        public Builder reqObject(final Object reqObject) {
            Objects.requireNonNull(reqObject);
            this.reqObject = reqObject;
            return this;
        }

        /**
         * Replaces rather than merges: the argument is copied into a new ArrayList, discarding
         * earlier addReqLis entries, and later changes to the caller's list do not reach the
         * builder; e.g. addReqLis("a") then reqList(List.of("b")) leaves [b].
         */
        public Builder reqList(final List<String> reqList) {
            Objects.requireNonNull(reqList);
            this.reqList = new ArrayList<>();
            this.reqList.addAll(reqList);
            return this;
        }

        /**
         * Appends to whatever list is current, keeping duplicates and order; e.g.
         * reqList(List.of("b")) then addReqLis("c") gives [b, c].
         */
        public Builder addReqLis(final String reqLis) {
            Objects.requireNonNull(reqLis);
            this.reqList.add(reqLis);
            return this;
        }

        /**
         * Copies into a new HashSet, replacing earlier addReqSe entries; duplicates in the
         * argument collapse into one element.
         */
        public Builder reqSet(final Set<String> reqSet) {
            Objects.requireNonNull(reqSet);
            this.reqSet = new HashSet<>();
            this.reqSet.addAll(reqSet);
            return this;
        }

        /**
         * Adding an element already present leaves the set unchanged.
         */
        public Builder addReqSe(final String reqSe) {
            Objects.requireNonNull(reqSe);
            this.reqSet.add(reqSe);
            return this;
        }

        /**
         * Optional setters accept null, which returns the field to the unset state.
         */
        public Builder optInt(final Integer optInt) {
            this.optInt = optInt;
            return this;
        }

        public Builder optLong(final Long optLong) {
            this.optLong = optLong;
            return this;
        }

        public Builder optDouble(final Double optDouble) {
            this.optDouble = optDouble;
            return this;
        }

        public Builder optBoolean(final Boolean optBoolean) {
            this.optBoolean = optBoolean;
            return this;
        }

        public Builder optBoxedInt(final Integer optBoxedInt) {
            this.optBoxedInt = optBoxedInt;
            return this;
        }

        public Builder optBoxedLong(final Long optBoxedLong) {
            this.optBoxedLong = optBoxedLong;
            return this;
        }

        public Builder optBoxedDouble(final Double optBoxedDouble) {
            this.optBoxedDouble = optBoxedDouble;
            return this;
        }

        public Builder optBoxedBoolean(final Boolean optBoxedBoolean) {
            this.optBoxedBoolean = optBoxedBoolean;
            return this;
        }

        public Builder optString(final String optString) {
            this.optString = optString;
            return this;
        }

        public Builder optBigInt(final BigInteger optBigInt) {
            this.optBigInt = optBigInt;
            return this;
        }

        public Builder optBigDecimal(final BigDecimal optBigDecimal) {
            this.optBigDecimal = optBigDecimal;
            return this;
        }

        /**
         * Stored as given; equals then relies on this object's own equals method.
         */
        public Builder optObject(final Object optObject) {
            this.optObject = optObject;
            return this;
        }

        /**
         * Needs a non-null argument, since addAll on the fresh ArrayList throws
         * NullPointerException for null; the copy replaces any list built up by addOptLis.
         */
        public Builder optList(final List<String> optList) {
            this.optList = new ArrayList<>();
            this.optList.addAll(optList);
            return this;
        }

        /**
         * Creates the list lazily, so addOptLis("x") on a fresh builder turns optList from null
         * into [x].
         */
        public Builder addOptLis(final String optLis) {
            Objects.requireNonNull(optLis);
            // the optional list starts out unset
            if (this.optList == null) {
                this.optList = new ArrayList<>();
            }
            this.optList.add(optLis);
            return this;
        }

        /**
         * Same rules as optList: a non-null argument, copied into a new HashSet that replaces
         * earlier addOptSe entries.
         */
        public Builder optSet(final Set<String> optSet) {
            this.optSet = new HashSet<>();
            this.optSet.addAll(optSet);
            return this;
        }

        /**
         * Creates the set lazily like addOptLis; a repeated element leaves the set unchanged.
         */
        public Builder addOptSe(final String optSe) {
            Objects.requireNonNull(optSe);
            // the optional set starts out unset
            if (this.optSet == null) {
                this.optSet = new HashSet<>();
            }
            this.optSet.add(optSe);
            return this;
        }

        /**
         * Runs the consumer on this builder only when the condition is true; the builder is
         * returned either way, so chaining continues.
         */
        public Builder ifThen(final boolean condition, final Consumer<Builder> consumer) {
            if (condition) {
                consumer.accept(this);
                return this;
            }
            return this;
        }

        /**
         * Evaluates the supplier exactly once at this call; a null result throws
         * NullPointerException on unboxing before the consumer runs.
         */
        public Builder ifThen(final Supplier<Boolean> condition, final Consumer<Builder> consumer) {
            if (condition.get()) {
                consumer.accept(this);
                return this;
            }
            return this;
        }

        /**
         * Copies each collection before wrapping it unmodifiable, so later add or setter calls on
         * this builder leave values already built untouched; optional collections are wrapped only
         * when non-null and otherwise passed on as null.
         */
        public DefaultTestValue build() {
            Objects.requireNonNull(reqBoxedInt);
            Objects.requireNonNull(reqBoxedLong);
            Objects.requireNonNull(reqBoxedDouble);
            Objects.requireNonNull(reqBoxedBoolean);
            Objects.requireNonNull(reqString);
            Objects.requireNonNull(reqBigInt);
            Objects.requireNonNull(reqBigDecimal);
            Objects.requireNonNull(reqObject);
            Objects.requireNonNull(reqList);
            Objects.requireNonNull(reqSet);

            // Required collections are copied even when empty, so a builder never given elements
            // yields an empty unmodifiable list and set, never null.
            return new DefaultTestValue(
                reqInt,
                reqLong,
                reqDouble,
                reqBoolean,
                reqBoxedInt,
                reqBoxedLong,
                reqBoxedDouble,
                reqBoxedBoolean,
                reqString,
                reqBigInt,
                reqBigDecimal,
                reqObject,
                Collections.unmodifiableList(new ArrayList<>(reqList)),
                Collections.unmodifiableSet(new HashSet<>(reqSet)),
                optInt,
                optLong,
                optDouble,
                optBoolean,
                optBoxedInt,
                optBoxedLong,
                optBoxedDouble,
                optBoxedBoolean,
                optString,
                optBigInt,
                optBigDecimal,
                optObject,
                optList != null ? Collections.unmodifiableList(new ArrayList<>(optList)) : null,
                optSet != null ? Collections.unmodifiableSet(new HashSet<>(optSet)) : null
            );
        }

        /**
         * Runs the consumer unconditionally on this builder; an exception from it propagates, and
         * changes it made before throwing stay in the builder.
         */
        public Builder apply(final Consumer<Builder> consumer) {
            consumer.accept(this);
            return this;
        }
    }

}
