/*
 * Read-only view of a name and a long birth timestamp.
 */
package com.gallenia.sectionB;

public interface PersonInSection {

    String getName();

    long getBirthTimestamp();
}
