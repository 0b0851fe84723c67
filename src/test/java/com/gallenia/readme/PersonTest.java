/*
 * Checks the two person forms: PersonValue, built through a chained builder, and PersonBean,
 * filled through setters, both of which refuse a null name. Each equals another of its own class
 * with the same fields, but a value and a bean with the same fields are not equal.
 */
package com.gallenia.readme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PersonTest {

    @Test
    void valueIsChainedFromItsBuilderAndBeanFromItsSetters() {
        // ifThen with false skips its step, ifThen with a supplier returning true runs it, and
        // apply runs last. The timestamp set to 1 is therefore overwritten with 1815.
        final Person value = PersonValue.builder()
            .name("Ada")
            .ifThen(false, b -> b.name("skipped"))
            .ifThen(() -> true, b -> b.birthTimestamp(1L))
            .apply(b -> b.birthTimestamp(1815L))
            .build();
        assertEquals("Ada", value.getName());
        assertEquals(1815L, value.getBirthTimestamp());

        final PersonBean bean = new PersonBean();
        bean.setName("Ada");
        bean.setBirthTimestamp(1815L);
        assertEquals("Ada", bean.getName());
        assertEquals(1815L, bean.getBirthTimestamp());
    }

    @Test
    void nameRefusesNull() {
        assertThrows(NullPointerException.class, () -> PersonValue.builder().name(null));
        assertThrows(NullPointerException.class, () -> new PersonBean().setName(null));
    }

    @Test
    void equalityNeedsTheExactClass() {
        final PersonValue value = PersonValue.builder().name("Ada").birthTimestamp(1L).build();
        final PersonBean bean = new PersonBean();
        bean.setName("Ada");
        bean.setBirthTimestamp(1L);
        final PersonBean sameBean = new PersonBean();
        sameBean.setName("Ada");
        sameBean.setBirthTimestamp(1L);

        final PersonValue sameValue = PersonValue.builder().name("Ada").birthTimestamp(1L).build();
        assertEquals(value, sameValue);
        assertEquals(value.hashCode(), sameValue.hashCode());
        assertEquals(bean, sameBean);
        assertEquals(bean.hashCode(), sameBean.hashCode());
        // Both directions are checked, so neither class's equals may accept the other, even with
        // equal fields.
        assertNotEquals(value, bean);
        assertNotEquals(bean, value);
    }
}
