/*
 * Renders any instance as its runtime class's simple name, e.g. ExtraType.
 */
package com.gallenia.example;

public class ExtraType {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
