/*
 * Holds one immutable int that is set only through the nested builder and read through getNumber,
 * which overrides a method of TypeWithDefault. The builder starts the value at 10, so build()
 * without a call to number(int) yields 10. Equality, hashing and text all use that single int.
 */
package com.example;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ValueOverridingDefault implements TypeWithDefault {
  private final int number;

  private ValueOverridingDefault(int number) {
    this.number = number;
  }

  /**
   * @return the builder for the builder pattern
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * @return number
   */
  @Override
  public int getNumber() {
    return number;
  }

  @Override
  public String toString() {
    return "ValueOverridingDefault" + "[number=" + number + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(number);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || !getClass().equals(other.getClass())) {
      return false;
    }
    ValueOverridingDefault that = (ValueOverridingDefault) other;
    return (number == that.number);
  }

  public static final class Builder {
    /**
     * Starts at 10 so that an untouched builder still builds. number(int) replaces it with no
     * range check, so negatives are accepted too.
     */
    private int number = 10;

    private Builder() {
    }

    /**
     * @return this
     */
    public Builder number(int number) {
      this.number = number;
      return this;
    }

    /**
     * Runs the consumer on this builder only when the condition is true. Either way the same
     * builder comes back for chaining.
     */
    public Builder ifThen(boolean condition, Consumer<Builder> consumer) {
      if (condition) {
        consumer.accept(this);
        return this;
      } else {
        return this;
      }
    }

    public Builder ifThen(Supplier<Boolean> condition, Consumer<Builder> consumer) {
      // The supplier is read once, when ifThen runs. If it returns a null Boolean, unboxing throws
      // NullPointerException.
      if (condition.get()) {
        consumer.accept(this);
        return this;
      } else {
        return this;
      }
    }

    public ValueOverridingDefault build() {
      return new ValueOverridingDefault(number);
    }

    /**
     * @param consumer the consumer to be applied to this
     * @return this
     */
    public Builder apply(Consumer<Builder> consumer) {
      consumer.accept(this);
      return this;
    }
  }
}
