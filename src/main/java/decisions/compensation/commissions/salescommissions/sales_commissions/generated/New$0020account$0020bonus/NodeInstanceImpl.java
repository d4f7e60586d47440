/*
 * Runs the "New account bonus" node once per call to run: it builds rule-engine input from the
 * caller's parameter map, clears the bonus, executes the node's rules and defaults the bonus to
 * 0.0 if no rule set it. The decision engine is told through DeciaObserverManager when the node
 * starts and ends and around the defaulting step. The constructor resolves the node and creates
 * its rule engine up front, so each run reuses that engine.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus;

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
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance
{
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;

  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine)
  {
    this.engineData = ((EngineData)engineData);
    this.deciaEngine = ((AbstractDeciaEngine)deciaEngine);
    // The lookup string is the same name NodeImpl reports from getName.
    this.node = this.deciaEngine.getDefinition().getNode("New account bonus");
    this.ruleEngine = ((AbstractNode)this.node).getDefinition().createEngine(this.deciaEngine.getServices());
  }

  /**
   * Example: with inputs {newAccounts=3} and no rule assigning a bonus, newAccountBonus is still
   * null here and becomes 0.0; a value set by a rule is left as it is.
   */
  protected void finalAction()
  {
    if (this.engineData.newAccountBonus == null)
    {
      ((DeciaObserverManager)this.deciaEngine).defaultValueStarted(this.deciaEngine, this.node, this.engineData);
      try {
        this.engineData.newAccountBonus = Double.valueOf(0.0D);
      } catch (EngineException cee) {
        ((DeciaObserverManager)this.deciaEngine).exceptionRaisedInDefaultValue(this.deciaEngine, this.node, cee, false);

        // Engine exceptions are reported to observers and rethrown unchanged; any other exception
        // is reported and then wrapped in EngineExecutionException below.
        throw cee;
      } catch (Exception e) {
        ((DeciaObserverManager)this.deciaEngine).exceptionRaisedInDefaultValue(this.deciaEngine, this.node, e, false);

        throw new EngineExecutionException(e, new Location[0]);
      } finally {
        ((DeciaObserverManager)this.deciaEngine).defaultValueEnded(this.deciaEngine, this.node, this.engineData);
      }
    }
  }

  protected void initialAction()
  {
    // Starts each run with the bonus unset, so the null check in finalAction reflects only what
    // this run's rules assign.
    this.engineData.put("newAccountBonus", null);
  }

  public Map<String, Object> run(Map<String, Object> inputs, RunContext env) throws EngineException {
    RuleEngineInput engineInput = ((RuleEngineInput)((Engine)this.ruleEngine).createInput(env));
    // Replaces the data object passed to the constructor with the one owned by this input, so
    // initialAction, finalAction and getEngineData all work on the current run's data.
    this.engineData = ((EngineData)((EngineInput)engineInput).getData());
    ((EngineInput)engineInput).setParameters(inputs);
    Map<String, Object> outputs = new HashMap<>();
    ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);
    // nodeEnded sits in the finally block, so observers see the node end even when execution or
    // defaulting throws.
    try {
      initialAction();

      EngineOutput engineOutput = this.ruleEngine.execute(engineInput);

      finalAction();

      // The result is read from the engine output's data, and the returned map holds only this one
      // key.
      outputs.put("newAccountBonus", engineOutput.getData().get("newAccountBonus"));
    } finally {
      ((DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
    }

    return outputs;
  }

  public Node getNode()
  {
    return this.node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return this.engineData;
  }
}
