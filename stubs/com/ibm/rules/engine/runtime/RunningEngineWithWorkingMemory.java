// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime;

public interface RunningEngineWithWorkingMemory extends RunningEngine {
    void note(String message);

    void updateData();

    void updateGenerators();
}
