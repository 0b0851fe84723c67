/*
 * Immutable holder of an ordered list of NFDisjointPredicates, created only through its Builder.
 * The builder starts from an empty list; addPredicate and predicates each return a builder over a
 * new list, and build() wraps the current list in an unmodifiable view. Equality and hash compare
 * the lists element by element in order.
 */
package com.gallenia.specky.constraint.model.test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class NFConjoinedDisjointPredicates {

    /**
     * Unmodifiable view set by build(); getPredicates hands this view out directly.
     */
    private final List<NFDisjointPredicates> predicates;

    private NFConjoinedDisjointPredicates(final List<NFDisjointPredicates> predicates) {
        this.predicates = predicates;
    }

    public static Builder builder() {
        return new Builder(new ArrayList<>());
    }

    public List<NFDisjointPredicates> getPredicates() {
        return predicates;
    }

    @Override
    public String toString() {
        return "NFConjoinedDisjointPredicates[predicates=" + predicates + "]";
    }

    /**
     * List hashing and equality depend on order, so lists [a, b] and [b, a] give unequal objects.
     */
    @Override
    public int hashCode()  {
        return java.util.Objects.hash(predicates);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if ((o == null) || !(getClass().equals(o.getClass()))) {
            return false;
        }
        final NFConjoinedDisjointPredicates other = (NFConjoinedDisjointPredicates) o;
        return predicates.equals(other.predicates);
    }

    public static final class Builder {

        private List<NFDisjointPredicates> predicates;

        private Builder(final List<NFDisjointPredicates> predicates) {
            this.predicates = predicates;
        }

        /**
         * Replaces this builder's list with a fresh copy of newPredicates, so later changes to the
         * caller's list do not reach it, and returns a new builder sharing that copy.
         */
        public Builder predicates(final List<NFDisjointPredicates> newPredicates) {
            Objects.requireNonNull(newPredicates);
            predicates = new ArrayList<>();
            predicates.addAll(newPredicates);
            return new Builder(predicates);
        }

        /**
         * Copies the current list plus predicate into a new list; for example, a builder over [a]
         * returns one over [a, b] while the original stays [a].
         */
        public Builder addPredicate(final NFDisjointPredicates predicate) {
            Objects.requireNonNull(predicate);
            final List<NFDisjointPredicates> newPredicates = new ArrayList<>();
            newPredicates.addAll(predicates);
            newPredicates.add(predicate);
            return new Builder(newPredicates);
        }

        public Builder ifThen(final boolean condition, final Function<Builder, Builder> function) {
            if (condition) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        public Builder ifThen(final Supplier<Boolean> condition, final Function<Builder, Builder> function) {
            if (condition.get()) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        public Builder apply(final Function<Builder, Builder> function) {
            return function.apply(this);
        }

        public NFConjoinedDisjointPredicates build() {
            Objects.requireNonNull(predicates);
            return new NFConjoinedDisjointPredicates(Collections.unmodifiableList(predicates));
        }

    }
}
