// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.internal.EngineDefinition: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.internal;

import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;

public interface EngineDefinition {
    EngineSignature getSignature();

    <E extends Engine> E createEngine(EngineService... services);

    <E extends Engine> E createEngine();
}
