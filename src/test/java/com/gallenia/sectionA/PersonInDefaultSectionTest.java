/*
 * Checks that PersonValueInDefaultSection, built with a supplier-guarded step, and
 * PersonBeanInDefaultSection, filled through setters, report the same name and timestamp yet do
 * not compare equal.
 */
package com.gallenia.sectionA;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class PersonInDefaultSectionTest {

    @Test
    void valueAndBeanHoldTheSamePerson() {
        final PersonInDefaultSection value = PersonValueInDefaultSection.builder()
            .name("Ada")
            .ifThen(() -> true, b -> b.birthTimestamp(1815L))
            .build();
        final PersonBeanInDefaultSection bean = new PersonBeanInDefaultSection();
        bean.setName("Ada");
        bean.setBirthTimestamp(1815L);

        assertEquals("Ada", value.getName());
        assertEquals(1815L, value.getBirthTimestamp());
        assertEquals(value.getName(), bean.getName());
        assertEquals(value.getBirthTimestamp(), bean.getBirthTimestamp());
        // Equal fields are not enough; equality also needs the same class.
        assertNotEquals(value, bean);
    }
}
