/*
 * Mutable Person with a no-argument constructor and setters; equals, hashCode and toString all
 * read the current name and timestamp.
 */
package com.gallenia.readme;

import java.util.Objects;

public final class PersonBean implements Person {

    private String name;
    private long birthTimestamp;

    /**
     * Starts non-null so equals and hashCode work before any setter is called.
     */
    public PersonBean() {
        this.name = "";
        this.birthTimestamp = 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        // Throws NullPointerException on null, keeping name non-null for equals.
        Objects.requireNonNull(newName);
        name = newName;
    }

    @Override
    public long getBirthTimestamp() {
        return birthTimestamp;
    }

    public void setBirthTimestamp(final long newBirthTimestamp) {
        this.birthTimestamp = newBirthTimestamp;
    }

    @Override
    public String toString() {
        return "PersonBean[name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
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
        final PersonBean other = (PersonBean) o;
        return name.equals(other.name) && birthTimestamp == other.birthTimestamp;
    }
}
