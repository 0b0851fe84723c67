/*
 * Extends a type description with a construction method and modification flag, as BeanDesc
 * supplies.
 */
package com.gallenia.specky.model.test;

@SuppressWarnings("unused")
public interface ImplementationDesc extends TypeDesc {

    ConstructionMethod getConstructionMethod();

    boolean isWithModification();
}
