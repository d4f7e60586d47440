// The project's stand-in for the rule-engine runtime class com.ibm.decision.run.Decision: no registry serves it; written from how this code calls it.
package com.ibm.decision.run;

public interface Decision {
}
