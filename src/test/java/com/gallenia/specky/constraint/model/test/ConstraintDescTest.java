/*
 * Builds property descriptions whose constraint is a conjunction of disjunctions of predicates,
 * each predicate naming a subject, an operator and a literal. The tests check how these read back
 * and compare. Two helpers build the range rule with a fixed lower predicate and a chosen upper
 * one, so equality can be tested by changing only the operator or the literal. A predicate with no
 * operator is refused at build.
 */
package com.gallenia.specky.constraint.model.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.gallenia.specky.model.test.PropertyDesc;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConstraintDescTest {

    /**
     * Wraps one predicate on subject range in a disjunction of one, so each conjunct holds a
     * single condition.
     */
    private static NFDisjointPredicates single(final ConstraintOperator operator, final String literal) {
        return NFDisjointPredicates.builder()
            .addPredicate(PredicateDesc.builder().subject("range").operator(operator).literal(literal).build())
            .build();
    }

    /** WithConstraint's range rule: at least 5 and less than 20. */
    private static PropertyDesc range(final ConstraintOperator upperOperator, final String upperLiteral) {
        return PropertyDesc.builder()
            .name("range")
            .type("java.math.BigInteger")
            .constraint(NFConjoinedDisjointPredicates.builder()
                .addPredicate(single(ConstraintOperator.GREATER_THAN_OR_EQUAL, "5"))
                .addPredicate(single(upperOperator, upperLiteral))
                .build())
            .build();
    }

    @Test
    void propertyCarriesAConjunctionOfDisjunctionsOfPredicates() {
        final PropertyDesc range = range(ConstraintOperator.LESS_THAN, "20");
        final List<NFDisjointPredicates> conjoined = range.getConstraint().getPredicates();
        // Index 1 is the upper predicate, since the lower one was added first. Its subject
        // modifier was never set and reads back as IDENTITY.
        final PredicateDesc upper = conjoined.get(1).getPredicates().get(0);
        assertEquals(2, conjoined.size());
        assertEquals("range", upper.getSubject());
        assertEquals(SubjectModifier.IDENTITY, upper.getSubjectModifier());
        assertEquals(ConstraintOperator.LESS_THAN, upper.getOperator());
        assertEquals("20", upper.getLiteral());

        final PropertyDesc same = range(ConstraintOperator.LESS_THAN, "20");
        assertEquals(same, range);
        assertEquals(same.hashCode(), range.hashCode());
        // Changing only the operator or only the literal makes the descriptions unequal.
        assertNotEquals(range(ConstraintOperator.LESS_THAN_OR_EQUAL, "20"), range);
        assertNotEquals(range(ConstraintOperator.LESS_THAN, "19"), range);
    }

    @Test
    void predicateWithoutAnOperatorIsNotBuilt() {
        assertThrows(NullPointerException.class, () -> PredicateDesc.builder().subject("range").literal("5").build());
    }
}
