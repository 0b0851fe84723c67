/*
 * Read-only contract for a person: a name and a long birth timestamp, with no setters.
 */
package com.gallenia.readme;

public interface Person {

    String getName();

    long getBirthTimestamp();
}
