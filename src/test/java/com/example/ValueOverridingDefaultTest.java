/*
 * Checks that ValueOverridingDefault builds with number 10 when unset, read through
 * TypeWithDefault, and with the given number otherwise.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValueOverridingDefaultTest {

    @Test
    void numberIsTenUntilSet() {
        final TypeWithDefault byDefault = ValueOverridingDefault.builder().build();
        assertEquals(10, byDefault.getNumber());
        assertEquals(3, ValueOverridingDefault.builder().number(3).build().getNumber());
    }
}
