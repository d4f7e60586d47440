// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.EngineInput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime;

import com.ibm.rules.engine.runtime.impl.AbstractEngineData;

import java.util.Map;

public interface EngineInput {
    EngineData getData();

    default void setParameters(Map<String, Object> parameters) {
        ((AbstractEngineData) getData()).putAll(parameters);
    }
}
