/*
 * Checks that ConstructorValue is made through public constructors, that its id and name read back
 * through PersonType, and that equality and hash codes follow all three arguments.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class ConstructorValueTest {

    @Test
    void personIsMadeThroughPublicConstructors() {
        final PersonType person = new ConstructorValue(1, "Ada", 1815L);
        assertEquals(1, person.getId());
        assertEquals("Ada", person.getName());
        final ConstructorValue same = new ConstructorValue(1, "Ada", 1815L);
        assertEquals(same, person);
        assertEquals(same.hashCode(), person.hashCode());
        assertNotEquals(new ConstructorValue(1, "Ada", 1816L), person);
        // The no-argument constructor is expected to equal zero, an empty string and zero.
        assertEquals(new ConstructorValue(0, "", 0L), new ConstructorValue());
    }
}
