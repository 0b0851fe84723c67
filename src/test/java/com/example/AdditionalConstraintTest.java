/*
 * Checks that AdditionalConstraint's builder keeps num strictly between 20 and 50, and that equal
 * inputs build equal values, read through the BaseWithConstraint type.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class AdditionalConstraintTest {

    @Test
    void numInsideItsRangeIsBuilt() {
        final BaseWithConstraint value = AdditionalConstraint.builder().num(30).build();
        assertEquals(30, value.getNum());
        assertEquals(AdditionalConstraint.builder().num(30).build(), value);
    }

    @Test
    void numAcceptsTwentyOneToFortyNineOnly() {
        assertEquals(21, AdditionalConstraint.builder().num(21).build().getNum());
        assertEquals(49, AdditionalConstraint.builder().num(49).build().getNum());
        // Both bounds are exclusive: 21 and 49 pass, while 20 and 50 throw in the setter.
        assertThrows(IllegalArgumentException.class, () -> AdditionalConstraint.builder().num(20));
        assertThrows(IllegalArgumentException.class, () -> AdditionalConstraint.builder().num(50));
        // Leaving num unset makes build itself throw, not only a bad setter call.
        assertThrows(IllegalArgumentException.class, () -> AdditionalConstraint.builder().build());
    }
}
