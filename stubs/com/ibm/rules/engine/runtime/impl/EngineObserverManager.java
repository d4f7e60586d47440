// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.impl.EngineObserverManager: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.RunningEngine;

public interface EngineObserverManager {
    void executionEnded(RunningEngine engine, EngineInput input);
}
