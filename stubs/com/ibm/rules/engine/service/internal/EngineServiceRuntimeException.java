// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.service.internal.EngineServiceRuntimeException: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.service.internal;

import com.ibm.rules.engine.util.EngineException;

public class EngineServiceRuntimeException extends EngineException {
    public EngineServiceRuntimeException(String message, Exception cause) {
        super(message + cause, cause);
    }
}
