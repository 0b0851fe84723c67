/*
 * Builds a person once through a value builder and once through bean setters, then prints both and
 * whether the value equals the bean. It then shows WithConstraint's builder refusing a value at
 * the setter, followed by a build whose values stay inside their rules. Last, it builds and prints
 * a hand-made description of a value type with an int property that defaults to 10.
 */
package com.gallenia.example;

import com.example.WithConstraint;
import com.gallenia.readme.PersonBean;
import com.gallenia.readme.PersonValue;
import com.gallenia.specky.model.test.PropertyDesc;
import com.gallenia.specky.model.test.ValueDesc;
import com.squareup.javapoet.CodeBlock;

import java.math.BigInteger;

/**
 * Uses the library as a caller would and prints what comes back.
 */
public class Example {

    public static void main(final String[] args) {
        final PersonValue value = PersonValue.builder()
            .name("Ada")
            .birthTimestamp(1815L)
            .build();
        final PersonBean bean = new PersonBean();
        bean.setName("Ada");
        bean.setBirthTimestamp(1815L);
        System.out.println(value);
        System.out.println(bean);
        // PersonTest expects a value and a bean with the same fields not to be equal, so this
        // prints false.
        System.out.println("value equals bean: " + value.equals(bean));

        // The setter itself throws for 20, so no build call is needed to see the refusal; 21 below
        // is the smallest whole number it accepts.
        try {
            WithConstraint.builder().minNumber(20);
        } catch (IllegalArgumentException e) {
            System.out.println("minNumber(20) refused: " + e.getMessage());
        }
        final WithConstraint constrained = WithConstraint.builder()
            .minNumber(21)
            .range(BigInteger.valueOf(5))
            .choice("a")
            .addNotEmpt("x")
            .build();
        System.out.println(constrained);

        final ValueDesc desc = ValueDesc.builder()
            .packageName("com.example")
            .name("ValueOverridingDefault")
            .addPropertie(PropertyDesc.builder()
                .name("number")
                .type("int")
                .defaultValue(CodeBlock.of("$L", 10))
                .build())
            .build();
        System.out.println(desc);
    }
}
