/*
 * Checks ValueWithList's builder: names are set from a list or added one at a time, copied on
 * build, and null is refused. The built list is unmodifiable.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ValueWithListTest {

    @Test
    void holdsACopyOfTheNamesGivenAndAdded() {
        final List<String> given = new ArrayList<>(List.of("a"));
        final ValueWithList.Builder builder = ValueWithList.builder().names(given).addName("b");
        final ValueWithList value = builder.build();
        // Changing the caller's list and adding to the builder after build both leave the value at
        // [a, b]. The built value therefore holds its own copy, apart from both the caller's list
        // and the builder.
        given.add("changed");
        builder.addName("later");
        assertEquals(List.of("a", "b"), value.getNames());
    }

    @Test
    void namesRefuseNullAndChanges() {
        assertThrows(NullPointerException.class, () -> ValueWithList.builder().names(null));
        assertThrows(NullPointerException.class, () -> ValueWithList.builder().addName(null));
        final ValueWithList value = ValueWithList.builder().addName("a").build();
        assertThrows(UnsupportedOperationException.class, () -> value.getNames().add("b"));
    }
}
