package com.gallenia.specky.model.test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Value holder describing a bean implementation, created only through Builder. On top of the type
 * fields, it carries how instances are constructed and a modification flag.
 */
@SuppressWarnings("unused")
public final  class BeanDesc implements ImplementationDesc {

    private final String licence;

    private final String author;

    private final String packageName;

    private final String name;

    private final List<PropertyDesc> properties;

    private final List<String> supertypes;

    private final String description;

    private final ConstructionMethod constructionMethod;

    private final boolean withModification;

    /**
     * Stores the arguments as given. build() has already checked the required fields and wrapped
     * the lists.
     */
    private BeanDesc(
        String licence,
        String author,
        String packageName,
        String name,
        List<PropertyDesc> properties,
        List<String> supertypes,
        String description,
        ConstructionMethod constructionMethod,
        boolean withModification
    ) {
        this.licence = licence;
        this.author = author;
        this.packageName = packageName;
        this.name = name;
        this.properties = properties;
        this.supertypes = supertypes;
        this.description = description;
        this.constructionMethod = constructionMethod;
        this.withModification = withModification;
    }

    /**
     * @return A builder for this bean.
     */
    public static Builder builder() {
        // Licence, author and description start null. Package name and name start non-null, so
        // build() succeeds without setting them. Construction method defaults to CONSTRUCTOR and
        // withModification to false, so neither has to be set. Each call creates fresh empty
        // lists.
        return new Builder(
            null,
            null,
            "",
            "",
            new ArrayList<>(),
            new ArrayList<>(),
            null,
            ConstructionMethod.CONSTRUCTOR,
            false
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
     * @return The property value.
     */
    public ConstructionMethod getConstructionMethod() {
        return constructionMethod;
    }

    /**
     * @return The property value.
     */
    public boolean isWithModification() {
        return withModification;
    }

    /**
     * @return A string representation.
     */
    public String toString() {
        return "BeanDesc["
            + "licence=" + this.licence + ", "
            + "author=" + this.author + ", "
            + "packageName=" + this.packageName + ", "
            + "name=" + this.name + ", "
            + "properties=" + this.properties + ", "
            + "supertypes=" + this.supertypes + ", "
            + "description=" + this.description + ", "
            + "constructionMethod=" + this.constructionMethod + ", "
            + "withModification=" + this.withModification
            + "]";
    }

    /**
     * @return A hash code.
     */
    public int hashCode() {
        // Hashes exactly the fields that equals compares. The boolean is boxed, and the nullable
        // fields are accepted by Objects.hash.
        return Objects.hash(
            this.licence,
            this.author,
            this.packageName,
            this.name,
            this.properties,
            this.supertypes,
            this.description,
            this.constructionMethod,
            this.withModification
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
        // This requires an exact class match, so an AbstractTypeDesc with the same shared fields
        // is never equal to this one.
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        final BeanDesc that = (BeanDesc) other;
        // Licence, author and description are compared null-safely because they may be null. The
        // other references are compared directly because build() guarantees they are non-null.
        // withModification is a primitive and uses ==.
        return (((this.licence == null && that.licence == null)
            || (this.licence != null && this.licence.equals(that.licence)))
            && ((this.author == null && that.author == null)
            || (this.author != null && this.author.equals(that.author)))
            && this.packageName.equals(that.packageName)
            && this.name.equals(that.name)
            && this.properties.equals(that.properties)
            && this.supertypes.equals(that.supertypes)
            && ((this.description == null && that.description == null)
            || (this.description != null && this.description.equals(that.description)))
            && this.constructionMethod.equals(that.constructionMethod)
            && (this.withModification == that.withModification));
    }

    /**
     * Builder class for BeanDesc instances.
     */
    public static final class Builder {

        private String licence;

        private String author;

        private String packageName;

        private String name;

        private List<PropertyDesc> properties;

        private List<String> supertypes;

        private String description;

        private ConstructionMethod constructionMethod;

        private boolean withModification;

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
            final String description,
            final ConstructionMethod constructionMethod,
            final boolean withModification
        ) {
            this.licence = licence;
            this.author = author;
            this.packageName = packageName;
            this.name = name;
            this.properties = properties;
            this.supertypes = supertypes;
            this.description = description;
            this.constructionMethod = constructionMethod;
            this.withModification = withModification;
        }

        /**
         * Set the licence property.
         *
         * @param licence A licence
         * @return A new builder.
         */
        public Builder licence(final String licence) {
            // Licence is optional, so null is accepted.
            this.licence = licence;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Set the author property.
         *
         * @param author A author
         * @return A new builder.
         */
        public Builder author(final String author) {
            // Author is optional, so null is accepted.
            this.author = author;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Set the packageName property.
         *
         * @param packageName A package name
         * @return A new builder.
         */
        public Builder packageName(final String packageName) {
            // Package name is required. Null is rejected at this call rather than at build().
            Objects.requireNonNull(packageName);
            this.packageName = packageName;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description,
                constructionMethod,
                withModification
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
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Set the properties property.
         *
         * @param properties Properties
         * @return A new builder.
         */
        public Builder properties(final List<PropertyDesc> properties) {
            // Only a null list is rejected. Null elements are not checked.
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
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Add an item to the propertie property.
         *
         * @param propertie Property
         * @return A new builder.
         */
        public Builder addPropertie(final PropertyDesc propertie) {
            // The list is copied before the item is added, so the builder this was called on keeps
            // its old list. Example: from [a], adding b returns [a, b] while the original still
            // holds [a].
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
                description,
                constructionMethod,
                withModification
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
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Add an item to the supertype property.
         *
         * @param supertype An interface or abstract class
         * @return A new builder.
         */
        public Builder addSupertype(final String supertype) {
            // Copy-then-add keeps earlier builders' supertypes unchanged. Null items are rejected.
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
                description,
                constructionMethod,
                withModification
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
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Set the constructionMethod property.
         *
         * @param constructionMethod Construction method
         * @return A new builder.
         */
        public Builder constructionMethod(final ConstructionMethod constructionMethod) {
            // Construction method is required. Null is rejected here so that build() and equals
            // can rely on it being set.
            Objects.requireNonNull(constructionMethod);
            this.constructionMethod = constructionMethod;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description,
                constructionMethod,
                withModification
            );
        }

        /**
         * Set the withModification property.
         *
         * @param withModification With modification
         * @return A new builder.
         */
        public Builder withModification(final boolean withModification) {
            // A primitive flag with no null case. Its default is false.
            this.withModification = withModification;
            return new Builder(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description,
                constructionMethod,
                withModification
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
         * @return A bean description.
         */
        public BeanDesc build() {
            // Fails fast with NullPointerException if a required field is null. Licence, author
            // and description may be null.
            Objects.requireNonNull(this.packageName);
            Objects.requireNonNull(this.name);
            Objects.requireNonNull(this.properties);
            Objects.requireNonNull(this.supertypes);
            Objects.requireNonNull(this.constructionMethod);
            // Lists are wrapped in read-only views, so the getters cannot be used to change them.
            return new BeanDesc(
                this.licence,
                this.author,
                this.packageName,
                this.name,
                Collections.unmodifiableList(this.properties),
                Collections.unmodifiableList(this.supertypes),
                this.description,
                this.constructionMethod,
                this.withModification
            );
        }
    }
}
