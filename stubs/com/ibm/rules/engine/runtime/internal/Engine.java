// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.internal.Engine: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.internal;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;

public interface Engine {
    EngineInput createInput(RunContext runContext);

    EngineOutput execute(EngineInput input);
}
