// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.service.EngineServices: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.service;

public interface EngineServices {
    <T> T getService(Class<T> kind);
}
