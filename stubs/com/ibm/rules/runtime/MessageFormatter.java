// The project's stand-in for the rule-engine runtime class com.ibm.rules.runtime.MessageFormatter: no registry serves it; written from how this code calls it.
package com.ibm.rules.runtime;

import com.ibm.decision.run.RunContext;

import java.text.MessageFormat;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String run(RunContext runContext, String pattern, Object[] arguments, String[] formats) {
        return new MessageFormat(pattern).format(arguments);
    }
}
