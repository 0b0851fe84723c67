package com.gallenia.specky.constraint.model.test;

/**
 * Enum declaring the comparisons a predicate makes between its subject and its literal.
 */
public enum ConstraintOperator {

    /**
     * The subject is greater than the literal.
     */
    GREATER_THAN,

    /**
     * The subject is less than the literal.
     */
    LESS_THAN,

    /**
     * The subject is greater than or equal to the literal.
     */
    GREATER_THAN_OR_EQUAL,

    /**
     * The subject is less than or equal to the literal.
     */
    LESS_THAN_OR_EQUAL,

    /**
     * The subject is equal to the literal.
     */
    EQUAL_TO,

    /**
     * The subject is not equal to the literal.
     */
    NOT_EQUAL_TO
}
