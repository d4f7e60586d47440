// The project's stand-in for the rule-engine runtime class com.ibm.decision.run.impl.ConvenientInput: no registry serves it; written from how this code calls it.
package com.ibm.decision.run.impl;

import java.util.Map;

public interface ConvenientInput {
    void set(Map<String, Object> values);

    Map<String, Object> asMap();

    void initExample();
}
