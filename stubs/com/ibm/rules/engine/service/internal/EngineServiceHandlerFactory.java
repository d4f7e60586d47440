// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.service.internal;

public interface EngineServiceHandlerFactory {
    EngineServiceHandler createServiceHandler(EngineServicesImpl services);
}
