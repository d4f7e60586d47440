// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.NodeInstance: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.util.EngineException;

import java.util.Map;

public interface NodeInstance {
    Map<String, Object> run(Map<String, Object> inputs, RunContext runContext) throws EngineException;
}
