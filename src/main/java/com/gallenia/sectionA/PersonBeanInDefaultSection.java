/*
 * Mutable PersonInDefaultSection bean: the no-argument constructor sets an empty name and
 * timestamp 0, setters change them, and equality, hash and string form follow the current values.
 */
package com.gallenia.sectionA;

import java.util.Objects;

public final class PersonBeanInDefaultSection implements PersonInDefaultSection {

    private String name;
    private long birthTimestamp;

    public PersonBeanInDefaultSection() {
        this.name = "";
        this.birthTimestamp = 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        // Null is refused with NullPointerException, so equals can call name.equals without a
        // check.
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
        // For example, name Ann and timestamp 5 give "PersonBeanInDefaultSection[name=Ann,
        // birthTimestamp=5]".
        return "PersonBeanInDefaultSection[name=" + name + ", birthTimestamp=" + birthTimestamp + "]";
    }

    @Override
    public int hashCode()  {
        // Hash tracks the mutable fields, so it differs once a setter changes them.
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
        final PersonBeanInDefaultSection other = (PersonBeanInDefaultSection) o;
        return name.equals(other.name) && birthTimestamp == other.birthTimestamp;
    }
}
