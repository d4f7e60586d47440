/*
 * Defines the recognized-revenue engine once: its constructor registers the three decision nodes
 * in a name-keyed map, and createEngine produces DecisionEngine instances built on this
 * definition. getSignature exposes the signature of the generated data class, and
 * createServiceHandler sets up services at definition level, wrapping any exception that is not
 * already an engine-service one.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineServiceHandlerImpl;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.transaction.NodeImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition{

public EngineSignature getSignature() {
  return EngineDataClass.__signature;}

public DecisionEngineDefinition(EngineService[] services) {
  super(services);
  // Nodes are built in the constructor, so the map is complete before createEngine can be called.
  createNodes();}

public DecisionEngine createEngine(EngineService... services) {
  return new DecisionEngine(this, services);}

public DecisionEngine createEngine() {
  // An empty array means the engine gets no services of its own.
  EngineService[] services = new EngineService[0];
  return createEngine(services);}

private void createNodes() {
  EngineService[] services = getAllServices();
  // The map is created here, so nodesMap is null until the constructor reaches this line.
  nodesMap= new HashMap<>();
  createNodes_0(services);}

private void createNodes_0(EngineService[] services) {
  Node currentNode;
  currentNode= new NodeImpl(services);
  // Keys are the exact strings DecisionEngine.runNodes_0 passes to runNode, so renaming one side
  // alone breaks the lookup.
  nodesMap.put("transaction", currentNode);
  currentNode= new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.NodeImpl(services);
  nodesMap.put("Recognized revenue rate", currentNode);
  currentNode= new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.NodeImpl(services);
  nodesMap.put("Recognized revenue", currentNode);
}

public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
  try {
    // Uses the definition-level initialiser, where DecisionEngine uses initServicesInEngine.
    EngineServiceHandlerImpl.initServicesInDefinition(services, this);
    return new EngineServiceHandlerImpl(services);
  }
  catch(EngineServiceRuntimeException e) {
    throw e;
  }
  catch(Exception e) {
    throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
  }
}
}
