/*
 * Runs one execution of the Tiered commissions node. It builds a rule engine from the node's
 * definition, feeds it the caller's input parameters, executes it and returns only the
 * tieredCommissions value. Observers are told when the node starts and ends, and the end notice is
 * sent even if execution throws.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl
    implements NodeInstance {
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  
  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
    this.engineData = (EngineData)engineData;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    // Must match the name NodeImpl sets, since that node's definition supplies the rule engine.
    node = this.deciaEngine.getDefinition().getNode("Tiered commissions");
    ruleEngine = (RuleEngine)((AbstractNode)node).getDefinition().createEngine(this.deciaEngine.getServices());
  }
  
  protected void initialAction() {
    // Called after setParameters, so any tieredCommissions value placed in this data object before
    // then is overwritten with null before the rules run.
    engineData.put("tieredCommissions", null);
  }
  
  @Override
  public Map<String, Object> run(Map<String, Object> inputParameters, RunContext runContext)
      throws EngineException {
    RuleEngineInput input = (RuleEngineInput)((Engine)ruleEngine).createInput(runContext);
    // Replaces the data given to the constructor with the input's own data object, so
    // initialAction and the observer calls act on it.
    engineData = (EngineData)((EngineInput)input).getData();
    ((EngineInput)input).setParameters(inputParameters);
    Map<String, Object> outputParameters = new HashMap<String, Object>();
    ((DeciaObserverManager)deciaEngine).nodeStarted(deciaEngine, node, engineData);
    try {
      initialAction();
      EngineOutput output = (EngineOutput)ruleEngine.execute(input);
      com.ibm.rules.engine.runtime.EngineData outputData = output.getData();
      // Only this one key is copied out, even though the signature marks all four parameters
      // INOUT.
      outputParameters.put("tieredCommissions", outputData.get("tieredCommissions"));
    } finally {
      ((DeciaObserverManager)deciaEngine).nodeEnded(deciaEngine, node, engineData);
    }
    return outputParameters;
  }
  
  public Node getNode() {
    return node;
  }
  
  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return engineData;
  }
}
