// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.runtime.RunningEngine;

public interface RuleEngineObserverManager {
    void ruleExecutionStarted(RunningEngine engine, RuleInstanceImpl<?> instance);

    void ruleExecutionEnded(RunningEngine engine, RuleInstanceImpl<?> instance);

    void exceptionAutomaticallyHandledInCondition(RunningEngine engine, Exception exception);
}
