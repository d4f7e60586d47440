// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.EngineData: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime;

import com.ibm.decision.run.RunContext;

public interface EngineData {
    EngineSignature getSignature();

    RunContext getRunContext();

    Object get(String name);

    void put(String name, Object value);

    void update();

    void reset();
}
