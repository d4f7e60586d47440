/*
 * Runs one evaluation of the node. run creates the rule engine input from the run context,
 * installs the caller's map as its parameters, clears salesCommissions, executes the rule engine
 * and returns a map holding only salesCommissions. The observer calls nodeStarted and nodeEnded
 * bracket this work, and nodeEnded sits in a finally block so it fires even when execution throws.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
  
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  
  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData data, DeciaEngine deciaEngine) {
    this.engineData = (EngineData)data;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    // Both the name lookup and the engine creation happen once per instance; the rule engine is
    // built from the node's definition using the DeciaEngine's services.
    this.node = this.deciaEngine.getDefinition().getNode("Sales commissions");
    this.ruleEngine = ((AbstractNode)node).getDefinition().createEngine(this.deciaEngine.getServices());
  }
  
  protected void initialAction() {
    
    // Clears the output first, so that if the rule skips because an input is null, the result is
    // null and not a value the field held before.
    engineData.put("salesCommissions", null);
    
  }
  
  public Map<String, Object> run(Map<String, Object> input, RunContext runContext) throws EngineException {
    RuleEngineInput ruleEngineInput = (RuleEngineInput)((Engine)ruleEngine).createInput(runContext);
    // Replaces the data captured in the constructor with the input's data, so initialAction, the
    // observers and the rule engine all work on the same object.
    engineData = (EngineData)ruleEngineInput.getData();
    ruleEngineInput.setParameters(input);
    Map<String, Object> output = new HashMap<String, Object>();
    ((DeciaObserverManager)deciaEngine).nodeStarted(deciaEngine, node, engineData);
    try {
      initialAction();
      // Reads salesCommissions back from the engine's output data; the value is null when the rule
      // did not fire.
      output.put("salesCommissions", ((EngineOutput)ruleEngine.execute(ruleEngineInput)).getData().get("salesCommissions"));
    }
    finally {
      ((DeciaObserverManager)deciaEngine).nodeEnded(deciaEngine, node, engineData);
    }
    
    return output;
  }
  
  public Node getNode() {
    return node;
  }
  
  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return engineData;
  }
}
