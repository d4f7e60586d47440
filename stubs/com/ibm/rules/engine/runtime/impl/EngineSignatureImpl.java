// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.impl.EngineSignatureImpl: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;

/** A signature's parameters; nothing in this project reads them back. */
public class EngineSignatureImpl implements EngineSignature {
    public EngineSignatureImpl(EngineSignature.Parameter[] parameters) {
    }

    public static class ParameterImpl implements EngineSignature.Parameter {
        public ParameterImpl(String name, String type, InoutModifier modifier, String label, String description, int flags) {
        }
    }
}
