/*
 * Checks that PersonValueInSection and PersonBeanInSection, given the same name and timestamp,
 * read back the same fields through their getters while not being equal to each other.
 */
package com.gallenia.sectionB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class PersonInSectionTest {

    @Test
    void valueAndBeanHoldTheSamePerson() {
        // ifThen with a supplier returning true runs the timestamp step.
        final PersonInSection value = PersonValueInSection.builder()
            .name("Ada")
            .ifThen(() -> true, b -> b.birthTimestamp(1815L))
            .build();
        final PersonBeanInSection bean = new PersonBeanInSection();
        bean.setName("Ada");
        bean.setBirthTimestamp(1815L);

        assertEquals("Ada", value.getName());
        assertEquals(1815L, value.getBirthTimestamp());
        assertEquals(value.getName(), bean.getName());
        assertEquals(value.getBirthTimestamp(), bean.getBirthTimestamp());
        assertNotEquals(value, bean);
    }
}
