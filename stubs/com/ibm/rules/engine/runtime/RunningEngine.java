// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.RunningEngine: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime;

import com.ibm.rules.engine.service.EngineServices;

public interface RunningEngine extends EngineServices {
}
