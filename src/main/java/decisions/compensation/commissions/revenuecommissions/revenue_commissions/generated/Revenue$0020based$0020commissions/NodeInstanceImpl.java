/*
 * Runs the "Revenue based commissions" decision node once for each call to run. The constructor
 * finds the node by name in the decision engine's definition and creates a rule engine from that
 * node's definition. run builds an input from the caller's parameters, clears the output field,
 * executes the rules and returns a map holding only revenueBasedCommissions. It reports the start
 * and end of each run to the decision engine around that work.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

  private EngineData engineData;

  private AbstractDeciaEngine deciaEngine;

  private Node node;

  private RuleEngine ruleEngine;

  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {

    // Both casts throw ClassCastException unless the arguments are these concrete types.
    this.engineData = (EngineData)engineData;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    // The name must match the one NodeImpl sets, because it is the lookup key.
    node = this.deciaEngine.getDefinition().getNode("Revenue based commissions");
    ruleEngine = ((AbstractNode)node).getDefinition().createEngine(this.deciaEngine.getServices());
  }

  protected void initialAction() {

    engineData.put("revenueBasedCommissions", null);
  }

  public Map<java.lang.String, java.lang.Object> run(Map<java.lang.String, java.lang.Object> parameters, RunContext runContext) throws EngineException {

    RuleEngineInput ruleEngineInput = (RuleEngineInput)ruleEngine.createInput(runContext);
    // The field is replaced by this run's input data. initialAction and the start and end
    // notifications then all see that object, not the data given to the constructor.
    engineData = (EngineData)ruleEngineInput.getData();
    ruleEngineInput.setParameters(parameters);

    HashMap<String, Object> resultMap = new HashMap<String, Object>();

    // Called before try, so nodeEnded is not called if this throws. After this call, the finally
    // block reports the end even when initialAction or execute throws.
    deciaEngine.nodeStarted(deciaEngine, node, engineData);
    try {
      // Runs after setParameters and before execute, so revenueBasedCommissions is null when the
      // rules start.
      initialAction();

      final EngineOutput ruleEngineOutput = ruleEngine.execute(ruleEngineInput);

      // The key is always present, and its value is null when the output data holds none.
      resultMap.put("revenueBasedCommissions", ruleEngineOutput.getData().get("revenueBasedCommissions"));

    } finally {
deciaEngine.nodeEnded(deciaEngine, node, engineData);
    } 
    return resultMap;
  }

  public Node getNode() {

    return node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() { 
    return engineData; 
  }

}
