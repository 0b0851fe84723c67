package com.example;

import java.util.Objects;

/**
 * Immutable value with wither methods; each withX returns a new instance and leaves this one
 * unchanged.
 */
public final class WithMod {
  private final int id;
  private final String name;

  private WithMod() {
    id = 5;
    name = "Sam";
  }

  private WithMod(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * @return the default for the given type
   */
  public static final WithMod defaults() {
    // Defaults are id 5 and name "Sam"; a new instance is made on every call.
    return new WithMod();
  }

  /**
   * @return id
   */
  public int getId() {
    return id;
  }

  /**
   * Return a new object with the given property set to the given value.
   * @return the new object
   */
  public WithMod withId(int id) {
    // Keeps the current name and replaces only id, for example defaults().withId(7) gives id 7 and
    // name "Sam".
    return new WithMod(id, name);
  }

  /**
   * @return name
   */
  public String getName() {
    return name;
  }

  /**
   * Return a new object with the given property set to the given value.
   * @return the new object
   */
  public WithMod withName(String name) {
    // name must stay non-null because equals calls name.equals directly.
    Objects.requireNonNull(name);
    return new WithMod(id, name);
  }

  @Override
  public String toString() {
    return "WithMod" + "[id=" + id + ", name=" + name + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || !getClass().equals(other.getClass())) {
      return false;
    }
    WithMod that = (WithMod) other;
    return (id == that.id) && name.equals(that.name);
  }
}
