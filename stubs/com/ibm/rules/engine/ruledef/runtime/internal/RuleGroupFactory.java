// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.ruledef.runtime.RuleGroup;

public interface RuleGroupFactory {
    RuleGroup createFullRuleGroup();
}
