/*
 * Immutable PersonInSection value assembled through the nested Builder: builder() seeds an empty
 * name and timestamp 0, chained calls change them, and build() passes them to the private
 * constructor. ifThen runs a builder step only when a flag or supplier says so, and apply runs one
 * unconditionally, each returning whatever builder the step yields. Equality, hash and string form
 * are all driven by name and timestamp.
 */
package com.gallenia.sectionB;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class PersonValueInSection implements PersonInSection {

    private final String name;
    private final long birthTimestamp;

    private PersonValueInSection(final String name, final long birthTimestamp) {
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
        return "PersonValueInSection[name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
    }

    @Override
    public int hashCode()  {
        // Objects.hash boxes the long and combines it with the name's hash, in that order.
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
        final PersonValueInSection other = (PersonValueInSection) o;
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
         * Refuses null, updates this builder's name and returns a fresh builder with the same name
         * and timestamp.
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
         * For example, ifThen(true, b -> b.birthTimestamp(5)) returns a builder with timestamp 5;
         * with false it returns this builder as it was.
         */
        public Builder ifThen(final boolean condition, final Function<Builder, Builder> function) {
            if (condition) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        public Builder ifThen(final Supplier<Boolean> condition, final Function<Builder, Builder> function) {
            if (condition.get()) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        /**
         * Returns exactly what function returns, so a function returning null makes the chain
         * continue with null.
         */
        public Builder apply(final Function<Builder, Builder> function) {
            return function.apply(this);
        }

        public PersonValueInSection build() {
            Objects.requireNonNull(name);
            return new PersonValueInSection(name, birthTimestamp);
        }

    }
}
