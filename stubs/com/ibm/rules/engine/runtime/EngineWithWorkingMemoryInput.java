// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime;

import java.util.Collection;

public interface EngineWithWorkingMemoryInput extends EngineInput {
    Collection<Object> getWorkingMemory();
}
