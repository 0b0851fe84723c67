/*
 * Checks WithConstraint's builder, whose setters test each value against its own rule and throw
 * IllegalArgumentException at the call, not at build. One test builds a value with all sixteen
 * properties inside their rules, and one probes each rule at its edge. The last two cover null
 * refusal by reference-typed setters and the copying of the not-empty set.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class WithConstraintTest {

    /**
     * Shorthand for expecting a rule check to reject the call.
     */
    private static void refused(final Executable call) {
        assertThrows(IllegalArgumentException.class, call);
    }

    @Test
    void sixteenFieldsInsideTheirRulesAreBuilt() {
        // Each value here sits inside its rule. The getters return them unchanged, and
        // upperBoundDbl keeps the scale of 20.0, because BigDecimal.equals compares scale.
        final WithConstraint value = WithConstraint.builder()
            .minNumber(21)
            .maxNumber(19)
            .upperBound(20L)
            .lowerBound(20L)
            .range(BigInteger.valueOf(5))
            .unnecessary(19)
            .negated(20)
            .single(20)
            .anythingElse(0)
            .disjoint(23)
            .minDbl(20.5)
            .maxDbl(19.5)
            .upperBoundDbl(new BigDecimal("20.0"))
            .lowerBoundDbl(20.0)
            .choice("b")
            .notEmpty(Set.of("x"))
            .build();
        assertEquals(21, value.getMinNumber());
        assertEquals(19, value.getMaxNumber());
        assertEquals(20L, value.getUpperBound());
        assertEquals(20L, value.getLowerBound());
        assertEquals(BigInteger.valueOf(5), value.getRange());
        assertEquals(19, value.getUnnecessary());
        assertEquals(20, value.getNegated());
        assertEquals(20, value.getSingle());
        assertEquals(0, value.getAnythingElse());
        assertEquals(23, value.getDisjoint());
        assertEquals(20.5, value.getMinDbl());
        assertEquals(19.5, value.getMaxDbl());
        assertEquals(new BigDecimal("20.0"), value.getUpperBoundDbl());
        assertEquals(20.0, value.getLowerBoundDbl());
        assertEquals("b", value.getChoice());
        assertEquals(Set.of("x"), value.getNotEmpty());
    }

    @Test
    void eachSetterAcceptsTheEdgeOfItsRuleAndRefusesWhatLiesPast() {
        // Each accepted call must return the very builder it was called on, so the whole test
        // works on one instance.
        final WithConstraint.Builder b = WithConstraint.builder();
        assertSame(b, b.minNumber(21));
        // minNumber needs more than 20: 21 passes and 20 throws.
        refused(() -> b.minNumber(20));
        assertSame(b, b.maxNumber(19));
        // maxNumber needs less than 20.
        refused(() -> b.maxNumber(20));
        assertSame(b, b.upperBound(20L));
        // upperBound includes 20 itself, unlike maxNumber, and refuses 21.
        refused(() -> b.upperBound(21L));
        assertSame(b, b.lowerBound(20L));
        // lowerBound likewise includes 20 and refuses 19.
        refused(() -> b.lowerBound(19L));
        assertSame(b, b.range(BigInteger.valueOf(5)));
        assertSame(b, b.range(BigInteger.valueOf(19)));
        // range needs at least 5 and less than 20, so 5 and 19 are its edges, while 4 and 20 fall
        // outside.
        refused(() -> b.range(BigInteger.valueOf(4)));
        refused(() -> b.range(BigInteger.valueOf(20)));
        assertSame(b, b.unnecessary(19));
        // unnecessary behaves like maxNumber: 19 passes and 20 throws.
        refused(() -> b.unnecessary(20));
        assertSame(b, b.negated(20));
        // negated is the reverse of less than 20: 20 passes and 19 throws.
        refused(() -> b.negated(19));
        assertSame(b, b.single(20));
        // single accepts 20 and refuses the values on either side.
        refused(() -> b.single(19));
        refused(() -> b.single(21));
        assertSame(b, b.anythingElse(19));
        assertSame(b, b.anythingElse(21));
        // anythingElse accepts values on both sides of 20 and refuses 20 alone.
        refused(() -> b.anythingElse(20));
        assertSame(b, b.disjoint(20));
        assertSame(b, b.disjoint(21));
        assertSame(b, b.disjoint(23));
        // disjoint accepts 20, 21 and 23 but refuses 19, 22 and 24, so its allowed values do not
        // form one unbroken range.
        refused(() -> b.disjoint(19));
        refused(() -> b.disjoint(22));
        refused(() -> b.disjoint(24));
        // Math.nextUp(20.0) is the smallest double above 20.0, so minDbl's bound is strict with no
        // gap, and 20.0 itself throws.
        assertSame(b, b.minDbl(Math.nextUp(20.0)));
        refused(() -> b.minDbl(20.0));
        // maxDbl mirrors minDbl from below, using Math.nextDown.
        assertSame(b, b.maxDbl(Math.nextDown(20.0)));
        refused(() -> b.maxDbl(20.0));
        // upperBoundDbl takes a BigDecimal, accepts 20.00 and refuses 20.01, just above it.
        assertSame(b, b.upperBoundDbl(new BigDecimal("20.00")));
        refused(() -> b.upperBoundDbl(new BigDecimal("20.01")));
        assertSame(b, b.lowerBoundDbl(20.0));
        // lowerBoundDbl includes 20.0 and refuses the next double below it.
        refused(() -> b.lowerBoundDbl(Math.nextDown(20.0)));
        assertSame(b, b.choice("a"));
        assertSame(b, b.choice("b"));
        // choice allows a and b only, and the match is case-sensitive, since A is refused.
        refused(() -> b.choice("A"));
        refused(() -> b.choice("c"));
        assertSame(b, b.notEmpty(Set.of("x")));
        refused(() -> b.notEmpty(Set.of()));
    }

    @Test
    void referenceSettersRefuseNull() {
        final WithConstraint.Builder b = WithConstraint.builder();
        // These setters take reference types, as maxNumber and maxDbl accepting null at compile
        // time shows; null gives NullPointerException rather than a rule refusal.
        assertThrows(NullPointerException.class, () -> b.maxNumber(null));
        assertThrows(NullPointerException.class, () -> b.upperBound(null));
        assertThrows(NullPointerException.class, () -> b.range(null));
        assertThrows(NullPointerException.class, () -> b.maxDbl(null));
        assertThrows(NullPointerException.class, () -> b.upperBoundDbl(null));
        assertThrows(NullPointerException.class, () -> b.choice(null));
        assertThrows(NullPointerException.class, () -> b.notEmpty(null));
        assertThrows(NullPointerException.class, () -> b.addNotEmpt(null));
    }

    @Test
    void builtSetIsACopyThatRefusesChanges() {
        // A mutable set is passed so that a later change to it would show if the value shared it.
        final Set<String> given = new HashSet<>(Set.of("x"));
        final WithConstraint.Builder builder = WithConstraint.builder().notEmpty(given).addNotEmpt("y");
        final WithConstraint value = builder.build();
        given.add("changed");
        // Neither the change to the caller's set nor a later add on the builder reaches the built
        // value, which stays at x and y.
        builder.addNotEmpt("later");
        assertEquals(Set.of("x", "y"), value.getNotEmpty());
        assertThrows(UnsupportedOperationException.class, () -> value.getNotEmpty().add("z"));
    }
}
