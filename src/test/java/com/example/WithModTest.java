/*
 * Checks that WithMod.defaults() gives id 5 and a fixed name, and that each with method returns a
 * changed value while the one it was called on stays as it was. It also checks that two calls to
 * defaults() give equal values with equal hash codes.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class WithModTest {

    @Test
    void withersChangeACopyOfTheDefaults() {
        final WithMod defaults = WithMod.defaults();
        final WithMod changed = defaults.withId(7).withName("Bob");
        assertEquals(5, defaults.getId());
        assertEquals("Sam", defaults.getName());
        assertEquals(7, changed.getId());
        assertEquals("Bob", changed.getName());
        final WithMod sameDefaults = WithMod.defaults();
        // defaults() is compared against a second call, so it must build equal values each time.
        assertEquals(sameDefaults, defaults);
        assertEquals(sameDefaults.hashCode(), defaults.hashCode());
        assertNotEquals(defaults, changed);
    }

    @Test
    void withNameRefusesNull() {
        assertThrows(NullPointerException.class, () -> WithMod.defaults().withName(null));
    }
}
