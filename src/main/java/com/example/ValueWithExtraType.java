/*
 * Wraps one ExtraType reference that is set only at construction and is null when the no-argument
 * constructor is used. equals and hashCode go through Objects.equals and Objects.hash, so two
 * instances that both hold null are equal.
 */
package com.example;

import com.gallenia.example.ExtraType;

import java.util.Objects;

public final class ValueWithExtraType {
  private final ExtraType extra;

  public ValueWithExtraType(ExtraType extra) {
    this.extra = extra;
  }

  public ValueWithExtraType() {
    extra = null;
  }

  /**
   * @return extra
   */
  public ExtraType getExtra() {
    return extra;
  }

  @Override
  public String toString() {
    return "ValueWithExtraType" + "[extra=" + extra + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(extra);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || !getClass().equals(other.getClass())) {
      return false;
    }
    ValueWithExtraType that = (ValueWithExtraType) other;
    return (Objects.equals(extra, that.extra));
  }
}
