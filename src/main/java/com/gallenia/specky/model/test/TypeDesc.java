/*
 * Declares the read-only view of a described type: licence, author, package, name, properties,
 * supertypes and description.
 */
package com.gallenia.specky.model.test;

import java.util.List;

public interface TypeDesc {

    String getLicence();

    String getAuthor();

    String getPackageName();

    String getName();

    List<PropertyDesc> getProperties();

    List<String> getSupertypes();

    String getDescription();

}
