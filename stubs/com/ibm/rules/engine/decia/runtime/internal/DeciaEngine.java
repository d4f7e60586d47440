// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.internal.DeciaEngine: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.internal;

import com.ibm.rules.engine.runtime.internal.Engine;

public interface DeciaEngine extends Engine {
}
