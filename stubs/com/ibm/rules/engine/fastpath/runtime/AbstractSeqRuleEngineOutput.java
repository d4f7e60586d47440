// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

public abstract class AbstractSeqRuleEngineOutput extends AbstractFastPathRuleEngineOutput {
}
