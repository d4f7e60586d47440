/*
 * Runs one execution of the "Commisions on transactions" node. The constructor finds the node by
 * name in the engine definition and creates a rule engine from its definition, and that engine is
 * reused by each run. run builds an input from the run context, loads the caller's inputs into it
 * and clears the output. It then runs the rules, applies the default of 0.0 when no rule set the
 * output, and returns the output in a new map. Start and end notices go to the engine around the
 * whole run and around the default.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
  /**
   * Replaced at each run by the data of the newly created input, so the value from the constructor
   * is only seen until the first run.
   */
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
    this.engineData = (EngineData) engineData;
    this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
    node = this.deciaEngine.getDefinition().getNode("Commisions on transactions");
    ruleEngine = ((AbstractNode) node).getDefinition().createEngine(this.deciaEngine.getServices());
  }

  /**
   * The finally block sends defaultValueEnded even when assigning the default fails. An
   * EngineException is rethrown unchanged; any other exception is reported and wrapped in an
   * EngineExecutionException with an empty location array.
   */
  protected void finalAction() {
    if (engineData.commisionsOnTransactions == null) {
      deciaEngine.defaultValueStarted(deciaEngine, node, engineData);
      try {
        engineData.commisionsOnTransactions = 0.0d;
      } 
      catch (EngineException e) { 
        deciaEngine.exceptionRaisedInDefaultValue(deciaEngine, node, e, false);
        throw e;
      }    
      catch (Exception e) {
        deciaEngine.exceptionRaisedInDefaultValue(deciaEngine, node, e, false);
        throw new EngineExecutionException(e, new Location[0]);
      }
      finally {
        deciaEngine.defaultValueEnded(deciaEngine, node, engineData);
      }
    }
  }

  protected void initialAction() {
    // Runs after setParameters, so any value the inputs map supplied for the output is cleared,
    // and finalAction's null check then shows only whether a rule set it.
    this.engineData.put("commisionsOnTransactions", null);
  }

  @Override
  public Map<String, Object> run(Map<String, Object> inputs, RunContext runContext) throws EngineException {
    RuleEngineInput ruleEngineInput = (RuleEngineInput) ((Engine)ruleEngine).createInput(runContext);
    engineData = (EngineData) ruleEngineInput.getData();
    ruleEngineInput.setParameters(inputs);
    
    Map<String, Object> outputs = new HashMap<>();

    // nodeEnded sits in the finally block, so it fires even when initialAction, the rules or the
    // default throw; the exception still propagates to the caller.
    deciaEngine.nodeStarted(deciaEngine, node, engineData);
    try {
      initialAction();

      EngineOutput ruleEngineOutput = ruleEngine.execute(ruleEngineInput);
      
      finalAction();
        // The returned map always holds exactly this one entry, read from the rule engine's output
        // data.
        outputs.put("commisionsOnTransactions", ruleEngineOutput.getData().get("commisionsOnTransactions"));
    }
    finally {
      deciaEngine.nodeEnded(deciaEngine, node, engineData);
    }
    return outputs;
  }
  public Node getNode() {
    return node;
  }
  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return engineData;
  }
}
