/*
 * Holds an immutable description of a value type (licence, author, package, name, properties,
 * supertypes, description, construction method and a modification flag) that can be created only
 * through its nested Builder. builder() starts from defaults. Each setter or add method returns a
 * fresh Builder carrying the updated values. build() checks the required fields and passes the
 * property and supertype lists on as unmodifiable views. equals and hashCode cover all nine
 * fields, and licence, author and description may be null.
 */
package com.gallenia.specky.model.test;

import static java.util.Objects.requireNonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ValueDesc implements ImplementationDesc {

    private final String licence;
    private final String author;
    private final String packageName;
    private final String name;
    /**
     * Holds the unmodifiable view made by build(). Builders never append to a list after handing
     * it on, because the add methods copy first, so the view's contents stay fixed.
     */
    private final List<PropertyDesc> properties;
    private final List<String> supertypes;
    private final String description;
    private final ConstructionMethod constructionMethod;
    private final boolean withModification;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a null
     * packageName, name, property list, supertype list or construction method.
     */
    private ValueDesc(
            final String licence,
            final String author,
            final String packageName,
            final String name,
            final List<PropertyDesc> properties,
            final List<String> supertypes,
            final String description,
            final ConstructionMethod constructionMethod,
            final boolean withModification) {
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
     * Starts a chain with licence, author and description null, constructionMethod CONSTRUCTOR and
     * withModification false. packageName and name start non-null, so build() succeeds even if
     * they are never set, and both lists start as fresh empty ArrayLists.
     */
    public static Builder builder() {
        return new Builder(
                null,
                null,
                "",
                "",
                new ArrayList<PropertyDesc>(),
                new ArrayList<String>(),
                null,
                ConstructionMethod.CONSTRUCTOR,
                false);
    }

    @Override
    public String getLicence() {
        return licence;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<PropertyDesc> getProperties() {
        return properties;
    }

    @Override
    public List<String> getSupertypes() {
        return supertypes;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public ConstructionMethod getConstructionMethod() {
        return constructionMethod;
    }

    @Override
    public boolean isWithModification() {
        return withModification;
    }

    @Override
    public String toString() {
        return "ValueDesc["
                + "licence="
                + licence
                + ", author="
                + author
                + ", packageName="
                + packageName
                + ", name="
                + name
                + ", properties="
                + properties
                + ", supertypes="
                + supertypes
                + ", description="
                + description
                + ", constructionMethod="
                + constructionMethod
                + ", withModification="
                + withModification
                + ']';
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes withModification and accepts a null licence, author or description,
        // which matches the null handling in equals.
        return Objects.hash(
                licence,
                author,
                packageName,
                name,
                properties,
                supertypes,
                description,
                constructionMethod,
                withModification);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        // Compares classes with getClass rather than instanceof; because ValueDesc is final, the
        // two give the same result here.
        if (other == null || !this.getClass().equals(other.getClass())) {
            return false;
        }
        final ValueDesc that = (ValueDesc) other;
        // Compares licence, author and description null-safely because build() lets them stay
        // null. The other fields are dereferenced directly because build() guarantees them
        // non-null. The lists compare element by element, so property lists [a, b] and [b, a] make
        // two descriptions unequal.
        return
            (licence == null && that.licence == null || licence != null && licence.equals(that.licence))
            && (author == null && that.author == null || author != null && author.equals(that.author))
            && packageName.equals(that.packageName)
            && name.equals(that.name)
            && properties.equals(that.properties)
            && supertypes.equals(that.supertypes)
            && (description == null && that.description == null || description != null && description.equals(that.description))
            && constructionMethod.equals(that.constructionMethod)
            && withModification == that.withModification;
    }
    /**
     * Builder for creating instances for {@link ValueDesc}.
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
         * Stores the list references as given, without copying; each caller inside the builder
         * passes either the previous list or a freshly built one.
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
                final boolean withModification) {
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
         * Like the other plain setters, this writes the value into the current builder and then
         * returns a new builder with the same state. A builder kept from earlier in a chain
         * therefore sees the change too.
         */
        public Builder licence(final String licence) {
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
                    withModification);
        }

        public Builder author(final String author) {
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
                    withModification);
        }

        public Builder packageName(final String packageName) {
            // Rejects null at once, so the NullPointerException points at this setter call rather
            // than at build().
            requireNonNull(packageName);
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
                    withModification);
        }

        public Builder name(final String name) {
            requireNonNull(name);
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
                    withModification);
        }

        /**
         * The new builder is handed the copy this builder keeps, not the list passed in.
         */
        public Builder properties(final List<PropertyDesc> properties) {
            requireNonNull(properties);
            // The fresh ArrayList detaches the builder from the caller's list, so later changes to
            // the argument do not alter this builder or any ValueDesc built from it.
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
                    withModification);
        }

        /**
         * Unlike the plain setters, this leaves the current builder's list untouched: it copies
         * the current properties, appends one, and gives the copy only to the new builder. For
         * example, a builder holding [a] that calls addPropertie(b) still holds [a], while the
         * returned builder holds [a, b].
         */
        public Builder addPropertie(final PropertyDesc propertie) {
            requireNonNull(propertie);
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
                    withModification);
        }

        /**
         * Shares the list the same way properties() does: this builder and the returned one hold
         * the same freshly copied list, and later changes to the caller's list do not reach the
         * build.
         */
        public Builder supertypes(final List<String> supertypes) {
            requireNonNull(supertypes);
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
                    withModification);
        }

        /**
         * Copies before appending, so a ValueDesc already built from this builder keeps its
         * supertypes unchanged, even though it holds only a view of the builder's list.
         */
        public Builder addSupertype(final String supertype) {
            requireNonNull(supertype);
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
                    withModification);
        }

        /**
         * Accepts null, unlike packageName and name, because equals and the getters allow a
         * missing description.
         */
        public Builder description(final String description) {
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
                    withModification);
        }

        public Builder constructionMethod(final ConstructionMethod constructionMethod) {
            requireNonNull(constructionMethod);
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
                    withModification);
        }

        public Builder withModification(final boolean withModification) {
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
                    withModification);
        }

        /**
         * Returns this builder unchanged when condition is false, which lets optional steps stay
         * inside one chain.
         */
        public Builder ifThen(final boolean condition, final Function<Builder, Builder> function) {
            return condition ? function.apply(this) : this;
        }

        /**
         * Evaluates the supplier exactly once, at this call; a null Boolean from it fails on
         * unboxing with a NullPointerException.
         */
        public Builder ifThen(final Supplier<Boolean> condition, final Function<Builder, Builder> function) {
            return condition.get() ? function.apply(this) : this;
        }

        /**
         * Passes this builder to function and returns whatever builder it yields, for example
         * after a shared group of setter calls.
         */
        public Builder apply(final Function<Builder, Builder> function) {
            return function.apply(this);
        }

        /**
         * Builds instances of {@link ValueDesc}.
         *
         * @return The created instance of {@link ValueDesc}.
         * @throws NullPointerException if packageName is null.
         * @throws NullPointerException if name is null.
         * @throws NullPointerException if properties is null.
         * @throws NullPointerException if supertypes is null.
         * @throws NullPointerException if constructionMethod is null.
         */
        public ValueDesc build() {
            requireNonNull(packageName);
            requireNonNull(name);
            requireNonNull(properties);
            requireNonNull(supertypes);
            requireNonNull(constructionMethod);
            // unmodifiableList wraps the lists without copying them, so the getters return lists
            // that throw UnsupportedOperationException on any attempt to modify them.
            return new ValueDesc(
                    licence,
                    author,
                    packageName,
                    name,
                    Collections.unmodifiableList(properties),
                    Collections.unmodifiableList(supertypes),
                    description,
                    constructionMethod,
                    withModification);
        }
    }
}
