/*
 * Declares one nullable Integer accessor; OptionalIntImpl returns null when opt was never set.
 */
package com.example;

public interface OptionalInt {

    Integer getOpt();
}
