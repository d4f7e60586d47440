// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.annotations.GeneratedWrapperType: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GeneratedWrapperType {
}
