/*
 * Declares id and name accessors, which ConstructorValue implements.
 */
package com.example;

public interface PersonType {
    int getId();
    String getName();
}
