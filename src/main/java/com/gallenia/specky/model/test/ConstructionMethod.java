package com.gallenia.specky.model.test;

/**
 * Enum declaring construction methods.
 */
public enum ConstructionMethod {

    /**
     * Construction via a constructor.
     */
    CONSTRUCTOR
}
