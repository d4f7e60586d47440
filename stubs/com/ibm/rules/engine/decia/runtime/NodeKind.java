// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.NodeKind: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime;

public enum NodeKind {
    InputData, Decision
}
