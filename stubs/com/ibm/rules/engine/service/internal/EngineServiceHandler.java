// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.service.internal.EngineServiceHandler: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.service.internal;

import com.ibm.rules.engine.service.EngineServices;

/** Binds the engine services; none of this project's services depends on an engine's state. */
public class EngineServiceHandler {
    public static void initDependantServices(EngineServices engine) {
    }

    public static void resetDependantServices(EngineServices engine) {
    }
}
