/*
 * Checks the spec model: a SpecDesc holds import types, implementations, abstract types and types,
 * and each type holds supertypes and property descriptions. A helper builds one spec with a type,
 * a value that redeclares the type's number property with a default, and a bean with a generic
 * list property. The tests read that spec back, compare specs by their default code and probe the
 * builders. They expect add methods to return a new builder and leave the receiver unchanged, list
 * setters to copy their input, built lists to be unmodifiable and required fields to refuse null.
 */
package com.gallenia.specky.model.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.squareup.javapoet.CodeBlock;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SpecDescTest {

    /**
     * The default is passed through as given, so null leaves the property without one.
     */
    private static PropertyDesc number(final CodeBlock defaultValue) {
        return PropertyDesc.builder().name("number").type("int").defaultValue(defaultValue).build();
    }

    private static SpecDesc spec(final CodeBlock defaultValue) {
        // The abstract type's number has no default; the value below declares the same property
        // with one and names the type as its supertype.
        final AbstractTypeDesc type = AbstractTypeDesc.builder()
            .packageName("com.example")
            .name("TypeWithDefault")
            .addPropertie(number(null))
            .build();
        final ValueDesc value = ValueDesc.builder()
            .packageName("com.example")
            .name("ValueOverridingDefault")
            .addSupertype("TypeWithDefault")
            .addPropertie(number(defaultValue))
            .withModification(true)
            .build();
        final BeanDesc bean = BeanDesc.builder()
            .packageName("com.example")
            .name("NamesBean")
            .addPropertie(PropertyDesc.builder()
                .name("names")
                .type("java.util.List")
                .addTypeParameter("String")
                .optional(true)
                .build())
            .build();
        // The same type object goes in as both an abstract type and a type, which the first test
        // relies on to find those two lists equal.
        return SpecDesc.builder()
            .addImportType("java.util.List")
            .addImplementation(value)
            .addImplementation(bean)
            .addAbstractType(type)
            .addType(type)
            .build();
    }

    @Test
    void specDescribesItsTypesAndTheirProperties() {
        final SpecDesc spec = spec(CodeBlock.of("$L", 10));
        // Implementations keep insertion order, value first and then bean; the bean is read
        // through its TypeDesc view.
        final ImplementationDesc value = spec.getImplementations().get(0);
        final TypeDesc bean = spec.getImplementations().get(1);
        assertEquals(List.of("java.util.List"), spec.getImportTypes());
        assertEquals("ValueOverridingDefault", value.getName());
        assertEquals(List.of("TypeWithDefault"), value.getSupertypes());
        // constructionMethod was never set on the value, yet it reads back as CONSTRUCTOR.
        assertEquals(ConstructionMethod.CONSTRUCTOR, value.getConstructionMethod());
        assertTrue(value.isWithModification());
        // The CodeBlock made from $L with 10 prints as 10.
        assertEquals("10", value.getProperties().get(0).getDefaultValue().toString());
        assertEquals(List.of("String"), bean.getProperties().get(0).getTypeParameters());
        assertNull(spec.getAbstractTypes().get(0).getProperties().get(0).getDefaultValue());
        assertEquals(spec.getAbstractTypes(), spec.getTypes());

        // A spec built with CodeBlock.of("10") is expected to equal one built with $L and 10,
        // while 11 gives an unequal spec.
        final SpecDesc same = spec(CodeBlock.of("10"));
        assertEquals(same, spec);
        assertEquals(same.hashCode(), spec.hashCode());
        assertNotEquals(spec(CodeBlock.of("11")), spec);
    }

    @Test
    void addingReturnsANewBuilderAndLeavesTheOldListAsItWas() {
        final PropertyDesc property = number(null);
        final ValueDesc.Builder value = ValueDesc.builder();
        // The results of the add calls are dropped, and value still builds with empty lists,
        // because each add returns a new builder and leaves this one unchanged.
        value.addPropertie(property).addSupertype("T");
        assertEquals(List.of(), value.build().getProperties());
        assertEquals(List.of(), value.build().getSupertypes());

        final BeanDesc.Builder bean = BeanDesc.builder();
        bean.addPropertie(property).addSupertype("T");
        assertEquals(List.of(), bean.build().getProperties());
        assertEquals(List.of(), bean.build().getSupertypes());

        final AbstractTypeDesc.Builder type = AbstractTypeDesc.builder();
        type.addPropertie(property).addSupertype("T");
        assertEquals(List.of(), type.build().getProperties());
        assertEquals(List.of(), type.build().getSupertypes());

        final SpecDesc.Builder spec = SpecDesc.builder();
        spec.addImportType("T").addImplementation(value.build()).addAbstractType(type.build()).addType(type.build());
        // After the dropped adds, spec still builds the same as a fresh builder.
        assertEquals(SpecDesc.builder().build(), spec.build());

        // The builder kept here already holds K; adding V to it returns another builder, so this
        // one still builds with K alone.
        final PropertyDesc.Builder withKey = PropertyDesc.builder().addTypeParameter("K");
        withKey.addTypeParameter("V");
        assertEquals(List.of("K"), withKey.build().getTypeParameters());
    }

    @Test
    void listsGivenToSettersAreCopiedIntoTheBuiltValue() {
        // Mutable lists go to every setter and are cleared below, yet the built descriptions keep
        // their contents, so the setter or build takes a copy.
        final List<String> names = new ArrayList<>(List.of("T"));
        final List<PropertyDesc> properties = new ArrayList<>(List.of(number(null)));
        final ValueDesc value = ValueDesc.builder().properties(properties).supertypes(names).build();
        final BeanDesc bean = BeanDesc.builder().properties(properties).supertypes(names).build();
        final AbstractTypeDesc type = AbstractTypeDesc.builder().properties(properties).supertypes(names).build();
        // The same names list feeds supertypes, type parameters and import types, so one clear
        // tests all three copies.
        final PropertyDesc property = PropertyDesc.builder().typeParameters(names).build();
        final List<ImplementationDesc> implementations = new ArrayList<>(List.of(value, bean));
        final List<AbstractTypeDesc> abstractTypes = new ArrayList<>(List.of(type));
        final List<TypeDesc> types = new ArrayList<>(List.of(type));
        final SpecDesc spec = SpecDesc.builder()
            .importTypes(names)
            .implementations(implementations)
            .abstractTypes(abstractTypes)
            .types(types)
            .build();
        names.clear();
        properties.clear();
        implementations.clear();
        abstractTypes.clear();
        types.clear();
        // Value, bean and abstract type are checked through TypeDesc, the type they all share.
        for (final TypeDesc described : List.of(value, bean, type)) {
            assertEquals(List.of("T"), described.getSupertypes());
            assertEquals(List.of(number(null)), described.getProperties());
        }
        assertEquals(List.of("T"), property.getTypeParameters());
        assertEquals(List.of("T"), spec.getImportTypes());
        assertEquals(List.of(value, bean), spec.getImplementations());
        assertEquals(List.of(type), spec.getAbstractTypes());
        assertEquals(List.of(type), spec.getTypes());
    }

    @Test
    void builtListsRefuseChanges() {
        // spec(null) builds, so a null default value is accepted.
        final SpecDesc spec = spec(null);
        final ImplementationDesc value = spec.getImplementations().get(0);
        assertThrows(UnsupportedOperationException.class, () -> spec.getImportTypes().add("x"));
        assertThrows(UnsupportedOperationException.class, () -> spec.getTypes().clear());
        assertThrows(UnsupportedOperationException.class, () -> value.getSupertypes().add("x"));
        assertThrows(UnsupportedOperationException.class, () -> value.getProperties().clear());
        // Reaching through the bean's first property shows that its type parameters are
        // unmodifiable too.
        assertThrows(UnsupportedOperationException.class,
            () -> spec.getImplementations().get(1).getProperties().get(0).getTypeParameters().add("x"));
    }

    @Test
    void requiredFieldsRefuseNull() {
        // Each of these throws in the setter before any build, and addType also refuses a null
        // element.
        assertThrows(NullPointerException.class, () -> PropertyDesc.builder().name(null));
        assertThrows(NullPointerException.class, () -> PropertyDesc.builder().type(null));
        assertThrows(NullPointerException.class, () -> ValueDesc.builder().packageName(null));
        // constructionMethod reads back a value when unset, yet it cannot be set to null.
        assertThrows(NullPointerException.class, () -> ValueDesc.builder().constructionMethod(null));
        assertThrows(NullPointerException.class, () -> BeanDesc.builder().name(null));
        assertThrows(NullPointerException.class, () -> BeanDesc.builder().constructionMethod(null));
        assertThrows(NullPointerException.class, () -> AbstractTypeDesc.builder().packageName(null));
        assertThrows(NullPointerException.class, () -> SpecDesc.builder().addType(null));
    }
}
