/*
 * Wraps one nullable Integer and is created only through the nested Builder, whose opt starts null
 * so build() without setters yields an empty value. apply and ifThen let callers run setter code
 * against the builder inline. equals, hashCode and toString treat null as an ordinary state.
 */
package com.example;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class OptionalIntImpl implements OptionalInt {

    private final Integer opt;

    private OptionalIntImpl(final Integer opt) {
        this.opt = opt;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Integer getOpt() {
        return opt;
    }

    @Override
    public String toString() {
        return "OptionalIntImpl[opt=" + opt + "]";
    }

    @Override
    public int hashCode() {
        // Objects.hash maps null to 31 and 5 to 36, so an empty value hashes consistently with
        // equals.
        return Objects.hash(opt);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other == null) || !getClass().equals(other.getClass())) {
            return false;
        }

        final OptionalIntImpl that = (OptionalIntImpl) other;
        // Two nulls are equal; a null against a non-null is unequal, because the first branch
        // needs both null and the second needs this side non-null.
        return ((this.opt == null && that.opt == null) || (this.opt != null && this.opt.equals(that.opt)));
    }

    public static final class Builder {

        private Integer opt;

        private Builder() {
            opt = null;
        }

        public Builder opt(final Integer opt) {
            this.opt = opt;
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
            if (condition.get()) {
                consumer.accept(this);
                return this;
            }
            return this;
        }

        public OptionalIntImpl build() {
            return new OptionalIntImpl(opt);
        }

        public Builder apply(final Consumer<Builder> consumer) {
            consumer.accept(this);
            return this;
        }
    }

}
