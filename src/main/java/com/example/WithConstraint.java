/*
 * Holds sixteen immutable values whose builder setters test each argument against a fixed rule and
 * throw IllegalArgumentException with "Constraint violated" when it fails. A caller gets a
 * builder, chains setters and calls build(). build() checks only that the reference fields are
 * non-null, then copies the set into an unmodifiable view. Because the rules live in the setters,
 * a field left unset keeps the builder's zero-like default even where its setter would refuse it.
 * The private constructor is reached only from build(), so every instance has non-null reference
 * fields, and equals relies on that.
 */
package com.example;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class WithConstraint {
  private final int minNumber;

  private final Integer maxNumber;

  private final Long upperBound;

  private final long lowerBound;

  private final BigInteger range;

  private final int unnecessary;

  private final int negated;

  private final int single;

  private final int anythingElse;

  private final int disjoint;

  private final double minDbl;

  private final Double maxDbl;

  private final BigDecimal upperBoundDbl;

  private final double lowerBoundDbl;

  private final String choice;

  /**
   * Built from a fresh HashSet copy wrapped by Collections.unmodifiableSet, so getNotEmpty returns
   * a read-only view that later builder changes do not reach.
   */
  private final Set<String> notEmpty;

  private WithConstraint(int minNumber, Integer maxNumber, Long upperBound, long lowerBound,
      BigInteger range, int unnecessary, int negated, int single, int anythingElse, int disjoint,
      double minDbl, Double maxDbl, BigDecimal upperBoundDbl, double lowerBoundDbl, String choice,
      Set<String> notEmpty) {
    this.minNumber = minNumber;
    this.maxNumber = maxNumber;
    this.upperBound = upperBound;
    this.lowerBound = lowerBound;
    this.range = range;
    this.unnecessary = unnecessary;
    this.negated = negated;
    this.single = single;
    this.anythingElse = anythingElse;
    this.disjoint = disjoint;
    this.minDbl = minDbl;
    this.maxDbl = maxDbl;
    this.upperBoundDbl = upperBoundDbl;
    this.lowerBoundDbl = lowerBoundDbl;
    this.choice = choice;
    this.notEmpty = notEmpty;
  }

  /**
   * @return the builder for the builder pattern
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * @return minNumber
   */
  public int getMinNumber() {
    return minNumber;
  }

  /**
   * @return maxNumber
   */
  public Integer getMaxNumber() {
    return maxNumber;
  }

  /**
   * @return upperBound
   */
  public Long getUpperBound() {
    return upperBound;
  }

  /**
   * @return lowerBound
   */
  public long getLowerBound() {
    return lowerBound;
  }

  /**
   * @return range
   */
  public BigInteger getRange() {
    return range;
  }

  /**
   * @return unnecessary
   */
  public int getUnnecessary() {
    return unnecessary;
  }

  /**
   * @return negated
   */
  public int getNegated() {
    return negated;
  }

  /**
   * @return single
   */
  public int getSingle() {
    return single;
  }

  /**
   * @return anythingElse
   */
  public int getAnythingElse() {
    return anythingElse;
  }

  /**
   * @return disjoint
   */
  public int getDisjoint() {
    return disjoint;
  }

  /**
   * @return minDbl
   */
  public double getMinDbl() {
    return minDbl;
  }

  /**
   * @return maxDbl
   */
  public Double getMaxDbl() {
    return maxDbl;
  }

  /**
   * @return upperBoundDbl
   */
  public BigDecimal getUpperBoundDbl() {
    return upperBoundDbl;
  }

  /**
   * @return lowerBoundDbl
   */
  public double getLowerBoundDbl() {
    return lowerBoundDbl;
  }

  /**
   * @return choice
   */
  public String getChoice() {
    return choice;
  }

  /**
   * @return notEmpty
   */
  public Set<String> getNotEmpty() {
    return notEmpty;
  }

  @Override
  public String toString() {
    return "WithConstraint" + "[minNumber=" + minNumber + ", maxNumber=" + maxNumber + ", upperBound="
        + upperBound + ", lowerBound=" + lowerBound + ", range=" + range + ", unnecessary="
        + unnecessary + ", negated=" + negated + ", single=" + single + ", anythingElse="
        + anythingElse + ", disjoint=" + disjoint + ", minDbl=" + minDbl + ", maxDbl=" + maxDbl
        + ", upperBoundDbl=" + upperBoundDbl + ", lowerBoundDbl=" + lowerBoundDbl + ", choice="
        + choice + ", notEmpty=" + notEmpty + "]";
  }

  @Override
  public int hashCode() {
    // Boxes the primitives through Objects.hash, so the argument order fixes the hash. A field
    // added to equals must be added here too.
    return Objects.hash(minNumber, maxNumber, upperBound, lowerBound, range, unnecessary, negated,
        single, anythingElse, disjoint, minDbl, maxDbl, upperBoundDbl, lowerBoundDbl, choice,
        notEmpty);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || !getClass().equals(other.getClass())) {
      return false;
    }
    WithConstraint that = (WithConstraint) other;
    // Calls equals directly on the reference fields, which cannot be null because build() rejects
    // nulls before the private constructor runs. BigDecimal.equals also compares scale, so 20.0
    // and 20.00 differ here even though the upperBoundDbl setter treats them as the same bound.
    return (minNumber == that.minNumber)
        && maxNumber.equals(that.maxNumber)
        && upperBound.equals(that.upperBound)
        && (lowerBound == that.lowerBound)
        && range.equals(that.range)
        && (unnecessary == that.unnecessary)
        && (negated == that.negated)
        && (single == that.single)
        && (anythingElse == that.anythingElse)
        && (disjoint == that.disjoint)
        && (minDbl == that.minDbl)
        && maxDbl.equals(that.maxDbl)
        && upperBoundDbl.equals(that.upperBoundDbl)
        && (lowerBoundDbl == that.lowerBoundDbl)
        && choice.equals(that.choice)
        && notEmpty.equals(that.notEmpty);
  }

  public static final class Builder {
    private int minNumber;

    private Integer maxNumber;

    private Long upperBound;

    private long lowerBound;

    private BigInteger range;

    private int unnecessary;

    private int negated;

    private int single;

    private int anythingElse;

    private int disjoint;

    private double minDbl;

    private Double maxDbl;

    private BigDecimal upperBoundDbl;

    private double lowerBoundDbl;

    private String choice;

    private Set<String> notEmpty;

    /**
     * Every field starts at a zero-like value. build() does not re-run the setter checks, so an
     * untouched minNumber reaches the object as 0 even though minNumber(0) would throw.
     */
    private Builder() {
      minNumber = 0;
      maxNumber = 0;
      upperBound = 0L;
      lowerBound = 0L;
      range = BigInteger.ZERO;
      unnecessary = 0;
      negated = 0;
      single = 0;
      anythingElse = 0;
      disjoint = 0;
      minDbl = 0.0;
      maxDbl = 0.0;
      upperBoundDbl = BigDecimal.ZERO;
      lowerBoundDbl = 0.0;
      choice = "";
      notEmpty = new HashSet<>();
    }

    /**
     * @return this
     */
    public Builder minNumber(int minNumber) {
      // Strictly greater than 20: 21 is accepted and 20 throws.
      if (minNumber > 20) {
        this.minNumber = minNumber;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder maxNumber(Integer maxNumber) {
      Objects.requireNonNull(maxNumber);
      // Null is rejected first so that the unboxing comparison cannot throw. 19 passes and 20
      // throws.
      if (maxNumber < 20) {
        this.maxNumber = maxNumber;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder upperBound(Long upperBound) {
      Objects.requireNonNull(upperBound);
      // Inclusive bound: 20 passes and 21 throws.
      if (upperBound <= 20L) {
        this.upperBound = upperBound;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder lowerBound(long lowerBound) {
      // Inclusive lower bound, so 20 is the smallest accepted value.
      if (lowerBound >= 20L) {
        this.lowerBound = lowerBound;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder range(BigInteger range) {
      Objects.requireNonNull(range);
      // Half-open range 5 <= range < 20. 5 and 19 pass, 4 fails the outer test and 20 fails the
      // inner one.
      if (range.compareTo(new BigInteger("5")) >= 0) {
        if (range.compareTo(new BigInteger("20")) < 0) {
          this.range = range;
          return this;
        } else {
          throw new IllegalArgumentException("Constraint violated");
        }
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder unnecessary(int unnecessary) {
      // Any value below 20 passes, including negatives down to Integer.MIN_VALUE.
      if (unnecessary < 20) {
        this.unnecessary = unnecessary;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder negated(int negated) {
      // Accepts 20 and above; 19 throws.
      if (negated >= 20) {
        this.negated = negated;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder single(int single) {
      // Only the exact value 20 is accepted, so this setter can only ever store 20.
      if (single == 20) {
        this.single = single;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder anythingElse(int anythingElse) {
      // Every int except 20 is accepted.
      if (anythingElse != 20) {
        this.anythingElse = anythingElse;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder disjoint(int disjoint) {
      // Only 20, 21 and 23 pass; 22 and every other value throw.
      if (disjoint == 20 || disjoint == 21 || disjoint == 23) {
        this.disjoint = disjoint;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder minDbl(double minDbl) {
      // Written as a negated test, so it accepts values above 20.0 and also NaN, because every
      // comparison with NaN is false. 20.0 itself throws.
      if (!(minDbl <= 20.0)) {
        this.minDbl = minDbl;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder maxDbl(Double maxDbl) {
      Objects.requireNonNull(maxDbl);
      // Plain comparison after unboxing: 19.99 passes, while 20.0 and NaN throw.
      if (maxDbl < 20.0) {
        this.maxDbl = maxDbl;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder upperBoundDbl(BigDecimal upperBoundDbl) {
      Objects.requireNonNull(upperBoundDbl);
      // compareTo ignores scale, so 20.00 counts as equal to 20.0 and passes, while 20.01 throws.
      if (upperBoundDbl.compareTo(new BigDecimal("20.0")) <= 0) {
        this.upperBoundDbl = upperBoundDbl;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder lowerBoundDbl(double lowerBoundDbl) {
      // Negated test: 20.0 and larger pass, as does NaN; 19.9 throws.
      if (!(lowerBoundDbl < 20.0)) {
        this.lowerBoundDbl = lowerBoundDbl;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder choice(String choice) {
      Objects.requireNonNull(choice);
      // Case-sensitive match against exactly two strings, so "A" throws.
      if (choice.equals("a") || choice.equals("b")) {
        this.choice = choice;
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder notEmpty(Set<String> notEmpty) {
      Objects.requireNonNull(notEmpty);
      // An empty set throws. The accepted set is copied, so later changes to the caller's set do
      // not reach the builder.
      if (notEmpty.size() > 0) {
        this.notEmpty = new HashSet<>();
        this.notEmpty.addAll(notEmpty);
        return this;
      } else {
        throw new IllegalArgumentException("Constraint violated");
      }
    }

    /**
     * @return this
     */
    public Builder addNotEmpt(String notEmpt) {
      // Adds without the non-empty rule, so elements can be added one by one starting from the
      // empty default set. A duplicate leaves the HashSet unchanged.
      Objects.requireNonNull(notEmpt);
      this.notEmpty.add(notEmpt);
      return this;
    }

    public Builder ifThen(boolean condition, Consumer<Builder> consumer) {
      // Runs the consumer only when the condition is true. Either way it returns this for
      // chaining.
      if (condition) {
        consumer.accept(this);
        return this;
      } else {
        return this;
      }
    }

    public Builder ifThen(Supplier<Boolean> condition, Consumer<Builder> consumer) {
      // The condition is read once per call. A supplier returning null throws NullPointerException
      // when unboxed.
      if (condition.get()) {
        consumer.accept(this);
        return this;
      } else {
        return this;
      }
    }

    public WithConstraint build() {
      // These checks guard only the reference fields. Set contents are not re-validated, so a
      // notEmpty left at its empty default still builds.
      Objects.requireNonNull(maxNumber);
      Objects.requireNonNull(upperBound);
      Objects.requireNonNull(range);
      Objects.requireNonNull(maxDbl);
      Objects.requireNonNull(upperBoundDbl);
      Objects.requireNonNull(choice);
      Objects.requireNonNull(notEmpty);
      // Copies notEmpty again, so that calling addNotEmpt on this builder after build leaves
      // objects already built unchanged.
      return new WithConstraint(minNumber, maxNumber, upperBound, lowerBound, range, unnecessary,
          negated, single, anythingElse, disjoint, minDbl, maxDbl, upperBoundDbl, lowerBoundDbl,
          choice, Collections.unmodifiableSet(new HashSet<>(notEmpty)));
    }

    /**
     * @param consumer the consumer to be applied to this
     * @return this
     */
    public Builder apply(Consumer<Builder> consumer) {
      // Runs the consumer on this builder unconditionally, which lets a caller group several
      // setter calls. Exceptions thrown by those setters propagate out of apply.
      consumer.accept(this);
      return this;
    }
  }
}
