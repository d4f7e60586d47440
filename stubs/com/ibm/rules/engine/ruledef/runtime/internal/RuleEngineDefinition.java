// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;

import java.util.List;

public interface RuleEngineDefinition extends EngineDefinition {
    RuleGroupFactory getRuleGroupFactory();

    Rule getRule(String name);

    List<Rule> getRules();
}
