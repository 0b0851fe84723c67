/*
 * Enum whose single constant IDENTITY is PredicateDesc's builder default.
 */
package com.gallenia.specky.constraint.model.test;

public enum SubjectModifier {
    IDENTITY;
}
