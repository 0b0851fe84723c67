/*
 * Immutable description of one comparison: a subject string, a SubjectModifier, a
 * ConstraintOperator and a literal string. Instances come only from Builder.build(), which refuses
 * any null field. builder() starts with an empty subject and literal, IDENTITY as modifier and no
 * operator, so operator(...) must be called before build(). Each setter-style call null-checks its
 * argument, updates this builder and returns a new builder with the same four values. Equality,
 * hash and string form use all four fields.
 */
package com.gallenia.specky.constraint.model.test;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class PredicateDesc {

    private final String subject;
    private final SubjectModifier subjectModifier;
    private final ConstraintOperator operator;
    private final String literal;

    /**
     * Private, so every instance has passed build()'s null checks and equals can call equals on
     * each field directly.
     */
    private PredicateDesc(
            final String subject,
            final SubjectModifier subjectModifier,
            final ConstraintOperator operator,
            final String literal) {
        this.subject = subject;
        this.subjectModifier = subjectModifier;
        this.operator = operator;
        this.literal = literal;
    }

    public static Builder builder() {
        // The operator starts as null, which makes build() throw NullPointerException until
        // operator(...) has been called.
        return new Builder("", SubjectModifier.IDENTITY, null, "");
    }

    public String getSubject() {
        return subject;
    }

    public SubjectModifier getSubjectModifier() {
        return subjectModifier;
    }

    public ConstraintOperator getOperator() {
        return operator;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        // For example, subject "age", IDENTITY, GREATER_THAN and literal "18" give
        // "PredicateDesc[subject=age, subjectModifier=IDENTITY, operator=GREATER_THAN,
        // literal=18]".
        return "PredicateDesc[subject=" + subject
                + ", subjectModifier=" + subjectModifier
                + ", operator=" + operator
                + ", literal=" + literal + "]";
    }

    @Override
    public int hashCode()  {
        return java.util.Objects.hash(subject, subjectModifier, operator, literal);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if ((o == null) || !(getClass().equals(o.getClass()))) {
            return false;
        }
        final PredicateDesc other = (PredicateDesc) o;
        // All four fields must match; the strings compare by content and case, so literal "18"
        // differs from " 18".
        return subject.equals(other.subject)
                && subjectModifier.equals(other.subjectModifier)
                && operator.equals(other.operator)
                && literal.equals(other.literal);
    }

    public static final class Builder {

        private String subject;
        private SubjectModifier subjectModifier;
        private ConstraintOperator operator;
        private String literal;

        private Builder(
                final String subject,
                final SubjectModifier subjectModifier,
                final ConstraintOperator operator,
                final String literal) {
            this.subject = subject;
            this.subjectModifier = subjectModifier;
            this.operator = operator;
            this.literal = literal;
        }

        public Builder subject(final String newSubject) {
            Objects.requireNonNull(newSubject);
            subject = newSubject;
            return new Builder(newSubject, subjectModifier, operator, literal);
        }

        public Builder subjectModifier(final SubjectModifier newSubjectModifier) {
            Objects.requireNonNull(newSubjectModifier);
            subjectModifier = newSubjectModifier;
            return new Builder(subject, newSubjectModifier, operator, literal);
        }

        /**
         * Rejects null, so once set the operator cannot be cleared back to null through the
         * builder.
         */
        public Builder operator(final ConstraintOperator newOperator) {
            Objects.requireNonNull(newOperator);
            operator = newOperator;
            return new Builder(subject, subjectModifier, newOperator, literal);
        }

        public Builder literal(final String newLiteral) {
            Objects.requireNonNull(newLiteral);
            literal = newLiteral;
            return new Builder(subject, subjectModifier, operator, newLiteral);
        }

        /**
         * ifThen(false, f) returns this builder without calling f.
         */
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

        /**
         * Lets a caller pass a reusable step, such as a Function that sets operator and literal
         * together, without breaking the chain.
         */
        public Builder apply(final Function<Builder, Builder> function) {
            return function.apply(this);
        }

        /**
         * Checks all four fields in order; starting from builder(), only the operator can fail
         * here, because the other setters reject null.
         */
        public PredicateDesc build() {
            Objects.requireNonNull(subject);
            Objects.requireNonNull(subjectModifier);
            Objects.requireNonNull(operator);
            Objects.requireNonNull(literal);
            return new PredicateDesc(subject, subjectModifier, operator, literal);
        }

    }
}
