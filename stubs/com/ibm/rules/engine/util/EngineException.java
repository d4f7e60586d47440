// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.util.EngineException: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.util;

public class EngineException extends RuntimeException {
    public EngineException(String message) {
        super(message);
    }

    public EngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
