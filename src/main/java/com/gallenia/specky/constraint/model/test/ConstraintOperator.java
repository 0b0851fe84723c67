package com.gallenia.specky.constraint.model.test;

/**
 * Declares no constants.
 */
public enum ConstraintOperator {
    ;
}
