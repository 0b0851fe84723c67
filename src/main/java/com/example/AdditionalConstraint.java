/*
 * Holds one int limited to the open range 20 to 50, so 21 through 49 are the only values a built
 * instance can carry. Instances come only from the nested Builder, whose apply and ifThen methods
 * let caller code set num on it before build() creates the immutable value. Equality and hashing
 * depend solely on that number.
 */
package com.example;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class AdditionalConstraint implements BaseWithConstraint {

    private final int num;

    private AdditionalConstraint(final int num) {
        this.num = num;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "AdditionalConstraint[num=" + num + "]";
    }

    @Override
    public int hashCode() {
        // Objects.hash of one int is 31 + num, so num 30 hashes to 61.
        return Objects.hash(num);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other == null) || !getClass().equals(other.getClass())) {
            return false;
        }

        final AdditionalConstraint that = (AdditionalConstraint) other;
        return this.num == that.num;
    }

    public static final class Builder {

        private int num;

        private Builder() {
            // A builder that never calls num() holds 0, which num() rejects; build() re-checks
            // the range through num().
            num = 0;
        }

        /**
         * Throws before storing anything, so a failed call leaves the earlier value in place; e.g.
         * 20 and 50 both throw, 21 and 49 pass.
         */
        public Builder num(final int num) {
            if (num <= 20) {
                throw new IllegalArgumentException("Constraint violated");
            }
            if (num >= 50) {
                throw new IllegalArgumentException("Constraint violated");
            }
            this.num = num;
            return this;
        }

        public Builder ifThen(final boolean condition, final Consumer<Builder> consumer) {
            if (condition) {
                consumer.accept(this);
                return this;
            }
            return this;
        }

        public Builder ifThen(final Supplier<Boolean> condition, final Consumer<Builder> consumer) {
            // The supplier is read once; a null Boolean from it throws NullPointerException on
            // unboxing before the consumer runs.
            if (condition.get()) {
                consumer.accept(this);
                return this;
            }
            return this;
        }

        public AdditionalConstraint build() {
            num(num);
            return new AdditionalConstraint(num);
        }

        public Builder apply(final Consumer<Builder> consumer) {
            consumer.accept(this);
            return this;
        }
    }

}
