// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.util.Location: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.util;

public class Location {
    private final String message;

    public Location(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
