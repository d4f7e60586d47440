// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.util.EngineExecutionException: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.util;

import java.util.Arrays;
import java.util.stream.Collectors;

public class EngineExecutionException extends EngineException {
    public EngineExecutionException(Exception cause, Location[] locations) {
        super(cause + Arrays.stream(locations).map(location -> " at " + location.getMessage()).collect(Collectors.joining()), cause);
    }
}
