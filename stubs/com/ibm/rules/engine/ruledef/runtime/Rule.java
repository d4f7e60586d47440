// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.Rule: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime;

import java.util.List;

public interface Rule<P> {
    String getName();

    List<RuleAction> getRuleActions();
}
