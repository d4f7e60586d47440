// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;

public final class DeciaEngineExecutionControllerFactory {
    private DeciaEngineExecutionControllerFactory() {
    }

    public interface DeciaController extends ExecutionController {
        boolean stopExecution(RuleInstanceImpl<?> instance, boolean over);
    }
}
