package com.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Immutable value holding a list of names; the list handed out by getNames is an unmodifiable
 * view.
 */
public final class ValueWithList {
  private final List<String> names;

  private ValueWithList(List<String> names) {
    this.names = names;
  }

  /**
   * @return the builder for the builder pattern
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * @return names
   */
  public List<String> getNames() {
    // Callers cannot modify the returned list, because build wraps it with
    // Collections.unmodifiableList.
    return names;
  }

  @Override
  public String toString() {
    return "ValueWithList" + "[names=" + names + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(names);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || !getClass().equals(other.getClass())) {
      return false;
    }
    ValueWithList that = (ValueWithList) other;
    return (names.equals(that.names));
  }

  public static final class Builder {
    private List<String> names;

    private Builder() {
      names = new ArrayList<>();
    }

    /**
     * @return this
     */
    public Builder names(List<String> names) {
      Objects.requireNonNull(names);
      // Copies the argument, so later changes to the caller's list do not reach this builder; an
      // empty list is accepted.
      this.names = new ArrayList<>();
      this.names.addAll(names);
      return this;
    }

    /**
     * @return this
     */
    public Builder addName(String name) {
      // Null elements are rejected here, but names(List) copies whatever elements it is given,
      // including nulls.
      Objects.requireNonNull(name);
      this.names.add(name);
      return this;
    }

    public Builder ifThen(boolean condition, Consumer<Builder> consumer) {
      if (condition) {
        consumer.accept(this);
        return this;
      } else {
        return this;
      }
    }

    public Builder ifThen(Supplier<Boolean> condition, Consumer<Builder> consumer) {
      if (condition.get()) {
        consumer.accept(this);
        return this;
      } else {
        return this;
      }
    }

    public ValueWithList build() {
      Objects.requireNonNull(names);
      // The view wraps a copy of the builder's list, so calling addName on the same builder after
      // build leaves objects already built unchanged.
      return new ValueWithList(Collections.unmodifiableList(new ArrayList<>(names)));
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
