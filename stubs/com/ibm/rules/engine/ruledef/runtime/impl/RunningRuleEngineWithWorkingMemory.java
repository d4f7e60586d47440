// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

public interface RunningRuleEngineWithWorkingMemory extends RuleEngine, RunningEngineWithWorkingMemory {
}
