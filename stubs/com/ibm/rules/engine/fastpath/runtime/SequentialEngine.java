// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.SequentialEngine: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

public interface SequentialEngine {
}
