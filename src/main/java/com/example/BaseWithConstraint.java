/*
 * Declares a single int accessor, implemented by AdditionalConstraint.
 */
package com.example;

public interface BaseWithConstraint {

    int getNum();

}
