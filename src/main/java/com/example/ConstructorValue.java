/*
 * Immutable id, name and birth timestamp triple implementing PersonType, created directly through
 * its constructors rather than a builder. The no-argument constructor yields id 0, an empty name
 * and timestamp 0; equality, hashing and toString use all three fields.
 */
package com.example;

import java.util.Objects;

public final class ConstructorValue implements PersonType {

    private final int id;

    private final String name;

    private final long birthTimestamp;

    public ConstructorValue(final int id, final String name, final long birthTimestamp) {
        this.id = id;
        this.name = name;
        this.birthTimestamp = birthTimestamp;
    }

    public ConstructorValue() {
        id = 0;
        name = "";
        birthTimestamp = 0L;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getBirthTimestamp() {
        return birthTimestamp;
    }

    @Override
    public String toString() {
        // A null name prints as the text null.
        return "ConstructorValue[id=" + id + ", name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null name, so values that equals accepts always hash alike.
        return Objects.hash(id, name, birthTimestamp);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other == null) || !getClass().equals(other.getClass())) {
            return false;
        }

        final ConstructorValue that = (ConstructorValue) other;
        // The three-argument constructor allows a null name, so it is compared null-safely.
        return this.id == that.id
            && Objects.equals(this.name, that.name)
            && this.birthTimestamp == that.birthTimestamp;
    }
}
