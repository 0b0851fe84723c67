package com.gallenia.specky.model.test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Value holder describing an abstract type. It can only be created through Builder because the
 * constructor is private. build() ensures that package name, name and both lists are non-null.
 */
@SuppressWarnings("unused")
public final  class AbstractTypeDesc implements TypeDesc {

    private final String licence;

    private final String author;

    private final String packageName;

    private final String name;

    private final List<PropertyDesc> properties;

    private final List<String> supertypes;

    private final String description;

    /**
     * Stores the arguments as given. build() has already checked the required fields and wrapped
     * the lists.
     */
    private AbstractTypeDesc(
        String licence,
        String author,
        String packageName,
        String name,
        List<PropertyDesc> properties,
        List<String> supertypes,
        String description
    ) {
        this.licence = licence;
        this.author = author;
        this.packageName = packageName;
        this.name = name;
        this.properties = properties;
        this.supertypes = supertypes;
        this.description = description;
    }

    /**
     * @return A builder for this bean.
     */
    public static Builder builder() {
        // Licence, author and description start null and are optional. Package name and name start
        // non-null, so build() succeeds even if neither is set. Each call creates fresh empty
        // lists, so two builders never share a starting list.
        return new Builder(
            null,
            null,
            "",
            "",
            new ArrayList<>(),
            new ArrayList<>(),
            null
        );
    }

    /**
     * @return The property value.
     */
    public String getLicence() {
        return licence;
    }

    /**
     * @return The property value.
     */
    public String getAuthor() {
        return author;
    }

    /**
     * @return The property value.
     */
    public String getPackageName() {
        return packageName;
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
    public List<PropertyDesc> getProperties() {
        return properties;
    }

    /**
     * @return The property value.
     */
    public List<String> getSupertypes() {
        return supertypes;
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
        return "AbstractTypeDesc["
            + "licence=" + this.licence + ", "
            + "author=" + this.author + ", "
            + "packageName=" + this.packageName + ", "
            + "name=" + this.name + ", "
            + "properties=" + this.properties + ", "
            + "supertypes=" + this.supertypes + ", "
            + "description=" + this.description
            + "]";
    }

    /**
     * @return A hash code.
     */
    public int hashCode() {
        // Objects.hash accepts the null optional fields. It hashes the same fields that equals
        // compares, which keeps the two consistent.
        return Objects.hash(
            this.licence,
            this.author,
            this.packageName,
            this.name,
            this.properties,
            this.supertypes,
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
        // This requires an exact class match rather than instanceof. Another TypeDesc with
        // identical fields is never equal to this one.
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        final AbstractTypeDesc that = (AbstractTypeDesc) other;
        // Licence, author and description may be null, so they are compared null-safely. Package
        // name, name and the lists are non-null after build(), so they are compared directly.
        return (((this.licence == null && that.licence == null)
            || (this.licence != null && this.licence.equals(that.licence)))
            && ((this.author == null && that.author == null)
            || (this.author != null && this.author.equals(that.author)))
            && this.packageName.equals(that.packageName)
            && this.name.equals(that.name)
            && this.properties.equals(that.properties)
            && this.supertypes.equals(that.supertypes)
            && ((this.description == null && that.description == null)
            || (this.description != null && this.description.equals(that.description))));
    }

    /**
     * Builder class for AbstractTypeDesc instances.
     */
    public static final class Builder {

        private String licence;

        private String author;

        private String packageName;

        private String name;

        private List<PropertyDesc> properties;

        private List<String> supertypes;

        private String description;

        /**
         * Every setter ends by creating a builder through this constructor.
         */
        private Builder(
            final String licence,
            final String author,
            final String packageName,
            final String name,
            final List<PropertyDesc> properties,
            final List<String> supertypes,
            final String description
        ) {
            this.licence = licence;
            this.author = author;
            this.packageName = packageName;
            this.name = name;
            this.properties = properties;
            this.supertypes = supertypes;
            this.description = description;
        }

        /**
         * Set the licence property.
         *
         * @param licence A licence
         * @return A new builder.
         */
        public Builder licence(final String licence) {
            // Licence is optional, so null is accepted and clears any earlier value.
            this.licence = licence;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description
            );
        }

        /**
         * Set the author property.
         *
         * @param author A author
         * @return A new builder.
         */
        public Builder author(final String author) {
            this.author = author;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description
            );
        }

        /**
         * Set the packageName property.
         *
         * @param packageName A package name
         * @return A new builder.
         */
        public Builder packageName(final String packageName) {
            // Package name is required. Null is rejected at this call rather than later at
            // build().
            Objects.requireNonNull(packageName);
            this.packageName = packageName;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description
            );
        }

        /**
         * Set the name property.
         *
         * @param name A name
         * @return A new builder.
         */
        public Builder name(final String name) {
            // Name is required, so null fails here with NullPointerException.
            Objects.requireNonNull(name);
            this.name = name;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description
            );
        }

        /**
         * Set the properties property.
         *
         * @param properties Properties
         * @return A new builder.
         */
        public Builder properties(final List<PropertyDesc> properties) {
            // Only a null list is rejected. Null elements inside it are not checked.
            Objects.requireNonNull(properties);
            this.properties = new ArrayList<>();
            this.properties.addAll(properties);
            return new Builder(
                licence,
                author,
                packageName,
                name,
                this.properties,
                supertypes,
                description
            );
        }

        /**
         * Add an item to the propertie property.
         *
         * @param propertie Property
         * @return A new builder.
         */
        public Builder addPropertie(final PropertyDesc propertie) {
            // The list is copied before the item is added, so the list held by this builder is
            // left unchanged. Example: from a builder holding [p], addPropertie(q) returns a
            // builder with [p, q] while the original still holds [p].
            Objects.requireNonNull(propertie);
            final List<PropertyDesc> properties = new ArrayList<>();
            properties.addAll(this.properties);
            properties.add(propertie);
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description
            );
        }

        /**
         * Set the supertypes property.
         *
         * @param supertypes Supertypes
         * @return A new builder.
         */
        public Builder supertypes(final List<String> supertypes) {
            Objects.requireNonNull(supertypes);
            this.supertypes = new ArrayList<>();
            this.supertypes.addAll(supertypes);
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                this.supertypes,
                description
            );
        }

        /**
         * Add an item to the supertype property.
         *
         * @param supertype An interface or abstract class
         * @return A new builder.
         */
        public Builder addSupertype(final String supertype) {
            // Copy-then-add, so earlier builders in a chain keep their own supertypes. Null items
            // are rejected.
            Objects.requireNonNull(supertype);
            final List<String> supertypes = new ArrayList<>();
            supertypes.addAll(this.supertypes);
            supertypes.add(supertype);
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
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
            // Description is optional, so null is accepted.
            this.description = description;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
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
            // The supplier is called exactly once. If it returns a null Boolean, unboxing throws
            // NullPointerException.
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
            // Lets a reusable step be inserted into a chain. The function's result, not this
            // builder, carries the chain on.
            return function.apply(this);
        }

        /**
         * Build an instance of the bean.
         *
         * @return An abstract type description.
         */
        public AbstractTypeDesc build() {
            // Fails fast with NullPointerException if a required field is null. Licence, author
            // and description are not checked and may be null.
            Objects.requireNonNull(this.packageName);
            Objects.requireNonNull(this.name);
            Objects.requireNonNull(this.properties);
            Objects.requireNonNull(this.supertypes);
            // Lists are wrapped in read-only views, so the getters cannot be used to change them.
            return new AbstractTypeDesc(
                this.licence,
                this.author,
                this.packageName,
                this.name,
                Collections.unmodifiableList(this.properties),
                Collections.unmodifiableList(this.supertypes),
                this.description
            );
        }
    }
}
