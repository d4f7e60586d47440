// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.impl.StopException: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.util.EngineException;

public class StopException extends EngineException {
    public StopException(String message) {
        super(message);
    }
}
