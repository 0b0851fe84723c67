/*
 * Getter-only contract exposing a name and a long birth timestamp.
 */
package com.gallenia.sectionA;

public interface PersonInDefaultSection {

    String getName();

    long getBirthTimestamp();
}
