package com.gallenia.specky.model.test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Value holder for a whole specification: import types, implementations, abstract types and types,
 * each kept as a list. It is created only through Builder.
 */
@SuppressWarnings("unused")
public final  class SpecDesc {

    private final List<String> importTypes;

    private final List<ImplementationDesc> implementations;

    private final List<AbstractTypeDesc> abstractTypes;

    private final List<TypeDesc> types;

    /**
     * Stores the lists as given. build() has already checked them for null and wrapped them.
     */
    private SpecDesc(
        List<String> importTypes,
        List<ImplementationDesc> implementations,
        List<AbstractTypeDesc> abstractTypes,
        List<TypeDesc> types
    ) {
        this.importTypes = importTypes;
        this.implementations = implementations;
        this.abstractTypes = abstractTypes;
        this.types = types;
    }

    /**
     * @return A builder for this bean.
     */
    public static Builder builder() {
        // All four lists start empty, so a spec built with no setters is valid and contains
        // nothing. Each call creates fresh lists, so builders never share a starting list.
        return new Builder(
            new ArrayList<>(),
            new ArrayList<>(),
            new ArrayList<>(),
            new ArrayList<>()
        );
    }

    /**
     * @return The property value.
     */
    public List<String> getImportTypes() {
        return importTypes;
    }

    /**
     * @return The property value.
     */
    public List<ImplementationDesc> getImplementations() {
        return implementations;
    }

    /**
     * @return The property value.
     */
    public List<AbstractTypeDesc> getAbstractTypes() {
        return abstractTypes;
    }

    /**
     * @return The property value.
     */
    public List<TypeDesc> getTypes() {
        return types;
    }

    /**
     * @return A string representation.
     */
    public String toString() {
        return "SpecDesc["
            + "importTypes=" + this.importTypes + ", "
            + "implementations=" + this.implementations + ", "
            + "abstractTypes=" + this.abstractTypes + ", "
            + "types=" + this.types
            + "]";
    }

    /**
     * @return A hash code.
     */
    public int hashCode() {
        // Hashes the same four lists that equals compares, so equal specs hash alike.
        return Objects.hash(
            this.importTypes,
            this.implementations,
            this.abstractTypes,
            this.types
        );
    }

    /**
     * @param other The other object.
     * @return True if {@code this} and {@code other} represent the same value.
     */
    public boolean equals(final Object other) {
        // The same reference is equal without any list comparison.
        if (other == this) {
            return true;
        }
        // This requires an exact class match rather than instanceof.
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        final SpecDesc that = (SpecDesc) other;
        // All four lists are non-null after build(), so they are compared directly. List equality
        // depends on element order, so the same items in a different order are not equal.
        return (this.importTypes.equals(that.importTypes)
            && this.implementations.equals(that.implementations)
            && this.abstractTypes.equals(that.abstractTypes)
            && this.types.equals(that.types));
    }

    /**
     * Builder class for SpecDesc instances.
     */
    public static final class Builder {

        private List<String> importTypes;

        private List<ImplementationDesc> implementations;

        private List<AbstractTypeDesc> abstractTypes;

        private List<TypeDesc> types;

        /**
         * Every setter ends by creating a builder through this constructor.
         */
        private Builder(
            final List<String> importTypes,
            final List<ImplementationDesc> implementations,
            final List<AbstractTypeDesc> abstractTypes,
            final List<TypeDesc> types
        ) {
            this.importTypes = importTypes;
            this.implementations = implementations;
            this.abstractTypes = abstractTypes;
            this.types = types;
        }

        /**
         * Set the importTypes property.
         *
         * @param importTypes Fully qualified import types
         * @return A new builder.
         */
        public Builder importTypes(final List<String> importTypes) {
            // Only a null list is rejected. Null elements are not checked.
            Objects.requireNonNull(importTypes);
            this.importTypes = new ArrayList<>();
            this.importTypes.addAll(importTypes);
            return new Builder(
                this.importTypes,
                implementations,
                abstractTypes,
                types
            );
        }

        /**
         * Add an item to the importType property.
         *
         * @param importType Fully qualified import type
         * @return A new builder.
         */
        public Builder addImportType(final String importType) {
            // The list is copied before the item is added, so the builder this was called on keeps
            // its old list. Example: from [x], adding y returns [x, y] while the original still
            // holds [x].
            Objects.requireNonNull(importType);
            final List<String> importTypes = new ArrayList<>();
            importTypes.addAll(this.importTypes);
            importTypes.add(importType);
            return new Builder(
                importTypes,
                implementations,
                abstractTypes,
                types
            );
        }

        /**
         * Set the implementations property.
         *
         * @param implementations Implementations
         * @return A new builder.
         */
        public Builder implementations(final List<ImplementationDesc> implementations) {
            // Only a null list is rejected. Null elements are not checked.
            Objects.requireNonNull(implementations);
            this.implementations = new ArrayList<>();
            this.implementations.addAll(implementations);
            return new Builder(
                importTypes,
                this.implementations,
                abstractTypes,
                types
            );
        }

        /**
         * Add an item to the implementation property.
         *
         * @param implementation Implementation
         * @return A new builder.
         */
        public Builder addImplementation(final ImplementationDesc implementation) {
            // Copy-then-add keeps earlier builders' implementations unchanged. Null items are
            // rejected.
            Objects.requireNonNull(implementation);
            final List<ImplementationDesc> implementations = new ArrayList<>();
            implementations.addAll(this.implementations);
            implementations.add(implementation);
            return new Builder(
                importTypes,
                implementations,
                abstractTypes,
                types
            );
        }

        /**
         * Set the abstractTypes property.
         *
         * @param abstractTypes Abstract types, including interfaces
         * @return A new builder.
         */
        public Builder abstractTypes(final List<AbstractTypeDesc> abstractTypes) {
            // Only a null list is rejected. Null elements are not checked.
            Objects.requireNonNull(abstractTypes);
            this.abstractTypes = new ArrayList<>();
            this.abstractTypes.addAll(abstractTypes);
            return new Builder(
                importTypes,
                implementations,
                this.abstractTypes,
                types
            );
        }

        /**
         * Add an item to the abstractType property.
         *
         * @param abstractType Abstract type or interface
         * @return A new builder.
         */
        public Builder addAbstractType(final AbstractTypeDesc abstractType) {
            // Copy-then-add keeps earlier builders' abstract types unchanged. Null items are
            // rejected.
            Objects.requireNonNull(abstractType);
            final List<AbstractTypeDesc> abstractTypes = new ArrayList<>();
            abstractTypes.addAll(this.abstractTypes);
            abstractTypes.add(abstractType);
            return new Builder(
                importTypes,
                implementations,
                abstractTypes,
                types
            );
        }

        /**
         * Set the types property.
         *
         * @param types Types
         * @return A new builder.
         */
        public Builder types(final List<TypeDesc> types) {
            // Only a null list is rejected. Null elements are not checked.
            Objects.requireNonNull(types);
            this.types = new ArrayList<>();
            this.types.addAll(types);
            return new Builder(
                importTypes,
                implementations,
                abstractTypes,
                this.types
            );
        }

        /**
         * Add an item to the type property.
         *
         * @param type A type
         * @return A new builder.
         */
        public Builder addType(final TypeDesc type) {
            // Copy-then-add keeps earlier builders' types unchanged. Null items are rejected.
            Objects.requireNonNull(type);
            final List<TypeDesc> types = new ArrayList<>();
            types.addAll(this.types);
            types.add(type);
            return new Builder(
                importTypes,
                implementations,
                abstractTypes,
                types
            );
        }

        /**
         * Applies {@code function} if {@code condition}.
         *
         * @param condition A condition.
         * @return A new builder if {@code function} was applied, else this builder.
         */
        @SuppressWarnings("unchecked")
        public Builder ifThen(boolean condition, Function<Builder, Builder> function) {
            // When the condition is false the same builder is returned, so the chain continues
            // unchanged.
            if (condition) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        /**
         * Applies {@code function} if {@code condition}.
         *
         * @param condition A condition.
         * @return A new builder if {@code function} was applied, else this builder.
         */
        @SuppressWarnings("unchecked")
        public Builder ifThen(Supplier<Boolean> condition, Function<Builder, Builder> function) {
            // The supplier is called exactly once. A null Boolean from it throws
            // NullPointerException on unboxing.
            if (condition.get()) {
                return function.apply(this);
            } else {
                return this;
            }
        }

        /**
         * Applies {@code function}.
         *
         * @param function A function.
         * @return The value of {@code function} with {@code this} as an argument.
         */
        public Builder apply(Function<Builder, Builder> function) {
            // The function's result, not this builder, carries the chain on.
            return function.apply(this);
        }

        /**
         * Build an instance of the bean.
         *
         * @return A specification description.
         */
        public SpecDesc build() {
            // Fails fast with NullPointerException if any list is null. Empty lists are accepted.
            Objects.requireNonNull(this.importTypes);
            Objects.requireNonNull(this.implementations);
            Objects.requireNonNull(this.abstractTypes);
            Objects.requireNonNull(this.types);
            // Each list is wrapped in a read-only view, so the getters cannot be used to change
            // them.
            return new SpecDesc(
                Collections.unmodifiableList(this.importTypes),
                Collections.unmodifiableList(this.implementations),
                Collections.unmodifiableList(this.abstractTypes),
                Collections.unmodifiableList(this.types)
            );
        }
    }
}
