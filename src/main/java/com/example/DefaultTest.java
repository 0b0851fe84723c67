/*
 * Declares fourteen required accessors and fourteen optional ones over the same kinds of value:
 * primitives, boxed numbers, a string, big numbers, a plain Object, a list and a set. The optional
 * group uses only reference types so each can report an absent value as null.
 */
package com.example;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Set;

public interface DefaultTest {
    // required
    int getReqInt();
    long getReqLong();
    double getReqDouble();
    boolean isReqBoolean();
    Integer getReqBoxedInt();
    Long getReqBoxedLong();
    Double getReqBoxedDouble();
    Boolean getReqBoxedBoolean();
    String getReqString();
    BigInteger getReqBigInt();
    BigDecimal getReqBigDecimal();
    Object getReqObject();
    List<String> getReqList();
    Set<String> getReqSet();

    // optionals
    Integer getOptInt();
    Long getOptLong();
    Double getOptDouble();
    Boolean getOptBoolean();
    Integer getOptBoxedInt();
    Long getOptBoxedLong();
    Double getOptBoxedDouble();
    Boolean getOptBoxedBoolean();
    String getOptString();
    BigInteger getOptBigInt();
    BigDecimal getOptBigDecimal();
    Object getOptObject();
    List<String> getOptList();
    Set<String> getOptSet();
}
