/*
 * Immutable Person value made only through its nested Builder. builder() starts with an empty name
 * and timestamp 0, each setter-style call returns a builder, and build() copies the builder's
 * fields into a new PersonValue. ifThen and apply let a caller add conditional or shared steps
 * without leaving the fluent chain. Equality, hash and string form all use the name and timestamp.
 */
package com.gallenia.readme;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class PersonValue implements Person {

    private final String name;
    private final long birthTimestamp;

    /**
     * Private, so build() is the only way to create one, and it has already null-checked name.
     */
    private PersonValue(final String name, final long birthTimestamp) {
        this.name = name;
        this.birthTimestamp = birthTimestamp;
    }

    public static Builder builder() {
        return new Builder("", 0);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getBirthTimestamp() {
        return birthTimestamp;
    }

    @Override
    public String toString() {
        return "PersonValue[name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
    }

    @Override
    public int hashCode()  {
        return java.util.Objects.hash(name, birthTimestamp);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if ((o == null) || !(getClass().equals(o.getClass()))) {
            return false;
        }
        final PersonValue other = (PersonValue) o;
        return name.equals(other.name) && birthTimestamp == other.birthTimestamp;
    }

    public static final class Builder {

        private String name;
        private long birthTimestamp;

        private Builder(final String newName, final long newBirthTimestamp) {
            this.name = newName;
            this.birthTimestamp = newBirthTimestamp;
        }

        /**
         * Sets this builder's name and also returns a new builder with the same name and
         * timestamp, so either can be carried forward.
         */
        public Builder name(final String newName) {
            Objects.requireNonNull(newName);
            this.name = newName;
            return new Builder(newName, birthTimestamp);
        }

        public Builder birthTimestamp(final long newBirthTimestamp) {
            this.birthTimestamp = newBirthTimestamp;
            return new Builder(name, newBirthTimestamp);
        }

        /**
         * Runs function on this builder only when condition is true; ifThen(false, f) returns this
         * builder untouched.
         */
        public Builder ifThen(final boolean condition, final Function<Builder, Builder> function) {
            if (condition) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        /**
         * Calls get() once per call; a null result throws NullPointerException when unboxed.
         */
        public Builder ifThen(final Supplier<Boolean> condition, final Function<Builder, Builder> function) {
            if (condition.get()) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        public Builder apply(final Function<Builder, Builder> function) {
            return function.apply(this);
        }

        public PersonValue build() {
            Objects.requireNonNull(name);
            return new PersonValue(name, birthTimestamp);
        }

    }
}
