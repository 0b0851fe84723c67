/*
 * Mutable PersonInSection bean that begins with an empty name and timestamp 0 and exposes setters;
 * equals, hashCode and toString read whatever values are current.
 */
package com.gallenia.sectionB;

import java.util.Objects;

public final class PersonBeanInSection implements PersonInSection {

    private String name;
    private long birthTimestamp;

    public PersonBeanInSection() {
        this.name = "";
        this.birthTimestamp = 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        // Throws NullPointerException for null, so name stays non-null for equals and hashCode.
        Objects.requireNonNull(newName);
        name = newName;
    }

    @Override
    public long getBirthTimestamp() {
        return birthTimestamp;
    }

    /**
     * Accepts any long, with no range check.
     */
    public void setBirthTimestamp(final long newBirthTimestamp) {
        this.birthTimestamp = newBirthTimestamp;
    }

    @Override
    public String toString() {
        return "PersonBeanInSection[name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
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
        // Only another PersonBeanInSection can be equal; null or any other class returns false.
        if ((o == null) || !(getClass().equals(o.getClass()))) {
            return false;
        }
        final PersonBeanInSection other = (PersonBeanInSection) o;
        return name.equals(other.name) && birthTimestamp == other.birthTimestamp;
    }
}
