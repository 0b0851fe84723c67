/*
 * Checks that OptionalIntImpl's opt can be set and then cleared back to null through the same
 * setter, and that a cleared value equals a never-set one while differing from a held one in both
 * directions.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class OptionalIntImplTest {

    @Test
    void optIsHeldOrAbsent() {
        final OptionalInt held = OptionalIntImpl.builder().opt(3).build();
        final OptionalInt absent = OptionalIntImpl.builder().opt(3).opt(null).build();
        assertEquals(3, held.getOpt());
        assertNull(absent.getOpt());
        assertEquals(OptionalIntImpl.builder().build(), absent);
        assertNotEquals(absent, held);
        assertNotEquals(held, absent);
    }
}
