/*
 * Immutable wrapper around an ordered list of PredicateDesc values, built step by step through a
 * Builder that never alters a list another builder already holds. Each addPredicate or predicates
 * call yields a builder over a new list, and build() exposes that list through an unmodifiable
 * view. toString, hashCode and equals all delegate to the list.
 */
package com.gallenia.specky.constraint.model.test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class NFDisjointPredicates {

    private final List<PredicateDesc> predicates;

    private NFDisjointPredicates(final List<PredicateDesc> predicates) {
        this.predicates = predicates;
    }

    public static Builder builder() {
        return new Builder(new ArrayList<>());
    }

    /**
     * Callers get UnsupportedOperationException if they try to add or remove through this list.
     */
    public List<PredicateDesc> getPredicates() {
        return predicates;
    }

    @Override
    public String toString() {
        return "NFDisjointPredicates[predicates=" + predicates + "]";
    }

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
        final NFDisjointPredicates other = (NFDisjointPredicates) o;
        return predicates.equals(other.predicates);
    }

    public static final class Builder {

        private List<PredicateDesc> predicates;

        private Builder(final List<PredicateDesc> predicates) {
            this.predicates = predicates;
        }

        public Builder predicates(final List<PredicateDesc> newPredicates) {
            Objects.requireNonNull(newPredicates);
            predicates = new ArrayList<>();
            // Copies the argument, so the builder does not track later edits to newPredicates;
            // this builder and the returned one both end up holding the copy.
            predicates.addAll(newPredicates);
            return new Builder(predicates);
        }

        /**
         * A null predicate throws NullPointerException before any copy is made; otherwise the
         * returned builder has one more element than this one.
         */
        public Builder addPredicate(final PredicateDesc predicate) {
            Objects.requireNonNull(predicate);
            final List<PredicateDesc> newPredicates = new ArrayList<>();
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

        /**
         * The list is never null here, since every path assigns a new ArrayList.
         */
        public NFDisjointPredicates build() {
            Objects.requireNonNull(predicates);
            return new NFDisjointPredicates(Collections.unmodifiableList(predicates));
        }

    }
}
