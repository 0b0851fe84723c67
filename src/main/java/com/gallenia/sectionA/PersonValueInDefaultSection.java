/*
 * Immutable PersonInDefaultSection value whose only public construction path is builder(), chained
 * calls, then build(). The builder starts from an empty name and timestamp 0, and build() hands
 * its fields to the private constructor. ifThen and apply accept a Function from builder to
 * builder, so conditional or reusable steps stay in one chain. Equality and hash compare name and
 * timestamp only.
 */
package com.gallenia.sectionA;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class PersonValueInDefaultSection implements PersonInDefaultSection {

    private final String name;
    private final long birthTimestamp;

    private PersonValueInDefaultSection(final String name, final long birthTimestamp) {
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
        return "PersonValueInDefaultSection[name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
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
        // The getClass comparison means an object of any other class, even one with equal fields,
        // is never equal.
        if ((o == null) || !(getClass().equals(o.getClass()))) {
            return false;
        }
        final PersonValueInDefaultSection other = (PersonValueInDefaultSection) o;
        return name.equals(other.name) && birthTimestamp == other.birthTimestamp;
    }

    public static final class Builder {

        private String name;
        private long birthTimestamp;

        private Builder(final String newName, final long newBirthTimestamp) {
            this.name = newName;
            this.birthTimestamp = newBirthTimestamp;
        }

        public Builder name(final String newName) {
            Objects.requireNonNull(newName);
            this.name = newName;
            return new Builder(newName, birthTimestamp);
        }

        /**
         * Stores the timestamp on this builder and returns a new builder holding the current name
         * and the new timestamp; any long, including negatives, is accepted.
         */
        public Builder birthTimestamp(final long newBirthTimestamp) {
            this.birthTimestamp = newBirthTimestamp;
            return new Builder(name, newBirthTimestamp);
        }

        public Builder ifThen(final boolean condition, final Function<Builder, Builder> function) {
            if (condition) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        /**
         * The supplier is invoked once per call; function runs only if it yields true, otherwise
         * this builder is returned.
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

        public PersonValueInDefaultSection build() {
            Objects.requireNonNull(name);
            return new PersonValueInDefaultSection(name, birthTimestamp);
        }

    }
}
