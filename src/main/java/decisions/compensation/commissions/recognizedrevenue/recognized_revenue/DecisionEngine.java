/*
 * Runs the recognized-revenue decision over one engine data object: the createInput overloads
 * build or wrap an EngineDataClass in a DeciaInput, and runNodes executes the three decision nodes
 * in a fixed order. Instances come from DecisionEngineDefinition.createEngine, and service handler
 * setup mirrors the definition's but uses the engine-level initialiser.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine{

protected EngineDataClass engineData;

public DecisionEngine(DecisionEngineDefinition newDefinition, EngineService... engineServices) {
  super("RecognizedRevenue-recognized-revenue", newDefinition, engineServices);}

public AbstractDeciaEngineInput createInput() {
  // Same as createInput(RunContext) with a null context.
  EngineData data = new EngineDataClass((RunContext) null, this);
  return new DeciaInput(this, data, true);}

/**
 * Wraps existing data, so the flag is false and no new EngineDataClass is made.
 */
public DeciaInput createInput(EngineData data) {
  return new DeciaInput(this, data, false);}

public DeciaInput createInput(RunContext runContext) {
  EngineData data = new EngineDataClass(runContext, this);
  return new DeciaInput(this, data, true);}

public void runNodes(DeciaEngineInput input) {
  runNodes_0(input);}

public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
  try {
    EngineServiceHandlerImpl.initServicesInEngine(services, this);
    return new EngineServiceHandlerImpl(services);
  }
  catch(EngineServiceRuntimeException e) {
    // Rethrown as is so an engine-service failure is not wrapped twice; any other exception gets
    // wrapped with a fixed message.
    throw e;
  }
  catch(Exception e) {
    throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
  }
}

/**
 * Node names must match the keys DecisionEngineDefinition.createNodes_0 registers; Recognized
 * revenue runs last, before Recognized_revenue.run reads recognizedRevenue from the data.
 */
private void runNodes_0(DeciaEngineInput input) {
  runNode("transaction", input);
  runNode("Recognized revenue rate", input);
  runNode("Recognized revenue", input);
}
}
