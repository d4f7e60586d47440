// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.AbstractSeqEngineServices: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.EngineServices;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

public abstract class AbstractSeqEngineServices implements EngineServices {
    protected final EngineServicesImpl engineServices;

    protected AbstractSeqEngineServices(EngineService[] services) {
        engineServices = new EngineServicesImpl(services);
    }

    public <T> T getService(Class<T> kind) {
        return engineServices.getService(kind);
    }

    public void handleExceptionRaisedInAction(Exception exception, Location location) {
        if (exception instanceof EngineException) {
            throw (EngineException) exception;
        }
        throw new EngineExecutionException(exception, location == null ? new Location[0] : new Location[] { location });
    }

    public void handleExceptionRaisedInCondition(Exception exception, Location location) {
        handleExceptionRaisedInAction(exception, location);
    }
}
