// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;

public interface ExecutionController {
    String getStopMessage(RuleInstanceImpl<?> instance);
}
