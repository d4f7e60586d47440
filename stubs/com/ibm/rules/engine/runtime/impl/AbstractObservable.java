// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.impl.AbstractObservable: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds observers by their kind; this project registers none. */
public abstract class AbstractObservable {
    private final Map<Class<?>, List<Object>> observers = new HashMap<Class<?>, List<Object>>();

    public List<Object> getObservers(Class<?> kind) {
        return observers.getOrDefault(kind, Collections.emptyList());
    }

    public void setObservers(List<Object> kindObservers, Class<?> kind) {
        observers.put(kind, kindObservers);
    }
}
