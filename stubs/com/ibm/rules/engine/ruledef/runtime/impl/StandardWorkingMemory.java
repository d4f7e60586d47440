// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;

import java.util.ArrayList;
import java.util.Collection;

/** The objects of one execution; the rules of this project match no object, so it has no levels to keep. */
public class StandardWorkingMemory extends ArrayList<Object> {
    public static StandardWorkingMemory createWorkingMemory(Collection<Object> objects, EqualityUsageService equality) {
        StandardWorkingMemory memory = new StandardWorkingMemory();
        if (objects != null) {
            memory.addAll(objects);
        }
        return memory;
    }

    public Collection<Object> getWorkingMemory() {
        return this;
    }

    public void decLevel() {
    }
}
