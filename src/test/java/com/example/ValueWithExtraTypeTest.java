/*
 * Checks that ValueWithExtraType holds the given ExtraType by reference and compares and prints by
 * it, and that its no-argument constructor leaves extra null.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.gallenia.example.ExtraType;
import org.junit.jupiter.api.Test;

class ValueWithExtraTypeTest {

    @Test
    void holdsItsExtraType() {
        final ExtraType extra = new ExtraType();
        final ValueWithExtraType value = new ValueWithExtraType(extra);
        assertSame(extra, value.getExtra());
        assertEquals(new ValueWithExtraType(extra), value);
        assertNotEquals(new ValueWithExtraType(), value);
        // The expected text combines the class name, the field name and ExtraType's own toString
        // output.
        assertEquals("ValueWithExtraType[extra=ExtraType]", value.toString());
        assertNull(new ValueWithExtraType().getExtra());
        // Two values whose extra is null still compare equal.
        assertEquals(new ValueWithExtraType(), new ValueWithExtraType());
    }
}
