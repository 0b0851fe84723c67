package com.gallenia.specky.model.test;

import com.gallenia.specky.constraint.model.test.NFConjoinedDisjointPredicates;
import com.squareup.javapoet.CodeBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Value holder describing one property, created only through Builder. Name, type and type
 * parameters are required. Default value, constraint and description may be null.
 */
@SuppressWarnings("unused")
public final  class PropertyDesc {

    private final String name;

    private final String type;

    private final List<String> typeParameters;

    private final boolean optional;

    private final boolean override;

    private final CodeBlock defaultValue;

    private final NFConjoinedDisjointPredicates constraint;

    private final String description;

    /**
     * Stores the arguments as given. build() has already checked the required fields and wrapped
     * the type parameter list.
     */
    private PropertyDesc(
        String name,
        String type,
        List<String> typeParameters,
        boolean optional,
        boolean override,
        CodeBlock defaultValue,
        NFConjoinedDisjointPredicates constraint,
        String description
    ) {
        this.name = name;
        this.type = type;
        this.typeParameters = typeParameters;
        this.optional = optional;
        this.override = override;
        this.defaultValue = defaultValue;
        this.constraint = constraint;
        this.description = description;
    }

    /**
     * @return A builder for this bean.
     */
    public static Builder builder() {
        // Name and type start non-null, so build() succeeds without setting them. Both flags start
        // false. Default value, constraint and description start null, meaning they are absent.
        // Each call creates a fresh empty type parameter list.
        return new Builder(
            "",
            "",
            new ArrayList<>(),
            false,
            false,
            null,
            null,
            null
        );
    }

    /**
     * @return The property value.
     */
    public String getName() {
        return name;
    }

    /**
     * @return The property value.
     */
    public String getType() {
        return type;
    }

    /**
     * @return The property value.
     */
    public List<String> getTypeParameters() {
        return typeParameters;
    }

    /**
     * @return The property value.
     */
    public boolean isOptional() {
        return optional;
    }

    /**
     * @return The property value.
     */
    public boolean isOverride() {
        return override;
    }

    /**
     * @return The property value.
     */
    public CodeBlock getDefaultValue() {
        return defaultValue;
    }

    /**
     * @return The property value.
     */
    public NFConjoinedDisjointPredicates getConstraint() {
        return constraint;
    }

    /**
     * @return The property value.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return A string representation.
     */
    public String toString() {
        return "PropertyDesc["
            + "name=" + this.name + ", "
            + "type=" + this.type + ", "
            + "typeParameters=" + this.typeParameters + ", "
            + "optional=" + this.optional + ", "
            + "override=" + this.override + ", "
            + "defaultValue=" + this.defaultValue + ", "
            + "constraint=" + this.constraint + ", "
            + "description=" + this.description
            + "]";
    }

    /**
     * @return A hash code.
     */
    public int hashCode() {
        // Hashes exactly the fields that equals compares. Objects.hash accepts the null default
        // value, constraint and description.
        return Objects.hash(
            this.name,
            this.type,
            this.typeParameters,
            this.optional,
            this.override,
            this.defaultValue,
            this.constraint,
            this.description
        );
    }

    /**
     * @param other The other object.
     * @return True if {@code this} and {@code other} represent the same value.
     */
    public boolean equals(final Object other) {
        // The same reference is equal without any field comparison.
        if (other == this) {
            return true;
        }
        // This requires an exact class match rather than instanceof.
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        final PropertyDesc that = (PropertyDesc) other;
        // Name, type and type parameters are non-null after build(), so they are compared
        // directly. The flags use ==. Default value, constraint and description may be null and
        // are compared null-safely: two nulls are equal, and null never equals a value.
        return (this.name.equals(that.name)
            && this.type.equals(that.type)
            && this.typeParameters.equals(that.typeParameters)
            && (this.optional == that.optional)
            && (this.override == that.override)
            && ((this.defaultValue == null && that.defaultValue == null)
            || (this.defaultValue != null && this.defaultValue.equals(that.defaultValue)))
            && ((this.constraint == null && that.constraint == null)
            || (this.constraint != null && this.constraint.equals(that.constraint)))
            && ((this.description == null && that.description == null)
            || (this.description != null && this.description.equals(that.description))));
    }

    /**
     * Builder class for PropertyDesc instances.
     */
    public static final class Builder {

        private String name;

        private String type;

        private List<String> typeParameters;

        private boolean optional;

        private boolean override;

        private CodeBlock defaultValue;

        private NFConjoinedDisjointPredicates constraint;

        private String description;

        /**
         * Every setter ends by creating a builder through this constructor.
         */
        private Builder(
            final String name,
            final String type,
            final List<String> typeParameters,
            final boolean optional,
            final boolean override,
            final CodeBlock defaultValue,
            final NFConjoinedDisjointPredicates constraint,
            final String description
        ) {
            this.name = name;
            this.type = type;
            this.typeParameters = typeParameters;
            this.optional = optional;
            this.override = override;
            this.defaultValue = defaultValue;
            this.constraint = constraint;
            this.description = description;
        }

        /**
         * Set the name property.
         *
         * @param name Name
         * @return A new builder.
         */
        public Builder name(final String name) {
            // Name is required, so null fails here with NullPointerException.
            Objects.requireNonNull(name);
            this.name = name;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the type property.
         *
         * @param type Type
         * @return A new builder.
         */
        public Builder type(final String type) {
            // Type is required. Null is rejected at this call rather than at build().
            Objects.requireNonNull(type);
            this.type = type;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the typeParameters property.
         *
         * @param typeParameters Type parameters
         * @return A new builder.
         */
        public Builder typeParameters(final List<String> typeParameters) {
            // Only a null list is rejected. Null elements are not checked.
            Objects.requireNonNull(typeParameters);
            this.typeParameters = new ArrayList<>();
            this.typeParameters.addAll(typeParameters);
            return new Builder(
                name,
                type,
                this.typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Add an item to the typeParameter property.
         *
         * @param typeParameter Type parameter
         * @return A new builder.
         */
        public Builder addTypeParameter(final String typeParameter) {
            // The list is copied before the parameter is added, so the builder this was called on
            // keeps its old list. Example: from [K], adding V returns [K, V] while the original
            // still holds [K].
            Objects.requireNonNull(typeParameter);
            final List<String> typeParameters = new ArrayList<>();
            typeParameters.addAll(this.typeParameters);
            typeParameters.add(typeParameter);
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the optional property.
         *
         * @param optional Optional
         * @return A new builder.
         */
        public Builder optional(final boolean optional) {
            // A primitive flag with no null case. Its default is false.
            this.optional = optional;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the override property.
         *
         * @param override Override
         * @return A new builder.
         */
        public Builder override(final boolean override) {
            // A primitive flag with no null case. Its default is false.
            this.override = override;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the defaultValue property.
         *
         * @param defaultValue Default value
         * @return A new builder.
         */
        public Builder defaultValue(final CodeBlock defaultValue) {
            // Optional, so null is accepted and means no default value.
            this.defaultValue = defaultValue;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the constraint property.
         *
         * @param constraint Constraint
         * @return A new builder.
         */
        public Builder constraint(final NFConjoinedDisjointPredicates constraint) {
            // Optional, so null is accepted and means no constraint.
            this.constraint = constraint;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
            );
        }

        /**
         * Set the description property.
         *
         * @param description Description
         * @return A new builder.
         */
        public Builder description(final String description) {
            // Optional, so null is accepted.
            this.description = description;
            return new Builder(
                name,
                type,
                typeParameters,
                optional,
                override,
                defaultValue,
                constraint,
                description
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
         * @return The value of {@code function} with {@code this} as a parameter.
         */
        public Builder apply(Function<Builder, Builder> function) {
            // The function's result, not this builder, carries the chain on.
            return function.apply(this);
        }

        /**
         * Build an instance of the bean.
         *
         * @return A property description.
         */
        public PropertyDesc build() {
            // Fails fast with NullPointerException if a required field is null. Default value,
            // constraint and description are not checked.
            Objects.requireNonNull(this.name);
            Objects.requireNonNull(this.type);
            Objects.requireNonNull(this.typeParameters);
            // Type parameters are wrapped in a read-only view, so the getter cannot be used to
            // change them.
            return new PropertyDesc(
                this.name,
                this.type,
                Collections.unmodifiableList(this.typeParameters),
                this.optional,
                this.override,
                this.defaultValue,
                this.constraint,
                this.description
            );
        }
    }
}
