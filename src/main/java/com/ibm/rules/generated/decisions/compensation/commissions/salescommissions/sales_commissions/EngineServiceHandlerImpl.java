package com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions;

import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

/**
 * The engine services of the decision: the model declares none, so there is nothing to register.
 */
public class EngineServiceHandlerImpl extends EngineServiceHandler {

  public EngineServiceHandlerImpl(EngineServicesImpl engineServices) {
  }

  public static void initServicesInEngine(EngineServicesImpl engineServices, RunningEngine engine) {
  }

  public static void initServicesInDefinition(EngineServicesImpl engineServices, EngineDefinition definition) {
  }
}
