/*
 * Checks DefaultTestValue's builder, which pairs required and optional properties of primitive,
 * boxed, text, big-number, object, list and set types. Required properties start from zero-like or
 * empty defaults and refuse null, while optional ones start null. Lists and sets can be set whole
 * or grown one element at a time through add methods. The tests also check that built collections
 * are unmodifiable and detached from the builder, and that equality takes optional fields into
 * account.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class DefaultTestValueTest {

    @Test
    void requiredAndOptionalFieldsAreBuilt() {
        // Setting and adding mix: reqList with a then addReqLis with b yields [a, b], so an add
        // after a whole-list set appends. ifThen runs its step only because the flag is true, and
        // apply runs the given step on the builder.
        final DefaultTest value = DefaultTestValue.builder()
            .reqInt(1)
            .reqString("r")
            .reqList(List.of("a"))
            .addReqLis("b")
            .reqSet(Set.of("x"))
            .addReqSe("y")
            .optInt(2)
            .optList(List.of("c"))
            .addOptLis("d")
            .ifThen(true, b -> b.optLong(3L))
            .apply(b -> b.reqObject("o"))
            .build();
        assertEquals(1, value.getReqInt());
        assertEquals("r", value.getReqString());
        assertEquals(List.of("a", "b"), value.getReqList());
        assertEquals(Set.of("x", "y"), value.getReqSet());
        assertEquals(2, value.getOptInt());
        assertEquals(List.of("c", "d"), value.getOptList());
        assertEquals(3L, value.getOptLong());
        assertEquals("o", value.getReqObject());
    }

    @Test
    void builderStartsFromRequiredDefaultsAndNullOptionals() {
        // A bare build succeeds, so no required property has to be set first.
        final DefaultTest value = DefaultTestValue.builder().build();
        assertEquals(0, value.getReqInt());
        assertEquals(0L, value.getReqLong());
        assertEquals(0.0, value.getReqDouble());
        assertFalse(value.isReqBoolean());
        assertEquals(0, value.getReqBoxedInt());
        assertEquals(0L, value.getReqBoxedLong());
        assertEquals(0.0, value.getReqBoxedDouble());
        assertEquals(false, value.getReqBoxedBoolean());
        assertEquals("", value.getReqString());
        assertEquals(BigInteger.ZERO, value.getReqBigInt());
        assertEquals(BigDecimal.ZERO, value.getReqBigDecimal());
        assertNotNull(value.getReqObject());
        assertEquals(List.of(), value.getReqList());
        assertEquals(Set.of(), value.getReqSet());

        // Each optional property reads back null when unset, so even the getter for optInt must
        // return a reference type rather than a primitive.
        assertNull(value.getOptInt());
        assertNull(value.getOptLong());
        assertNull(value.getOptDouble());
        assertNull(value.getOptBoolean());
        assertNull(value.getOptBoxedInt());
        assertNull(value.getOptBoxedLong());
        assertNull(value.getOptBoxedDouble());
        assertNull(value.getOptBoxedBoolean());
        assertNull(value.getOptString());
        assertNull(value.getOptBigInt());
        assertNull(value.getOptBigDecimal());
        assertNull(value.getOptObject());
        assertNull(value.getOptList());
        assertNull(value.getOptSet());
    }

    @Test
    void optionalListAndSetAddersStartFromNull() {
        // An adder on an unset optional collection starts a new one holding just that element
        // instead of failing on null.
        final DefaultTest value = DefaultTestValue.builder().addOptLis("a").addOptSe("b").build();
        assertEquals(List.of("a"), value.getOptList());
        assertEquals(Set.of("b"), value.getOptSet());
    }

    @Test
    void requiredSettersAndAddersRefuseNull() {
        // Boxed required setters refuse null, and the optional adders refuse a null element even
        // though the optional collection itself may be null.
        final DefaultTestValue.Builder builder = DefaultTestValue.builder();
        assertThrows(NullPointerException.class, () -> builder.reqBoxedInt(null));
        assertThrows(NullPointerException.class, () -> builder.reqBoxedLong(null));
        assertThrows(NullPointerException.class, () -> builder.reqBoxedDouble(null));
        assertThrows(NullPointerException.class, () -> builder.reqBoxedBoolean(null));
        assertThrows(NullPointerException.class, () -> builder.reqString(null));
        assertThrows(NullPointerException.class, () -> builder.reqBigInt(null));
        assertThrows(NullPointerException.class, () -> builder.reqBigDecimal(null));
        assertThrows(NullPointerException.class, () -> builder.reqObject(null));
        assertThrows(NullPointerException.class, () -> builder.reqList(null));
        assertThrows(NullPointerException.class, () -> builder.reqSet(null));
        assertThrows(NullPointerException.class, () -> builder.addReqLis(null));
        assertThrows(NullPointerException.class, () -> builder.addReqSe(null));
        assertThrows(NullPointerException.class, () -> builder.addOptLis(null));
        assertThrows(NullPointerException.class, () -> builder.addOptSe(null));
    }

    @Test
    void builtListsAndSetsRefuseChanges() {
        final DefaultTest value = DefaultTestValue.builder()
            .addReqLis("a").addReqSe("b").addOptLis("c").addOptSe("d").build();
        // The add calls throw for required and optional collections alike.
        assertThrows(UnsupportedOperationException.class, () -> value.getReqList().add("x"));
        assertThrows(UnsupportedOperationException.class, () -> value.getReqSet().add("x"));
        assertThrows(UnsupportedOperationException.class, () -> value.getOptList().add("x"));
        assertThrows(UnsupportedOperationException.class, () -> value.getOptSet().add("x"));
    }

    @Test
    void builtListsAndSetsKeepTheirContentsWhenTheBuilderGoesOn() {
        final DefaultTestValue.Builder builder = DefaultTestValue.builder()
            .addReqLis("a").addReqSe("b").addOptLis("c").addOptSe("d");
        // The builder keeps adding after build; the built collections must not see those later
        // elements, so build hands the value its own copies.
        final DefaultTest value = builder.build();
        builder.addReqLis("x").addReqSe("x").addOptLis("x").addOptSe("x");
        assertEquals(List.of("a"), value.getReqList());
        assertEquals(Set.of("b"), value.getReqSet());
        assertEquals(List.of("c"), value.getOptList());
        assertEquals(Set.of("d"), value.getOptSet());
    }

    @Test
    void unsetOptionalsCompareEqualAndASetOneDoesNot() {
        // A shared object is passed so that reqObject, whose default is only known to be non-null,
        // cannot decide the comparison.
        final Object shared = new Object();
        final DefaultTestValue plain = DefaultTestValue.builder().reqObject(shared).build();
        final DefaultTestValue same = DefaultTestValue.builder().reqObject(shared).build();
        final DefaultTestValue withString = DefaultTestValue.builder().reqObject(shared).optString("s").build();
        assertEquals(same, plain);
        assertEquals(same.hashCode(), plain.hashCode());
        // Inequality is checked both ways, so equals must handle a null optional against a set one
        // from either side.
        assertNotEquals(withString, plain);
        assertNotEquals(plain, withString);
    }
}
