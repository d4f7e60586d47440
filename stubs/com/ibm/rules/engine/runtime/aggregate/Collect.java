// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.aggregate.Collect: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.aggregate;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Collect<T> {
    private final List<T> values = new ArrayList<T>();

    public void add(T value) {
        values.add(value);
    }

    public List<T> getBoxedResult() {
        return values;
    }

    public Optional<List<T>> getOptionalResult() {
        return values.isEmpty() ? Optional.empty() : Optional.of(values);
    }
}
