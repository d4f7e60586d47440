// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.service.internal.EngineServicesImpl: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.service.internal;

import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.EngineServices;

public class EngineServicesImpl implements EngineServices {
    private final EngineService[] services;

    public EngineServicesImpl(EngineService[] services) {
        this.services = services;
    }

    public EngineService[] getAllServices() {
        return services;
    }

    public <T> T getService(Class<T> kind) {
        for (EngineService service : services) {
            if (kind.isInstance(service)) {
                return kind.cast(service);
            }
        }
        return null;
    }
}
