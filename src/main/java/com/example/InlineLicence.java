/*
 * Declares a single String name accessor for implementers to supply.
 */
package com.example;

public interface InlineLicence {
    String getName();
}
