// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.RuleGroup: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime;

import java.util.List;

public class RuleGroup {
    private final List<? extends Rule<?>> rules;

    public RuleGroup(List<? extends Rule<?>> rules) {
        this.rules = rules;
    }
}
