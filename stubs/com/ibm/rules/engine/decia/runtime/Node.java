// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.Node: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime;

import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.EngineData;

import java.util.List;
import java.util.Map;

public interface Node {
    String getName();

    NodeKind getKind();

    HitPolicy getHitPolicy();

    List<String> getInputParameters();

    List<String> getOutputParameters();

    Map<String, String> getInputNamesMap();

    Map<String, String> getOutputNamesMap();

    NodeInstance createNodeInstance(EngineData data, DeciaEngine engine);
}
