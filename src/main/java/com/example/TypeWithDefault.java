/*
 * Declares a single int accessor, getNumber, for implementers to provide.
 */
package com.example;

public interface TypeWithDefault {

    int getNumber();
}
